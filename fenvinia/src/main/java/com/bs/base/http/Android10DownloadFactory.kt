/*
 * Gives RxHttp the destination Uri for a download named fileName. RxHttp calls insert with the
 * server's response, but only fileName and the Android version decide the target: a MediaStore row
 * from Android 10, otherwise a plain file Uri.
 */
package com.bs.base.http

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import okhttp3.Response
import rxhttp.wrapper.callback.UriFactory
import java.io.File

/**
 * Where a download goes: from Android 10 a row in the public Downloads collection, before that a
 * file in the public Downloads folder.
 */
class Android10DownloadFactory(context: Context, private val fileName: String) : UriFactory(context) {

    override fun insert(response: Response): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            // insert may return null. That becomes an IOException naming the file, so the download
            // fails rather than going on without a target.
            context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                ?: throw java.io.IOException("cannot create $fileName in Downloads")
        } else {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            dir.mkdirs()
            Uri.fromFile(File(dir, fileName))
        }
    }
}
