/*
 * Hosts the live list in a ViewPager with a single tab and links the TabLayout to that pager, so
 * the tab label comes from the titles list. Any video playing in the nested list is released when
 * this fragment pauses.
 */
package com.fenvinia.app.ui.video

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.google.android.material.tabs.TabLayout
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseFragment
import com.fenvinia.app.ui.video.viewmodel.VideoViewModel
import com.fenvinia.app.util.TextPageAdapter

class LiveTabFragment : BaseFragment<VideoViewModel>() {

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        this.initTab()
    }

    private fun initTab() {
        val list = mutableListOf<Fragment>()
        list.add(LiveListFragment())
        val titles = mutableListOf<String>()
        titles.add("直播")
        // childFragmentManager ties the page fragment to this fragment rather than to the
        // activity.
        val textPageAdapter = TextPageAdapter(childFragmentManager, list, titles)
        view!!.findViewById<ViewPager>(R.id.vp_video).adapter = textPageAdapter
        // setupWithViewPager builds the tabs from the pager adapter's pages and titles.
        view!!.findViewById<TabLayout>(R.id.tab_video)
            .setupWithViewPager(view!!.findViewById<ViewPager>(R.id.vp_video))
    }

    override fun onPause() {
        super.onPause()
        // Releases every Jzvd player on pause, including ones started inside the nested
        // LiveListFragment.
        Jzvd.releaseAllVideos()
    }

    override fun setContentId(): Int {
        return R.layout.fragment_video_tab
    }
}
