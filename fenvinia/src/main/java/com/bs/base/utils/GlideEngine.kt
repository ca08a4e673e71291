/*
 * PictureSelector calls this image loader to draw previews, album covers and thumbnails with
 * Glide. The detailed preview loads a Bitmap and asks MediaUtils whether its proportions are those
 * of a long image. It then shows the bitmap in either the zooming SubsamplingScaleImageView or the
 * plain ImageView and hides the other. The optional callback brackets that load with loading and
 * hide events. createGlideEngine returns one lazily built instance.
 */
package com.bs.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/*PictureSelector 图片加载引擎（Glide 实现）*/
class GlideEngine private constructor() : ImageEngine {

    companion object {
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }

    //预览大图
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * 预览大图，长图交给 longImageView 显示
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        callback?.onShowLoading()
        // The no-argument CustomTarget requests the original size, so the full-resolution bitmap
        // reaches whichever view shows it.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback?.onHideLoading()
                val isLong = MediaUtils.isLongImg(resource.width, resource.height)
                // A long image with no longImageView falls through to the plain ImageView.
                if (isLong && longImageView != null) {
                    imageView.visibility = View.GONE
                    longImageView.visibility = View.VISIBLE
                    // Quick-scale and pinch zoom are enabled, double-tap zoom animates for 100 ms
                    // around the centre, and the minimum scale is center-crop.
                    longImageView.setQuickScaleEnabled(true)
                    longImageView.setZoomEnabled(true)
                    longImageView.setDoubleTapZoomDuration(100)
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                    longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
                    longImageView.setImage(ImageSource.cachedBitmap(resource), ImageViewState(0f, PointF(0f, 0f), 0))
                } else {
                    longImageView?.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                    imageView.setImageBitmap(resource)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // On failure only the spinner is hidden; neither view is changed, so whatever was
                // shown stays.
                callback?.onHideLoading()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    //相册目录封面
    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // override(180, 180) with sizeMultiplier 0.5 decodes at about 90x90. The result is then
        // center-cropped and given 8px rounded corners.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .into(imageView)
    }

    //相册列表缩略图
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Grid cells decode at 200x200 and are center-cropped, so each thumbnail's memory use
        // stays bounded however large the photo.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .into(imageView)
    }
}
