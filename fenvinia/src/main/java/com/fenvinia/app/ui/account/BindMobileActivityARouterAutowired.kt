/*
 * Copies the wxOpenId and wxNickName string extras from a BindMobileActivity's intent into its
 * fields. Each field keeps its current value when the intent has no extras or lacks that key.
 */
package com.fenvinia.app.ui.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this class by name, so the name must stay as is
class `BindMobileActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: BindMobileActivity = `object` as BindMobileActivity
        // The second argument of getString is the fallback, so a missing key leaves the field
        // unchanged.
        substitute.wxOpenId = if (null == substitute.getIntent().getExtras()) substitute.wxOpenId else substitute.getIntent().getExtras()!!.getString("wxOpenId",substitute.wxOpenId)
        substitute.wxNickName = if (null == substitute.getIntent().getExtras()) substitute.wxNickName else substitute.getIntent().getExtras()!!.getString("wxNickName",substitute.wxNickName)
    }
}
