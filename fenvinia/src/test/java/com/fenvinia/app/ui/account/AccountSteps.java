package com.fenvinia.app.ui.account;

import android.widget.TextView;

import com.fenvinia.app.AppTest;
import com.fenvinia.app.base.BaseActivity;
import com.fenvinia.app.ui.account.viewmodel.AccountViewModel;

import org.junit.Rule;

import server.Console;

/** Steps the account and mine job tests share: the app up on the mine tab, logging in, reading toasts and codes. */
public abstract class AccountSteps extends AppTest {
    @Rule
    public final Console console = new Console();

    /** Starts the app and opens the mine tab once the main screen is up. */
    protected void startOnMine() throws Exception {
        startAgreed();
        for (int i = 0; i < 40 && host.find("ll_mine") == null; i++) host.waitMs(250);
        loaded(); // the home page's channels
        host.tap("ll_mine");
    }

    /** Opens the login screen from the mine tab once its captcha has come. */
    protected void openLogin() throws Exception {
        host.tap("tv_login");
        loaded();
    }

    /** Logs in the seeded user from the mine tab by password, as a person does. */
    protected void logIn() throws Exception {
        startOnMine();
        openLogin();
        host.type("et_account", "13800000000");
        host.type("et_pw", "abc12345");
        host.tap("tv_agree @8,50%"); // the box left of the text (the text links to the agreements)
        host.tap("tv_login");
        host.waitMs(1500);
    }

    /** The code of the last captcha picture, read off the server's console line as a person does. */
    protected String captcha() {
        return console.last("Captcha picture: (\\w+)");
    }

    /** The SMS code last sent to the mobile, read off the server's console line. */
    protected String smsCode(String mobile) {
        return console.last("SMS \\([\\w-]+\\) to " + mobile + ": (\\w+)");
    }

    protected AccountViewModel viewModel() {
        return (AccountViewModel) ((BaseActivity<?>) host.top()).getViewModel();
    }

    protected String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    protected String topName() {
        return host.top().getClass().getSimpleName();
    }
}
