package com.fenvinia.app;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import host.Host;
import server.FenviniaServer;
import server.Http;

/** A job test: a fresh stand-in server on the app's base_url port, and the app started as a phone starts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Http server;
    protected Host host;

    @Before
    public void startServer() throws Exception {
        server = FenviniaServer.start(Integer.parseInt(Host.baseUrlPort()));
        // ARouter initialises once and its statics outlive a test: it would keep the first test's
        // Application, which starts nothing here. Point it at this test's.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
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
