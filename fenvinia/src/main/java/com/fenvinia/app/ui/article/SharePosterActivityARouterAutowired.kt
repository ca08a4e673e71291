/*
 * Fills SharePosterActivity.shareInfo from the launching intent. It looks up a
 * SerializationService through ARouter and uses it to parse the "shareInfo" string extra into a
 * ShareModel. TypeWrapper carries the generic target type to the service. Without a service, it
 * logs an error and leaves the field unchanged.
 */
package com.fenvinia.app.ui.article

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvinia.app.ui.article.model.ShareModel

public class `SharePosterActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any target that is not a SharePosterActivity.
    val substitute = target as SharePosterActivity
    substitute.shareInfo = if (serializationService != null) {
        serializationService!!.parseObject(substitute.intent.getStringExtra("shareInfo"), 
            object : TypeWrapper<ShareModel>(){}.getType()) 
        } else {
      Log.e("ARouter::", "You want automatic inject the field 'shareInfo' in class 'SharePosterActivity' , then you should implement 'SerializationService' to support object auto inject!")
      // Reassigns the field's current value, so with no service nothing changes.
      substitute.shareInfo
    }
    
  }
}
