/*
 * Drives the article detail screen through the shared host and test server: reading, liking,
 * commenting, collecting, sharing, the poster, listening, image preview, save and scan, an offline
 * article and a push. openArticle opens the home page's top article and keeps its id and artId,
 * which later steps use to build server paths and expected addresses. Server state is read back
 * with serverGet, and its "data" field is parsed a second time because it holds JSON as a string.
 * QR codes are built and read with ZXing against real pixels.
 */
package com.fenvinia.app.ui.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvinia.app.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** Reading an article, its share sheet and poster, listening, its images, and a push that opens it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster's and the scanned picture's QR codes are real pixels
public class ArticleDetailTest extends ArticleSteps {

    /**
     * Set by openArticle from the detail intent's extras and stays null in tests that never call
     * it; with artId it forms the info path "anjapp/white/article/info/{id}/{artId}".
     */
    private String id;
    private String artId;

    /** From the home tab, opens the recommended channel's top article. */
    private void openArticle() throws Exception {
        startMain();
        tap(find(page(), ARTICLE));
        host.waitMs(2000);
        assertEquals("ArticleDetailActivity", top());
        // Taken from the intent that started the screen, so the paths follow whichever article the
        // server puts on top.
        id = host.top().getIntent().getStringExtra("id");
        artId = host.top().getIntent().getStringExtra("artId");
    }

    @Test
    public void readLikeCommentLikeItCollectAndUncollect() throws Exception {
        openArticle();
        assertEquals(ARTICLE, text("tv_title"));
        assertEquals("来源：本台记者", text("tv_sourceName"));
        assertTrue(text("tv_des").startsWith(ARTICLE));
        // Comment count before commenting; after the page is reopened it must be exactly one
        // higher.
        int comments = host.top().<RecyclerView>findViewById(com.bs.base.R.id.rv_content).getAdapter().getItemCount();
        // Baseline server response, read before the like so clickNum can be compared afterwards.
        String info = serverGet("anjapp/white/article/info/" + id + "/" + artId);

        // The first tap is made logged out; only after logIn() does the second tap count as the
        // like.
        host.tap("iv_liked");
        logIn();
        host.tap("iv_liked");
        host.waitMs(1000);
        assertTrue(host.find("iv_liked").isSelected());
        // Checked on the server, not on screen: clickNum must rise by exactly one, e.g. 3 before
        // and 4 after.
        assertEquals(clickNum(info) + 1, clickNum(serverGet("anjapp/white/article/info/" + id + "/" + artId)));

        host.tap("tv_comment");
        host.type("et_comment", "说得很实在");
        host.tap("tv_send");
        host.waitMs(1000);
        assertEquals("评论成功", toast());
        // Once the comment is sent, et_comment is no longer in the view tree, so find returns
        // null.
        assertNull("closed", host.find("et_comment"));

        host.tap("iv_collection");
        host.waitMs(1000);
        assertEquals("收藏成功", toast());
        assertTrue(host.find("iv_collection").isSelected());
        host.tap("iv_collection");
        host.waitMs(1000);
        assertEquals("已取消收藏", toast());
        assertFalse(host.find("iv_collection").isSelected());

        // Leaving and reopening the article reloads its comment list from the server, so the new
        // comment must appear in it.
        host.back();
        tap(find(page(), ARTICLE));
        host.waitMs(2000);
        RecyclerView list = host.top().findViewById(com.bs.base.R.id.rv_content);
        assertEquals(comments + 1, list.getAdapter().getItemCount());
        // scrollTo swipes until the new comment's text shows; row climbs to that list row, so
        // tv_liked belongs to this comment and not to another row.
        TextView liked = (TextView) find(row(scrollTo(list, "说得很实在")), "tv_liked");
        assertEquals("0", liked.getText().toString());
        tap(liked);
        host.waitMs(1000);
        assertEquals("the comment liked", "1", liked.getText().toString());
        assertTrue(liked.isSelected());
    }

