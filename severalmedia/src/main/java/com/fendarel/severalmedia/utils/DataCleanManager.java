/*
 * Measures and empties the internal cache directory and, when present, the external one. Both
 * operations walk the directory trees recursively. The byte total is formatted by dividing by 1024
 * until it drops below one unit.
 */
package com.fendarel.severalmedia.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and removal of the app's caches (internal cache dir and, when present, the external one).
 */
public class DataCleanManager {

    /**
     * @return the total cache size as text, e.g. "0K", "12.50KB", "3.20MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += getFolderSize(external);
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            deleteContents(external);
        }
    }

    /**
     * Removes everything inside the directory but keeps the directory itself. Subdirectories are
     * emptied first because File.delete fails on a non-empty directory, and failed deletes are
     * ignored.
     */
    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * A missing file counts as 0. An unlistable directory (listFiles null) contributes nothing.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * For example, 1536 bytes gives 1.5 kB and "1.50KB", while anything under 1024 bytes prints
     * "0K".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraBytes) + "TB";
    }

    private static String scale(double value) {
        // Going through Double.toString keeps the decimal value as printed rather than its binary
        // expansion before rounding half-up to two places.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
