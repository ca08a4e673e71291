package com.fendarel.severalmedia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fendarel.severalmedia.AppTest;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushClickTest extends AppTest {

    @Test
    public void aTappedNotificationOpensItsPage() throws Exception {
        startAgreed();
        host.waitMs(6500);
        UMessage msg = new UMessage();
        msg.extra.put("infoType", "subscribe");
        msg.extra.put("infoKey", "2");
        msg.extra.put("title", "示例日报");
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, msg);
        host.pump();
        assertEquals("WebViewActivity", host.top().getClass().getSimpleName());
        String screen = host.screen();
        assertTrue(screen, screen.contains("/h5/subscribe-list/details?id=2&type=subscribe\""));
        assertTrue(screen, screen.contains("\"示例日报\""));
    }
}