    /**
     * The response's "data" is a string holding an object, so it is parsed twice;
     * {"data":"{\"clickNum\":3}"} gives 3.
     */
    private static int clickNum(String resp) {
        JsonObject data = JsonParser.parseString(JsonParser.parseString(resp).getAsJsonObject().get("data").getAsString()).getAsJsonObject();
        return data.get("clickNum").getAsInt();
    }

    @Test
    public void anArticleTakenOfflineShowsItsMessage() throws Exception {
        startMain();
        host.tap("ll_mine");
        host.tap("tv_login");
        logIn();
        host.tap("rl_comment");
        host.waitMs(1500);
        // Opens the first shown entry in the user's comment list whose text starts with the
        // offline marker.
        tap(findStarting(host.find("rv_content"), "（已下线）"));
        host.waitMs(2000);
        assertEquals("ArticleDetailActivity", top());
        assertNotNull(host.find("该内容已下线"));
    }

    @Test
    public void shareSheetPosterAndReport() throws Exception {
        openArticle();
        host.tap("iv_share");
        host.tap("微信");
        host.waitMs(500);
        // In the test host this share target ends with the failure toast, which the test expects.
        assertEquals("分享失败", toast());
        host.back();

        host.tap("iv_share");
        host.tap("海报");
        host.waitMs(2000);
        assertEquals("SharePosterActivity", top());
        assertEquals(ARTICLE, text("tv_title"));
        Activity poster = host.top();
        // Renders the poster's root layout to a bitmap, the same way the poster screen does, so
        // its QR code can be decoded from pixels.
        Bitmap shot = ((com.fenvinia.app.ui.article.SharePosterActivity) poster).createViewBitmap(poster.findViewById(R.id.rl_home));
        assertEquals("the QR code reads as the link", server.baseUrl() + "h5/article-" + artId, decode(shot));
        host.tap("right_res");
        host.tap("微信朋友圈");
        host.waitMs(500);
        assertEquals("分享失败", toast());
        host.back();
        // Two back presses come before iv_share is tapped again for the report entry.
        host.back();

        host.tap("iv_share");
        host.tap("举报");
        host.waitMs(500);
        assertEquals("FeedbackActivity", top());
        assertEquals("我要举报", text("center_txt"));
    }

