/*
 * Plays an article's radioUrl audio through MediaManager inside a floating window shown over other
 * apps. startRadio tears down any earlier player and window, then either opens the
 * overlay-permission settings screen or calls initFloatWindow. initFloatWindow builds the window
 * only if none exists and then calls playVideo in both cases. The window has an expanded part
 * (rlTop) and a collapsed part (rlScale); a five-second job collapses it, and a tap on the
 * collapsed part or the end of a move restarts that timer. While audio plays, a coroutine updates
 * the elapsed time each second until destoryVideo cancels it and removes the player and window.
 */
package com.fenvinia.app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.bs.base.base.BaseApplication
import com.bs.base.utils.AppManager
import com.bs.base.utils.ToastUtil
import com.fenvinia.app.R
import com.fenvinia.app.config.logE
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.yhao.floatwindow.FloatWindow
import com.yhao.floatwindow.ViewStateListener
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ArticleRadioUtil(info: ArticleInfo) {
    /**
     * Request code sent with the overlay-permission settings intent in startRadio.
     */
    private val OVERLAY_PERMISSION_REQ_CODE = 908
    private lateinit var mContent: Context
    private lateinit var rlTop: View
    private lateinit var rlScale: View
    private var articleInfo: ArticleInfo = info
    private lateinit var totalTime: TextView
    private lateinit var playingTime: TextView
    private var scaleJob: Job? = null
    private var repeatJob: Job? = null

    init {
        // The application context is used, so the floating window is not tied to a single
        // activity.
        mContent = BaseApplication.baseApplication
    }

    fun startRadio() {
        // Stops and releases current playback and removes an existing floating window first, so
        // only one radio window and player are active at a time.
        MediaManager.stop()
        MediaManager.release()
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide()
            FloatWindow.destroy()
        }
        //适配android M系统需要动态申请浮层权限
        if (!Settings.canDrawOverlays(mContent)) {
            ToastUtil.showNormal("请用户手动授权！")
            val intent =
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + mContent.packageName)
                )
            // In this branch the window is not built and nothing plays; the intent goes through
            // the current activity because startActivityForResult needs an Activity.
            AppManager.getAppManager().currentActivity().startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE)
        } else {
            initFloatWindow()
        }
    }

    private fun initFloatWindow() {
        if (FloatWindow.get() == null) {
            val mLayout: View =
                LayoutInflater.from(mContent).inflate(R.layout.popwindow_radio, null)
            val title = mLayout.findViewById<TextView>(R.id.title)
            totalTime = mLayout.findViewById(R.id.total_time)
            playingTime = mLayout.findViewById(R.id.playing_time)
            rlTop=mLayout.findViewById(com.fendarel.severalmedia.R.id.rl_top)
            rlScale = mLayout.findViewById(R.id.rl_scale)
            // Tapping the collapsed part expands the window again and restarts the five-second
            // collapse timer.
            rlScale.setOnClickListener{
                rlScale.visibility=View.GONE
                rlTop.visibility=View.VISIBLE
                startScaleCountDown()
            }

            val stop: CheckBox = mLayout.findViewById(R.id.img_stop)
            val quxiao = mLayout.findViewById<ImageView>(R.id.img_close)

            title.text = this.articleInfo.title
            title.movementMethod = ScrollingMovementMethod.getInstance()
            stop.isChecked = true

            quxiao.setOnClickListener {
                destoryVideo()
            }

            // 暂停、开始视频
            stop.setOnClickListener {
                // The checkbox follows the player's actual state rather than its own toggle, so it
                // stays in step with MediaManager.
                if (MediaManager.isPlaying()) {
                    stop.isChecked = false
                    MediaManager.pause()
                } else {
                    stop.isChecked = true
                    MediaManager.resume()
                }
            }


            // setWidth(0, 0.7f) makes the window 70% of the screen width, and setY(1, 0.5f) puts
            // it at half the screen height.
            FloatWindow.with(mContent.applicationContext)
                .setView(mLayout)
                .setWidth(0, 0.7f) //设置控件宽度
                .setX(0, 0f)
                .setY(1, 0.5f)
                .setMoveType(1)
                .setMoveType(3)
                .setDesktopShow(true) // 桌面显示
                .setViewStateListener(object : ViewStateListener {
                    override fun onPositionUpdate(x: Int, y: Int) {}
                    override fun onShow() {}
                    override fun onHide() {}
                    override fun onDismiss() {}
                    override fun onMoveAnimStart() {
                        logE("onMoveAnimStart")
                        // Moving cancels a pending collapse and onMoveAnimEnd starts a new one, so
                        // the window collapses only after five seconds without a move.
                        scaleJob?.cancel()
                    }

                    override fun onMoveAnimEnd() {
                        logE("onMoveAnimEnd")
                        startScaleCountDown()
                    }

                    override fun onBackToDesktop() {}
                })
                .build()
            FloatWindow.get().show()
            // Starts the first collapse countdown as soon as the window is shown.
            startScaleCountDown()
        }
        playVideo()
    }

    private fun playVideo() {
        // With a null radioUrl nothing plays and the window stays open.
        articleInfo.radioUrl?.let {
            MediaManager.playSound(
                it,
                {
                    // The first callback resets the elapsed clock and removes the player and
                    // window.
                    playingTime.text="00:00"
                    destoryVideo()
                },
                {
                   // Formats milliseconds in UTC so no local offset is added: 125000 ms gives
                   // 02:05; hours are dropped, so 3725000 ms also gives 02:05.
                   val duration= SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(it.duration)
                    totalTime.text=duration
                    it.start()
                    // Cancels any earlier ticker before starting a new one, so two loops never
                    // write the same TextView.
                    repeatJob?.cancel()
                    repeatJob = startRepeatingJob(1000)
                },
            )

        }
    }

    private fun startRepeatingJob(timeInterval: Long): Job {
        // Runs on the main dispatcher because it writes to a TextView; the scope has no lifecycle,
        // so only cancelling the returned Job stops it.
        return CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                val time = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(MediaManager.getCurrentPosition())
                playingTime.text = time
                playingTime.text = time
                delay(timeInterval)
            }
        }
    }

    private fun startScaleCountDown(){
        scaleJob= CoroutineScope(Dispatchers.Main).launch {
            // After five seconds the window collapses to rlScale and moves to x = 0.
            delay(5000)
            rlTop.visibility = View.GONE
            rlScale.visibility = View.VISIBLE
            if (FloatWindow.get() != null){
                FloatWindow.get().updateX(0)
            }
        }
    }

    private fun destoryVideo() {
        // Stops the ticker before releasing the player, because the ticker reads
        // MediaManager.getCurrentPosition each second.
        repeatJob?.cancel()
        repeatJob = null
        MediaManager.stop()
        MediaManager.release()
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide()
            FloatWindow.destroy()
        }
    }
}
