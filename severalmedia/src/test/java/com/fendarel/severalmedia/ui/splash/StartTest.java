/*
 * Follows the app from a cold start. Consent sets the isFirst preference, and the splash then
 * hands its start data to the tab bar on its own timer or on the skip button. Declining closes the
 * app and leaves isFirst false. Boot pages fill the splash banner, and a deep link opens the
 * article page it names.
 */
package com.fendarel.severalmedia.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.severalmedia.AppTest;
import com.fendarel.severalmedia.bean.PolymerizeBean;
import com.fendarel.severalmedia.ui.tab_bar.TabBarTest;

import org.junit.Test;

import host.Host;

public class StartTest extends AppTest {

    @Test
    public void consentThenSplashThenTabBar() throws Exception {
        startAgreed();
        // Agreeing to the consent stores isFirst as true.
        assertTrue(SPUtils.getInstance().getBoolean("isFirst"));
        // no tap: the splash's own timer (5 s after the start data) opens the tab bar
        for (int i = 0; i < 60 && host.top() instanceof SplashActivity; i++) host.waitMs(500);
        assertEquals("TabBarActivity", host.top().getClass().getSimpleName());
        // The splash passes its PolymerizeBean to the tab bar as an intent extra, with three boot
        // pages.
        PolymerizeBean data = (PolymerizeBean) host.top().getIntent().getSerializableExtra("polymerizeData");
        assertEquals(3, data.getBootPage().size());
        assertTrue(host.screen().contains("首页"));
    }

    @Test
    public void declineClosesTheApp() throws Exception {
        host = Host.boot();
        host.tap("count_down"); // the consent dialog takes every touch: 跳过 under it does nothing
        assertNotNull(host.find("agreement_sure"));
        host.tap("不同意");
        // Declining finishes every activity, and isFirst stays false.
        assertNull(host.top());
        assertFalse(SPUtils.getInstance().getBoolean("isFirst"));
    }

    @Test
    public void splashShowsBootPagesAndSkipOpensTabBar() throws Exception {
        startAgreed();
        // Polls every 250 ms for up to 5 s until the count_down label no longer reads exactly 跳过.
        for (int i = 0; i < 20 && host.screen().contains("\"跳过\""); i++) host.waitMs(250);
        // The banner's ViewPager is the first child of splash_banner, with one page per boot page.
        ViewPager banner = (ViewPager) ((ViewGroup) host.find("splash_banner")).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        host.tap("count_down");
        assertEquals("TabBarActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void deepLinkOpensTheArticlePage() throws Exception {
        TabBarTest.toTabBar(startAgreed());
        host.command("start -d severalmedia://severalmedia?sourceType=article&articleId=5");
        TabBarTest.toTabBar(host);
        assertEquals("WebViewActivity", host.top().getClass().getSimpleName());
        // The link's sourceType and articleId carry over into the h5 article URL.
        assertTrue(host.screen().contains("h5/article-detail?articleId=5&sourceType=article"));
    }
}
