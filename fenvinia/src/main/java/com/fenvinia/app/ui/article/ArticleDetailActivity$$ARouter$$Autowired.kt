/*
 * Copies the "id" and "artId" string extras from an ArticleDetailActivity's launching intent into
 * its matching fields, keeping each field's current value when there are no extras or the key is
 * missing.
 */
package com.fenvinia.app.ui.article

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ArticleDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    // The target must be an ArticleDetailActivity; anything else throws here.
    val substitute = target as ArticleDetailActivity
    substitute.id = if (substitute.getIntent().getExtras() == null) substitute.id else substitute.getIntent().getExtras()!!.getString("id", substitute.id)
    substitute.artId = if (substitute.getIntent().getExtras() == null) substitute.artId else substitute.getIntent().getExtras()!!.getString("artId", substitute.artId)
  }
}
