/* Stand-in for BGAQRCode (cn.bingoogolapple.qrcode): only what the apps call. */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** The scanner view that reads QR codes with zxing in the camera's preview frames. */
public class ZXingView extends QRCodeView {

    /** Mean luminance (0..255) under which a frame counts as too dark. */
    private static final int DARK_LUMINANCE = 60;

    private Boolean mDark;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One preview frame of the camera (NV21: its first width x height bytes are the luminance). While
     * spotting, the delegate hears when the frame's brightness turns dark or light, and gets the text of
     * a QR code found in it; after a code is found spotting stops until startSpot*() is called again.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mSpotAble || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        LuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        reportBrightness(source.getMatrix());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        String text;
        try {
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            return;
        }
        stopSpotAndHiddenRect();
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(text);
        }
    }

    private void reportBrightness(byte[] luminance) {
        if (luminance.length == 0) {
            return;
        }
        long sum = 0;
        for (byte b : luminance) {
            sum += b & 0xff;
        }
        boolean dark = sum / luminance.length < DARK_LUMINANCE;
        if (mDark == null || mDark != dark) {
            mDark = dark;
            if (mDelegate != null) {
                mDelegate.onCameraAmbientBrightnessChanged(dark);
            }
        }
    }
}
