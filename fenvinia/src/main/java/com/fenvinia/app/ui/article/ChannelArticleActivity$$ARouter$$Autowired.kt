/*
 * Fills a ChannelArticleActivity's id and name from the launch intent extras "id" and "name". When
 * there are no extras or a key is missing, getString returns the current field value and the ?:
 * falls back to it, so each field keeps what it had.
 */
package com.fenvinia.app.ui.article

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChannelArticleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as ChannelArticleActivity
        substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
        substitute.name = substitute.intent.extras?.getString("name", substitute.name) ?: substitute.name

    }
}
