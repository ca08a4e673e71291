/*
 * Starts WebViewActivity by intent with type, id and name extras and checks the url it loads, then
 * drives the page's router_android bridge through host.command. Each page type maps to one h5 path
 * on the local server with the id placed in its query; link and scanQRCode take a whole url from
 * an extra instead. Bridge calls answer by running the named callback in the page, and the test
 * reads those runs from the command's output.
 */
package com.fendarel.severalmedia.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.severalmedia.LoggedInTest;

import org.junit.Test;

public class WebViewTest extends LoggedInTest {

    private void open(String type, String id, String name) throws Exception {
        host.start("WebViewActivity", new Intent().putExtra("type", type).putExtra("id", id).putExtra("name", name));
    }

    @Test
    public void everyPageTypeLoadsItsPage() throws Exception {
        startAgreed();
        // The base every expected url starts with, on the port the app talks to.
        String h5 = "http://127.0.0.1:" + host.baseUrlPort() + "/h5/";
        String[][] pages = {
                {"activity", "activity-detail?id=7"},
                {"draft", "contribution-detail?id=7"},
                {"previewDraft", "previewSubmission?id=7"},
                {"works", "works?worksId=7&type=1"},
                {"works-detail", "works-detail?worksId=7"},
                {"vote", "participatevoting?id=7"},
                {"subscribe", "subscribe-list/details?id=7&type=subscribe"},
                {"more", "subscribe-list/list"},
                {"live", "live-detail?id=7"},
                {"project", "special-list?id=7"},
                {"special", "special-list?id=7"},
                {"flyingCard", "flying-card"},
                {"subscribe_mine", "article-detail?id=7&sourceType=subscribe"},
                {"video", "article-detail?articleId=7&sourceType=video"},
                {"atlas", "article-detail?articleId=7&sourceType=atlas"},
        };
        for (String[] page : pages) {
            open(page[0], "7", "");
            // The page type is the assert message, so a failure names the type; project and
            // special both map to special-list.
            assertEquals(page[0], h5 + page[1], shadowOf(webView()).getLastLoadedUrl());
            // Each page is closed before the next type is started.
            host.back();
        }
        // "link" loads the name extra, "scanQRCode" the url extra
        open("link", "7", h5 + "link?articleId=7");
        assertEquals(h5 + "link?articleId=7", shadowOf(webView()).getLastLoadedUrl());
        // the back key goes back one page of the page's history
        for (String page : new String[] {"link?articleId=7", "a", "b"}) {
            // After these pushes the history ends link, a, b, with b current.
            shadowOf(webView()).pushEntryToHistory(h5 + page);
        }
        host.back();
        // One back steps from b to a and leaves the activity open.
        assertEquals(h5 + "a", webView().getUrl());
        host.back();
        host.back();
        host.start("WebViewActivity", new Intent().putExtra("type", "scanQRCode").putExtra("url", h5 + "scanned"));
        assertEquals(h5 + "scanned", shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void pagesCallTheRouterAndroidBridge() throws Exception {
        login();
        open("article", "3", "");
        String js = host.command("js router_android.ROUTERSOFT_USER_INFO [\"\", \"onUser\"]");
        // The user callback gets user id 1 and the same token the login stored in the data
        // preference.
        assertTrue(js, js.contains("page runs: onUser({") && js.contains("\"userId\":\"1\"")
                && js.contains("\"Authorization\":\"" + SPUtils.getInstance().getString("data") + "\""));
        js = host.command("js router_android.ROUTERSOFT_CLIENT [\"\", \"onClient\"]");
        assertTrue(js, js.contains("page runs: onClient({\"Authorization\":\"YOUR_CHANNEL_KEY\"})"));
        assertTrue(host.command("js router_android.ROUTERSOFT_SYS_DEVICE_INFO [\"\", \"onDevice\"]").contains("\"os_version\""));

        // The argument 3 opens the personal page on its submissions tab, whose title carries the
        // count.
        host.command("js router_android.ROUTERSOFT_USER_PAGE [3]");
        host.waitMs(1500);
        assertTrue(host.screen().contains("我的投稿（4）"));
        host.back();
        host.command("js router_android.ROUTERSOFT_USER_LOGIN");
        assertEquals("LoginActivity", host.top().getClass().getSimpleName());
        host.back();
        host.command("js router_android.ROUTERSOFT_FINISH_PAGE [\"\", \"\"]");
        // Finishing the page closes WebViewActivity and uncovers the tab bar.
        assertEquals("TabBarActivity", host.top().getClass().getSimpleName());

        // a page of another site gets no login
        host.start("WebViewActivity", new Intent().putExtra("type", "scanQRCode").putExtra("url", "http://localhost:" + host.baseUrlPort() + "/h5/x"));
        js = host.command("js router_android.ROUTERSOFT_USER_INFO [\"\", \"onUser\"]");
        assertFalse(js, js.contains("page runs"));
    }
}
