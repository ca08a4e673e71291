/*
 * Wraps one shared MediaPlayer in static methods so that only one audio stream plays at a time
 * across callers. playSound creates the player lazily or resets the existing one, then prepares
 * the stream in the background, and callers start it with playing, usually from the prepared
 * callback they passed in. pause, resume and stop move playback between states while the isPause
 * flag records a user pause, and release frees the player so the next playSound builds a new one.
 */
package com.fendarel.severalmedia.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;

public class MediaManager {

    /**
     * Null until the first playSound and again after release; the methods that touch it return
     * early or fall back to 0 or false when it is null.
     */
    private static MediaPlayer mMediaPlayer;
    /**
     * Set only by pause and cleared by stop and resume; playSound leaves it untouched.
     */
    private static boolean isPause;

    /**
     * 播放音频
     *
     * @param filePath
     * @param onCompletionListener
     * @param onPreparedListener
     */
    public static void playSound(FileInputStream filePath, MediaPlayer.OnCompletionListener onCompletionListener, MediaPlayer.OnPreparedListener onPreparedListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            //发生错误重置
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false after the reset makes MediaPlayer go on to call the
                    // completion listener.
                    mMediaPlayer.reset();
                    return false;
                }
            });
        } else {
            // Reset returns a reused player to the idle state, which setDataSource requires.
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setDataSource(filePath.getFD());
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(onPreparedListener);
        } catch (IOException e) {
            Log.d("playing", "playSound: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public static boolean isEmpty() {
        return mMediaPlayer == null;
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void stop() {
        // A paused player is stopped too, since isPlaying is false while paused; the flag is
        // cleared even when nothing was stopped.
        if (mMediaPlayer != null && (mMediaPlayer.isPlaying() || isPause)) {
            mMediaPlayer.stop();
        }
        isPause = false;
    }

    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public static boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * Calls start with no state check, so the player must already be prepared, as it is once the
     * onPreparedListener given to playSound fires.
     */
    public static void playing() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    public static boolean isPause() {
        return isPause;
    }

    /**
     * Position and duration are in milliseconds and fall back to 0 before the first playSound or
     * after release.
     */
    public static int getCurrentPosition() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public static int getDuration() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }
}
