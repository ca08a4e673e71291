/*
 * Keyboard and gallery helpers. The keyboard calls go through InputMethodManager, using the view's
 * window token or the EditText itself. saveMediaToStorage writes a bitmap as a quality-100 JPEG,
 * named from the current millisecond time, into Pictures/<app label>. It chooses MediaStore or a
 * plain file by Android version, and any IOException or SecurityException becomes null.
 */
package com.bs.base.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object AppUtil {

    //隐藏软键盘
    fun hideSoftInput(view: View, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token only needs to belong to a view in the focused window. Flag 0 hides the
        // keyboard however it was shown.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    //弹出软键盘
    fun showSoftInput(editText: EditText, context: Context) {
        // Focusability is forced on first so requestFocus can succeed on a field that was
        // unfocusable. SHOW_IMPLICIT is only a request, which the system may decline.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 保存图片到相册（Pictures/应用名），返回图片的 Uri；失败返回 null。
     * From Android 10 through MediaStore, no permission needed; before that as a file in the public
     * Pictures folder, announced to the media scanner.
     */
    fun saveMediaToStorage(context: Context, bitmap: Bitmap): Uri? {
        // The app label names the album folder; for example, an app labelled Demo saves into
        // Pictures/Demo.
        val folder = context.applicationInfo.loadLabel(context.packageManager).toString()
        val fileName = "IMG_${System.currentTimeMillis()}.jpg"
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folder)
                    // IS_PENDING 1 keeps the row hidden from other apps while the JPEG is written;
                    // it is set back to 0 only after compress succeeds.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
                val written = resolver.openOutputStream(uri)?.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                } ?: false
                // A stream that could not be opened, or a failed compress, would leave an empty
                // row, so the row is deleted before returning null.
                if (!written) {
                    resolver.delete(uri, null, null)
                    return null
                }
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
                uri
            } else {
                @Suppress("DEPRECATION")
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder)
                if (!dir.exists() && !dir.mkdirs()) {
                    return null
                }
                val file = File(dir, fileName)
                val written = FileOutputStream(file).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                if (!written) {
                    return null
                }
                val uri = Uri.fromFile(file)
                @Suppress("DEPRECATION")
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                uri
            }
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }
}
