/*
 * Copies the "id" and "artId" string extras from the LiveDetailActivity intent into its fields.
 * When the extras bundle or a key is missing, the field keeps its current value.
 */
package com.fenvinia.app.ui.video

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LiveDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: LiveDetailActivity = target as LiveDetailActivity
    substitute.id = substitute.getIntent().getExtras()?.getString("id", substitute.id) ?: substitute.id
    substitute.artId = substitute.getIntent().getExtras()?.getString("artId", substitute.artId) ?: substitute.artId
  }
}