    /**
     * Copies the pixels row by row (stride equals width) into the int array that
     * RGBLuminanceSource takes; HybridBinarizer then thresholds them and QRCodeReader decodes
     * them, throwing if it finds no code.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void listenPlayPauseAndClose() throws Exception {
        startMain();
        String title = "关于老年健康，滨江医生提醒这些误区要避开";
        tap(scrollTo(page().findViewById(com.bs.base.R.id.rv_content), title));
        host.waitMs(2000);
        host.tap("right_res");
        // Before the floating-window permission is granted, the first listen tap only asks for it.
        assertEquals("请用户手动授权！", toast());

        // the person allows the floating window; the device's player knows the 3:05 recording
        host.answer(true);
        // Gives the shadow player a duration of 185000 ms for the article's recording address; 185
        // s is 3 min 5 s, shown as "03:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "upload/radio-" + host.top().getIntent().getStringExtra("artId") + ".mp3"),
                new ShadowMediaPlayer.MediaInfo(185000, 0));
        host.tap("right_res");
        host.waitMs(500);
        assertEquals(title, text("title"));
        assertEquals("03:05", text("total_time"));
        // The checked state of img_stop means playing, and each tap flips it.
        CheckBox play = (CheckBox) host.find("img_stop");
        assertTrue(play.isChecked());
        host.tap("img_stop");
        assertFalse("paused", play.isChecked());
        host.tap("img_stop");
        assertTrue("playing again", play.isChecked());
        host.tap("img_close");
        assertNull(host.find("img_stop"));
    }

    @Test
    public void articleImagesPreviewSaveAndScan() throws Exception {
        openArticle();
        WebView web = (WebView) host.find("webView");
        assertEquals(true, host.js("articleJs.inAniApp", "[]"));
        // The address the server gives the article's first picture, which the served HTML's
        // onclick must carry.
        String picture = server.baseUrl() + "upload/art-" + artId + "-1.png";
        // a tap on the picture runs its onclick on a phone; the host has no script, so the page's call is made through it
        Matcher onclick = Pattern.compile("<img src=\"[^\"]*\" onclick=\"articleJs\\.showBigImg\\('([^']*)', '(\\d+)'\\)\"")
                .matcher(shadowOf(web).getLastLoadDataWithBaseURL().data);
        // Group 1 captures the image address and group 2 the numeric index passed to the bridge.
        assertTrue("the served picture calls the bridge", onclick.find());
        assertEquals(picture, onclick.group(1));
        // Calls the bridge with the same two arguments, as a JSON array.
        host.js("articleJs.showBigImg", "[\"" + onclick.group(1) + "\", \"" + onclick.group(2) + "\"]");
        assertEquals("ImagePreviewActivity", top());
        // One picture in the article gives a counter of 1 of 1.
        assertEquals("1/1", text("tv_num"));
        // made anew from its saved state, the page shows its picture again
        host.recreate();
        host.waitMs(1000);
        assertNotNull(((ImageView) host.find("iv_content")).getDrawable());
        host.hold("iv_content");
        assertEquals("是否保存图片到相册", text("tv_content"));
        host.tap("确定");
        assertEquals("图片保存成功", toast());
        host.tap("iv_delete");
        // a picture taller than the screen at its full width saves too
        BufferedImage tall = new BufferedImage(120, 480, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(tall, "png", png);
        // The address returned by server.store is passed as the image, with index 0.
        host.js("articleJs.showBigImg", "[\"" + server.store("tall.png", png.toByteArray()) + "\", \"0\"]");
        host.waitMs(1000);
        host.hold("iv_content");
        host.tap("确定");
        assertEquals("图片保存成功", toast());
        host.tap("iv_delete");

        // Long-presses the web view at the article picture, which brings up the save and scan
        // choices.
        host.hold("webView " + picture);
        host.tap("tv_save");
        host.waitMs(1500);
        assertEquals("图片保存成功", toast());

        // the device has a browser, and the person allows the camera
        ComponentName browser = new ComponentName("android", Activity.class.getName());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
        http.addCategory(Intent.CATEGORY_DEFAULT);
        http.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, http);
        String link = server.baseUrl() + "h5/activity-1";
        String qr = server.store("qr.png", qrPng(link));
        host.hold("webView " + qr);
        host.tap("tv_scan");
        // Grants the camera permission that the scan step asks for.
        host.answer(true);
        host.waitMs(1500);
        // The activity opened for the scan carries the decoded link as its data.
        assertEquals(link, host.top().getIntent().getDataString());

        // a QR code of plain text is no link
        host.back();
        host.hold("webView " + server.store("text.png", qrPng("你好")));
        host.tap("tv_scan");
        host.waitMs(1500);
        // Text that is not a link ends with the not-recognised toast instead of opening anything.
        assertEquals("未识别到二维码", toast());
    }

    /**
     * Encodes the text as a 240×240 QR matrix with ZXing's default margin and paints set modules
     * black (0) and the rest white (0xffffff), reading the matrix at the same (x, y) it writes.
     */
    private static byte[] qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Test
    public void pushTapOpensTheArticle() throws Exception {
        startMain();
        // The first recommended entry; its "data" string is parsed again, this time as an array.
        JsonObject first = JsonParser.parseString(JsonParser.parseString(serverGet("anjapp/white/recommendList"))
                .getAsJsonObject().get("data").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        // Simulates a push for that article through a host command; the test expects it to open
        // the detail page.
        host.command("push artType=image artChannelId=" + first.get("id").getAsString() + " artId=" + first.get("artId").getAsString());
        host.waitMs(2000);
        assertEquals("ArticleDetailActivity", top());
        assertEquals(first.get("title").getAsString(), text("tv_title"));
    }
}
