package com.fendarel.severalmedia.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.HomeChangeBean;
import com.fendarel.severalmedia.bean.SpecialNewListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

/** The recommended feed, the column feeds and the live list of the home strip. */
public class FeedTest extends HomeTest {

    private void assertPage(String url) throws Exception {
        assertEquals("WebViewActivity", host.top().getClass().getSimpleName());
        assertTrue(host.screen(), host.screen().contains("url: " + server.baseUrl() + "h5/" + url + "\""));
        host.back();
    }

    /** Taps the row of the feed at this position (scrolled into view) by its title. */
    private void tapRow(RecyclerView list, int position, String title) throws Exception {
        list.scrollToPosition(position);
        host.waitMs(300);
        host.tap(title);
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

        list.scrollToPosition(22);
        host.waitMs(1500);
        assertEquals(43, rows.size());
        ((SmartRefreshLayout) page().getView().findViewById(R.id.refreshLayout)).autoRefresh();
        host.waitMs(1500);
        assertEquals(23, rows.size());

        HomeChangeBean.DataBean article = (HomeChangeBean.DataBean) rows.get(2);
        tapRow(list, 2, article.getForkInfo().getTitle());
        assertPage("article-detail?articleId=" + article.getForkInfo().getId() + "&sourceType=" + article.getSourceType());
        tapRow(list, 22, "更多");
        assertPage("special-list?id=1");
        tapRow(list, 6, "更多");
        assertPage("subscribe-list/list");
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
        host.tap("非遗手艺人访谈");
        assertPage("live-detail?id=3");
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
        RecyclerView list = page().getView().findViewById(R.id.home_recyclerView);
        list.scrollToPosition(6);
        host.waitMs(500);
        assertEquals("+订阅", subscribeButton("示例发布").getText().toString());
        subscribeButton("示例交警").performClick();
        host.pump();
        assertEquals("LoginActivity", host.top().getClass().getSimpleName());
        host.type("login_account", "13800000000");
        host.type("login_psd", "abc12345");
        host.tap("登录");
        host.waitMs(2000);
        assertEquals("TabBarActivity", host.top().getClass().getSimpleName());
        assertEquals("已订阅", subscribeButton("示例发布").getText().toString());

        subscribeButton("示例交警").performClick();
        host.waitMs(1500);
        assertEquals("已订阅", subscribeButton("示例交警").getText().toString());
        subscribeButton("示例发布").performClick();
        host.waitMs(1500);
        assertEquals("+订阅", subscribeButton("示例发布").getText().toString());
        host.tap("示例交警");
        assertPage("subscribe-list/details?id=2&type=subscribe");
    }
}
