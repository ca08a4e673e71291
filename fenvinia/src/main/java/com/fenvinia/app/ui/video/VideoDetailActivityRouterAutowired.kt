/*
 * Injects router arguments into VideoDetailActivity: inject casts its target and copies each extra
 * only when an extras bundle exists.
 */
package com.fenvinia.app.ui.video

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the "id" and "artId" intent extras into VideoDetailActivity.
class `VideoDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoDetailActivity
        if (substitute.intent.extras != null) {
            // The current field value is the default, so a missing key leaves the field unchanged.
            substitute.id_2 = substitute.intent.extras!!.getString("id", substitute.id_2)
        }
        if (substitute.intent.extras != null) {
            substitute.artId = substitute.intent.extras!!.getString("artId", substitute.artId)
        }
    }
}
