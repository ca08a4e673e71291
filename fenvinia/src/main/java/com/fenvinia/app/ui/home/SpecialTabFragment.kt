/*
 * Hosts two paged special-article lists, suggested first and then all, in a view pager linked to a
 * tab layout. initViews builds the fragment and title lists in matching order and hands them to a
 * pager adapter on the child fragment manager. It then binds the tabs, gives each tab a custom
 * text view, and keeps the selected tab's text larger than the rest through a selection listener.
 * Pausing the fragment releases all Jzvd videos.
 */
package com.fenvinia.app.ui.home

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import cn.jzvd.Jzvd

import com.google.android.material.tabs.TabLayout
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseFragment
import com.fenvinia.app.base.BaseRecyclerViewFragment
import com.fenvinia.app.ui.article.viewmodel.ArticleViewModel
import com.fenvinia.app.util.TextPageAdapter

class SpecialTabFragment : BaseFragment<ArticleViewModel>() {
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        initTab()
    }

    private fun initTab() {
        // Fragment order must match title order, because index i of each list becomes page i and
        // tab i.
        val fragments = mutableListOf<BaseRecyclerViewFragment<ArticleViewModel>>()
        fragments.add(SpecialSuggestListFragment())
        fragments.add(SpecialListFragment())
        val titles = mutableListOf<String>()
        titles.add("推荐")
        titles.add("全部")
        val adapter = TextPageAdapter(childFragmentManager, fragments, titles)
        requireView().findViewById<ViewPager>(R.id.vp_video).adapter = adapter
        // Tabs exist only after this binding, so the custom views below must be set afterwards.
        requireView().findViewById<TabLayout>(R.id.tab_video).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vp_video))
        for ((i, title) in titles.withIndex()) {
            requireView().findViewById<TabLayout>(R.id.tab_video).getTabAt(i)?.setCustomView(R.layout.tab_item_health)
            requireView().findViewById<TabLayout>(R.id.tab_video).getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_tab)?.text = title
            // Tab 0 is the pager's starting page, so it starts at the selected size of 19sp and
            // the others start at 17sp. Both cases keep white text.
            if (i == 0) {
                requireView().findViewById<TabLayout>(R.id.tab_video).getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_tab)?.textSize = 19f
                requireView().findViewById<TabLayout>(R.id.tab_video).getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_tab)?.setTextColor(resources.getColor(R.color.white))
            } else {
                requireView().findViewById<TabLayout>(R.id.tab_video).getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_tab)?.textSize = 17f
                requireView().findViewById<TabLayout>(R.id.tab_video).getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_tab)?.setTextColor(resources.getColor(R.color.white))
            }
        }

        // Only the text size changes on selection, and reselecting a tab does nothing.
        requireView().findViewById<TabLayout>(R.id.tab_video).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.textSize = 19f
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.textSize = 17f
            }

        })
    }

    override fun setContentId(): Int {
        return R.layout.fragment_special_tab
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

}
