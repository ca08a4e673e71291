/*
 * Checks the specials tab: its recommended and all lists, a special's detail page with its cover,
 * description and child channels, and one child channel's own list.
 */
package com.fenvinia.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvinia.app.R;
import com.fenvinia.app.ui.health.HealthJobTest;

import org.junit.Test;

public class SpecialTest extends HealthJobTest {

    /** The rows of the specials tab's page (0 推荐, 1 全部). */
    private int rows(int page) {
        // vp_video holds the two list pages; the count is the adapter's, so rows off screen count
        // too.
        ViewGroup pages = (ViewGroup) host.find("vp_video");
        return pages.getChildAt(page).<RecyclerView>findViewById(R.id.rv_content).getAdapter().getItemCount();
    }

    /** The recommended and all specials, a special's cover, description and child channels, and a child's "more". */
    @Test
    public void specialListsDetailAndAChildChannel() throws Exception {
        startMain();
        host.tap("ll_special");
        host.waitMs(2000);
        assertEquals("recommended", 4, rows(0));
        tapTab("全部");
        assertEquals(10, rows(1));

        host.tap("专题｜流感防控进行时");
        host.waitMs(2000);
        assertEquals("SpecialDetailActivity", top());
        assertNotNull(host.find("iv_cover"));
        assertEquals("聚焦流感防控进行时，持续关注最新进展。", text("tv_des"));
        assertNotNull("its own articles", host.find("tv_title"));
        // swipeTo scrolls rv_article until the child channel shows; the tv_sort beside it reads
        // 1/2, the first of two child channels.
        View child = swipeTo("rv_article", "权威发布");
        assertEquals("1/2", ((TextView) ((View) child.getParent()).findViewById(R.id.tv_sort)).getText().toString());

        // Tapping the child channel's name opens its own list screen.
        host.tap(child);
        host.waitMs(2000);
        assertEquals("SpecialChildActivity", top());
        assertEquals("权威发布", text("center_txt"));
        assertNotNull(host.find("一图读懂北港权威发布服务"));
        // The adapter count covers every row of the child list, not only those on screen.
        assertEquals("all four of its articles", 4, ((RecyclerView) host.find("rv_content")).getAdapter().getItemCount());
    }
}
