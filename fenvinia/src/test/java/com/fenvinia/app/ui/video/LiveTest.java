package com.fenvinia.app.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.app.R;
import com.fenvinia.app.ui.health.HealthJobTest;

import org.junit.Test;

import server.FenviniaServer;

/**
 * Lives and the video search. Nothing in the app shows LiveTabFragment or navigates
 * to the preview and search routes, so the tests place the fragment and call the routes.
 */
public class LiveTest extends HealthJobTest {

    /** The live banner opens a live with its host posts, chat room and introduction. */
    @Test
    public void liveBannerOpensDetailWithItsThreeTabs() throws Exception {
        startMain();
        ((FragmentActivity) host.top()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_main, new LiveTabFragment()).commitNow();
        host.waitMs(2000);
        assertNotNull("replays are listed", host.find("回看"));
        assertEquals("直播中", text("tv_stata"));
        String live = text("tv_title");
        host.tap("tv_stata");
        host.waitMs(2000);
        assertEquals("LiveDetailActivity", top());
        assertEquals(live, text("tv_title"));
        assertNotNull("the host's posts, the first one last", swipeTo("rv_content", "主持人：欢迎大家来到直播间，节目马上开始。"));
        tapTab("简介");
        assertEquals("直播进行中，欢迎在评论区提问", text("tv_introduction"));

        host.tap("tv_comment");
        logIn();
        host.tap("tv_comment");
        host.type("et_comment", "请问几点有回放");
        host.tap("tv_send");
        host.waitMs(1000);
        assertEquals("评论成功", toast());
        tapTab("聊天室");
        host.swipe("rv_content", false);
        host.waitMs(2000);
        assertNotNull("the chat room lists it", host.find("请问几点有回放"));
    }

    /** The preview list opens an upcoming live (its cover, no player), which once offline shows the message only; the search finds lives and videos. */
    @Test
    public void previewsAndSearchByTheirRoutes() throws Exception {
        startMain();
        ARouter.getInstance().build("/ui/video/livePreview").navigation();
        host.waitMs(2000);
        assertEquals("直播预告", text("center_txt"));
        String preview = text("tv_title");
        host.tap(preview);
        host.waitMs(2000);
        assertEquals(preview, text("tv_title"));
        assertNotNull(host.find("iv_videoCover"));
        assertNull(host.find("videoplayer"));
        String artId = ((LiveDetailActivity) host.top()).artId;
        host.back();
        FenviniaServer.setArtStatus(artId, 1);
        host.tap(preview);
        host.waitMs(2000);
        assertNotNull(host.find("该内容已下线"));
        assertNull(host.find(preview));
        host.back();
        host.back();

        ARouter.getInstance().build("/ui/video/search").withInt("type", 2).navigation();
        host.waitMs(1000);
        search("直播");
        assertTrue(text("tv_title").contains("直播"));
        assertNotNull(host.find("回看"));
        host.back();
        ARouter.getInstance().build("/ui/video/search").navigation();
        host.waitMs(1000);
        search("医生说");
        assertTrue(text("tv_title").startsWith("医生说"));
        assertNotNull(host.find("tv_videoTime"));
    }

    private void search(String word) throws Exception {
        host.type("et_search", word);
        host.enter("et_search");
        host.waitMs(2000);
    }
}
