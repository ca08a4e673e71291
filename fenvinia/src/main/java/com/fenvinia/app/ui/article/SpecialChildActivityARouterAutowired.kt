/*
 * Copies the "specialId" and "name" string extras from the launching intent into
 * SpecialChildActivity's public fields. Each field's current value is the fallback.
 */
package com.fenvinia.app.ui.article

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `SpecialChildActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SpecialChildActivity
    // Example: with extras lacking "specialId", getString returns the default, the current
    // specialId. With no extras at all, the field is kept as is.
    substitute.specialId = if (substitute.intent.extras == null) substitute.specialId else substitute.intent.extras!!.getString("specialId", substitute.specialId)
    substitute.name = if (substitute.intent.extras == null) substitute.name else substitute.intent.extras!!.getString("name", substitute.name)
    
  }
}
