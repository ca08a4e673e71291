/*
 * Builds the same three health pages and titles as the tab activity, but inside a fragment. It
 * opens at a page chosen through the constructor and switches to the second page when a
 * jumpToHealth event arrives. Videos are released on pause.
 */
package com.fenvinia.app.ui.health

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.bs.base.bean.MessageEvent
import com.google.android.material.tabs.TabLayout
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseFragment
import com.fenvinia.app.ui.health.viewmodel.HealthViewModel
import com.fenvinia.app.util.TextPageAdapter
import com.fenvinia.app.config.EventId

class HealthTabFragment : BaseFragment<HealthViewModel> {
    /**
     * Page index opened by initTab; it stays 0 when the no-argument constructor is used.
     */
    var selectPos = 0

    constructor() {

    }

    constructor(pos: Int) {
        selectPos = pos
    }

    override fun setContentId(): Int {
        return R.layout.fragment_health_tab
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        initTab()
    }


    private fun initTab() {
        val fragmentList = mutableListOf(
            HealthRecommendFragment(),
            HealthSubscribeFragment(),
            HealthMineFragment()
        )
        val titleList = mutableListOf("推荐", "订阅", "我的")
        //获得fragmentpageradapter ,卡片集合
        val textPageAdapter = TextPageAdapter(childFragmentManager, fragmentList, titleList)
        requireView().findViewById<ViewPager>(R.id.vp_health).adapter = textPageAdapter
        requireView().findViewById<ViewPager>(R.id.vp_health).offscreenPageLimit = fragmentList.size
        //完成tablayout和viewpager关联绑定
        requireView().findViewById<TabLayout>(R.id.tab_health).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vp_health))
        requireView().findViewById<ViewPager>(R.id.vp_health).currentItem = selectPos
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    override fun onEventMainThread(message: MessageEvent) {
        super.onEventMainThread(message)
        when (message.msgType) {
            EventId.jumpToHealth -> {
                // Index 1 is HealthSubscribeFragment in the list built by initTab.
                requireView().findViewById<ViewPager>(R.id.vp_health).currentItem = 1
            }
        }
    }

}
