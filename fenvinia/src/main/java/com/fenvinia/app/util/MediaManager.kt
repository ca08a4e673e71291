/*
 * Plays audio paths through one MediaPlayer shared by the whole app. playSound creates the player
 * on first use, or resets it, then prepares it asynchronously. Nothing here starts playback after
 * preparation, so the prepared listener or a call to playing must start it. release frees the
 * player, and the next playSound creates a fresh one.
 */
package com.fenvinia.app.util

import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import java.io.IOException

object MediaManager {


    /**
     * Null until the first playSound and again after release.
     */
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * 是否暂停
     */
    private var isPause = false

    fun playSound(
        path: String,
        onCompletionListener: MediaPlayer.OnCompletionListener?,
        onPreparedListener: MediaPlayer.OnPreparedListener?
    ) {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer()
            // The error handler resets the player and returns false, so the error counts as not
            // handled.
            mMediaPlayer!!.setOnErrorListener { _, _, _ ->
                mMediaPlayer!!.reset()
                false
            }
        } else {
            // Reset returns the reused player to the idle state, where setDataSource is allowed.
            mMediaPlayer!!.reset()
        }
        isPause = false
        try {
            mMediaPlayer!!.setDataSource(path)
            mMediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mMediaPlayer!!.setOnCompletionListener(onCompletionListener)
            mMediaPlayer!!.prepareAsync()
            mMediaPlayer!!.setOnPreparedListener(onPreparedListener)
        } catch (e: IOException) {
            Log.d("playing","playSound: ${e.message}")
            e.printStackTrace()
            // A path that fails to open is reported through the completion listener, the same way
            // finished playback is.
            onCompletionListener?.onCompletion(mMediaPlayer)
        }

    }

    fun isEmpty(): Boolean {
        return mMediaPlayer == null
    }

    fun stop() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer!!.isPlaying){
                mMediaPlayer!!.stop()
            }
        }
    }
    fun pause(){
        if (mMediaPlayer!=null){
            if (mMediaPlayer!!.isPlaying){
                mMediaPlayer!!.pause()
                // isPause becomes true only when a playing player is paused, so resume restarts
                // only playback that pause stopped.
                isPause = true
            }
        }
    }

    fun resume(){
        if (mMediaPlayer!=null&&isPause){
            mMediaPlayer!!.start()
            isPause = false
        }
    }

    fun release(){
        if (mMediaPlayer!=null){
            mMediaPlayer!!.release()
            mMediaPlayer = null

        }
    }

    fun isPause():Boolean{
        return isPause
    }

    fun isPlaying():Boolean{
        return mMediaPlayer?.isPlaying ?: false
    }

    fun playing(){
        mMediaPlayer?.start()
    }

    fun getCurrentPosition():Int{
        return mMediaPlayer?.currentPosition ?: 0
    }

    fun getDuration(): Int {
        return mMediaPlayer?.duration ?: 0
    }
}
