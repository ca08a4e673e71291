/*
 * Logged in, the tests open the mine page's personal entries and check that rows open their web
 * pages and that paging, unsubscribing and refreshing keep the right rows. opens taps a row and
 * hands the expected page to shows, which asserts the screen dump holds that h5 url on the local
 * server's port and then goes back, so each check ends on the list it started from. parentOf finds
 * the list or refresh layout holding a given text.
 */
package com.fendarel.severalmedia.ui.user.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.severalmedia.LoggedInTest;
import com.fendarel.severalmedia.ui.tab_bar.fragment.SubscribeListViewModel;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PersonalCentreTest extends LoggedInTest {

    private void opens(String row, String page) throws Exception {
        host.tap(row);
        shows(page);
    }

    private void shows(String page) throws Exception {
        assertTrue(host.screen(), host.screen().contains("url: http://127.0.0.1:" + host.baseUrlPort() + "/h5/" + page));
        host.back();
    }

    @Test
    public void fiveTabsListPageAndOpenTheirItems() throws Exception {
        login();
        host.tap("我的评论");
        host.waitMs(1500);
        // A comment's article opens with an empty sourceType.
        opens("改造后的街道干净多了，点赞！", "article-detail?articleId=1&sourceType=");
        // the end of the list asks for the next page: nothing more, and no row repeated
        RecyclerView comments = parentOf("改造后的街道干净多了，点赞！", RecyclerView.class);
        SmartRefreshLayout commentsRefresh = parentOf("改造后的街道干净多了，点赞！", SmartRefreshLayout.class);
        // At most three load-more swipes, stopping once the end-of-data footer shows.
        for (int i = 0; i < 3 && !host.screen().contains("没有更多数据了"); i++) {
            host.swipe(commentsRefresh, true);
            host.waitMs(1000);
        }
        // Four rows after paging: the later pages added nothing and repeated nothing.
        assertEquals(4, comments.getAdapter().getItemCount());
        assertTrue(host.screen().contains("没有更多数据了"));

        host.tap("收藏");
        host.waitMs(1000);
        opens("聚焦科技创新：西溪社区的新探索", "article-detail?articleId=2&sourceType=");
        // a collected subscription article (the second row) opens by its source id
        host.tap(parentOf("聚焦科技创新：西溪社区的新探索", RecyclerView.class).getChildAt(1));
        shows("article-detail?id=5&sourceType=subscribe");

        host.tap("活动");
        host.waitMs(1000);
        opens("“我眼中的家乡”摄影大赛", "activity-detail?id=1");

        host.tap("投稿");
        host.waitMs(1000);
        // The tab titles carry the counts, four own submissions and three activity submissions.
        assertTrue(host.screen().contains("我的投稿（4）"));
        assertTrue(host.screen().contains("活动投稿（3）"));
        opens("我家门口的小公园", "previewSubmission?id=1");
        // tougao2 switches to the activity submissions list.
        host.tap("tougao2");
        host.waitMs(1000);
        opens("“我眼中的家乡”：晨光", "works-detail?worksId=11");

        host.tap("订阅");
        host.waitMs(1000);
        // Only the prefix is checked, not the subscription's id.
        opens("示例日报", "subscribe-list/details?id=");
        RecyclerView subscriptions = parentOf("示例日报", RecyclerView.class);
        host.tap("取消订阅");
        host.waitMs(1000);
        // One unsubscribe leaves two rows, and the refresh below keeps the count at two.
        assertEquals(2, subscriptions.getAdapter().getItemCount());
        host.swipe(parentOf("示例日报", SmartRefreshLayout.class), false);
        host.waitMs(1000);
        assertEquals(2, parentOf("示例日报", RecyclerView.class).getAdapter().getItemCount());
    }

    @Test
    public void emptyStateGivesWayWhenARefreshBringsRows() throws Exception {
        login();
        host.tap("我的订阅");
        host.waitMs(1500);
        SmartRefreshLayout refresh = parentOf("示例日报", SmartRefreshLayout.class);
        // Each tap removes a row, so the same text is found again on the next row; three taps
        // empty the list.
        for (int i = 0; i < 3; i++) host.tap("取消订阅");
        host.waitMs(1000);
        host.swipe(refresh, false);
        host.waitMs(1000);
        // After the refresh the empty list shows its no-subscriptions text.
        assertTrue(host.screen().contains("您还没有订阅哦"));
        // a site is subscribed elsewhere (the home page's subscription row), then the list is pulled again
        JsonObject site = new JsonObject();
        site.addProperty("subscribeId", 2);
        site.addProperty("userId", SPUtils.getInstance().getString("id"));
        // The view model is called directly with site 2 and the stored user id, the same call the
        // home page's subscription row makes.
        new SubscribeListViewModel(RuntimeEnvironment.getApplication()).createSubscribeUserAccess(site);
        host.waitMs(1000);
        host.swipe(refresh, false);
        host.waitMs(1000);
        String screen = host.screen();
        assertTrue(screen, screen.contains("取消订阅"));
        // The refresh brings the row back and removes the empty-state text.
        assertFalse(screen, screen.contains("您还没有订阅哦"));
    }
}
