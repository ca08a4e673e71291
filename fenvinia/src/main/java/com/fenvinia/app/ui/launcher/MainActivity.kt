/*
 * Hosts the app's bottom tab bar and switches between six tab fragments inside the R.id.fl_main
 * container. A tab click, an event-bus message or the starting curPage value goes to
 * onNavigationItemSelected. That method creates the tab's fragment lazily, adds it once, hides all
 * other added fragments and marks the matching tab view selected. Fragments are kept and reused
 * rather than replaced, so each tab keeps its own state. Video playback is stopped on every tab
 * switch and on pause. The bottom bar can also be restyled from SPKeys.theme.
 */
package com.fenvinia.app.ui.launcher

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import cn.jpush.android.api.JPushInterface
import cn.jzvd.Jzvd

import com.bs.base.bean.MessageEvent
import com.bs.base.utils.AppManager
import com.fenvinia.app.ProjectApplication
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.SPKeys
import com.fenvinia.app.config.logE
import com.fenvinia.app.ui.health.ActivityTabFragment
import com.fenvinia.app.ui.health.HealthTabFragment
import com.fenvinia.app.ui.home.HomeFragment
import com.fenvinia.app.ui.home.SpecialTabFragment
import com.fenvinia.app.ui.launcher.viewmodel.RootViewModel
import com.fenvinia.app.ui.mine.MineFragment
import com.fenvinia.app.ui.video.VideoTabFragment
import com.fenvinia.app.util.BDEventUtil
import com.fenvinia.app.util.VersionUpgradeUtil
import com.fenvinia.app.config.EventId

class MainActivity : BaseActivity<RootViewModel>() {
    /**
     * Each tab fragment field stays null until its tab is first selected. After that the same
     * instance is reused for the life of the activity.
     */
    var homeFragment: HomeFragment? = null
    var videoFragment: VideoTabFragment? = null
    var specialFragment: SpecialTabFragment? = null
    var mineFragment: MineFragment? = null
    var healthFragment: HealthTabFragment? = null
    var activityFragment: ActivityTabFragment? = null
    @JvmField
    var curPage = tab_home
    /**
     * Collects every fragment added to fl_main, in order of first selection. showFragment hides
     * everything in it except the fragment being shown.
     */
    var fragments = mutableListOf<Fragment>()
    override fun setContentId(): Int {
        return R.layout.activity_main
    }

    override fun initViews() {
        // The push registration ID is read and stored on ProjectApplication before any tab is
        // built.
        val pushId = JPushInterface.getRegistrationID(this)
        logE(pushId)
        ProjectApplication.setPushId(pushId)
        // Opens whichever tab curPage holds at this point. By default that is tab_home.
        onNavigationItemSelected(curPage)
        findViewById<RelativeLayout>(R.id.ll_home).setOnClickListener {
            // Re-tapping the tab that is already current does nothing. This applies to every tab,
            // and no analytics event is sent in that case.
            if (curPage != tab_home) {
                onNavigationItemSelected(tab_home)
                BDEventUtil.appEvent("click_tab_home")
            }
        }
        findViewById<RelativeLayout>(R.id.ll_activity).setOnClickListener {
            // The activity and health tabs switch without sending an analytics event. The other
            // four tabs send one.
            if (curPage != tab_activity) {
                onNavigationItemSelected(tab_activity)
            }
        }
        findViewById<RelativeLayout>(R.id.ll_video).setOnClickListener {
            if (curPage != tab_video) {
                onNavigationItemSelected(tab_video)
                BDEventUtil.appEvent("click_tab_video")
            }
        }
        findViewById<RelativeLayout>(R.id.ll_health).setOnClickListener {
            if (curPage != tab_health) {
                onNavigationItemSelected(tab_health)
            }
        }
        findViewById<RelativeLayout>(R.id.ll_special).setOnClickListener{
            if (curPage != tab_special) {
                onNavigationItemSelected(tab_special)
                BDEventUtil.appEvent("click_tab_live")

            }

        }
        findViewById<RelativeLayout>(R.id.ll_mine).setOnClickListener{
            if (curPage != tab_mine) {
                onNavigationItemSelected(tab_mine)
                BDEventUtil.appEvent("click_tab_me")
            }

        }
        // The tab views must already be found and wired before styleChange recolours them.
        styleChange()

        val versionUpgradeUtil = VersionUpgradeUtil()
        // Starts a version check each time the views are initialised. The false argument is passed
        // through to VersionUpgradeUtil unchanged.
        versionUpgradeUtil.renewVersion(false, this)
    }

