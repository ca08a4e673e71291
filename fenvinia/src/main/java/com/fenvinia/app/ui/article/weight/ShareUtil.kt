/*
 * Builds a bottom-sheet share menu for an article described by a ShareModel and sends each tapped
 * entry to a share, a page navigation or a clipboard copy. init must run first: it stores the
 * model and activity that shareUrl, shareImage and the shared callback read later. Link shares
 * wrap the model's URL, title, description and thumbnail in a web card. Image shares first load
 * the cover as a bitmap with Glide. Both kinds report through one callback, which toasts the
 * outcome and records successful shares in the repository.
 */
package com.fenvinia.app.ui.article.weight

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.utils.CommonUtil
import com.bs.base.utils.DialogUtils
import com.bs.base.utils.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.fenvinia.app.R
import com.fenvinia.app.ui.article.adapter.ShareModeAdapter
import com.fenvinia.app.ui.article.model.ShareModel
import com.fenvinia.app.ui.article.model.ShareModelInfo
import com.fenvinia.app.ui.article.repositroy.ArticleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.widget.TextView

class ShareUtil {

    /**
     * Both are lateinit and assigned only in init, so calling shareUrl or shareImage on a fresh
     * instance throws.
     */
    lateinit var shareModel: ShareModel
    lateinit var context: Activity

    fun init(shareModel: ShareModel, context: Activity) {
        this.context = context
        this.shareModel = shareModel

        // Outer sheet with four columns, filled from the list at the end of this method; clicks
        // are dispatched on each item's name label.
        var dialog = DialogUtils.getInstance().getBottomDialog(context, R.layout.dialog_share)
        val rv = dialog.findViewById<RecyclerView>(R.id.rv_share)
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener { dialog.dismiss() }
        rv.layoutManager = GridLayoutManager(context, 4)
        val shareModeAdapter = ShareModeAdapter()
        rv.adapter = shareModeAdapter
        shareModeAdapter.setOnItemClickListener { adapter, view, position ->
            val get = shareModeAdapter.getItem(position)
            val name = get?.name
            // Names with no matching branch are ignored, and only the poster branch closes the
            // outer sheet; every other entry leaves it open.
            when (name) {
                "QQ" -> {
                    shareUrl(SHARE_MEDIA.QQ)
                }

                "微信" -> {
                    shareUrl(SHARE_MEDIA.WEIXIN)
                }

                "微信朋友圈" -> {
                    shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE)
                }

                "海报" -> {
                    // Web-view shares pick a WeChat channel for the cover image; others open the poster page
                    if (shareModel.isWebViewShare) {
                        // Second sheet with two columns; its local dialog shadows the outer one
                        // inside this block.
                        var dialog = DialogUtils.getInstance().getBottomDialog(context, R.layout.dialog_share)
                        val rv = dialog.findViewById<RecyclerView>(R.id.rv_share)
                        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
                        tvCancel.setOnClickListener { dialog.dismiss() }
                        rv.layoutManager = GridLayoutManager(context, 2)
                        val shareModeAdapter = ShareModeAdapter()
                        rv.adapter = shareModeAdapter
                        shareModeAdapter.setOnItemClickListener { adapter, view, position ->
                            val get = shareModeAdapter.getItem(position)
                            val name = get?.name
                            when (name) {
                                "微信" -> {
                                    shareImage(SHARE_MEDIA.WEIXIN, shareModel.cover)
                                    // The sheet closes at once, but the share itself starts later,
                                    // when Glide delivers the bitmap.
                                    dialog.dismiss()
                                }

                                "微信朋友圈" -> {
                                    shareImage(SHARE_MEDIA.WEIXIN_CIRCLE, shareModel.cover)
                                    dialog.dismiss()
                                }
                            }
                        }
                        val list = java.util.ArrayList<ShareModelInfo>()
                        list.add(ShareModelInfo("微信", R.drawable.ic_share_wx))
                        list.add(ShareModelInfo("微信朋友圈", R.drawable.ic_share_pyq))
                        shareModeAdapter.addNewData(list)
                        dialog.show()
                    } else {
                        // Passes the whole model as an object extra under the key shareInfo.
                        ARouter.getInstance().build("/ui/article/posterShare")
                            .withObject("shareInfo", shareModel).navigation()
                    }
                    // Refers to the outer sheet, so it closes whether the second sheet opened or
                    // the poster page was launched.
                    dialog.dismiss()
                }

                "举报" -> {
                    // Opens the feedback page with the article id and the share title.
                    ARouter.getInstance().build("/ui/mine/feedback")
                        .withString("artId", shareModel.id)
                        .withString("title", shareModel.shareTitle)
                        .navigation()
                }

                "复制链接" -> {
                    CommonUtil.copy(context, shareModel.shareUrl)
                    ToastUtil.showSuccess("复制成功")
                }
            }
        }
        // The order of this list sets the grid order of the outer sheet.
        val list = java.util.ArrayList<ShareModelInfo>()
        list.add(ShareModelInfo("微信", R.drawable.ic_share_wx))
        list.add(ShareModelInfo("微信朋友圈", R.drawable.ic_share_pyq))
        list.add(ShareModelInfo("海报", R.drawable.ic_share_poster))
        list.add(ShareModelInfo("举报", R.drawable.ic_share_report))
        shareModeAdapter.addNewData(list)
        dialog.show()
    }

    /**
     * Shared by link and image shares; start and cancel events are ignored.
     */
    private val umShareListener = object : UMShareListener {
        override fun onStart(p0: SHARE_MEDIA?) {
        }

        override fun onResult(p0: SHARE_MEDIA?) {
            ToastUtil.showSuccess("分享成功")

            // Records the share on the main dispatcher. Any exception from the repository call is
            // caught and dropped, so the success toast stands either way.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    ArticleRepository.shareAdd(shareModel.id)
                } catch (_: Exception) {
                }
            }
        }

        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
            ToastUtil.showError("分享失败")
        }

        override fun onCancel(p0: SHARE_MEDIA?) {
        }

    }

    fun shareUrl(type: SHARE_MEDIA) {
        val web = UMWeb(shareModel.shareUrl)
        web.title = shareModel.shareTitle
        // Sina gets the title as its description. Every other platform uses shareDescription,
        // which falls back to the app name when it is null or empty.
        if(type == SHARE_MEDIA.SINA) {
            web.description = shareModel.shareTitle
        } else{
            web.description = if (shareModel.shareDescription.isNullOrEmpty()) context.getString(R.string.app_name) else shareModel.shareDescription
        }
        // A null or empty thumbnail URL falls back to the launcher icon.
        if (shareModel.shareThumb.isNullOrEmpty()) {
            web.setThumb(UMImage(context, R.mipmap.ic_launcher))
        } else {
            web.setThumb(UMImage(context, shareModel.shareThumb))
        }
        ShareAction(context).withMedia(web).setPlatform(type).setCallback(umShareListener).share()
    }

    fun shareImage(type: SHARE_MEDIA, url: String?) {
        // A null or empty URL shows an error toast and returns before any loading starts.
        if (url.isNullOrEmpty()) {
            ToastUtil.showError("链接为空")
            return
        }
        Glide.with(context).asBitmap()
            .load(url)
            .into(object : SimpleTarget<Bitmap?>() {
                // The loaded bitmap serves as both the shared image and its thumbnail.
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap?>?) {
                    val image = UMImage(context, bitmap)
                    image.setThumb(UMImage(context, bitmap))
                    ShareAction(context).withMedia(image).setPlatform(type).setCallback(umShareListener)
                        .share() //直接分享图片
                }

                // When loading fails, no share starts and no message is shown.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }
            })
    }
}
