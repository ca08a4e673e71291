package com.fenvinia.app.ui.home

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import cn.jzvd.Jzvd

import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.utils.DensityUtil
import com.bs.base.utils.SPUtil
import com.bs.base.widget.LoadDataLayout
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseFragment
import com.fenvinia.app.config.SPKeys
import com.fenvinia.app.ui.article.ArticleListFragment
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.ui.home.viewmodel.HomeViewModel
import com.fenvinia.app.ui.home.weight.ChannelDialog
import com.fenvinia.app.util.TextPageAdapter

/**
 * 首页：每个频道一页稿件列表（ArticleListFragment），上方是搜索和电子报入口，标签栏右侧是频道管理。
 *
 * The channels come from the server (HomeViewModel.getHomeChannel). The order the user set in the
 * channel dialog, which it saves under sp_mineChannel / sp_otherChannel, is laid over them.
 */
class HomeFragment : BaseFragment<HomeViewModel>() {

    private var channelDialog: ChannelDialog? = null

    // The channels of the pages shown, in tab order, and their ids.
    private var channels: List<ChannelInfo> = emptyList()
    private var shownIds: List<String?>? = null

    // Set while the server's channel list is awaited, so that answer gets the saved order.
    private var serverLoad = false

    // The channels the user took out of the tabs, handed to the view model after the server load.
    private var pendingOther: MutableList<ChannelInfo>? = null

    override fun setContentId(): Int {
        return R.layout.fragment_home
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        addEntries(view)
        initTabs(view)
        initObservers(view)
        loadChannels()
        viewModel.getHotSearch(1)
    }

    /**
     * The search and e-paper entries go above the tabs and the channel entry to the right of them.
     */
    private fun addEntries(view: View) {
        val root = view as LinearLayout
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_home)

