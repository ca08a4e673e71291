/*
 * Shows a share poster for the ShareModel held in shareInfo: the cover is loaded with Glide, the
 * title is set as text, and a QR code is encoded from shareUrl. The title bar's right icon opens a
 * bottom dialog with two share targets. Picking one renders the rl_home layout into a bitmap and
 * passes it to ShareAction with umShareListener. On success, the listener records the share
 * through ArticleRepository.shareAdd in a coroutine. initViews reads shareInfo, so the field must
 * be filled before initViews runs.
 */
package com.fenvinia.app.ui.article

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.bs.base.utils.DialogUtils
import com.bs.base.utils.ToastUtil
import com.bumptech.glide.Glide
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.ui.article.adapter.ShareModeAdapter
import com.fenvinia.app.ui.article.model.ShareModel
import com.fenvinia.app.ui.article.model.ShareModelInfo
import com.fenvinia.app.ui.article.repositroy.ArticleRepository
import com.fenvinia.app.ui.article.viewmodel.ArticleViewModel

import kotlinx.coroutines.launch

class SharePosterActivity : BaseActivity<ArticleViewModel>() {
    @JvmField
    var shareInfo: ShareModel? = null


    override fun setContentId() = R.layout.activity_share_poster

    override fun initViews() {
        titleView?.setTitleWhite("海报分享")
        titleView?.right_res?.visibility = View.VISIBLE
        titleView?.right_res?.setImageResource(R.drawable.ic_detail_share)
        // Each tap builds a new dialog, adapter and share list, so no dialog state carries over
        // between taps.
        titleView?.right_res?.setOnClickListener {
            val dialog = DialogUtils.getInstance().getBottomDialog(this, R.layout.dialog_share)
            val rvShare = dialog.findViewById<RecyclerView>(R.id.rv_share)
            val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
            tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            // Two columns place the two share options side by side.
            rvShare.layoutManager = GridLayoutManager(this, 2)
            val modeAdapter = ShareModeAdapter()
            rvShare.adapter = modeAdapter

            // Dispatch is by the item's name string, which must match the names added below
            // exactly; any other name, or a null item, does nothing.
            modeAdapter.setOnItemClickListener { _, _, position ->
                val name = modeAdapter.getItem(position)?.name
                when (name) {
                    "微信" -> {
                        // The bitmap is captured at tap time, so it contains whatever cover and QR
                        // code have loaded by then.
                        shareImage(
                            SHARE_MEDIA.WEIXIN,
                            createViewBitmap(findViewById<LinearLayout>(R.id.rl_home))
                        )
                    }
                    "微信朋友圈" -> {
                        shareImage(
                            SHARE_MEDIA.WEIXIN_CIRCLE,
                            createViewBitmap(findViewById<LinearLayout>(R.id.rl_home))
                        )
                    }
                    else -> {}
                }

            }
            val shareList = ArrayList<ShareModelInfo>()
            shareList.add(ShareModelInfo("微信", R.drawable.ic_share_wx))
            shareList.add(ShareModelInfo("微信朋友圈", R.drawable.ic_share_pyq))
            // The click listener is attached before the data is added, and the dialog is shown
            // last.
            modeAdapter.addNewData(shareList)
            dialog.show()
        }
        // If cover is null or fails to load, Glide shows health_head_bg instead.
        Glide.with(this).load(shareInfo?.cover).error(R.drawable.health_head_bg)
            .into(findViewById<ImageView>(R.id.iv_image))
        findViewById<TextView>(R.id.tv_title).text = this.shareInfo?.shareTitle
        // Without a shareUrl, no QR code is encoded and iv_qr_code keeps its layout default.
        if (shareInfo?.shareUrl != null) {
            createQrCode(shareInfo?.shareUrl!!)
        }
    }

    private fun createQrCode(url: String) {
        this@SharePosterActivity.launch {
            // The QR bitmap is encoded at a size of 120 and is then handed to Glide like any other
            // image source.
            val qrCode = QRCodeEncoder.syncEncodeQRCode(url, 120)
            Glide.with(this@SharePosterActivity)
                .load(qrCode)
                .into(findViewById<ImageView>(R.id.iv_qr_code))
        }
    }

    private val umShareListener: UMShareListener = object : UMShareListener {
        override fun onResult(platform: SHARE_MEDIA) {
            ToastUtil.showSuccess("分享成功")
            // Failures from the share-count call are caught and ignored, so the success toast is
            // the only result the user sees.
            this@SharePosterActivity.launch {
                try {
                    ArticleRepository.shareAdd(shareInfo?.id)
                } catch (e: Exception) {
                    // 分享统计失败不影响分享结果
                }
            }
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            ToastUtil.showError("分享失败")
        }

        // Cancelling or starting a share shows nothing.
        override fun onCancel(platform: SHARE_MEDIA) {}

        override fun onStart(share_media: SHARE_MEDIA) {}
    }

    /**
     * 创建一张与 View 相同宽高的图片，并将 View 绘制到该图片的画布上
     */
    fun createViewBitmap(v: View): Bitmap {
        // 创建相同宽高的图片
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        // 用 View 填充画布
        v.draw(Canvas(bitmap))
        // The bitmap's size is the view's width and height at call time; a view that has not been
        // laid out has zero size, and Bitmap.createBitmap rejects that.
        return bitmap
    }

    private fun shareImage(type: SHARE_MEDIA, shareBitmap: Bitmap?) {
        if (shareBitmap == null) {
            ToastUtil.showError("图片不存在")
        }
        // The same bitmap serves as both the shared image and its thumbnail.
        val image = UMImage(this, shareBitmap)
        image.setThumb(UMImage(this, shareBitmap))
        // The platform comes from the dialog choice, and results are reported to umShareListener.
        ShareAction(this)
            .withMedia(image)
            .setPlatform(type)
            .setCallback(umShareListener)//回调监听器
            .share()
    }
}
