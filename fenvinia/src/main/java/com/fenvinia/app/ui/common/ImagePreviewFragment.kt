/*
 * Shows one image in a ZoomImageView, loaded as a bitmap by Glide and sized so its width fills the
 * screen. A long press asks whether to save it. On confirmation, loadBitmapFromView captures what
 * the view currently draws and passes it to saveBmp2Gallery. That method writes a JPEG under
 * DCIM/Camera, also inserts the bitmap into MediaStore and broadcasts a media scan for the file.
 * The URL comes from the arguments that newInstance stores.
 */
package com.fenvinia.app.ui.common

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import com.bs.base.utils.DateUtil
import com.bs.base.utils.DensityUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseFragment
import com.fenvinia.app.ui.common.viewmodel.WebViewModel
import com.fenvinia.app.util.DialogHelper
import com.fenvinia.app.weight.ZoomImageView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImagePreviewFragment : BaseFragment<WebViewModel>() {


    /**
     * Set by newInstance, but initViews overwrites it from the arguments.
     */
    var url: String? = null
    /**
     * Built on the first long press and reused by later ones.
     */
    var saveDialog: Dialog? = null

    companion object {

        fun newInstance(url: String?): ImagePreviewFragment {
            val fragment = ImagePreviewFragment()
            fragment.url = url
            // Kept in the arguments too, which a fragment made anew from saved state gets back.
            fragment.arguments = Bundle().apply { putString("url", url) }
            return fragment
        }
    }


    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Reading from the arguments keeps the URL when the fragment is recreated without
        // newInstance.
        url = arguments?.getString("url")

        // asBitmap delivers a raw Bitmap, so its pixel size can be read before it is shown.
        Glide.with(this)
            .asBitmap()
            .load(url)
            .placeholder(R.drawable.ic_pic_error_f)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    //适配宽度
                    val imgWidth = resource.width
                    val imgHeight = resource.height
                    val screenWidth: Int = DensityUtil.getScreenWidth(requireContext())
                    // 适配宽度的比例
                    val scale =
                        (screenWidth * 0.1).toFloat() / (imgWidth * 0.1).toFloat()
                    //获得宽度固定后的高度
                    val imgHeight1 = (imgHeight * scale).toInt()
                    val layPar = requireView().findViewById<ZoomImageView>(R.id.iv_content)
                        .layoutParams

                    // Only the height changes, and the width is left to the layout. The 0.1
                    // factors cancel, so a 540x960 image on a 1080-pixel screen gives scale 2.0
                    // and height 1920.
                    layPar.height = imgHeight1

                    requireView().findViewById<ZoomImageView>(R.id.iv_content).layoutParams =
                        layPar
                    requireView().findViewById<ZoomImageView>(R.id.iv_content)
                        .setImageBitmap(resource)
                    Log.e("success", "aaa")
                }
            })

        // Returning true consumes the long press so no click follows it.
        requireView().findViewById<ZoomImageView>(R.id.iv_content).setOnLongClickListener {
            if (saveDialog == null) {
                saveDialog = DialogHelper.getTwoButtonDialog(
                    requireContext(),
                    "提示",
                    "是否保存图片到相册",
                    {

                    },
                    {
                        // Saves the view's current drawing rather than the downloaded bitmap.
                        val view = requireView().findViewById<ZoomImageView>(R.id.iv_content)
                        val bmp=loadBitmapFromView(view)
                        // saveBmp2Gallery appends ".jpg", so the file is named "下载<date>.png.jpg".
                        saveBmp2Gallery(bmp!!, "下载" + DateUtil.getCurDateStr() + ".png")
                        saveDialog?.dismiss()
                    }
                )
            }
            saveDialog?.show()
            true
        }
    }

    fun saveBmp2Gallery(bmp: Bitmap, picName: String) {
        var fileName: String? = null
        var file: File? = null
        // Built from the external storage root plus DCIM/Camera, with a trailing separator.
        val galleryPath = Environment.getExternalStorageDirectory()
            .toString() + File.separator +
                Environment.DIRECTORY_DCIM +
                File.separator + "Camera" + File.separator
        var fos: FileOutputStream? = null
        try {
            file = File(galleryPath, "$picName.jpg")
            fileName = file.toString()
            fos = FileOutputStream(fileName)
            // Writes a JPEG at quality 30, whatever extension the name carries.
            bmp.compress(Bitmap.CompressFormat.JPEG, 30, fos)
        } catch (e: Exception) {
            e.stackTrace
        } finally {
            // Closing runs in finally, so the stream is released even when compress throws.
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Adds a second copy of the same bitmap through the content resolver, with the file path
        // as its title.
        MediaStore.Images.Media.insertImage(requireContext().getContentResolver(), bmp, fileName, null)
        // The scan broadcast asks the media scanner to index the file written above so galleries
        // list it.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(file)
        intent.data = uri
        requireContext().sendBroadcast(intent)

        toastSuccess("图片保存成功")
    }

    // 将视图的绘制缓存转为位图
    fun loadBitmapFromView(view: View): Bitmap? {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        // Copied so the result does not depend on the cache, which is released when disabled. A
        // view too large for a cache has none; it is then drawn into a bitmap of its own size.
        val bitmap = view.drawingCache?.let { Bitmap.createBitmap(it) }
            ?: Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        view.isDrawingCacheEnabled = false
        return bitmap
    }


    /**
     * The layout must contain iv_content as a ZoomImageView, because both the loader and the
     * long-press handler look it up by that id.
     */
    override fun setContentId(): Int {

        return R.layout.fragment_image_preview
    }
}
