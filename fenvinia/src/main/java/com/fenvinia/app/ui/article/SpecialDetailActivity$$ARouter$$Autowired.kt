/*
 * Fills SpecialDetailActivity's fields when ARouter injects into it. It first looks up a
 * SerializationService, then reads each string extra with the field's current value as the
 * default. A missing bundle or a missing key therefore leaves that field as it was.
 */
package com.fenvinia.app.ui.article

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "id" and "artId" extras of the launching intent into SpecialDetailActivity.
 */
class `SpecialDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is handed any other object.
    val substitute = target as SpecialDetailActivity
    substitute.id = substitute.intent.run {
      if (extras == null) substitute.id else extras!!.getString("id", substitute.id)
    }
    substitute.artId = substitute.intent.run {
      if (extras == null) substitute.artId else extras!!.getString("artId", substitute.artId)
    }
  }
}
