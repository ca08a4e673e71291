package com.fendarel.severalmedia.ui.user;

import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.severalmedia.AppTest;

import org.junit.Rule;

import server.Console;

/** Account jobs: the app from its start to the mine tab; SMS codes are read from the server's console line. */
public abstract class AccountTest extends AppTest {
    @Rule
    public final Console console = new Console();

    /** The last code the server sent to the mobile. */
    protected String smsCode(String mobile) {
        return console.last("SMS to " + mobile + ": code (\\d{6})");
    }

    protected void mineTab() throws Exception {
        startAgreed();
        for (int i = 0; i < 40 && host.find("我的") == null; i++) host.waitMs(500);
        host.tap("我的");
    }

    /** From the mine tab: logs in with phone and password. */
    protected void login(String mobile, String password) throws Exception {
        host.tap("登录/注册");
        host.type("login_account", mobile);
        host.type("login_psd", password);
        host.tap("登录");
        host.waitMs(1500);
    }

    protected String top() {
        return host.top().getClass().getSimpleName();
    }

    protected static String sp(String key) {
        return SPUtils.getInstance().getString(key);
    }
}
