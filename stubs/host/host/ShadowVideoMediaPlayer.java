/*
 * Stand-in for what a phone's media player does with a surface: once it plays into one, it draws the first
 * picture and tells the app (MEDIA_INFO_VIDEO_RENDERING_START), which video players wait for before they show
 * themselves playing. Robolectric's player has no picture and never tells it. This Robolectric shadow does.
 */
package host;

import android.media.MediaPlayer;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

@Implements(MediaPlayer.class)
public class ShadowVideoMediaPlayer extends ShadowMediaPlayer {
    private boolean surface, drawn;

    @Implementation
    protected void setSurface(Surface s) {
        surface = s != null;
        firstPicture();
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        firstPicture();
    }

    private void firstPicture() {
        if (!surface || drawn || !isReallyPlaying()) return;
        drawn = true;
        postEvent((player, shadow) -> shadow.invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0));
    }
}
