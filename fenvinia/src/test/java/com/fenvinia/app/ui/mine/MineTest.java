/*
 * Checks the mine tab's screens for a logged-in user through the account steps: editing the
 * nickname, signature and avatar, the collection, history and comment lists, the largest font
 * size, the settings screen's cache, version check and agreement pages, and the feedback form. The
 * avatar picker is driven by handing its result handler an image as if it had been picked. The
 * titles helper collects list titles from a view tree, so whole lists can be compared in order.
 */
package com.fenvinia.app.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvinia.app.config.RequestKt;
import com.fenvinia.app.ui.account.AccountSteps;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import server.FenviniaServer;

/** Profile, the mine lists, font size, the settings screen and the feedback form. */
public class MineTest extends AccountSteps {
    /**
     * One seeded article and one seeded video, collected and read in the list test; ARTICLE is
     * also opened in the font test.
     */
    private static final String ARTICLE = "健康饮食：北港专家给出五条建议";
    private static final String VIDEO = "医生说｜流感防控常见误区（西山篇）";

    @Test
    public void nicknameSignatureAndAvatarAreSavedAndShownAgain() throws Exception {
        logIn();
        host.tap("iv_header");
        host.tap("rl_nickName");
        host.type("et_nickname", "a");
        host.tap("完成");
        // A one-character nickname is refused with this toast, and the editor stays open for the
        // next try.
        assertEquals("请输入2-16个字符，支持中英文、数字", toast());
        host.type("et_nickname", "新昵称");
        host.tap("完成");
        host.waitMs(800);
        host.tap("rl_sign");
        host.type("et_sign", "新的签名");
        host.tap("完成");
        host.waitMs(800);
        host.tap("rl_header");
        // declared, as a phone needs it (it throws when the manifest lacks the picker)
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(host.top().getComponentName(), 0);
        // the picker's answer once a person has picked and cropped an image
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A real 200×200 PNG, so the upload has image bytes to send.
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", image);
        LocalMedia picked = new LocalMedia();
        picked.setPath(image.getPath());
        picked.setMimeType("image/png");
        // handlerResult is declared in PictureBaseActivity and needs setAccessible, so it is
        // called by reflection on the top activity with a one-item list, as after a pick and crop.
        Method handlerResult = PictureBaseActivity.class.getDeclaredMethod("handlerResult", List.class);
        handlerResult.setAccessible(true);
        handlerResult.invoke(host.top(), new ArrayList<>(Collections.singletonList(picked)));
        host.waitMs(2000);
        // Back leaves the profile for the mine tab, whose tv_name shows the new nickname.
        host.back();
        host.waitMs(800);
        assertEquals("新昵称", text("tv_name"));
        host.tap("iv_header");
        host.waitMs(800);
        assertEquals("新昵称", text("tv_nickname"));
        assertEquals("新的签名", text("tv_sign"));
        // The saved avatar is an address under the test server's files/ path, so the image reached
        // the server.
        assertTrue(RequestKt.getUserInfo().getHeadImg().startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void collectionsByTypeReadHistoryAndMessageCentre() throws Exception {
        logIn();
        host.tap("ll_home");
        host.tap(ARTICLE);
        host.waitMs(1500);
        host.tap("iv_collection");
        host.waitMs(500);
        host.back();
        host.tap("ll_video");
        host.waitMs(1500);
        host.tap(VIDEO);
        host.waitMs(1500);
        host.tap("iv_collection");
        host.waitMs(500);
        host.back();
        host.tap("ll_mine");
        host.tap("rl_collect");
        host.waitMs(1000);
        ViewPager pages = (ViewPager) host.find("vp");
        // The collect screen's pager holds articles on page 0 and videos on page 1; each page is
        // searched with a fresh list.
        assertEquals(Arrays.asList(ARTICLE), titles(pages.getChildAt(0), new ArrayList<>()));
        assertEquals(Arrays.asList(VIDEO), titles(pages.getChildAt(1), new ArrayList<>()));
        host.back();
        host.tap("rl_history");
        host.waitMs(1000);
        // History lists the latest read first, so the video read after the article comes first.
        assertEquals(Arrays.asList(VIDEO, ARTICLE), titles(host.find("rv_content"), new ArrayList<>()));
        host.back();
        host.tap("rl_comment");
        host.waitMs(1000);
        // The first title in the comment list is opened and must match the title of the article
        // that opens.
        String first = text("tv_title");
        host.tap(first);
        host.waitMs(1500);
        assertEquals("ArticleDetailActivity", topName());
        assertEquals(first, text("tv_title"));
    }

    @Test
    public void largestFontSizeScalesMineAndArticleText() throws Exception {
        logIn();
        float before = ((TextView) host.find("tv_collect")).getTextSize();
        host.tap("iv_setting");
        host.tap("rl_fontSize");
        // A tap at 99% of the slider's width picks its last, largest step; left_res saves it and
        // returns to Main.
        host.tap("fsv_font_size @99%,60");
        host.tap("left_res");
        host.waitMs(1500);
        assertEquals("MainActivity", topName());
        host.tap("ll_mine");
        // The largest step scales text by 1.25, so 16px becomes 20px; the 0.01 tolerance absorbs
        // float rounding.
        assertEquals(before * 1.25f, ((TextView) host.find("tv_collect")).getTextSize(), 0.01f);
        host.tap("ll_home");
        host.tap(ARTICLE);
        host.waitMs(1000);
        // Articles take the same factor as WebView text zoom, 125 percent.
        assertEquals(125, ((WebView) host.find("webView")).getSettings().getTextZoom());
    }

    @Test
    public void settingsCacheVersionAndAgreements() throws Exception {
        startOnMine();
        // a picture in Glide's disk cache, as the feed's pictures leave there (when they come is up to the machine)
        File photos = com.bumptech.glide.Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        // 2048 bytes are enough for tv_catch to read something other than 0.0Byte.
        java.nio.file.Files.write(new File(photos, "picture.0").toPath(), new byte[2048]);
        host.tap("iv_setting");
        assertNotEquals("0.0Byte", text("tv_catch"));
        host.tap("rl_clear");
        host.waitMs(1500);
        assertEquals("清除成功", toast());
        // After the clear, the cache size reads 0.0Byte again.
        assertEquals("0.0Byte", text("tv_catch"));
        host.tap("rl_version");
        host.waitMs(800);
        assertEquals("当前已是最新版本了~", toast());
        // With the server's default version no update is offered; version 2.2.0 with 0, the
        // dismissable case also used in the start tests, makes the same row open the upgrade
        // dialog.
        FenviniaServer.setVersion("2.2.0", 0);
        host.tap("rl_version");
        host.waitMs(800);
        assertEquals("立即更新", text("btn_sure"));
        // Back dismisses the non-forced dialog before the agreement rows are tapped.
        host.back();
        host.tap("rl_service");
        assertTrue(((WebView) host.find("webView")).getUrl().endsWith("/serviceAgreement.html"));
        host.back();
        host.tap("rl_agree");
        assertTrue(((WebView) host.find("webView")).getUrl().endsWith("/privacyAgreement.html"));
    }

    @Test
    public void feedbackNeedsContentAndNameThenIsSent() throws Exception {
        logIn();
        host.tap("rl_feedback");
        // The checks run in order, content first and then name, and each refusal leaves the form
        // open for more input.
        host.tap("tv_sure");
        assertEquals("请添加反馈内容", toast());
        host.type("et_content", "字体再大一点");
        host.tap("tv_sure");
        assertEquals("请填写姓名", toast());
        host.type("et_name", "张三");
        host.type("et_mobile", "13800000000");
        host.tap("tv_sure");
        host.waitMs(800);
        assertEquals("提交成功", toast());
        // A successful submit closes the form and goes back to Main.
        assertEquals("MainActivity", topName());
    }

    /** The list titles (#tv_title) shown under v, in order. */
    private static List<String> titles(View v, List<String> found) {
        // A view counts only when it is shown and its id's entry name is tv_title; views without
        // an id are skipped before getResourceEntryName, which cannot resolve NO_ID.
        if (v.isShown() && "tv_title".equals(v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId()))) {
            found.add(((TextView) v).getText().toString());
        }
        // Children are walked depth-first in child order, so titles come out in layout order and
        // all go into the one list passed down.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) titles(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }
}
