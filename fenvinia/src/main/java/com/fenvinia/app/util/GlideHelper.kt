/*
 * Loads images into an ImageView through the project's generated Glide API, using the same error
 * drawable as placeholder and as the default error image. The plain and rounded loaders let Glide
 * display the result itself. The two loadImageFix overloads decode to a Bitmap and display it in
 * their own target instead, sizing the supplied layout params to picWidth wide and as tall as the
 * image's aspect ratio needs. Every method returns without loading when the ImageView is null.
 */
package com.fenvinia.app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bs.base.utils.GlideApp
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fenvinia.app.R

object GlideHelper {
    const val errorImage = R.drawable.ic_pic_error_f
    const val placeholderImage = R.drawable.ic_pic_error_f

    /**
     * 加载图片默认
     */
    fun loadImage(
        context: Context,
        imageView: ImageView?,
        url: String?,
        error: Int = R.drawable.ic_pic_error_f
    ) {
        if (imageView == null) {
            return
        }
        GlideApp.with(context)
            .load(url)
            .placeholder(R.drawable.ic_pic_error_f)
            .error(error)
            .into(imageView)
    }

    /**
     * 加载圆角图片
     */
    fun loadRoundImage(
        context: Context,
        imageView: ImageView?,
        url: String?,
        radius: Int?
    ) {
        if (imageView == null) {
            return
        }
        // A null radius also skips loading, so the view keeps whatever image it already shows.
        if (radius == null) {
            return
        }
        // RoundedCorners takes its radius in pixels of the decoded bitmap.
        GlideApp.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
            .placeholder(R.drawable.ic_pic_error_f)
            .error(R.drawable.ic_pic_error_f)
            .into(imageView)
    }

    /**
     * 加载图片，宽度固定为 picWidth，高度按图片比例缩放
     * @param context Context
     * @param imageView ImageView?
     * @param url String?
     * @param layoutParams LayoutParams
     * @param picWidth Int
     * @param error Int
     */
    fun loadImageFix(
        context: Context,
            imageView: ImageView?,
            url: String?,
        layoutParams:ViewGroup.LayoutParams,
        picWidth:Int,
        error: Int = R.drawable.ic_pic_error_f
    ) {
        if (imageView == null) {
            return
        }
        // Because of asBitmap, the target below receives a decoded Bitmap and sets both the view
        // size and the image itself.
        GlideApp.with(context)
            .asBitmap()
            .load(url)
            .placeholder(R.drawable.ic_pic_error_f)
            .error(error)
            .into(object :SimpleTarget<Bitmap>(){
                // Height follows the bitmap's aspect ratio scaled to picWidth: a 400x300 bitmap
                // with picWidth 200 gives 300.0/400*200 = 150, and the fraction is dropped only by
                // the final toInt.
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    val w = bitmap.width
                    val h = bitmap.height
                    layoutParams.height = (h.toDouble()/w*picWidth).toInt()
                    layoutParams.width = picWidth
                    // Reassigning the mutated layoutParams makes the view request a new layout at
                    // the computed size.
                    imageView!!.layoutParams = layoutParams
                    imageView!!.setImageBitmap(bitmap)
                }
                // On failure the error drawable's intrinsic size is scaled the same way, so the
                // error image is also shown picWidth wide.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    val h = errorDrawable!!.intrinsicHeight
                    val w = errorDrawable!!.intrinsicWidth
                    layoutParams.height = (h.toDouble()/w*picWidth).toInt()
                    layoutParams.width = picWidth
                    imageView!!.layoutParams = layoutParams
                    imageView!!.setImageDrawable(errorDrawable)
                }
            })
    }

    /**
     * Same flow as the String overload, except that the Int model is loaded as a resource id.
     */
    fun loadImageFix(
        context: Context,
        imageView: ImageView?,
        url: Int?,
        layoutParams:ViewGroup.LayoutParams,
        picWidth:Int,
        error: Int = R.drawable.ic_pic_error_f
    ) {
        if (imageView == null) {
            return
        }
        GlideApp.with(context)
            .asBitmap()
            .load(url)
            .placeholder(R.drawable.ic_pic_error_f)
            .error(error)
            .into(object :SimpleTarget<Bitmap>(){
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    val w = bitmap.width
                    val h = bitmap.height
                    layoutParams.height = (h.toDouble()/w*picWidth).toInt()
                    layoutParams.width = picWidth
                    imageView!!.layoutParams = layoutParams
                    imageView!!.setImageBitmap(bitmap)
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    val h = errorDrawable!!.intrinsicHeight
                    val w = errorDrawable!!.intrinsicWidth
                    layoutParams.height = (h.toDouble()/w*picWidth).toInt()
                    layoutParams.width = picWidth
                    imageView!!.layoutParams = layoutParams
                    imageView!!.setImageDrawable(errorDrawable)
                }
            })
    }

}
