package com.fendarel.severalmedia.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.SearchBean;

import org.junit.Test;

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

    /** Scrolls to the end of the results and pulls up, as a finger does. */
    private void pullUp() throws Exception {
        NestedScrollView scroll = (NestedScrollView) host.find("home_recyclerView").getParent().getParent();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        View layout = host.find("refreshLayout");
        long t = SystemClock.uptimeMillis();
        float[] ys = {1000, 900, 500};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (float y : ys) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, ys[2], 0));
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
        pullUp();
        assertEquals(22, results());
        pullUp();
        assertNotNull(host.find("没有更多数据了"));
        search("老城");
        assertEquals(11, results());
        SearchBean.DataBean first = (SearchBean.DataBean) ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.find("home_recyclerView"))
                .getAdapter()).getData().get(0);
        host.tap(first.getTitle());
        assertTrue(host.screen().contains("url: " + server.baseUrl() + "h5/article-detail?articleId=" + first.getId() + "&sourceType=article\""));
        host.back();

        // clearing the field shows the history, newest first
        host.type("edtSearch", "");
        assertEquals("老城,社区,", SPUtils.getInstance().getString("search").replace(",,", ","));
        host.tap("社区");
        host.waitMs(1000);
        assertEquals(20, results());
        host.type("edtSearch", "");
        ViewGroup tag = (ViewGroup) host.find("社区").getParent();
        tag.findViewById(R.id.close_image).performClick();
        host.pump();
        assertNull(host.find("社区"));
        assertNotNull(host.find("老城"));
        ViewGroup header = (ViewGroup) host.find("rl_rd");
        header.getChildAt(header.getChildCount() - 1).performClick();
        host.pump();
        assertNull(host.find("老城"));
        assertEquals("", SPUtils.getInstance().getString("search", ""));
    }
}
