/*
 * Loads the video channels and builds a pager with one list page and one custom tab per channel.
 * The channel request is sent first, and the observer rebuilds the pager, tab views and selection
 * listener whenever channel data arrives. Selecting a tab enlarges its text and stops playing
 * videos, and pausing the fragment stops them as well.
 */
package com.fenvinia.app.ui.video

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import cn.jzvd.Jzvd

import com.google.android.material.tabs.TabLayout
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseFragment
import com.fenvinia.app.ui.video.viewmodel.VideoViewModel
import com.fenvinia.app.util.TextPageAdapter

import androidx.viewpager.widget.ViewPager

class VideoTabFragment : BaseFragment<VideoViewModel>() {
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        initTab()
    }

    private fun initTab() {
        viewModel.getVideoTabChannel()
        viewModel.videoChannelLiveData.observe(this, Observer {
            val fragments = ArrayList<Fragment>()
            val titles = ArrayList<String>()
            it.forEach { channelInfo ->
                fragments.add(VideoListFragment.newInstance(channelInfo))
                titles.add(channelInfo.channelName!!)
                // Setup runs once per channel inside the loop, each time with every fragment added
                // so far, so the last pass leaves all channels in the pager.
                val adapter = TextPageAdapter(childFragmentManager, fragments, titles)
                view!!.findViewById<ViewPager>(R.id.vp_video).adapter = adapter
                // Keeps every channel page alive off screen.
                view!!.findViewById<ViewPager>(R.id.vp_video).offscreenPageLimit = fragments.size
                view!!.findViewById<TabLayout>(R.id.tab_video).setupWithViewPager(view!!.findViewById<ViewPager>(R.id.vp_video))
                for ((index, s) in titles.withIndex()) {
                    val tab = view!!.findViewById<TabLayout>(R.id.tab_video).getTabAt(index)
                    tab?.setCustomView(R.layout.tab_item_health)
                    val tvTab = tab?.customView?.findViewById<TextView>(R.id.tv_tab)
                    tvTab?.text = s
                    // The first tab starts selected, so it gets the larger size of 19 that the
                    // listener gives selected tabs; both branches use white text.
                    if (index == 0) {
                        tvTab?.setTextSize(19f)
                        tvTab?.setTextColor(resources.getColor(R.color.white))
                    } else {
                        tvTab?.setTextSize(17f)
                        tvTab?.setTextColor(resources.getColor(R.color.white))
                    }
                }
                // Removes the previous listener before adding a new one, so repeated passes do not
                // stack listeners.
                tabSelectedListener?.let { view!!.findViewById<TabLayout>(R.id.tab_video).removeOnTabSelectedListener(it) }
                tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.setTextSize(19f)
                        // Stops any playing video when the user switches channel.
                        Jzvd.releaseAllVideos()
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.setTextSize(17f)
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                }
                view!!.findViewById<TabLayout>(R.id.tab_video).addOnTabSelectedListener(tabSelectedListener!!)
            }
        })
    }

    override fun setContentId(): Int {
        return R.layout.fragment_video_tab
    }

    /**
     * Stops video playback whenever the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }
}
