package com.fendarel.severalmedia.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendarel.severalmedia.AppTest;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void consentThenSplashThenTabBar() throws Exception {
        startAgreed();
        host.waitMs(6500);
        assertEquals("TabBarActivity", host.top().getClass().getSimpleName());
        assertTrue(host.screen().contains("首页"));
    }
}
