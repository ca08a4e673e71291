/*
 * Hosts two activity lists in a ViewPager under a pair of tab views, with rl_left for page 0 and
 * rl_right for page 1. Clicking a tab moves the pager, and pageListener copies the selected page
 * back into the tabs, so swiping keeps them in sync. The left tab starts selected, to match the
 * pager's first page.
 */
package com.fenvinia.app.ui.health

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseFragment
import com.fenvinia.app.ui.health.viewmodel.ActivityViewModel
import com.fenvinia.app.util.TextPageAdapter
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.android.synthetic.main.fragment_activity_tab.*

class ActivityTabFragment : BaseFragment<ActivityViewModel>() {

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        initTab()
        rl_left.isSelected = true
        rl_right.isSelected = false
        rl_left.setOnClickListener {
            rl_left.isSelected = true
            rl_right.isSelected = false
            vp_activity.currentItem = 0
        }
        rl_right.setOnClickListener {
            rl_left.isSelected = false
            rl_right.isSelected = true
            vp_activity.currentItem = 1
        }
    }

    private fun initTab(){
        // 初始化 ViewPager
        val fragments: MutableList<BaseFragment<*>> = ArrayList()
        // Page 0 loads type 1 and page 1 loads type 0, so this order must match both the titles
        // list and the tab click handlers.
        fragments.add(ActivityListFragment.newInstance(1))
        fragments.add(ActivityListFragment.newInstance(0))
        val titles: MutableList<String?> = ArrayList()
        titles.add("推荐")
        titles.add("订阅")

        // 创建 Adapter 并设置给 ViewPager
        val pageAdapter = TextPageAdapter(childFragmentManager, fragments, titles)
        vp_activity.adapter = pageAdapter
        // With two pages this keeps both fragments alive, so switching tabs does not reload either
        // list.
        vp_activity.offscreenPageLimit = fragments.size
        vp_activity.addOnPageChangeListener(pageListener)
    }

    private val pageListener = object : OnPageChangeListener, ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }
        override fun onPageSelected(position: Int) {
            // Any position other than 0 selects the right tab.
            if (position == 0){
                rl_left.isSelected = true
                rl_right.isSelected = false
            } else {
                rl_left.isSelected = false
                rl_right.isSelected = true
            }
        }
        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    override fun setContentId(): Int = R.layout.fragment_activity_tab
}