    override fun isUseFontActivity(): Boolean {
        return false
    }

    private fun addFragment(frag: Fragment) {
        // The isAdded check, together with the reused fragment fields, keeps a fragment from being
        // added to the container twice.
        if (!frag.isAdded){
            supportFragmentManager.beginTransaction().add(R.id.fl_main, frag).commitAllowingStateLoss()
            fragments.add(frag)
        }


    }

    private fun showFragment(frag: Fragment) {
        // Each hide and show is its own transaction, all allowing state loss. Selecting a fragment
        // with nothing else added just shows it.
        for (fragFrom in fragments) {
            if (fragFrom == frag)
                continue
            supportFragmentManager.beginTransaction().hide(fragFrom).commitAllowingStateLoss()
        }
        supportFragmentManager.beginTransaction().show(frag).commitAllowingStateLoss()
    }

    private fun onNavigationItemSelected(pos: Int): Boolean {
        // curPage is updated and all tab views are cleared before the switch. If pos matches no
        // tab_* constant, the when does nothing. curPage then holds that value, no tab looks
        // selected, and the previously shown fragment stays visible.
        curPage = pos
        // Stops any playing video so it does not keep running in a fragment that is about to be
        // hidden.
        Jzvd.releaseAllVideos()
        setUnSelect()
        when (pos) {
            tab_home -> {
                if (homeFragment == null)
                    homeFragment =
                        HomeFragment()
                addFragment(homeFragment!!)
                showFragment(homeFragment!!)
                // Selecting the RelativeLayout also selects its child views. This drives the
                // selected colours and icons set up in styleChange.
                findViewById<RelativeLayout>(R.id.ll_home).isSelected = true

            }
            tab_video -> {
                if (videoFragment == null) {
                    videoFragment =
                        VideoTabFragment()
                }
                addFragment(videoFragment!!)
                showFragment(videoFragment!!)

                findViewById<RelativeLayout>(R.id.ll_video).isSelected = true
            }
            tab_health -> {
                if (healthFragment == null)
                    healthFragment =
                        HealthTabFragment()
                addFragment(healthFragment!!)
                showFragment(healthFragment!!)

                findViewById<RelativeLayout>(R.id.ll_health).isSelected = true
            }
            tab_special -> {
                if (specialFragment == null)
                    specialFragment = SpecialTabFragment()
                addFragment(specialFragment!!)
                showFragment(specialFragment!!)
                findViewById<RelativeLayout>(R.id.ll_special).isSelected = true
            }
            tab_activity -> {
                if (activityFragment == null)
                    activityFragment = ActivityTabFragment()
                addFragment(activityFragment!!)
                showFragment(activityFragment!!)
                findViewById<RelativeLayout>(R.id.ll_activity).isSelected = true
            }
            tab_mine -> {
                if (mineFragment == null)
                    mineFragment = MineFragment()
                addFragment(mineFragment!!)
                showFragment(mineFragment!!)
                findViewById<RelativeLayout>(R.id.ll_mine).isSelected = true
            }

        }

        return true
    }

