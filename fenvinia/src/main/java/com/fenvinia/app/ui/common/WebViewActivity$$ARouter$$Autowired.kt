package com.fenvinia.app.ui.common

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvinia.app.ui.health.model.ActivityModel

/**
 * ARouter injector for WebViewActivity: title and url, and the activity passed as a JSON string
 * extra. ARouter also runs it for the subclasses (AgreementWebActivity, EPaperActivity), which have
 * no injector of their own.
 */
class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebViewActivity
        // With no extras, or a missing key, each field keeps its current value.
        val extras = substitute.intent.extras
        if (extras != null) {
            substitute.title = extras.getString("title", substitute.title)
            substitute.url = extras.getString("url", substitute.url)
        }
        if (substitute.intent.getStringExtra("activityModel") != null) {
            substitute.activityModel = if (serializationService != null) {
                serializationService!!.parseObject(substitute.intent.getStringExtra("activityModel"),
                    object : TypeWrapper<ActivityModel>() {}.getType())
            } else {
                Log.e("ARouter::", "You want automatic inject the field 'activityModel' in class 'WebViewActivity' , then you should implement 'SerializationService' to support object auto inject!")
                substitute.activityModel
            }
        }
    }
}
