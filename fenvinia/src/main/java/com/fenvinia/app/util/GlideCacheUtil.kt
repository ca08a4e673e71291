/*
 * Reports and clears Glide's image caches through one shared instance. clearImageAllCache empties
 * the memory cache on the main thread and the disk cache off it. getCacheSize walks the photo
 * cache directory recursively, adds up the file lengths and turns the byte count into text,
 * stepping up a unit for each factor of 1024.
 */
package com.fenvinia.app.util

import android.content.Context
import android.os.Looper
import com.bumptech.glide.Glide
import java.io.File
import java.math.BigDecimal

/**
 * Glide 图片缓存：计算大小、清除
 */
class GlideCacheUtil private constructor() {

    companion object {
        private val instance = GlideCacheUtil()

        @JvmStatic
        fun getInstance(): GlideCacheUtil = instance
    }

    /**
     * Clears the memory cache now and the disk cache on a worker thread (Glide requires both
     * threads), so the size read right after may still count files being deleted.
     */
    fun clearImageAllCache(context: Context) {
        // Only the application context is captured, so the worker thread below keeps no reference
        // to the context that was passed in.
        val appContext = context.applicationContext
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(appContext).clearMemory()
            Thread { Glide.get(appContext).clearDiskCache() }.start()
        } else {
            Glide.get(appContext).clearDiskCache()
        }
    }

    /**
     * 磁盘图片缓存的大小，如 "0.0Byte"、"12.35KB"、"3.1MB"
     */
    fun getCacheSize(context: Context): String {
        // With no photo cache directory the size is 0.0, which formats as "0.0Byte".
        val dir = Glide.getPhotoCacheDir(context.applicationContext) ?: return formatSize(0.0)
        return formatSize(folderSize(dir).toDouble())
    }

    private fun folderSize(file: File): Long {
        if (!file.exists()) return 0
        if (file.isFile) return file.length()
        // A directory that cannot be listed counts as 0; each entry adds its own size, so nested
        // folders are summed depth first.
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    /**
     * Each step divides by 1024 and stops at the first unit below 1. For example, 12,646 bytes
     * gives kb ≈ 12.3496, shown as "12.35KB". Below 1024 bytes the raw double is printed, as in
     * "512.0Byte". Anything past the GB step stays in TB.
     */
    private fun formatSize(size: Double): String {
        val kb = size / 1024
        if (kb < 1) return "${size}Byte"
        val mb = kb / 1024
        if (mb < 1) return scale(kb) + "KB"
        val gb = mb / 1024
        if (gb < 1) return scale(mb) + "MB"
        val tb = gb / 1024
        if (tb < 1) return scale(gb) + "GB"
        return scale(tb) + "TB"
    }

    /**
     * BigDecimal(value) takes the double's exact binary value, rounds it half up to two places,
     * and toPlainString keeps exponent notation out of the text.
     */
    private fun scale(value: Double): String =
        BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
}
