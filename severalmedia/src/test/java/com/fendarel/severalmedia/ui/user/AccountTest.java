package com.fendarel.severalmedia.ui.user;

import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.severalmedia.AppTest;

import org.junit.After;
import org.junit.Before;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Account jobs: the app from its start to the mine tab; SMS codes are read from the server's console line. */
public abstract class AccountTest extends AppTest {
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void readConsole() {
        out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                console.write(b);
            }
        }, true));
    }

    @After
    public void restoreConsole() {
        System.setOut(out);
    }

    /** The last code the server sent to the mobile. */
    protected String smsCode(String mobile) {
        Matcher m = Pattern.compile("SMS to " + mobile + ": code (\\d{6})").matcher(console.toString());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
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
