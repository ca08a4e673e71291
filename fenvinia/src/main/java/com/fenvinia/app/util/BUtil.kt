/*
 * Collects helpers used around articles: a clickable consent line for the user agreement and
 * privacy statement, a JavaScript bridge for article web pages, an HTML wrapper for article
 * bodies, a relative-time formatter, a fire-and-forget play-count request, and a bottom dialog
 * that saves or scans an image. Navigation goes through ARouter paths. The image dialog chains
 * throttled clicks, a runtime permission check and a Glide bitmap load before it saves the picture
 * or decodes a code from it.
 */
package com.fenvinia.app.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.base.BaseApplication
import com.bs.base.http.RxSchedulers
import com.bs.base.utils.AppUtil
import com.bs.base.utils.DateUtil
import com.bs.base.utils.DialogUtils
import com.bs.base.utils.GlideApp
import com.bs.base.utils.ToastUtil
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.jakewharton.rxbinding4.view.clicks
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.getRequest
import com.fenvinia.app.config.logE
import com.fenvinia.app.ui.article.model.ArticleInfo

object BUtil {

    /**
     * Turns the TextView into the consent line, where each bracketed title opens the agreement web
     * page with its own URL and title, and the view's own click listener flips isSelected.
     */
    fun initAgree(tv: TextView) {
        val ssb: SpannableStringBuilder = SpannableStringBuilder()
        ssb.append("我已阅读并同意《用户协议》和《隐私声明》")
        // Offsets are character indexes into the text above, end exclusive: 7 to 13 covers the
        // first bracketed title with its brackets, and 14 to 20 covers the second, so any edit to
        // the sentence means recounting both ranges.
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/ui/common/agreementWeb")
                        .withString("url","https://static.newsapp.example/oss/new/app/serviceAgreement.html")
                        .withString("title","用户协议")
                        .navigation()
            }

