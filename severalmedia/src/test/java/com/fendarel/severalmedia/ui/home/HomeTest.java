package com.fendarel.severalmedia.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fendarel.severalmedia.LoggedInTest;
import com.fendarel.severalmedia.ui.tab_bar.TabBarTest;

import java.util.ArrayList;
import java.util.List;

import host.Host;

/** Job tests of the home tab. The person allows the permissions the tab bar asks for at the first start. */
public abstract class HomeTest extends LoggedInTest {

    /** Starts the app (consent given the first time; else the running app is closed first) and waits on the home tab. */
    protected Host toHome(boolean first) throws Exception {
        if (!first) {
            host.top().finishAffinity();
            host.pump();
        }
        host = first ? startAgreed() : Host.boot();
        TabBarTest.toTabBar(host);
        if (first) host.answer(true);
        host.waitMs(1500);
        return host;
    }

    /** The page the home strip shows now. */
    protected Fragment page() {
        ViewPager pager = (ViewPager) host.find("viewpager");
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    /** The titles of the home strip, in order. */
    protected List<String> titles() {
        List<String> titles = new ArrayList<>();
        collect(host.find("magic_indicator"), titles);
        return titles;
    }

    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }
}
