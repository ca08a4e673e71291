/*
 * Copies the "artId" extra from the launch intent into ReportArticleActivity.artId. If the
 * activity has no extras or the key is absent, the field keeps its current value through
 * getString's default and the ?: fallback.
 */
package com.fenvinia.app.ui.article

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReportArticleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as ReportArticleActivity
        substitute.artId = substitute.intent.extras?.getString("artId", substitute.artId) ?: substitute.artId

    }
}