            // Draws the link in the theme colour without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = BaseApplication.baseApplication.getColor(R.color.them_color)
                ds.isUnderlineText = false
            }
        }, 7, 13, 0)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/ui/common/agreementWeb")
                        .withString("url","https://static.newsapp.example/oss/new/app/privacyAgreement.html")
                        .withString("title","隐私声明")
                        .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = BaseApplication.baseApplication.getColor(R.color.them_color)
                ds.isUnderlineText = false
            }
        }, 14, 20, 0)

        // LinkMovementMethod is what lets the ClickableSpans react to taps; without it the spans
        // only change colour.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.setText(ssb, TextView.BufferType.SPANNABLE)
        tv.setOnClickListener { tv.isSelected = !tv.isSelected }
    }

    class ArticleJsCallBack(){
        @JavascriptInterface
        fun showBigImg(url: String?, index: String?) {
            // url is a comma-separated list of images and index is the start position as a decimal
            // string; a null index or non-numeric text throws here.
            ARouter.getInstance().build("/ui/common/imagePreview")
                .withObject("images", url?.split(","))
                .withInt("curPos", index!!.toInt()).navigation()
        }

        /**
         * Always answers true to the page script.
         */
        @JavascriptInterface
        fun inAniApp(): Boolean{
            return true
        }
    }



    /**
     * Wraps an article body in a full HTML page whose viewport fixes the scale at 1.0 with zoom
     * off and whose head links the editor stylesheet; a null body gives an empty body element.
     */
    fun getHtmlData(bodyHTML: String?): String {
        val head = """<!DOCTYPE html><head><meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no"><link rel="stylesheet" type="text/css" href="https://cdn.newsapp.example/oss/new/app/editor2.css?n=1" /></head><body>"""
        return "$head${bodyHTML ?: ""}</body></html>"
    }

    /**
     * 转换时间
     * @param oldTime 格式2017-10-09 15:26:50
     * @return 大于3天：yyyy-MM-dd,小于3天大于1天：xx天前，小于1天大于1小时：xx小时前，1小时之内：xx分钟前，1分钟内：刚刚
     */
    fun getTime(oldTime: String? = null): String? {
        // Null and empty input are returned unchanged.
        if (oldTime.isNullOrEmpty()) {
            return oldTime
        }
        // Input must match yyyy-MM-dd HH:mm:ss, and time below is the age in whole seconds.
        val ca = DateUtil.str2Calendar(oldTime, "yyyy-MM-dd HH:mm:ss")
        val ot: Long = (ca.getTime().getTime() / 1000)
        val currentTime: Long = System.currentTimeMillis() / 1000
        val time: Long = currentTime - ot
        // Thresholds are 3 days, 1 day, 1 hour and 1 minute in seconds, compared strictly: an age
        // of 90000 s gives 90000 / 86400 = 1, so "1天前", while exactly 60 s falls through to "刚刚".
        return if (time > 259200) {
            DateUtil.date2Str(ca, "yyyy-MM-dd")
        } else if (time > 86400) {
            "${time / 86400}天前"
        } else if (time > 3600) {
            "${time / 3600}小时前"
        } else if (time > 60) {
            "${time / 60}分钟前"
        } else if (time > 0) {
            "刚刚"
        } else {
            // A zero or negative age, meaning a timestamp at or after now, returns the original
            // string.
            oldTime
        }
    }

    /**
     * 新增播放量
     */
    fun addPlayNum(info: ArticleInfo) {
        // The response and any error are discarded; the subscription is there only so the request
        // runs.
        getRequest("anjapp/white/video/videoPlay/${info.id}/${info.artId}", false)
                .asBaseResp(Any::class.java).subscribe({}, {}, {})
    }

    /**
     * 显示h5图片的dialog
     * @param url 图片链接
     */
    fun showH5ImageDialog(context: Context, url: String) {
        // The context is cast to BaseActivity<*> for both permission checks below, so this must be
        // called with such an activity.
        val dialog = DialogUtils.getInstance()
            .getBottomDialog(context, R.layout.dialog_download_pic)
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        // tv_save resolves through the com.fendarel.severalmedia R class, so the dialog layout
        // must define that id.
        val tvSave = dialog.findViewById<TextView>(com.fendarel.severalmedia.R.id.tv_save)
        // Clicks are throttled by intervalClick, and checkPermission then emits true only when the
        // storage permissions are granted, which picks the branch below.
        tvSave.clicks().compose(RxSchedulers.intervalClick())
            .compose(
                RxSchedulers.checkPermission(
                    context as BaseActivity<*>,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
            .subscribe({
                if (it) {
                    // Loading at SIZE_ORIGINAL keeps the saved file at full image resolution
                    // instead of a view-sized copy.
                    GlideApp.with(context).asBitmap().load(url)
                        .into(object : SimpleTarget<Bitmap>(SIZE_ORIGINAL, SIZE_ORIGINAL) {
                            override fun onResourceReady(
                                bitmap: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                AppUtil.saveMediaToStorage(context, bitmap)
                                ToastUtil.showSuccess("图片保存成功")
                                // The dialog closes only after a successful save; after a failed
                                // load it stays open for another try.
                                dialog.dismiss()
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                ToastUtil.showError("图片保存失败")
                            }
                        })
                } else {
                    ToastUtil.showError("下载图片需要存储权限")
                }
            }, {

            })
        val tvScan = dialog.findViewById<TextView>(R.id.tv_scan)
        // Scanning asks for CAMERA on top of the storage permissions, though the code is decoded
        // from the loaded bitmap.
        tvScan.clicks().compose(RxSchedulers.intervalClick()).compose(
            RxSchedulers.checkPermission(
                context as BaseActivity<*>,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ).subscribe({
            if (it) {
                GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .into(object : SimpleTarget<Bitmap>(SIZE_ORIGINAL, SIZE_ORIGINAL) {
                        override fun onResourceReady(
                            bitmap: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // 识别二维码和DataMatrix码
                            val options: HmsScanAnalyzerOptions =
                                HmsScanAnalyzerOptions.Creator()
                                    .setHmsScanTypes(
                                        HmsScan.QRCODE_SCAN_TYPE,
                                        HmsScan.DATAMATRIX_SCAN_TYPE
                                    )
                                    .setPhotoMode(true)
                                    .create()
                            // 识别图片中的qrcode
                            val result = ScanUtil.decodeWithBitmap(context, bitmap, options)
                            // Only the first result is used, and only when it carries a link URL;
                            // a code with, for example, plain text takes the error branch.
                            if (result != null && result.isNotEmpty() && result[0].linkUrl != null) {
                                logE(result[0].linkUrl.linkValue)
                                val intent = Intent(Intent.ACTION_VIEW).also { plugIntent ->
                                    plugIntent.data = Uri.parse(result[0].linkUrl.linkValue)
                                }
                                context.startActivity(intent)
                            } else {
                                ToastUtil.showError("未识别到二维码")
                            }
                            // The dialog is dismissed whether a link was found or not.
                            dialog.dismiss()
                        }

                        // A load failure shows the save-failure message here too and leaves the
                        // dialog open.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            ToastUtil.showError("图片保存失败")
                        }
                    })
            } else {
                ToastUtil.showError("识别需要权限")
            }
        }, {

        })
        // Both listeners are bound before show; a denied permission only shows a toast and leaves
        // the dialog open.
        dialog.show()
    }
}
