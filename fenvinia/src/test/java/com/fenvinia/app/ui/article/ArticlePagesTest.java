/*
 * Drives article search and two web-page screens through the shared host. The search test keeps
 * one results list across a hot keyword, an empty keyword and a typed keyword with paging, then
 * checks that both keywords appear in the history. The page test checks the address each web view
 * loads and that the article page's JavaScript bridge answers.
 */
package com.fenvinia.app.ui.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** Searching articles, the e-paper and an H5 article. */
public class ArticlePagesTest extends ArticleSteps {

    @Test
    public void searchByHotKeywordEmptyAndTypedWithPagingAndHistory() throws Exception {
        startMain();
        host.tap("tv_search");
        host.waitMs(1500);
        assertEquals("ArticleSearchActivity", top());
        host.tap("流感");
        host.waitMs(1500);
        // Captured once and checked again after later searches, so it relies on the same list view
        // staying on screen.
        RecyclerView results = (RecyclerView) host.find("rv_content");
        assertTrue(text("tv_title").contains("流感"));

        // Searching with no text must show the empty-result message.
        host.type("et_search", "");
        host.tap("tv_search");
        host.waitMs(1500);
        assertNotNull("the server finds nothing for no keyword", host.find("没有搜索到相关数据"));

        host.type("et_search", "健康");
        host.tap("tv_search");
        host.waitMs(1500);
        // A first page holds 20 results; autoLoadMore fetches the next page, so the count must
        // then exceed 20.
        assertEquals(20, results.getAdapter().getItemCount());
        ((SmartRefreshLayout) host.find("refresh_layout")).autoLoadMore();
        host.waitMs(2000);
        assertTrue("page 2", results.getAdapter().getItemCount() > 20);

        host.back();
        host.tap("tv_search");
        host.waitMs(1000);
        // Searches made earlier in this test show up as history labels.
        assertNotNull(find(host.find("lb_history"), "流感"));
        assertNotNull(find(host.find("lb_history"), "健康"));
    }

    @Test
    public void ePaperAndH5ArticleShowTheirPages() throws Exception {
        startMain();
        host.tap("电子报");
        assertEquals("EPaperActivity", top());
        assertEquals(server.baseUrl() + "h5/epaper", shadowOf((WebView) host.find("webView")).getLastLoadedUrl());
        host.back();

        tapTab("本地");
        String title = "H5｜市区慢病管理知识问答";
        tap(scrollTo(page().findViewById(com.bs.base.R.id.rv_content), title));
        host.waitMs(2000);
        assertEquals("H5DetailActivity", top());
        assertEquals(title, text("center_txt"));
        WebView web = (WebView) host.find("webView");
        // Only the prefix is checked, because the article id comes from the server.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.baseUrl() + "h5/article-"));
        assertEquals(true, host.js("articleJs.inAniApp", "[]"));
    }
}
