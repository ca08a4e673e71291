package com.fendarel.severalmedia.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.HomeChangeBean;
import com.fendarel.severalmedia.bean.SpecialNewListBean;

import org.junit.Test;

import java.util.List;

import host.Host;
import server.SeveralmediaServer;

/** The recommended feed, the column feeds and the live list of the home strip. */
public class FeedTest extends HomeTest {

    private void assertPage(String url) throws Exception {
        assertEquals("WebViewActivity", host.top().getClass().getSimpleName());
        assertTrue(host.screen(), host.screen().contains("url: " + server.baseUrl() + "h5/" + url + "\""));
        host.back();
    }

    /** Swipes the list up (or down) until the view with that id or text shows, and taps it. */
    private void tapRow(String list, String target, boolean up) throws Exception {
        for (int i = 0; i < 20 && host.find(target) == null; i++) host.swipe(list, up);
        host.tap(target);
    }

    @Test
    public void recommendedFeedWithBannerSubscriptionsTopicPagingAndRefresh() throws Exception {
        toHome(true);
        RecyclerView list = page().getView().findViewById(R.id.home_recyclerView);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // banner (the four booth items of navigation 1), five articles, the subscription row, the rest, the topic row
        assertEquals(4, ((List<?>) rows.get(0)).size());
        assertEquals(3, ((List<?>) rows.get(6)).size());
        assertEquals(23, rows.size());
        SpecialNewListBean.DataBean topic = (SpecialNewListBean.DataBean) rows.get(22);
        assertEquals(4, topic.getArticleList().size());

        // swiped to its end the feed loads the next page; pulled down at the top it starts again
        for (int i = 0; i < 20 && rows.size() < 43; i++) host.swipe("home_recyclerView", true);
        host.waitMs(1500);
        assertEquals(43, rows.size());
        String nextPage = ((HomeChangeBean.DataBean) rows.get(23)).getForkInfo().getTitle();
        for (int i = 0; i < 20 && rows.size() > 23; i++) host.swipe("home_recyclerView", false);
        host.waitMs(1500);
        assertEquals(23, rows.size());
        // with the server out of reach loading the next page ends, and once it is back that same page loads
        server.stop();
        for (int i = 0; i < 20; i++) host.swipe("home_recyclerView", true);
        host.waitMs(1000);
        assertNull(host.find("正在加载..."));
        assertEquals(23, rows.size());
        server = SeveralmediaServer.start(Integer.parseInt(Host.baseUrlPort()));
        for (int i = 0; i < 5 && rows.size() < 43; i++) host.swipe("home_recyclerView", true);
        host.waitMs(1500);
        assertEquals(nextPage, ((HomeChangeBean.DataBean) rows.get(23)).getForkInfo().getTitle());

        HomeChangeBean.DataBean article = (HomeChangeBean.DataBean) rows.get(2);
        tapRow("home_recyclerView", article.getForkInfo().getTitle(), false);
        assertPage("article-detail?articleId=" + article.getForkInfo().getId() + "&sourceType=" + article.getSourceType());
        tapRow("home_recyclerView", "more_tx", true);
        assertPage("subscribe-list/list");
        tapRow("home_recyclerView", "home_project_more", true);
        assertPage("special-list?id=1");
    }

    @Test
    public void columnFeedsAndLiveListOpenTheirPages() throws Exception {
        toHome(true);
        host.tap("视频");
        host.waitMs(1000);
        assertEquals(2, page().getArguments().getInt("columnId"));
        host.tap("纪实");
        host.waitMs(1000);
        host.tap("纪实｜东湖镇的垃圾分类故事");
        assertPage("article-detail?articleId=76&sourceType=video");
        host.tap("要闻");
        host.waitMs(1000);
        assertEquals(View.GONE, page().getView().findViewById(R.id.magic_indicator).getVisibility());

        host.tap("直播");
        host.waitMs(1000);
        // the first row of the list (its title may also pass by in the banner above)
        assertEquals("非遗手艺人访谈", ((TextView) host.find("title_live")).getText().toString());
        host.tap("title_live");
        assertPage("live-detail?id=3");
        // the banner turns: the person waits for the live it shows
        for (int i = 0; i < 20 && host.find("城市更新发布会") == null; i++) host.waitMs(500);
        host.tap("城市更新发布会");
        assertPage("live-detail?id=1");
    }

    /** The subscribe button of a site in the subscription row. */
    private TextView subscribeButton(String site) {
        return ((View) host.find(site).getParent()).findViewById(R.id.subscribe_btn);
    }

    @Test
    public void subscribeRowAsksForLoginThenSubscribesAndUnsubscribes() throws Exception {
        toHome(true);
        for (int i = 0; i < 20 && (host.find("示例交警") == null || !subscribeButton("示例交警").getGlobalVisibleRect(new Rect())); i++) {
            host.swipe("home_recyclerView", true);
            // the row's sites come from the server when it first shows: the person looks before swiping on
            host.waitMs(1000);
        }
        assertEquals("+订阅", subscribeButton("示例发布").getText().toString());
        host.tap(subscribeButton("示例交警"));
        assertEquals("LoginActivity", host.top().getClass().getSimpleName());
        host.type("login_account", "13800000000");
        host.type("login_psd", "abc12345");
        host.tap("登录");
        host.waitMs(2000);
        assertEquals("TabBarActivity", host.top().getClass().getSimpleName());
        assertEquals("已订阅", subscribeButton("示例发布").getText().toString());

        host.tap(subscribeButton("示例交警"));
        host.waitMs(1500);
        assertEquals("已订阅", subscribeButton("示例交警").getText().toString());
        host.tap(subscribeButton("示例发布"));
        host.waitMs(1500);
        assertEquals("+订阅", subscribeButton("示例发布").getText().toString());
        host.tap("示例交警");
        assertPage("subscribe-list/details?id=2&type=subscribe");
    }
}
