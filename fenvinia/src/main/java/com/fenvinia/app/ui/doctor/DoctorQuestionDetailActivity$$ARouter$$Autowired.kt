/*
 * When ARouter calls inject, copies the "id" string extra from the launching intent into
 * DoctorQuestionDetailActivity.id_2.
 */
package com.fenvinia.app.ui.doctor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DoctorQuestionDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DoctorQuestionDetailActivity
    // If there are no extras or no "id" key, id_2 keeps its current value.
    substitute.id_2 = substitute.intent.extras?.getString("id", substitute.id_2) ?: substitute.id_2
  }
}
