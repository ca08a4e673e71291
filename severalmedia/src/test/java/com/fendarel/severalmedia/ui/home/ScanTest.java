/*
 * Puts a generated QR code in front of the scan screen's camera. Plain text is refused with a
 * toast and the scanner stays open and keeps reading. A link opens in the WebViewActivity, and
 * backing out returns to the tab bar. A separate check taps the header logo and expects the
 * flying-card page in the web view.
 */
package com.fendarel.severalmedia.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The scan and flying-card buttons of the home header. */
public class ScanTest extends HomeTest {

    /** Holds a picture of a QR code of the text before the phone's camera. */
    private void showCamera(String text) throws Exception {
        // Encodes the text as a 300×300 module matrix, one entry per pixel of the picture below.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage picture = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            // A set module becomes black (0) and an unset one white (0xffffff), giving the
            // dark-on-light code a scanner expects.
            for (int y = 0; y < 300; y++) picture.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
        }
        // The file is removed when the JVM exits, so repeated runs leave no pictures behind.
        File file = File.createTempFile("code", ".png");
        file.deleteOnExit();
        ImageIO.write(picture, "png", file);
        // The file path goes to the host, which shows the picture as the camera frame.
        host.camera(file.getPath());
    }

    @Test
    public void scannedLinkOpensInTheWebViewOtherTextIsRefused() throws Exception {
        toHome(true);
        host.tap("iv_scanning");
        assertEquals("ScanActivity", host.top().getClass().getSimpleName());
        // Text that is not a link is refused with a toast, and the scan screen stays on top.
        showCamera("你好");
        assertEquals("请扫描正确的二维码！", toast());
        assertEquals("ScanActivity", host.top().getClass().getSimpleName());

        // after a refused code the scanner goes on reading
        String link = server.baseUrl() + "h5/article-detail?articleId=3&sourceType=article";
        // A link to the test server's article page is accepted and opened.
        showCamera(link);
        assertEquals("WebViewActivity", host.top().getClass().getSimpleName());
        assertTrue(host.screen().contains("url: " + link + "\""));
        // Going back from the page skips the scan screen and lands on the tab bar.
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
