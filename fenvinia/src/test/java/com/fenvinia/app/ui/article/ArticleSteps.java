package com.fenvinia.app.ui.article;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvinia.app.AppTest;
import com.fenvinia.app.util.TextPageAdapter;

import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** Steps the home and article job tests share: the home tab's pages, scrolling a list, reading toasts and the server. */
public abstract class ArticleSteps extends AppTest {
    protected static final String ARTICLE = "健康饮食：北港专家给出五条建议";

    /** Starts the app past its consent and open screen to the home tab. */
    protected void startMain() throws Exception {
        startAgreed();
        host.waitMs(6000);
        assertEquals("MainActivity", top());
    }

    /** The page of the home channel shown (the pager keeps its neighbours too). */
    protected View page() {
        ViewPager vp = (ViewPager) host.find("vp_home");
        return ((TextPageAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
    }

    /** Taps the tab titled so (a TabLayout tab takes the click on its tab view, above the title). */
    protected void tapTab(String title) throws Exception {
        View v = host.find(title);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        host.waitMs(2000);
    }

    /** Scrolls the list down, as a person does, until a view with that id or text shows; null when none does. */
    protected View scrollTo(RecyclerView rv, String target) throws Exception {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            host.pump();
            View found = find(rv, target);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown view under v whose id name or text is the target. */
    protected static View find(View v, String target) {
        if (!v.isShown()) return null;
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) == 0x7f && target.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
        if (v instanceof TextView && target.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), target);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown text under v that starts with the prefix. */
    protected static TextView findStarting(View v, String prefix) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findStarting(((ViewGroup) v).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the list that holds the view. */
    protected static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Clicks the view or its nearest clickable parent, as a tap does. */
    protected void tap(View v) throws Exception {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        host.pump();
    }

    /** Logs the seeded user in on the login screen the app opened; the app returns where it was. */
    protected void logIn() throws Exception {
        assertEquals("LoginActivity", top());
        host.type("et_account", "13800000000");
        host.type("et_pw", "abc12345");
        host.tap("tv_agree");
        host.tap("tv_login");
        host.waitMs(2000);
    }

    protected String top() {
        return host.top().getClass().getSimpleName();
    }

    protected String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The text of the last toast (the app's toasts are views with a tv_content). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(com.bs.base.R.id.tv_content)).getText().toString();
    }

    /** What the server answers a GET of the path (to read its state as another client would). */
    protected String serverGet(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
