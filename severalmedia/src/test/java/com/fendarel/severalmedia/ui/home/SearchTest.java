package com.fendarel.severalmedia.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.SearchBean;

import org.junit.Test;

import host.Host;
import server.SeveralmediaServer;

/** Searching articles from the home header, with the search history. */
public class SearchTest extends HomeTest {

    private int results() {
        RecyclerView list = (RecyclerView) host.find("home_recyclerView");
        return list == null ? 0 : list.getAdapter().getItemCount();
    }

    private void search(String keyword) throws Exception {
        host.type("edtSearch", keyword);
        host.tap("btn_search");
        host.waitMs(1000);
    }

    /** Swipes the results up to their end and once more, as a finger does. */
    private void pullUp() throws Exception {
        for (int i = 0; i < 6; i++) host.swipe("refreshLayout", true);
        host.waitMs(1000);
    }

    @Test
    public void keywordSearchPagesKeepsHistoryAndSearchesAgainFromATag() throws Exception {
        toHome(true);
        host.tap("linerwar");
        assertEquals("SearchActivity", host.top().getClass().getSimpleName());
        // an empty keyword sends nothing and is not kept
        search("");
        assertNull(host.find("home_recyclerView"));
        assertEquals("", SPUtils.getInstance().getString("search").replace(",", ""));

        search("社区");
        assertEquals(20, results());
        // with the server out of reach the next page ends, and once it is back that same page loads
        server.stop();
        pullUp();
        assertNull(host.find("正在加载..."));
        assertEquals(20, results());
        server = SeveralmediaServer.start(Integer.parseInt(Host.baseUrlPort()));
        host.swipe("refreshLayout", true);
        host.waitMs(1000);
        assertEquals(22, results());
        // a new search starts from its own first page: none found shows the empty state over the old rows
        search("火星基地");
        assertNotNull(host.find("没有搜索到相关数据"));
        assertNull(host.find("纪实｜西溪社区的城市更新故事"));
        search("社区");
        assertEquals(20, results());
        pullUp();
        assertEquals(22, results());
        pullUp();
        assertNotNull(host.find("没有更多数据了"));
        search("老城");
        assertEquals(11, results());
        SearchBean.DataBean first = (SearchBean.DataBean) ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.find("home_recyclerView"))
                .getAdapter()).getData().get(0);
        // the results stay scrolled to where the last ones ended: the person swipes back up to the first
        for (int i = 0; i < 10 && host.find(first.getTitle()) == null; i++) host.swipe("home_recyclerView", false);
        host.tap(first.getTitle());
        assertTrue(host.screen().contains("url: " + server.baseUrl() + "h5/article-detail?articleId=" + first.getId() + "&sourceType=article\""));
        host.back();

        // clearing the field shows the history, newest first
        host.type("edtSearch", "");
        assertEquals("老城,社区,火星基地,", SPUtils.getInstance().getString("search").replace(",,", ","));
        host.tap("社区");
        host.waitMs(1000);
        assertEquals(20, results());
        host.type("edtSearch", "");
        ViewGroup tag = (ViewGroup) host.find("社区").getParent();
        host.tap(tag.findViewById(R.id.close_image));
        assertNull(host.find("社区"));
        assertNotNull(host.find("老城"));
        ViewGroup header = (ViewGroup) host.find("rl_rd");
        host.tap(header.getChildAt(header.getChildCount() - 1));
        assertNull(host.find("老城"));
        assertEquals("", SPUtils.getInstance().getString("search", ""));
    }
}
