/* Stand-in for HMS Scan Kit (com.huawei.hms.hmsscankit): only what the app calls. */
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Decodes QR and DataMatrix codes in a bitmap with zxing.
 */
public final class ScanUtil {
    private static final Pattern HTTP_URL = Pattern.compile("(?i)https?://\\S+");

    private ScanUtil() {
    }

    /** The codes found in bitmap: one element, or none when no code of the asked types is found. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null) {
            return new HmsScan[0];
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int types = options == null ? 0 : options.getScanTypes();
        List<BarcodeFormat> formats = new ArrayList<>();
        // Only QR and DataMatrix are looked for, and both are when no type is set. Scan Kit also
        // reads one-dimensional barcodes and other two-dimensional formats, which this stub never
        // finds.
        if (types == 0 || (types & HmsScan.QRCODE_SCAN_TYPE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        if (types == 0 || (types & HmsScan.DATAMATRIX_SCAN_TYPE) != 0) {
            formats.add(BarcodeFormat.DATA_MATRIX);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        if (options != null && options.isPhotoMode()) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }

        Result result;
        try {
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            result = new MultiFormatReader().decode(image, hints);
        } catch (ReaderException e) {
            return new HmsScan[0];
        }
        String text = result.getText();
        HmsScan.LinkUrl linkUrl = text != null && HTTP_URL.matcher(text.trim()).matches()
                ? new HmsScan.LinkUrl(text.trim()) : null;
        return new HmsScan[]{new HmsScan(linkUrl)};
    }
}
