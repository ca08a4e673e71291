package com.fendarel.severalmedia.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fendarel.severalmedia.AppTest;
import com.fendarel.severalmedia.ui.tab_bar.TabBarTest;

import org.junit.Test;

/** The home channel strip and its editor. */
public class ChannelTest extends AppTest {

    /** The page the home strip shows now. */
    private Fragment page() {
        ViewPager pager = (ViewPager) host.find("viewpager");
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    @Test
    public void eachChannelShowsItsPage() throws Exception {
        TabBarTest.toTabBar(startAgreed());
        host.waitMs(1500);
        String[][] pages = {{"推荐", "RecommendMainFragment"}, {"要闻", "HomeColumnFragment"}, {"视频", "HomeColumnFragment"},
                {"直播", "LiveFragment"}, {"问政", "WebViewFragment"}, {"民生", "HomeColumnFragment"}, {"服务", "WebViewFragment"}};
        for (String[] p : pages) {
            host.tap(p[0]);
            host.waitMs(500);
            assertEquals(p[0], p[1], page().getClass().getSimpleName());
        }
        assertTrue(host.screen().contains("url: " + server.baseUrl() + "h5/service\""));
    }
}
