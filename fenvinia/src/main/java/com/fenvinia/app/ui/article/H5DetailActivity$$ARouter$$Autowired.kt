/*
 * Fills the two string fields of the H5DetailActivity it is given from the intent's extras. Any
 * other target fails the cast with a ClassCastException.
 */
package com.fenvinia.app.ui.article

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter injector for H5DetailActivity: the "id" and "artId" extras, each keeping the field's
 * value when absent.
 */
class `H5DetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as H5DetailActivity
        // If the key maps to null or to a non-string value, getString with a default hands back
        // the field's current value.
        substitute.id = if (substitute.intent.extras == null) substitute.id else substitute.intent.extras!!.getString("id", substitute.id)
        substitute.artId = if (substitute.intent.extras == null) substitute.artId else substitute.intent.extras!!.getString("artId", substitute.artId)
    }
}
