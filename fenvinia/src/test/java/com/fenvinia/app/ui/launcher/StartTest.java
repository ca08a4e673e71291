package com.fenvinia.app.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvinia.app.ui.health.HealthJobTest;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.zip.ZipInputStream;

import host.Host;
import server.FenviniaServer;

/** Consent, the open screen, deep links, the main tabs and theme, the version upgrade. */
public class StartTest extends HealthJobTest {

    @Test
    public void consentThenOpenScreenThenMainTabs() throws Exception {
        startAgreed();
        host.waitMs(8000);
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void declinedConsentClosesTheApp() throws Exception {
        host = Host.boot();
        host.tap("取消");
        assertNull(host.top());
    }

    /** Type 1: the first start downloads the picture and goes on; the next shows it, counts down, and skips. None: straight on. */
    @Test
    public void cachedImageAdCountsDownAndSkips() throws Exception {
        startAgreed();
        host.waitMs(2000);
        assertEquals("MainActivity", top());
        host.start("LauncherActivity", new Intent());
        host.waitMs(1200);
        assertEquals("LauncherActivity", top());
        assertTrue(host.find("iv_launcher").isShown());
        assertEquals("3跳过", text("btn_jump"));
        host.waitMs(1000);
        assertEquals("2跳过", text("btn_jump"));
        host.tap("btn_jump");
        assertEquals("MainActivity", top());

        FenviniaServer.setAdvert(null);
        host.start("LauncherActivity", new Intent());
        host.waitMs(1200);
        assertEquals("MainActivity", top());
    }

    /** Type 2: the first start downloads the pictures and goes on; with all cached the carousel shows, then Main, each start. */
    @Test
    public void carouselShowsOnceCachedThenMain() throws Exception {
        FenviniaServer.setAdvert("2");
        startAgreed();
        host.waitMs(2000);
        assertEquals("MainActivity", top());
        for (int start = 0; start < 2; start++) {
            host.start("LauncherActivity", new Intent());
            host.waitMs(1200);
            assertEquals("LauncherActivity", top());
            assertTrue(host.find("banner").isShown());
            assertTrue(host.find("btn_jump").isShown());
            host.waitMs(10000);
            assertEquals("MainActivity", top());
        }
    }

    /** A link with artType opens its article over Main (consent first on a cold start); webUrl opens the decoded address. */
    @Test
    public void deepLinksOpenTheArticleOrTheWebPage() throws Exception {
        host = new Host();
        host.command("start -d fenvinia://open?artType=image&id=50001&artId=10001");
        host.tap("同意");
        host.waitMs(1500);
        assertEquals("ArticleDetailActivity", top());
        host.waitMs(1500);
        assertEquals("老年健康：滨江专家给出五条建议", text("tv_title"));
        host.back();
        assertEquals("MainActivity", top());

        String page = "http://127.0.0.1:" + Host.baseUrlPort() + "/h5/advert-1";
        String url = Base64.encodeToString(page.getBytes("UTF-8"), Base64.DEFAULT);
        host.command("start -d fenvinia://open?artType=webUrl&url=" + Uri.encode(url));
        host.waitMs(1500);
        assertEquals("WebViewActivity", top());
        assertTrue(host.screen().contains("url: " + page));
        host.back();
        assertEquals("MainActivity", top());

        // a webUrl link to another site opens Main
        page = "http://localhost:" + Host.baseUrlPort() + "/h5/advert-1";
        url = Base64.encodeToString(page.getBytes("UTF-8"), Base64.DEFAULT);
        host.command("start -d fenvinia://open?artType=webUrl&url=" + Uri.encode(url));
        host.waitMs(1500);
        assertEquals("MainActivity", top());

        // a webUrl link without its address opens Main
        host.command("start -d fenvinia://open?artType=webUrl");
        host.waitMs(1500);
        assertEquals("MainActivity", top());
    }

    /** The six tabs switch; curPage picks the first; the server's theme 3 reddens the tabs, 2 greys the bottom bar. */
    @Test
    public void mainTabsSwitchAndFollowTheTheme() throws Exception {
        FenviniaServer.setTheme(3);
        startAgreed();
        host.waitMs(2000);
        assertEquals("HomeFragment", shownTab("ll_home"));
        assertEquals(Color.parseColor("#EE2F44"), ((TextView) host.find("tv_home")).getCurrentTextColor());
        assertEquals("VideoTabFragment", shownTab("ll_video"));
        assertEquals("HealthTabFragment", shownTab("ll_health"));
        assertEquals("SpecialTabFragment", shownTab("ll_special"));
        assertEquals("ActivityTabFragment", shownTab("ll_activity"));
        assertEquals("MineFragment", shownTab("ll_mine"));
        assertEquals("HomeFragment", shownTab("ll_home"));

        host.start("MainActivity", new Intent().putExtra("curPage", MainActivity.tab_health));
        assertTrue(host.find("ll_health").isSelected());
        assertEquals("HealthTabFragment", shownTab(null));

        FenviniaServer.setTheme(2);
        host.start("LauncherActivity", new Intent());
        host.waitMs(8000);
        assertEquals("MainActivity", top());
        View bar = host.find("ll_bottom");
        assertEquals(View.LAYER_TYPE_HARDWARE, bar.getLayerType());
        Field paint = View.class.getDeclaredField("mLayerPaint"); // not public
        paint.setAccessible(true);
        Paint layer = (Paint) paint.get(bar);
        assertTrue("a grey filter", layer.getColorFilter() instanceof ColorMatrixColorFilter);
    }

    /** A newer version: the dialog, then the APK downloads into Downloads with progress; the close button dismisses. */
    @Test
    public void newerVersionOffersTheDownload() throws Exception {
        FenviniaServer.setVersion("2.2.0", 0);
        startAgreed();
        host.waitMs(2000);
        assertEquals("V2.2.0", text("tv_version"));
        assertEquals("1. 修复已知问题\n2. 优化阅读体验", text("tv_content"));
        host.tap("立即更新");
        host.waitMs(2000);
        assertEquals("100/100", text("tv_progress"));
        ZipInputStream apk = new ZipInputStream(host.top().getContentResolver()
                .openInputStream(Uri.parse("content://media/external/downloads/1")));
        assertEquals("the server's package, in Downloads", "README.txt", apk.getNextEntry().getName());
        host.back();
        host.tap("iv_cancel");
        assertNull(host.find("tv_version"));
    }

    /** A forced upgrade shows no close button and back does not dismiss it. */
    @Test
    public void forcedUpgradeCannotBeDismissed() throws Exception {
        FenviniaServer.setVersion("3.0", 1);
        startAgreed();
        host.waitMs(2000);
        assertNull(host.find("iv_cancel"));
        host.back();
        assertEquals("V3.0", text("tv_version"));
    }

    /** Taps the tab (if given) and names the one fragment shown in fl_main. */
    private String shownTab(String tab) throws Exception {
        if (tab != null) {
            host.tap(tab);
            host.waitMs(500);
            assertTrue(host.find(tab).isSelected());
        }
        String shown = null;
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("one tab shown", shown);
                shown = f.getClass().getSimpleName();
            }
        }
        return shown;
    }
}
