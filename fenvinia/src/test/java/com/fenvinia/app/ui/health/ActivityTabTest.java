package com.fenvinia.app.ui.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;

import host.Host;

public class ActivityTabTest extends HealthJobTest {

    /** The recommended list, the other list on its tab, and an activity opens its page. */
    @Test
    public void listsActivitiesAndOpensOne() throws Exception {
        startMain();
        host.tap("ll_activity");
        host.waitMs(2000);
        assertNotNull(host.find("社区义诊进万家"));
        assertNull("a recommended one only", host.find("全民健步走打卡"));

        host.tap("rl_right");
        host.waitMs(2000);
        assertNotNull(host.find("全民健步走打卡"));

        host.tap("rl_left");
        host.waitMs(2000);
        host.tap("社区义诊进万家");
        host.waitMs(1000);
        assertEquals("WebViewActivity", top());
        String url = shadowOf((WebView) host.find("webView")).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "h5/activity-1", url);

        // the page asks the app for the user: logged out it is answered {}, or asked to log in;
        // logged in, it is told the user's id
        assertTrue(host.command("js android.getUserInfoUnLogin [\"onUser\"]").contains("page runs: onUser({})"));
        host.command("js android.getUserInfo [\"onUser\"]");
        logIn();
        assertEquals("WebViewActivity", top());
        assertTrue(host.command("js android.getUserInfo [\"onUser\"]").contains("\"userId\":\"10001\""));
        // a page of another site is answered as if logged out
        host.start("WebViewActivity", new Intent().putExtra("url", "http://localhost:" + Host.baseUrlPort() + "/h5/activity-1"));
        assertTrue(host.command("js android.getUserInfo [\"onUser\"]").contains("page runs: onUser({})"));
    }
}
