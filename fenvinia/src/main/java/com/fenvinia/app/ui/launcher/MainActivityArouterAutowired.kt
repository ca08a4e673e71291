/*
 * Assigns MainActivity.curPage from the launching intent's "curPage" int extra. If the extra is
 * absent, the current value is kept. The cast requires the target to be a MainActivity.
 */
package com.fenvinia.app.ui.launcher

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MainActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MainActivity
    substitute.curPage = substitute.intent.getIntExtra("curPage", substitute.curPage)
    
  }
}
