/* Stand-in for Downloader (com.download.library): only what the apps call. */
package com.download.library;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** The settings of one download and, once known, the file it is written to. */
public class Extra {

    String url;
    final Map<String, String> headers = new LinkedHashMap<>();
    boolean quickProgress;
    boolean enableIndicator;
    boolean autoOpenIgnoreMD5;
    int retry;
    long blockMaxTime = 10 * 60 * 1000L;
    File file;

    Extra() {
    }

    public String getUrl() {
        return url;
    }

    /** The downloaded file, or null before the download has started writing. */
    public File getFile() {
        return file;
    }
}
