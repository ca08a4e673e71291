package com.fendarel.severalmedia.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.yhao.floatwindow.FloatWindow;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Listening to an article of the recommended feed in the floating player. */
public class ListenTest extends HomeTest {

    /** Lets time pass until the condition holds (ten seconds at most). */
    private void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) host.waitMs(100);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void articleIsReadInChunksInTheFloatingPlayerWithPauseAndClose() throws Exception {
        // each composed chunk the player loads plays for two seconds
        AtomicInteger played = new AtomicInteger();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.incrementAndGet();
            return new ShadowMediaPlayer.MediaInfo(2000, 0);
        });
        toHome(true);
        // the first listen asks for the overlay: the person allows it in the system screen and listens again
        host.tap("intro_comment");
        assertEquals("请用户手动授权！", toast());
        host.answer(true);
        // the first row is article 99, of more than 500 characters: two chunks
        host.tap("intro_comment");
        waitFor(() -> played.get() == 1);
        host.waitMs(300);
        assertNotNull(host.find("外链｜绿色出行政策问答"));
        assertEquals("00:02", ((TextView) host.find("total_time")).getText().toString());
        CheckBox stop = (CheckBox) host.find("img_stop");
        assertTrue(stop.isChecked());
        host.tap("img_stop");
        assertFalse(stop.isChecked());
        host.waitMs(2500);
        assertEquals(1, played.get());
        host.tap("img_stop");
        assertTrue(stop.isChecked());
        waitFor(() -> played.get() == 2);
        assertNotNull(FloatWindow.get());
        waitFor(() -> FloatWindow.get() == null);
        assertEquals(2, played.get());

        host.tap("intro_comment");
        waitFor(() -> played.get() == 3);
        host.tap("img_close");
        assertNull(FloatWindow.get());
        host.waitMs(2500);
        assertEquals(3, played.get());
    }
}
