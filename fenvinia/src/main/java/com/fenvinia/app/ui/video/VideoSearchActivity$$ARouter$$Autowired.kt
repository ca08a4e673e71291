/*
 * Copies the integer "type" extra from the launching intent into VideoSearchActivity, keeping the
 * activity's current value as the default when the intent has no such extra.
 */
package com.fenvinia.app.ui.video

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as VideoSearchActivity
        target.type = target.intent.getIntExtra("type", target.type)
    }
}
