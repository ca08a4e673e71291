package com.fendarel.severalmedia;

import android.view.View;

import com.fendarel.mvvmsmart.utils.SPUtils;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;
import server.Http;
import server.SeveralmediaServer;

/** A job test: a fresh stand-in server on the app's base_url port, and the app started as a phone starts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Http server;
    protected Host host;

    @Before
    public void startServer() throws Exception {
        // Robolectric keeps static fields from test to test: the app's SharedPreferences holder starts over
        Field sp = SPUtils.class.getDeclaredField("sInstance");
        sp.setAccessible(true);
        sp.set(null, null);
        server = SeveralmediaServer.start(Integer.parseInt(Host.baseUrlPort()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app and agrees to the first-run consent, as a person does. */
    protected Host startAgreed() throws Exception {
        host = Host.boot();
        host.tap("同意");
        return host;
    }

    /** Swipes the list or scroll view up until the target shows (ten swipes at most); null when it does not. */
    protected View swipeTo(String list, String target) throws Exception {
        for (int i = 0; i < 10 && host.find(target) == null; i++) host.swipe(list, true);
        return host.find(target);
    }

    /** The text of the latest toast, as the host shows it. */
    protected String toast() {
        return host.toast();
    }
}
