package com.fenvinia.app.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvinia.app.ui.health.HealthJobTest;
import com.fenvinia.app.util.JZMediaExo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.jzvd.Jzvd;
import server.FenviniaServer;

/** The video tab's channels and list, a video's detail, and one taken offline. */
public class VideoTest extends HealthJobTest {
    private static final String VIDEO = "医生说｜流感防控常见误区（西山篇）";

    /** A new process asks again before playing on mobile data (Jiaozi keeps the answer in a static); the videos play a minute. */
    @Before
    public void askAgainBeforePlaying() {
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private void startOnVideos() throws Exception {
        startMain();
        host.tap("ll_video");
        host.waitMs(2000);
    }

    /** Pulls the shown list down, as a person does to reload it. */
    private void refresh() throws Exception {
        ((SmartRefreshLayout) host.find("refresh_layout")).autoRefresh();
        host.waitMs(2000);
    }

    private int number(String id) {
        return Integer.parseInt(text(id));
    }

    /** A tab per video channel, a list that pages, and the inline player that counts a play. */
    @Test
    public void channelTabsPagedListAndInlinePlay() throws Exception {
        startOnVideos();
        for (String channel : new String[]{"推荐", "新闻", "科普", "生活"}) assertNotNull(channel, host.find(channel));
        assertEquals(VIDEO, text("tv_title"));
        RecyclerView list = (RecyclerView) host.find("rv_content");
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) host.find("refresh_layout")).autoLoadMore();
        host.waitMs(2000);
        assertTrue("the next page is added", list.getAdapter().getItemCount() > 10);

        int plays = number("tv_count");
        host.tap("start");
        host.tap("确定");
        host.waitMs(1000);
        Jzvd player = Jzvd.CURRENT_JZVD;
        assertTrue(player.mediaInterface instanceof JZMediaExo);
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        String time = player.currentTimeTextView.getText().toString();
        host.waitMs(2000);
        assertNotEquals("the time moves on", time, player.currentTimeTextView.getText().toString());
        // the controls hide while it plays: a tap on the picture shows them, and the start button pauses and resumes
        host.waitMs(3000);
        host.tap(player.textureViewContainer);
        host.waitMs(500);
        host.tap(player.startButton);
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        host.tap(player.startButton);
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        refresh();
        assertEquals("the play is counted on the server", plays + 1, number("tv_count"));
    }

    /** One tap on a row's like counts once, on the row and on the server. */
    @Test
    public void oneLikeInTheListCountsOnce() throws Exception {
        startOnVideos();
        int likes = number("tv_zan");
        host.tap("tv_zan");
        host.waitMs(1000);
        assertEquals(likes + 1, number("tv_zan"));
        refresh();
        assertEquals("the server's count", likes + 1, number("tv_zan"));
    }

    /** The detail, and like, collect, comment, share and play there. */
    @Test
    public void detailLikeCollectCommentShareAndPlay() throws Exception {
        startOnVideos();
        int likes = number("tv_zan");
        int plays = number("tv_count");
        host.tap(VIDEO);
        host.waitMs(2000);
        assertEquals("VideoDetailActivity", top());
        assertEquals(VIDEO, text("tv_title"));
        assertEquals("来源：市卫健委", text("tv_sourceName"));
        assertTrue(text("tv_des").startsWith("本期视频时长"));

        host.tap("iv_liked");
        logIn();
        host.tap("iv_liked");
        host.waitMs(1000);
        assertTrue(host.find("iv_liked").isSelected());
        host.tap("iv_collection");
        host.waitMs(1000);
        assertEquals("收藏成功", toast());
        assertTrue(host.find("iv_collection").isSelected());
        host.tap("tv_comment");
        host.type("et_comment", "讲得很清楚");
        host.tap("tv_send");
        host.waitMs(1000);
        assertEquals("评论成功", toast());
        host.tap("iv_share");
        host.tap("微信");
        host.waitMs(500);
        assertEquals("分享失败", toast());
        host.back();
        host.tap("start");
        host.tap("确定");
        host.waitMs(1000);
        assertEquals(Jzvd.STATE_PLAYING, Jzvd.CURRENT_JZVD.state);

        host.back();
        refresh();
        assertEquals(likes + 1, number("tv_zan"));
        assertEquals(plays + 1, number("tv_count"));
        host.tap(VIDEO);
        host.waitMs(2000);
        assertNotNull("the comment is listed", host.find("讲得很清楚"));
        assertTrue("still collected", host.find("iv_collection").isSelected());
    }

    /** A video taken offline while listed shows the message and none of its content. */
    @Test
    public void offlineVideoShowsOnlyTheMessage() throws Exception {
        startOnVideos();
        host.tap(VIDEO);
        host.waitMs(2000);
        String artId = ((VideoDetailActivity) host.top()).artId;
        host.back();
        FenviniaServer.setArtStatus(artId, 1);
        host.tap(VIDEO);
        host.waitMs(2000);
        assertNotNull(host.find("该内容已下线"));
        assertNull(host.find(VIDEO));
    }
}