    /**
     * Clears all six tab views so that only the tab chosen afterwards appears selected.
     */
    private fun setUnSelect() {
        findViewById<RelativeLayout>(R.id.ll_home).isSelected = false
        findViewById<RelativeLayout>(R.id.ll_video).isSelected = false
        findViewById<RelativeLayout>(R.id.ll_special).isSelected = false
        findViewById<RelativeLayout>(R.id.ll_mine).isSelected = false
        findViewById<RelativeLayout>(R.id.ll_health).isSelected = false
        findViewById<RelativeLayout>(R.id.ll_activity).isSelected = false
    }


    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private var exitTime: Long = 0
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Presses more than 2000 ms apart only show the hint. For example, a press at 10000
            // with exitTime 0 gives a gap of 10000, so the hint is shown and exitTime becomes
            // 10000. A second press at 11500 gives 1500, so all activities are finished.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toastNormal("再按一次退出")
                exitTime = System.currentTimeMillis()
            } else {
                AppManager.getAppManager().finishAllActivity()
            }
            // Every back key-down is consumed here, so the default back handling never runs for
            // this activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the activity leaves the foreground, not only on tab switches.
        Jzvd.releaseAllVideos()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is not saved
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // State is not saved
    }

    override fun onEventMainThread(message: MessageEvent) {
        super.onEventMainThread(message)
        if (message.msgType == EventId.homeTabChange)
            // The event's data must be an Int tab constant. Any other type makes this cast throw a
            // ClassCastException.
            onNavigationItemSelected(message.data as Int)

        if (message.msgType==EventId.jumpToHealth){
            // pos = 1 applies only when the health tab has not been created yet. An existing
            // instance is reused unchanged.
            if (healthFragment == null) {
                healthFragment = HealthTabFragment(pos = 1)

            }
            onNavigationItemSelected(tab_health)
        }
    }


    fun styleChange() {
        // Theme 2 draws the whole bottom bar through a zero-saturation colour filter, so it
        // renders in grayscale. Theme 3 swaps text colours and icons for four tabs. Any other
        // value leaves the layout as it is.
        if (SPKeys.theme == 2) {

            val cmEvaluator = Paint()
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            cmEvaluator.colorFilter = ColorMatrixColorFilter(cm)
            findViewById<LinearLayout>(R.id.ll_bottom)?.setLayerType(View.LAYER_TYPE_HARDWARE, cmEvaluator)
        } else if (SPKeys.theme == 3) {


            // The selected state is listed first, so selected tab views take the first colour and
            // all others take the second. Health and activity keep their default styling.
            var colorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)),
                intArrayOf(Color.parseColor("#EE2F44"), Color.parseColor("#9496A1")))
            findViewById<TextView>(R.id.tv_home).setTextColor(colorStateList)
            findViewById<ImageView>(R.id.iv_home).setImageResource(R.drawable.select_icon_home_red)
            findViewById<TextView>(R.id.tv_video).setTextColor(colorStateList)
            findViewById<ImageView>(R.id.iv_video).setImageResource(R.drawable.select_icon_video_red)
            findViewById<TextView>(R.id.tv_special).setTextColor(colorStateList)
            findViewById<ImageView>(R.id.iv_special).setImageResource(R.drawable.select_icon_live_red)
            findViewById<TextView>(R.id.tv_mine).setTextColor(colorStateList)
            findViewById<ImageView>(R.id.iv_mine).setImageResource(R.drawable.select_icon_mine_red)
        }


    }
     companion object{
    /**
     * Tab identifiers held in curPage. They are also passed as event data and through the
     * "curPage" intent extra.
     */
    const val tab_home = 1
    const val tab_video = 2
    const val tab_special = 3
    const val tab_mine = 4
    const val tab_health = 5
    const val tab_activity = 6
}


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only to the mine and home fragments, and only once they have been
        // created.
        if (mineFragment != null)
            mineFragment!!.onActivityResult(requestCode, resultCode, data)

        if (homeFragment != null)
            homeFragment!!.onActivityResult(requestCode, resultCode, data)
    }



}
