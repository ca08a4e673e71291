/*
 * Fills the public fields of an ImagePreviewActivity from its launch intent. The "images" extra is
 * a serialized string that is parsed into a List<String> by the SerializationService looked up
 * through ARouter. When no such service exists, the field is left untouched and an error is
 * logged. "curPos" is read as an int extra.
 */
package com.fenvinia.app.ui.common

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name of the target activity
class `ImagePreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        // The service is looked up again on every inject call rather than cached across calls.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: ImagePreviewActivity = `object` as ImagePreviewActivity

        if (null != serializationService) {

            // The anonymous TypeWrapper subclass keeps the List<String> generic type available at
            // runtime, so the parser can build a typed list.
            target.images = serializationService!!.parseObject(
                target.intent.getStringExtra("images"),
                object : TypeWrapper<List<String>>() {
                }.type
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'images' in class 'ImagePreviewActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        // Passing the field itself as the default keeps its current value, 0 unless set earlier,
        // when the extra is absent.
        target.curPos = target.intent.getIntExtra("curPos", target.curPos)
    }
}
