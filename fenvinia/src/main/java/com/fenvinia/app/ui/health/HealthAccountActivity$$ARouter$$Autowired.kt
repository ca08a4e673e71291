/*
 * Fills HealthAccountActivity's id and name from the launching intent's extras. Each field keeps
 * its current value when the extras are absent or the key holds null.
 */
package com.fenvinia.app.ui.health

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HealthAccountActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any other target type.
        val substitute = target as HealthAccountActivity
        substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
        substitute.name = substitute.intent.extras?.getString("name", substitute.name) ?: substitute.name
    }
}
