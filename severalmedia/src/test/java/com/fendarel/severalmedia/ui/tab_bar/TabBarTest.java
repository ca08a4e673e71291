/*
 * Checks start-up through the tab bar: toTabBar gets past the splash for these and other test
 * classes, then tests cover switching the five tabs, the update prompt with its download, and the
 * crash screen's restart. Every test begins from startAgreed, and the update test first lowers the
 * installed version so the server's version counts as newer.
 */
package com.fendarel.severalmedia.ui.tab_bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.os.Environment;

import com.fendarel.severalmedia.AppTest;
import com.fendarel.severalmedia.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

import host.Host;

public class TabBarTest extends AppTest {

    /** Skips the splash as soon as the start data is there (the skip button does nothing before). */
    public static Host toTabBar(Host host) throws Exception {
        // At most 40 rounds of 250 ms, about ten seconds; if the splash is still on top after that
        // the loop just ends, and the caller's later finds fail instead of hanging.
        for (int i = 0; i < 40 && host.top() instanceof SplashActivity; i++) {
            host.waitMs(250);
            host.tap("count_down");
        }
        return host;
    }

    @Test
    public void fiveTabsSwitch() throws Exception {
        toTabBar(startAgreed());
        // Each pair is a tab id and a view that only that tab's page holds.
        String[][] tabs = {{"activity", "rl_toupiao"}, {"video", "video_recyclerView"}, {"project", "fl_project"},
                {"mine", "setting_img"}, {"home", "home_logo"}};
        for (String[] tab : tabs) {
            host.tap(tab[0]);
            host.waitMs(1000);
            // tab[0] + "_click" builds ids such as activity_click; the tab name is the assert
            // message, so a failure names the tab.
            assertNotNull(tab[0], host.find(tab[0] + "_click"));
            assertNotNull(tab[0], host.find(tab[1]));
        }
    }

    @Test
    public void updateCheckOffersTheNewerVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the installed versionCode at 0, any version the server reports is newer, so the
        // update dialog shows on start.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        toTabBar(startAgreed());
        assertNotNull(host.find("您不是最新版本，是否更新？"));
        host.tap("rx_dialog_sure");
        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
        // Confirming queues exactly one request, to the server's apk url.
        assertEquals(1, downloads.getRequestCount());
        assertEquals(server.baseUrl() + "download/severalmedia.apk", shadowOf(downloads.getRequest(0)).getUri().toString());
        host.waitMs(500);
        // The half-second wait lets the download finish and its toast appear.
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), app.getPackageName() + ".apk");
        // The saved file must open as a zip whose first entry is README.txt, so it holds the bytes
        // the server sent and not an empty or partial file.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
            assertEquals("the server's package", "README.txt", zip.getNextEntry().getName());
        }
    }

    /** CaocConfig's crash screen restarts TabBarActivity, which then has no start data. */
    @Test
    public void crashScreenRestartsTheTabBar() throws Exception {
        toTabBar(startAgreed());
        // The exception is thrown on a plain thread and reaches the process's default uncaught
        // handler; join waits for the throw, and pump then runs the queued launch of the error
        // screen.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crashing.start();
        crashing.join();
        host.pump();
        assertEquals("DefaultErrorActivity", host.top().getClass().getSimpleName());
        host.tap("重新启动");
        // After the restart the home logo shows even though the restarted activity has no start
        // data.
        assertEquals("TabBarActivity", host.top().getClass().getSimpleName());
        assertNotNull(host.find("home_logo"));
    }
}
