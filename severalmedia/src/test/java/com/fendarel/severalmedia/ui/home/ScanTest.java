package com.fendarel.severalmedia.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/** The scan and flying-card buttons of the home header. */
public class ScanTest extends HomeTest {

    /** A camera frame showing a QR code of the text. */
    private static Bitmap qrFrame(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap frame = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        return frame;
    }

    @Test
    public void scannedLinkOpensInTheWebViewOtherTextIsRefused() throws Exception {
        toHome(true);
        host.tap("iv_scanning");
        assertEquals("ScanActivity", host.top().getClass().getSimpleName());
        ZXingView scanner = (ZXingView) host.find("zxingview");
        scanner.decodeBitmap(qrFrame("你好"));
        host.pump();
        assertEquals("请扫描正确的二维码！", toast());
        assertEquals("ScanActivity", host.top().getClass().getSimpleName());

        // the scanner stops at the first code it reads; the screen opened again scans again
        assertNull(scanner.decodeBitmap(qrFrame("你好")));
        host.back();
        host.tap("iv_scanning");
        scanner = (ZXingView) host.find("zxingview");
        String link = server.baseUrl() + "h5/article-detail?articleId=3&sourceType=article";
        scanner.decodeBitmap(qrFrame(link));
        host.pump();
        assertEquals("WebViewActivity", host.top().getClass().getSimpleName());
        assertTrue(host.screen().contains("url: " + link + "\""));
        host.back();
        assertEquals("TabBarActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void logoOpensTheFlyingCard() throws Exception {
        toHome(true);
        host.tap("home_logo");
        assertEquals("WebViewActivity", host.top().getClass().getSimpleName());
        assertTrue(host.screen().contains("url: " + server.baseUrl() + "h5/flying-card\""));
    }
}
