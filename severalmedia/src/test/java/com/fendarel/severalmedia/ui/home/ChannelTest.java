/*
 * Drives the home channel strip and its editor. Tapping each title must show the matching page
 * class. The editor can drop a channel into the other channels and add it back at the end, drag it
 * to the front, and take it out. The new order must reach the strip and the pager, and it must
 * still hold after a restart. Each page keeps its own columnId whatever its position.
 */
package com.fendarel.severalmedia.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.home.channel.ItemDragListener;

import org.junit.Test;

import java.util.Arrays;

/** The home channel strip and its editor. */
public class ChannelTest extends HomeTest {

    @Test
    public void eachChannelShowsItsPage() throws Exception {
        toHome(true);
        // Each pair is a strip title and the simple class name of the page it must show.
        String[][] pages = {{"推荐", "RecommendMainFragment"}, {"要闻", "HomeColumnFragment"}, {"视频", "HomeColumnFragment"},
                {"直播", "LiveFragment"}, {"问政", "WebViewFragment"}, {"民生", "HomeColumnFragment"}, {"服务", "WebViewFragment"}};
        for (String[] p : pages) {
            host.tap(p[0]);
            host.waitMs(500);
            assertEquals(p[0], p[1], page().getClass().getSimpleName());
        }
        // The service channel is a WebViewFragment that loads h5/service from the test server.
        assertTrue(host.screen().contains("url: " + server.baseUrl() + "h5/service\""));
    }

    @Test
    public void editedChannelsReturnToTheStripAndStayOnTheNextStart() throws Exception {
        toHome(true);
        host.tap("要闻");
        host.tap("more_img");
        assertEquals("SelectColumnActivity", host.top().getClass().getSimpleName());
        assertNotNull(host.find("点击进入频道，长按拖拽排序"));
        // out to the other channels and back: it comes back last
        host.tap("编辑");
        // In edit mode a tap moves the channel out to the other channels, where it is marked "+".
        host.tap("问政");
        TextView mark = ((View) host.find("问政").getParent()).findViewById(R.id.tv_channel_mark);
        assertEquals("+", mark.getText().toString());
        host.tap("完成");
        // After leaving edit mode, tapping the channel adds it back at the end.
        host.tap("问政");
        // dragged from the end to the front, as the touch helper reports it
        RecyclerView grid = (RecyclerView) host.find("recyclerView_select");
        ((ItemDragListener) grid.getAdapter()).onItemMove(7, 1);
        host.tap("民生");

        assertEquals("TabBarActivity", host.top().getClass().getSimpleName());
        assertEquals(Arrays.asList("问政", "推荐", "要闻", "视频", "直播", "民生", "服务"), titles());
        // The editor returns to the strip on the tapped channel, whose page carries columnId 4.
        assertEquals(4, page().getArguments().getInt("columnId"));
        // After a restart the edited order is still there, and the first channel's page, a
        // WebViewFragment, is shown.
        toHome(false);
        assertEquals(Arrays.asList("问政", "推荐", "要闻", "视频", "直播", "民生", "服务"), titles());
        assertEquals("WebViewFragment", page().getClass().getSimpleName());

        // a channel taken out leaves the strip
        host.tap("more_img");
        host.tap("编辑");
        host.tap("要闻");
        // A tap on the first child of the editor header leaves the editor with the channel taken
        // out.
        host.tap(((ViewGroup) host.find("home_center_head")).getChildAt(0));
        host.waitMs(500);
        assertEquals(Arrays.asList("问政", "推荐", "视频", "直播", "民生", "服务"), titles());
        ViewPager pager = (ViewPager) host.find("viewpager");
        assertEquals(6, pager.getAdapter().getCount());
        host.tap("视频");
        // Removing a channel shifts positions, but the video page still carries columnId 2.
        assertEquals(2, page().getArguments().getInt("columnId"));
    }
}
