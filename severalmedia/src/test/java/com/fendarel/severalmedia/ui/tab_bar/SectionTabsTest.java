/*
 * Each test starts the agreed app, gets past the splash through TabBarTest.toTabBar, taps into one
 * tab by its id and asserts on the rows, players or web page the taps reach. openTab and
 * assertPage are the shared steps: the first gives the tab one second to load, the second checks
 * that WebViewActivity is on top and that its screen dump names the h5 url built from
 * server.baseUrl(). The test that stops the server starts it again on the port from
 * Host.baseUrlPort(), the one the app already sends its requests to.
 */
package com.fendarel.severalmedia.ui.tab_bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.severalmedia.AppTest;
import com.fendarel.severalmedia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import host.Host;
import server.SeveralmediaServer;

/** The activity, video and topic tabs of the tab bar, and the topic screens started by intent. */
public class SectionTabsTest extends AppTest {

    private void openTab(String tab) throws Exception {
        TabBarTest.toTabBar(startAgreed());
        host.tap(tab);
        host.waitMs(1000);
    }

    private void assertPage(String url) {
        assertEquals("WebViewActivity", host.top().getClass().getSimpleName());
        // The closing quote in the expected text pins where the url ends, so for
        // "activity-detail?id=8" a page loaded with id=80 fails the check instead of matching as a
        // prefix.
        assertTrue(host.screen(), host.screen().contains("url: " + server.baseUrl() + "h5/" + url + "\""));
    }

    @Test
    public void activitiesByTypePageAndOpenTheActivityPage() throws Exception {
        openTab("activity");
        host.tap("rl_toupiao");
        host.tap("线下活动");
        host.waitMs(1000);
        // The row's text view is found first, and the loop below climbs its parents until it
        // reaches the RecyclerView holding it, so the swipes act on the whole list and the adapter
        // count can be read.
        View list = host.find("老街寻味美食节");
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        // with the server out of reach a refresh and a load-more end, keeping the rows
        server.stop();
        // A swipe with false pulls down to refresh and one with true pulls up to load more, as the
        // refresh and load-more texts asserted after each one show.
        host.swipe(list, false);
        host.waitMs(1000);
        assertNull(host.find("正在刷新..."));
        host.swipe(list, true);
        host.waitMs(1000);
        assertNull(host.find("正在加载..."));
        // Still three rows after both failed requests: a refresh that fails neither clears nor
        // duplicates the list.
        assertEquals(3, ((RecyclerView) list).getAdapter().getItemCount());
        // Same port as before, so the address the app already holds reaches the new server.
        server = SeveralmediaServer.start(Integer.parseInt(Host.baseUrlPort()));
        // At most five load-more swipes, stopping as soon as the end-of-data footer shows; the
        // count still being three after that means the further pages added no rows.
        for (int i = 0; i < 5 && host.find("没有更多数据了") == null; i++) host.swipe(list, true);
        host.waitMs(1000);
        assertNotNull(host.find("没有更多数据了"));
        assertEquals(3, ((RecyclerView) list).getAdapter().getItemCount());
        host.tap("健步走打卡挑战");
        assertPage("activity-detail?id=8");
    }

    @Test
    public void voteHeaderListsTheVotes() throws Exception {
        openTab("activity");
        host.tap("rl_toupiao");
        host.waitMs(1000);
        // The same id is tapped again once the screen has loaded, this time selecting the votes
        // header inside it.
        host.tap("rl_toupiao");
        // the header's underline marks the votes
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.ll_toupiao).getVisibility());
        assertEquals(View.GONE, host.top().findViewById(R.id.ll_huodong).getVisibility());
        host.tap("最美社区工作者评选");
        assertPage("participatevoting?id=1");
    }

    @Test
    public void videoSubColumnsWithInlinePlayerOpenTheVideoPage() throws Exception {
        // Every source the shadow media player is given reports a 60000 ms length with no
        // preparation delay, so the inline player can prepare and run at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        openTab("video");
        host.tap("纪实");
        host.waitMs(1000);
        View title = host.find("纪实｜东湖镇的垃圾分类故事");
        // Looked up in the title's parent, the title's own row, because other rows on the screen
        // hold players with the same id.
        JCVideoPlayer player = ((View) title.getParent()).findViewById(R.id.video_player);
        // The file name carries 76, the same article id the title's tap opens at the end of this
        // test.
        assertEquals(server.baseUrl() + "upload/video-76.mp4", player.url);
        host.tap(player.findViewById(R.id.start));
        // The start tap raises a dialog, and playback only begins after its Resume button is
        // pressed.
        host.tap("Resume");
        host.waitMs(1000);
        assertEquals(JCVideoPlayer.CURRENT_STATE_PLAYING, player.currentState);
        TextView time = player.findViewById(R.id.current);
        String before = time.getText().toString();
        host.waitMs(2000);
        // If the position text is unchanged after two seconds, the playing state is set but the
        // clock is not moving.
        assertNotEquals("the time moves on", before, time.getText().toString());
        // the controls hide while it plays: a tap on the picture shows them, and the start button pauses and resumes
        host.waitMs(3000);
        host.tap(player.findViewById(R.id.surface_container));
        host.tap(player.findViewById(R.id.start));
        assertEquals(JCVideoPlayer.CURRENT_STATE_PAUSE, player.currentState);
        host.tap(player.findViewById(R.id.start));
        assertEquals(JCVideoPlayer.CURRENT_STATE_PLAYING, player.currentState);
        // A tap on the title leaves the inline player and opens the article as a video page, with
        // sourceType=video.
        host.tap("纪实｜东湖镇的垃圾分类故事");
        assertPage("article-detail?articleId=76&sourceType=video");
    }

    @Test
    public void topicsOpenTheProjectPage() throws Exception {
        openTab("project");
        host.tap("全民健身运动会");
        assertPage("special-list?id=2");
    }

    @Test
    public void topicScreensStartByIntent() throws Exception {
        startAgreed();
        // With an empty intent the list screen shows its title, but its list gets no adapter at
        // all rather than an empty one.
        host.start("ProjectListActivity", new Intent());
        assertNotNull(host.find("专题列表"));
        assertNull(((RecyclerView) host.find("project_list_recyclerView")).getAdapter());
        host.start("ProjectDetailsActivity", new Intent().putExtra("id", 1));
        // 1.5 s lets the topic's details and channels arrive before the description text is looked
        // for.
        host.waitMs(1500);
        assertNotNull(host.find("记录老城街道改造中的变化与故事，倾听居民心声。"));
        assertNotNull(swipeTo("project_list_recyclerView", "居民说"));
        // each channel's row lists one page of that channel's own articles
        RecyclerView rows = (RecyclerView) host.find("project_list_recyclerView");
        // getChildCount counts only the row views laid out, so two means both channel rows are on
        // screen, not that the topic has exactly two channels.
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.Adapter<?> articles = ((RecyclerView) rows.getChildAt(i).findViewById(R.id.recyclerView)).getAdapter();
            // Each inner list is non-empty and holds at most five articles, one page per channel.
            assertTrue(articles != null && articles.getItemCount() > 0 && articles.getItemCount() <= 5);
        }
        // The first "more" link found opens NewsActivity on that channel's full article list.
        host.tap("tv_more");
        host.waitMs(1000);
        assertEquals("NewsActivity", host.top().getClass().getSimpleName());
        assertNotNull(host.find("老街新貌"));
        assertNotNull(host.find("home_recyclerView"));
    }
}
