package com.fenvinia.app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd

/**
 * 列表中视频的自动播放与滑出释放
 */
object AutoPlayUtils {

    /**
     * Starts the first player between firstVisiblePosition and lastVisiblePosition that is fully
     * on screen, when it has not been started yet. A player already playing is left alone.
     */
    @JvmStatic
    fun onScrollPlayVideo(
        recyclerView: RecyclerView,
        jzvdId: Int,
        firstVisiblePosition: Int,
        lastVisiblePosition: Int
    ) {
        val layoutManager = recyclerView.layoutManager ?: return
        if (firstVisiblePosition < 0 || lastVisiblePosition < firstVisiblePosition) return
        for (position in firstVisiblePosition..lastVisiblePosition) {
            val itemView = layoutManager.findViewByPosition(position) ?: continue
            val player = itemView.findViewById<Jzvd>(jzvdId) ?: continue
            if (player.visibility != View.VISIBLE || player.jzDataSource == null) continue
            if (visibleFraction(player) < 1f) continue
            if (player.state == Jzvd.STATE_NORMAL || player.state == Jzvd.STATE_IDLE) {
                // Started as a tap on its start button does, so the player's own checks (such as
                // the mobile-data prompt) still apply.
                player.startButton.performClick()
            }
            return
        }
    }

    /**
     * Releases the playing video once its row leaves the visible range, or less than percent of
     * it is still on screen. A full-screen video is left playing.
     */
    @JvmStatic
    fun onScrollReleaseAllVideos(firstVisiblePosition: Int, lastVisiblePosition: Int, percent: Float) {
        val current = Jzvd.CURRENT_JZVD ?: return
        if (current.screen == Jzvd.SCREEN_FULLSCREEN) return
        val position = current.positionInList
        val outOfRange = position >= 0 && (position < firstVisiblePosition || position > lastVisiblePosition)
        if (outOfRange || visibleFraction(current) < percent) {
            Jzvd.releaseAllVideos()
        }
    }

    /** The share of the view's height that is on screen: 0 when off screen, 1 when fully shown. */
    private fun visibleFraction(view: View): Float {
        if (!view.isShown || view.height <= 0) return 0f
        val rect = Rect()
        if (!view.getLocalVisibleRect(rect)) return 0f
        return rect.height().toFloat() / view.height
    }
}
