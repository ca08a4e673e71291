/*
 * Checks the home tab's channel strip and feeds through the steps shared with the article tests:
 * the default channels and their order, a feed's banner, rows, paging and pull-to-refresh, the
 * news-flash and channel-group lists the feed opens, and the channel dialog. Edits made in the
 * dialog reorder the tabs, are still there after the app is closed and started again, and leave no
 * page behind for a removed channel. The tabs and selectedTab helpers read the titles from each
 * tab's custom tv_tab view.
 */
package com.fenvinia.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvinia.app.ui.article.ArticleSteps;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Host;

/** The home tab's channels, their feeds, the channel dialog, the news-flash and channel lists. */
public class HomeTest extends ArticleSteps {

    @Test
    public void channelFeedShowsItsRowsPagesAndRefreshes() throws Exception {
        startMain();
        assertEquals(Arrays.asList("推荐", "健康", "本地", "看点", "专题"), tabs());
        RecyclerView rv = page().findViewById(com.bs.base.R.id.rv_content);
        assertNotNull("banner", find(page(), "banner"));
        assertNotNull("top", find(page(), ARTICLE));
        assertNotNull("activity row", scrollTo(rv, "活动｜社区义诊进万家"));
        // The first page's row count; the loops below compare against it to see when a page was
        // added and when the feed went back to page 1.
        int firstPage = rv.getAdapter().getItemCount();
        // swiped to its end the feed loads the next page; pulled down at the top it starts again
        for (int i = 0; i < 20 && rv.getAdapter().getItemCount() == firstPage; i++) host.swipe(rv, true);
        host.waitMs(2000);
        // Paging appends exactly 20 rows, so a first page of 25 rows grows to 45.
        assertEquals("20 more", firstPage + 20, rv.getAdapter().getItemCount());
        // Both loops are bounded (20 and 40 swipes), so a feed that never changes fails on the
        // assert instead of swiping forever.
        for (int i = 0; i < 40 && rv.getAdapter().getItemCount() != firstPage; i++) {
            host.swipe(rv, false);
            host.waitMs(300);
        }
        assertEquals("page 1 again", firstPage, rv.getAdapter().getItemCount());

        // The news-flash row is the textBanner; findStarting picks its item whose text starts with
        // 【快讯】.
        View flash = scrollTo(rv, "textBanner");
        tap(findStarting(flash, "【快讯】"));
        host.waitMs(2000);
        assertEquals("KxListActivity", top());
        assertEquals("快讯", text("center_txt"));
        assertNotNull(host.find("tv_title"));
        host.back();

        tapTab("看点");
        rv = page().findViewById(com.bs.base.R.id.rv_content);
        View group = scrollTo(rv, "科教");
        // row(group) reaches the group header's row, whose tv_more opens that channel's full list.
        tap(find(row(group), "tv_more"));
        host.waitMs(2000);
        assertEquals("ChannelArticleActivity", top());
        assertEquals("科教", text("center_txt"));
        assertNotNull(host.find("tv_title"));
    }

    @Test
    public void channelDialogOrderShowsOnTheTabsAndAtTheNextStart() throws Exception {
        startMain();
        host.tap("iv_more");
        host.tap("编辑");
        // In edit mode a tap moves a channel from mine to the recommended list; 本地 and then 健康 are
        // taken out.
        host.tap("本地");
        host.tap("健康");
        assertNotNull("taken out", find(host.find("rv_recChanel"), "本地"));
        // Tapping 本地 in the recommended list adds it back at the end of mine, which is why it
        // comes last in the expected order.
        host.tap("本地");
        host.tap("完成");
        // Outside edit mode, a tapped channel is selected as the tab and the dialog closes.
        host.tap("看点");
        host.waitMs(1000);
        assertNull("closed", host.find("rv_mineChanel"));
        List<String> order = Arrays.asList("推荐", "看点", "专题", "本地");
        assertEquals(order, tabs());
        assertEquals("看点", selectedTab());

        // Two backs close the app, so the order checked after the restart must have been stored.
        host.back();
        host.back();
        assertNull("the app closed", host.top());
        // Host.boot starts the app again; 健康 is still among the recommended channels.
        host = Host.boot();
        host.waitMs(6000);
        assertEquals(order, tabs());
        host.tap("iv_more");
        assertNotNull(find(host.find("rv_recChanel"), "健康"));
    }

    /** A channel taken out leaves no page of its own behind for the channel now at its place. */
    @Test
    public void pickedChannelShowsItsOwnPageAfterAnEdit() throws Exception {
        startMain();
        host.tap("iv_more");
        host.tap("编辑");
        host.tap("健康");
        host.tap("完成");
        // With 健康 gone, 本地 takes the position 健康 had, so the checks below show that the shown page
        // is 本地's and not one left over from 健康.
        host.tap("本地");
        host.waitMs(2000);
        assertEquals(Arrays.asList("推荐", "本地", "看点", "专题"), tabs());
        assertEquals("本地", selectedTab());
        assertNull("健康's doctor block", host.find("ll_doctor"));
        assertNotNull("本地's own page", page());
    }

    private List<String> tabs() {
        TabLayout tabs = (TabLayout) host.find("tab_home");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every tab must carry a custom view holding tv_tab; getCustomView returns null
            // otherwise, and this line throws.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(com.fenvinia.app.R.id.tv_tab)).getText().toString());
        }
        return titles;
    }

    private String selectedTab() {
        TabLayout tabs = (TabLayout) host.find("tab_home");
        // The title is looked up by the selected position in tabs(); with no tab selected the
        // position is -1 and get throws.
        return tabs().get(tabs.getSelectedTabPosition());
    }
}
