package com.fenvinia.app;

import android.view.View;

import com.bs.base.utils.AppManager;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;
import server.FenviniaServer;
import server.Http;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** A job test: a fresh stand-in server on the app's base_url port, and the app started as a phone starts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Http server;
    protected Host host;

    @Before
    public void startServer() throws Exception {
        server = FenviniaServer.start(Integer.parseInt(Host.baseUrlPort()));
    }

    /**
     * A phone starts the app in a new process; here the tests share one, so the static singletons
     * that hold the last test's Application or activities start over: ARouter, EventBus, Glide, the AppManager's activities.
     */
    @After
    public void stopServer() throws Exception {
        server.stop();
        setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        AppManager.getAppManager().finishAllActivity();
        Glide.tearDown();
    }

    private static void setStatic(String cls, String name, Object value) throws Exception {
        Field field = Class.forName(cls).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts the app and agrees to the first-run consent, as a person does. */
    protected Host startAgreed() throws Exception {
        host = Host.boot();
        host.tap("同意");
        return host;
    }

    /** Waits while the loading dialog of a request shows, as a person does before touching the screen (ten seconds at most). */
    protected void loaded() throws Exception {
        for (int i = 0; i < 40 && host.find("view_av") != null; i++) host.waitMs(250);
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
