/*
 * Copies the intent extras "artId" and "title" into a FeedbackActivity's fields when ARouter
 * injects it. Each field keeps its current value when the intent has no extras, or when the key is
 * missing or maps to null.
 */
package com.fenvinia.app.ui.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by the activity's class name plus "$$ARouter$$Autowired"
class `FeedbackActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if target is not a FeedbackActivity.
        val substitute = target as FeedbackActivity
        substitute.artId =
            if (substitute.intent.extras == null) substitute.artId else substitute.intent.extras!!.getString(
                "artId", substitute.artId)
        substitute.title =
            if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString(
                "title", substitute.title)
    }
}
