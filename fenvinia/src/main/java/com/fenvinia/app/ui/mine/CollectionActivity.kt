/*
 * Shows collected items in two tabs, articles and videos, each a CollectionFragment created with
 * argument "1" or "2". initViews wires the back button, then builds the pager, and the TabLayout
 * takes its tab titles from TextPageAdapter.
 */
package com.fenvinia.app.ui.mine

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.google.android.material.tabs.TabLayout
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.ui.mine.viewmodel.MineViewModel
import com.fenvinia.app.util.TextPageAdapter

/**
 *     desc   : 收藏页面
 */
class CollectionActivity : BaseActivity<MineViewModel>() {
    override fun initViews() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        initTab()
    }

    override fun setContentId(): Int = R.layout.activity_collection

    private fun initTab() {
        var fragments = mutableListOf<Fragment>()
        fragments.add(CollectionFragment.newInstance("1"))
        fragments.add(CollectionFragment.newInstance("2"))
        // Titles pair with fragments by index, so their order must match the fragments list.
        var titles = mutableListOf("文章", "视频")
        findViewById<ViewPager>(R.id.vp).adapter = TextPageAdapter(supportFragmentManager, fragments, titles)
        // Keeps both pages alive, so switching tabs does not recreate a fragment.
        findViewById<ViewPager>(R.id.vp).offscreenPageLimit = fragments.size
        findViewById<TabLayout>(R.id.tab).setupWithViewPager(findViewById<ViewPager>(R.id.vp))
    }

    override fun onPause() {
        super.onPause()
        // Stops any Jzvd video still playing once the activity leaves the foreground.
        Jzvd.releaseAllVideos()
    }
}
