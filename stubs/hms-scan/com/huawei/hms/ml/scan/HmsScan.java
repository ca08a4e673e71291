/* Stand-in for HMS Scan Kit (com.huawei.hms.ml.scan): only what the app calls. */
package com.huawei.hms.ml.scan;

/**
 * One decoded code. linkUrl is set only when the decoded text is an http(s) URL, otherwise null.
 */
public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 1;

    public final LinkUrl linkUrl;

    public HmsScan(LinkUrl linkUrl) {
        this.linkUrl = linkUrl;
    }

    public static class LinkUrl {
        public final String linkValue;

        public LinkUrl(String linkValue) {
            this.linkValue = linkValue;
        }
    }
}
