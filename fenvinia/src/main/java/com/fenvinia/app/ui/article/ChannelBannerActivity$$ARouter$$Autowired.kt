/*
 * Fills ChannelBannerActivity.channelInfo by turning the "channelInfo" string extra into a
 * ChannelInfo. It does this through the SerializationService that ARouter supplies.
 */
package com.fenvinia.app.ui.article

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvinia.app.ui.article.model.ChannelInfo

class `ChannelBannerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as ChannelBannerActivity
        val service = serializationService
        // Without a SerializationService the field is left as it was and only an error is logged,
        // so channelInfo stays null unless it is set elsewhere.
        if (service != null) {
            // The anonymous TypeWrapper subclass keeps ChannelInfo as the generic type at runtime,
            // so parseObject knows which type to build.
            substitute.channelInfo = service.parseObject(substitute.intent.getStringExtra("channelInfo"), object : TypeWrapper<ChannelInfo>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'channelInfo' in class 'ChannelBannerActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }

    }
}
