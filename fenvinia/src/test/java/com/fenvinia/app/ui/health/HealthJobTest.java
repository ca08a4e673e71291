package com.fenvinia.app.ui.health;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fenvinia.app.AppTest;

/** Steps the health, activity and doctor job tests share. */
public abstract class HealthJobTest extends AppTest {

    /** Starts the app past its consent and open screen to the main tabs. */
    protected void startMain() throws Exception {
        startAgreed();
        host.waitMs(6000);
        assertEquals("MainActivity", top());
        loaded();
    }

    /** Taps the tab titled so and waits for its page. */
    protected void tapTab(String title) throws Exception {
        host.tap(title);
        host.waitMs(2000);
    }

    /** Logs the seeded user in on the login screen the app opened; the app returns where it was. */
    protected void logIn() throws Exception {
        assertEquals("LoginActivity", top());
        loaded();
        host.type("et_account", "13800000000");
        host.type("et_pw", "abc12345");
        host.tap("tv_agree @8,50%"); // the box left of the text (the text links to the agreements)
        host.tap("tv_login");
        host.waitMs(3000);
    }

    protected String top() {
        return host.top().getClass().getSimpleName();
    }

    protected String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