        val top = LinearLayout(requireContext()).apply {
            id = R.id.ll_top
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // The status bar is transparent, so the bar keeps clear of it.
            setPadding(dp(12f), ImmersionBar.getStatusBarHeight(this@HomeFragment) + dp(6f), dp(12f), dp(6f))
        }
        top.addView(ImageView(requireContext()).apply {
            id = R.id.iv_logo
            setImageResource(R.drawable.ic_home_logo)
            adjustViewBounds = true
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(28f)))
        top.addView(TextView(requireContext()).apply {
            id = R.id.tv_search
            hint = "搜索"
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setHintTextColor(Color.parseColor("#999999"))
            setBackgroundResource(R.drawable.round_f3f4f8_15dp_1234)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_search, 0, 0, 0)
            compoundDrawablePadding = dp(6f)
            setPadding(dp(12f), 0, dp(12f), 0)
            setOnClickListener {
                ARouter.getInstance().build("/ui/article/search").navigation()
            }
        }, LinearLayout.LayoutParams(0, dp(32f), 1f).apply {
            leftMargin = dp(12f)
            rightMargin = dp(12f)
        })
        top.addView(TextView(requireContext()).apply {
            text = "电子报"
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            setTextColor(Color.parseColor("#333333"))
            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_epaper, 0, 0)
            setOnClickListener { openEPaper() }
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        root.addView(top, 0, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        // The tab bar moves into a row that ends with the channel entry.
        val tabParams = tabLayout.layoutParams
        val index = root.indexOfChild(tabLayout)
        root.removeView(tabLayout)
        val tabRow = LinearLayout(requireContext()).apply {
            id = R.id.ll_tab
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        tabRow.addView(tabLayout, LinearLayout.LayoutParams(0, tabParams.height, 1f))
        tabRow.addView(ImageView(requireContext()).apply {
            id = R.id.iv_more
            setImageResource(R.drawable.ic_home_channel)
            scaleType = ImageView.ScaleType.CENTER
            setOnClickListener { showChannelDialog() }
        }, LinearLayout.LayoutParams(dp(44f), tabParams.height))
        root.addView(tabRow, index, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    private fun initTabs(view: View) {
        view.findViewById<TabLayout>(R.id.tab_home).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                styleTab(tab, true)
                tab?.let { markSelected(it.position) }
                // A video playing in the page left behind stops.
                Jzvd.releaseAllVideos()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                styleTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        view.findViewById<LoadDataLayout>(R.id.load_home).setOnReloadListener { loadChannels() }
    }

    private fun initObservers(view: View) {
        viewModel.mineChannelLiveData.observe(this) { list ->
            if (serverLoad) {
                serverLoad = false
                val (mine, other) = applySavedOrder(list)
                pendingOther = other
                if (mine.map { it.id } != list.map { it.id }) {
                    // Delivered again to this observer (and to the channel dialog) in the user's order.
                    viewModel.mineChannelLiveData.value = mine
                    return@observe
                }
            }
            showChannels(view, list)
        }
        // The server load posts an empty recommended list after the channels; the channels the
        // user took out of the tabs replace it.
        viewModel.recommendChannelLiveData.observe(this) {
            val other = pendingOther ?: return@observe
            pendingOther = null
            if (other.isNotEmpty()) {
                viewModel.recommendChannelLiveData.value = other
            }
        }
        viewModel.throwableEvent.observe(this) {
            if (shownIds == null) {
                view.findViewById<LoadDataLayout>(R.id.load_home).showError()
            }
        }
        viewModel.hotSearchLiveData.observe(this) {
            // The first hot word is shown as the search hint.
            val keyword = it.firstOrNull()?.keyword
            if (!keyword.isNullOrEmpty()) {
                view.findViewById<TextView>(R.id.tv_search).hint = keyword
            }
        }
    }

    private fun loadChannels() {
        val load = requireView().findViewById<LoadDataLayout>(R.id.load_home)
        load.visibility = View.VISIBLE
        load.showLoading()
        serverLoad = true
        viewModel.getHomeChannel()
    }

    /**
     * Lays the order saved by the channel dialog over the server's channels: the saved tabs in
     * their saved order, then channels the server has added. Channels the user took out stay out,
     * and saved channels the server no longer has are dropped. The server's objects are used.
     */
    private fun applySavedOrder(server: List<ChannelInfo>): Pair<MutableList<ChannelInfo>, MutableList<ChannelInfo>> {
        val savedMine = SPUtil.getListBean(SPKeys.mineChannel, ChannelInfo::class.java)
        val savedOther = SPUtil.getListBean(SPKeys.otherChannel, ChannelInfo::class.java)
        if (savedMine.isEmpty() && savedOther.isEmpty()) {
            return Pair(server.toMutableList(), mutableListOf())
        }
        val byId = server.associateBy { it.id }
        val mine = savedMine.mapNotNull { byId[it.id] }.distinct().toMutableList()
        val other = savedOther.mapNotNull { byId[it.id] }.distinct().filter { it !in mine }.toMutableList()
        server.filter { it !in mine && it !in other }.forEach { mine.add(it) }
        return Pair(mine, other)
    }

    /**
     * Builds one page per channel when the channels or their order changed, then moves to the
     * channel marked selected in the channel dialog.
     */
    private fun showChannels(view: View, list: List<ChannelInfo>) {
        val load = view.findViewById<LoadDataLayout>(R.id.load_home)
        val vp = view.findViewById<ViewPager>(R.id.vp_home)
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_home)
        // Read first: building the tabs selects the first one, which marks it.
        val selected = list.indexOfFirst { it.isSelect }
        channels = list
        val ids = list.map { it.id }
        if (ids != shownIds) {
            shownIds = ids
            // The old pages are dropped, so no page of the old order is reused for another channel:
            // the pager only detaches them, and a new page at the same position would find the old
            // one by its tag.
            val old = (0 until (vp.adapter?.count ?: 0)).mapNotNull {
                childFragmentManager.findFragmentByTag("android:switcher:${vp.id}:$it")
            }
            vp.adapter = null
            if (old.isNotEmpty()) {
                val transaction = childFragmentManager.beginTransaction()
                old.forEach { transaction.remove(it) }
                transaction.commitNowAllowingStateLoss()
            }
            val fragments = list.map { ArticleListFragment.newInstance(it) }
            val titles = list.map { it.channelName }
            vp.adapter = TextPageAdapter(childFragmentManager, fragments, titles)
            tabLayout.setupWithViewPager(vp)
            for ((i, title) in titles.withIndex()) {
                val tab = tabLayout.getTabAt(i)
                tab?.setCustomView(R.layout.item_tab_home)
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.text = title.orEmpty()
                styleTab(tab, i == vp.currentItem)
            }
        }
        if (selected >= 0) {
            vp.currentItem = selected
        }
        markSelected(vp.currentItem)
        if (list.isEmpty()) {
            load.visibility = View.VISIBLE
            load.showEmpty()
        } else {
            load.showContent()
            load.visibility = View.GONE
        }
    }

    /**
     * The channel of the page shown is the selected one, which the channel dialog highlights.
     */
    private fun markSelected(position: Int) {
        channels.forEachIndexed { i, channel -> channel.isSelect = i == position }
    }

    private fun styleTab(tab: TabLayout.Tab?, selected: Boolean) {
        val tvTab = tab?.customView?.findViewById<TextView>(R.id.tv_tab) ?: return
        tvTab.textSize = if (selected) 18f else 16f
        tvTab.setTextColor(if (selected) resources.getColor(R.color.them_color) else Color.parseColor("#333333"))
    }

    /**
     * One dialog serves every opening: it observes the view model's channel lists for as long as
     * this fragment lives, and hands the edited lists back when it closes.
     */
    private fun showChannelDialog() {
        if (channelDialog == null) {
            channelDialog = ChannelDialog(this)
        }
        channelDialog?.mineChannelAdapter?.notifyDataSetChanged()
        channelDialog?.show()
    }

    private fun openEPaper() {
        val url = SPUtil.getString(SPKeys.ePaperUrl, "")
        if (url.isEmpty()) {
            toastNormal("暂无电子报")
            return
        }
        ARouter.getInstance().build("/ui/article/ePaper")
            .withString("title", "电子报")
            .withString("url", url)
            .navigation()
    }

    private fun dp(value: Float): Int = DensityUtil.dp2px(requireContext(), value)

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }
}
