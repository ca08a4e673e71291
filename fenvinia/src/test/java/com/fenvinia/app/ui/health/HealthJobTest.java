package com.fenvinia.app.ui.health;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvinia.app.AppTest;

import org.robolectric.shadows.ShadowToast;

/** Steps the health, activity and doctor job tests share. */
public abstract class HealthJobTest extends AppTest {

    /** Starts the app past its consent and open screen to the main tabs. */
    protected void startMain() throws Exception {
        startAgreed();
        host.waitMs(6000);
        assertEquals("MainActivity", top());
    }

    /** Taps the tab titled so (a TabLayout tab takes the click on its tab view, above the title). */
    protected void tapTab(String title) throws Exception {
        View v = host.find(title);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        host.waitMs(2000);
    }

    /** Logs the seeded user in on the login screen the app opened; the app returns where it was. */
    protected void logIn() throws Exception {
        assertEquals("LoginActivity", top());
        host.type("et_account", "13800000000");
        host.type("et_pw", "abc12345");
        host.tap("tv_agree");
        host.tap("tv_login");
        host.waitMs(3000);
    }

    protected String top() {
        return host.top().getClass().getSimpleName();
    }

    protected String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The text of the last toast (the app's toasts are views with a tv_content). */
    protected String toast() {
        Toast t = ShadowToast.getLatestToast();
        return ((TextView) t.getView().findViewById(com.bs.base.R.id.tv_content)).getText().toString();
    }
}
