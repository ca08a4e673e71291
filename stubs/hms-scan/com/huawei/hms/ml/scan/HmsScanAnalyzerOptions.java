/* Stand-in for HMS Scan Kit (com.huawei.hms.ml.scan): only what the app calls. */
package com.huawei.hms.ml.scan;

/**
 * Which code types to look for (HmsScan.*_SCAN_TYPE flags; none set means all) and whether the
 * image is a photo, which makes decoding try harder.
 */
public class HmsScanAnalyzerOptions {
    private final int scanTypes;
    private final boolean photoMode;

    private HmsScanAnalyzerOptions(int scanTypes, boolean photoMode) {
        this.scanTypes = scanTypes;
        this.photoMode = photoMode;
    }

    public int getScanTypes() {
        return scanTypes;
    }

    public boolean isPhotoMode() {
        return photoMode;
    }

    public static class Creator {
        private int scanTypes;
        private boolean photoMode;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            scanTypes = type;
            for (int more : moreTypes) {
                scanTypes |= more;
            }
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(scanTypes, photoMode);
        }
    }
}
