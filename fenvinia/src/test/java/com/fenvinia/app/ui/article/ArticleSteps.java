package com.fenvinia.app.ui.article;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvinia.app.ui.health.HealthJobTest;
import com.fenvinia.app.util.TextPageAdapter;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** Steps the home and article job tests add to the shared ones: the home tab's pages, scrolling a list, reading the server. */
public abstract class ArticleSteps extends HealthJobTest {
    protected static final String ARTICLE = "健康饮食：北港专家给出五条建议";

    /** The page of the home channel shown (the pager keeps its neighbours too). */
    protected View page() {
        ViewPager vp = (ViewPager) host.find("vp_home");
        return ((TextPageAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
    }

    /** Scrolls the list down, as a person does, until a view with that id or text shows; null when none does. */
    protected View scrollTo(RecyclerView rv, String target) throws Exception {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View found = find(rv, target);
            if (found != null) return found;
            host.swipe(rv, true);
        }
        return null;
    }

    /** The view under v on the screen whose id name or text is the target. */
    protected static View find(View v, String target) {
        if (!v.isShown()) return null;
        boolean seen = v.getGlobalVisibleRect(new Rect());
        if (seen && v.getId() != View.NO_ID && (v.getId() >>> 24) == 0x7f && target.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
        if (seen && v instanceof TextView && target.contentEquals(((TextView) v).getText())) return v;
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

    protected void tap(View v) throws Exception {
        host.tap(v);
    }

    /** What the server answers a GET of the path (to read its state as another client would). */
    protected String serverGet(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
