/*
 * Copies the "id" and "name" extras from a HealthAccountActivity's launching intent into its
 * fields. When the intent has no extras, or a key is missing, the field keeps the value it already
 * had.
 */
package com.fenvinia.app.ui.article

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this class by the name "<Activity>$$ARouter$$Autowired"
class `HealthAccountActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws a ClassCastException for any target other than a HealthAccountActivity.
        val targetActivity = target as HealthAccountActivity
        // The current field value is the default that getString returns when the key is absent.
        targetActivity.id =
            if (null == targetActivity.intent.extras) targetActivity.id
            else targetActivity.intent.extras!!.getString("id", targetActivity.id)
        targetActivity.name =
            if (null == targetActivity.intent.extras) targetActivity.name
            else targetActivity.intent.extras!!.getString("name", targetActivity.name)
    }
}
