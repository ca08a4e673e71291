/*
 * Opens the detail screen for an article by mapping its artType to an ARouter path and passing id
 * and artId as string extras.
 */
package com.fenvinia.app.util

import com.alibaba.android.arouter.launcher.ARouter
import com.fenvinia.app.ui.article.model.ArticleInfo

object ArticleUtil {

    /**
     *  点击文章
     */
    fun articleClick(info: ArticleInfo?) {
        // A null info passes null for every argument, so artType matches no branch and nothing
        // opens.
        articleOpen(info?.artType, info?.id, info?.artId)
    }

    fun articleOpen(
        artType: String? = null,
        id: String? = null,
        artId: String? = null
    ) {

        // Only image, video, live, h5 and special are routed; any other or null artType does
        // nothing. For example, artType "live" opens /ui/live/detail.
        when (artType) {
            "image" -> {
                ARouter
                    .getInstance()
                    .build("/ui/article/detail")
                    .withString("id", id)
                    .withString("artId", artId)
                    .navigation()
            }
            "video" -> {
                ARouter
                    .getInstance()
                    .build("/ui/video/detail")
                    .withString("id", id)
                    .withString("artId", artId)
                    .navigation()
            }
            "live" -> {

                ARouter.getInstance().build("/ui/live/detail")
                    .withString("id", id)
                    .withString("artId", artId)
                    .navigation()
            }
            "h5" -> {
                ARouter.getInstance().build("/ui/article/h5ArticleDetail")
                    .withString("artId", artId)
                    .withString("id", id)
                    .navigation()
            }

            "special" -> {
                ARouter.getInstance().build("/ui/special/detail").withString("artId", artId)
                    .withString("id", id).navigation()
            }

        }
    }

}
