package com.fendarel.severalmedia.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.fendarel.severalmedia.LoggedInTest;
import com.fendarel.severalmedia.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster's QR code is drawn for real, so it can be read back
public class ShareTest extends LoggedInTest {

    private String link;

    /** An article page asks to share itself, and the person picks an entry of the share board. */
    private void share(String entry) throws Exception {
        if (link == null) {
            startAgreed();
            host.waitMs(6500);
            host.start("WebViewActivity", new Intent().putExtra("type", "article").putExtra("id", "3"));
            link = "http://127.0.0.1:" + host.baseUrlPort() + "/h5/article-detail?articleId=3";
        }
        host.command("js router_android.ROUTER_SHARE [{\"title\":\"港口新貌\",\"desc\":\"\",\"imageUrl\":\"\",\"shareUrl\":\"" + link + "\"}, \"onShare\"]");
        host.tap(entry);
    }

    @Test
    public void shareBoardWeChatOrPosterWithTheLinksQrCode() throws Exception {
        share("微信");
        assertEquals("WebViewActivity", host.top().getClass().getSimpleName());
        share("海报分享");
        assertEquals("SharePosterActivity", host.top().getClass().getSimpleName());
        host.waitMs(1000);
        assertTrue(host.screen().contains("港口新貌"));
        // the poster as the app snapshots it for sharing: a person scanning it gets the link
        SharePosterActivity poster = (SharePosterActivity) host.top();
        Bitmap shot = poster.createViewBitmap(poster.findViewById(R.id.rl_home));
        int[] pixels = new int[shot.getWidth() * shot.getHeight()];
        shot.getPixels(pixels, 0, shot.getWidth(), 0, 0, shot.getWidth(), shot.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(shot.getWidth(), shot.getHeight(), pixels);
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
        // the poster itself goes to the share board once storage is allowed; WeChat Moments is not available here
        host.tap("audio_player_img");
        host.answer(true);
        host.tap("微信朋友圈");
        assertEquals("SharePosterActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void reportThanksWhenThereIsText() throws Exception {
        share("举报");
        assertEquals("ReportActivity", host.top().getClass().getSimpleName());
        host.tap("提交");
        assertEquals("请输入举报内容！", toast());
        host.type("et_report", "标题与内容不符");
        host.tap("提交");
        assertEquals("举报成功", toast());
        assertEquals("WebViewActivity", host.top().getClass().getSimpleName());
    }
}
