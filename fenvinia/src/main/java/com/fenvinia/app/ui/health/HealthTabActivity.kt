/*
 * Hosts three health pages in a ViewPager linked to a TabLayout, with a back button that closes
 * the screen. Tabs get custom views whose text is enlarged and bolded when selected and reset when
 * unselected. Any playing videos are released when the activity pauses.
 */
package com.fenvinia.app.ui.health

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.google.android.material.tabs.TabLayout
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.base.BaseFragment
import com.fenvinia.app.ui.health.viewmodel.HealthViewModel
import com.fenvinia.app.util.TextPageAdapter

class HealthTabActivity : BaseActivity<HealthViewModel>() {
    override fun setContentId(): Int {
        return R.layout.activity_health_tab
    }

    override fun initViews() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        initTab()
    }

    private fun initTab() {
        // Tab i below is labelled with titleList[i], so this list and titleList must keep the same
        // order and length.
        val fragmentList = mutableListOf<BaseFragment<*>>(
            HealthRecommendFragment(),
            HealthSubscribeFragment(),
            HealthMineFragment()
        )
        val titleList = mutableListOf("推荐", "订阅", "我的")
        //获得fragmentpageradapter ,卡片集合
        val textPageAdapter = TextPageAdapter(supportFragmentManager, fragmentList, titleList)
        findViewById<ViewPager>(R.id.vp_health).adapter = textPageAdapter
        // A limit equal to the page count (3) covers every other page from any position, so none
        // of the three fragments is destroyed when swiping.
        findViewById<ViewPager>(R.id.vp_health).offscreenPageLimit = fragmentList.size
        //完成tablayout和viewpager关联绑定
        findViewById<TabLayout>(R.id.tab_health).setupWithViewPager(findViewById<ViewPager>(R.id.vp_health))

        //手动绘制tabLayout的标签布局内容
        titleList.forEachIndexed { index, item ->
            val tab = findViewById<TabLayout>(R.id.tab_health).getTabAt(index)
            tab?.setCustomView(R.layout.tab_item_health)
            val tabText = tab?.customView?.findViewById<TextView>(R.id.tv_tab)
            tabText?.text = item
            if (index == 0) {
                tabText?.textSize = 18f
                tabText?.setTypeface(null, Typeface.BOLD)
            } else {
                tabText?.textSize = 16f
                tabText?.setTypeface(null, Typeface.NORMAL)
            }
        }

        findViewById<TabLayout>(R.id.tab_health).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabText = tab?.customView?.findViewById<TextView>(R.id.tv_tab)
                tabText?.textSize = 18f
                tabText?.setTypeface(null, Typeface.BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabText = tab?.customView?.findViewById<TextView>(R.id.tv_tab)
                tabText?.textSize = 16f
                tabText?.setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        findViewById<ViewPager>(R.id.vp_health).currentItem = 0
    }

    override fun onPause() {
        super.onPause()
        // Stops players from the Jzvd library so no video keeps playing once the screen leaves the
        // foreground.
        Jzvd.releaseAllVideos()
    }
}
