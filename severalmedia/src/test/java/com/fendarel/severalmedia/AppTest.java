package com.fendarel.severalmedia;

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
}
