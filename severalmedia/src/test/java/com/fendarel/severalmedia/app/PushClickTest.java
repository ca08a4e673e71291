/*
 * Checks that tapping a push notification opens the web page named by its info type and key, after
 * the consent and the splash have passed.
 */
package com.fendarel.severalmedia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendarel.severalmedia.AppTest;

import org.junit.Test;

public class PushClickTest extends AppTest {

    @Test
    public void aTappedNotificationOpensItsPage() throws Exception {
        startAgreed();
        // The 6.5 s wait outlasts the splash timer, which opens the tab bar 5 s after the start
        // data.
        host.waitMs(6500);
        host.command("push infoType=subscribe infoKey=2 title=示例日报");
        assertEquals("WebViewActivity", host.top().getClass().getSimpleName());
        String screen = host.screen();
        // The page path is built from the push fields: infoKey 2 becomes id=2 and infoType
        // subscribe becomes type=subscribe.
        assertTrue(screen, screen.contains("/h5/subscribe-list/details?id=2&type=subscribe\""));
        assertTrue(screen, screen.contains("\"示例日报\""));
    }
}
