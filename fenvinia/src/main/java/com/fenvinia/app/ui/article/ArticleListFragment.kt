/*
 * Shows a paged list of articles for one channel, with a header holding an image banner and a
 * doctor block. Page requests go from getData to the view model. Two of its LiveData streams drive
 * the banner and the doctor block through observers set up in initViews. Views are created in
 * order: bindViews makes the refresh layout, recycler view and load layout. initAdapter then
 * inflates the header into the lateinit fields, and initViews wires the header views.
 * Health-follow events from the event bus update the follow state of matching channels already
 * shown in the list.
 */
package com.fenvinia.app.ui.article

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import cn.jzvd.Jzvd

import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.bean.MessageEvent
import com.bs.base.utils.DensityUtil
import com.bs.base.widget.LoadDataLayout
import com.bs.base.widget.banner.SimpleImageBanner
import com.flyco.banner.anim.select.ZoomInEnter
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewFragment
import com.fenvinia.app.ui.article.adapter.ArticleAdapter
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.ui.article.viewmodel.ArticleViewModel
import com.fenvinia.app.ui.health.model.FollowData
import com.fenvinia.app.util.ArticleUtil
import com.fenvinia.app.util.BDEventUtil

import org.json.JSONObject
import com.fenvinia.app.config.EventId

/**
 * 稿件信息列表
 */
class ArticleListFragment : BaseRecyclerViewFragment<ArticleViewModel>() {

    /**
     * Set in newInstance. Its id, name, health fields and isShowDoctor feed requests, analytics
     * and the doctor block, and every read uses a safe call, so null is tolerated.
     */
    var channelInfo: ChannelInfo? = null
    /**
     * This and the next three fields are filled from the inflated header in initAdapter.
     * initBanner and initDoctor touch them, so initAdapter must have run first or a lateinit
     * access exception is thrown.
     */
    lateinit var banner: SimpleImageBanner
    lateinit var ivDoctorQuestion: View
    lateinit var ivFoundDisease: View
    lateinit var llDoctor: View

    /**
     * Lets a host request data as soon as views are initialised; initViews reads it.
     */
    var isFromOther: Boolean = false
    override fun initAdapter() {
        mAdapter = ArticleAdapter().apply {
            isBig = true
        }
        val headerView = View.inflate(requireContext(), R.layout.view_article_list_header, null)
        banner = headerView.findViewById(R.id.banner)
        ivDoctorQuestion = headerView.findViewById(R.id.iv_doctorQuestion)
        ivFoundDisease = headerView.findViewById(R.id.iv_foundDisease)
        llDoctor = headerView.findViewById(R.id.ll_doctor)
        mAdapter?.addHeaderView(headerView)
        // This throws if no load layout is set yet; bindViews sets one.
        mAdapter?.setEmptyView(loadLayout!!)
        mAdapter?.headerWithEmptyEnable = true
        (mAdapter as ArticleAdapter).moreClickListener.add { articleInfo ->
            val paramJson = JSONObject()
            paramJson.put("id", articleInfo.id)
            paramJson.put("title", articleInfo.title)
            paramJson.put("channelId", channelInfo?.id)
            paramJson.put("channelName", channelInfo?.channelName)
            BDEventUtil.appEvent("click_news_detail", paramJson)
        }
    }

    override fun lazyInit(view: View?, savedInstanceState: Bundle?) {
        super.lazyInit(view, savedInstanceState)
        recyclerViewUtils?.call()
    }

    override fun getData(page: Int) {
        // Any playing video stops on every refresh and on every next-page load.
        Jzvd.releaseAllVideos()
        // With no channelInfo, all four channel values are sent as null.
        viewModel.getArticleList(page, channelInfo?.id, channelInfo?.healthShowType,channelInfo?.healthPos)
    }

    override fun setContentId(): Int {
        return R.layout.fragment_article_list
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        //广告页面类似轮播图
        initBanner()
        initDoctor()

        // The height is applied only when the adapter already has a header layout, which
        // initAdapter adds.
        mAdapter?.headerLayout?.measuredHeight?.let {
            // The empty or loading view is screen height minus 120dp. For example, a 2000px screen
            // at density 3 gives 2000 - 360 = 1640px.
            val maxHeight = DensityUtil.getScreenHeight(requireContext()) - DensityUtil.dp2px(requireContext(), 120F)
            loadLayout?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, maxHeight)
        }


        // When isFromOther is set, data is also requested here, not only in lazyInit.
        if (isFromOther) {
            recyclerViewUtils?.call()
        }

    }

    /**
     * The load layout built here is the one initAdapter hands to setEmptyView.
     */
    override fun bindViews() {
        refreshLayout = view?.findViewById(R.id.refresh_layout)
        rvContent = view?.findViewById(R.id.rv_content)
        loadLayout = LoadDataLayout(requireContext())
        loadLayout?.build()
    }

    private fun initBanner() {
        // The banner stays hidden until the observer gets a non-empty list.
        banner.visibility = View.GONE
        banner.setOnItemClickL { position ->
            val articleInfo = viewModel.bannerLiveData.value?.get(position)
            ArticleUtil.articleOpen(articleInfo?.artType, articleInfo?.id, articleInfo?.artId)

            BDEventUtil.appEvent(
                "click_news_banner",
                BDEventUtil.getArticleParam(
                    articleInfo?.id,
                    articleInfo?.title,
                    channelInfo?.id,
                    channelInfo?.channelName
                )
            )
        }

        // Observing with the fragment as lifecycle owner stops updates once it is destroyed. Each
        // non-empty emission sets the new source and starts scrolling again.
        viewModel.bannerLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                banner.visibility = View.GONE
            } else {
                banner.visibility = View.VISIBLE
                banner.setSelectAnimClass(ZoomInEnter::class.java)
                    .setSource(it)
                    .setDelay(3L)
                    .setPeriod(3L)
                banner.startScroll()
            }
        }

    }

    private fun initDoctor() {
        // Visibility depends only on channelInfo, so the emitted value itself is not read here.
        viewModel.doctorLiveData.observe(this) {
            // The doctor block shows only when isShowDoctor is 1. Any other value, or no
            // channelInfo, hides it. The click listeners are set again on every emission.
            if (channelInfo?.isShowDoctor == 1) {
                llDoctor.visibility = View.VISIBLE
            } else {
                llDoctor.visibility = View.GONE
            }

            //寻找同病相怜设置点击事件跳转界面
            ivFoundDisease.setOnClickListener {
                ARouter.getInstance().build(
                    "/ui/disease/found"
                )
                    .navigation()
            }
            //询问专家设置点击事件跳转界面
            ivDoctorQuestion.setOnClickListener {
                ARouter.getInstance().build(
                    "/ui/doctor/question"
                )
                    .navigation()
            }

        }

    }

    /**
     * The base handler runs first, then health-follow events are handled here; other message types
     * are ignored.
     */
    override fun onEventMainThread(messageEvent: MessageEvent) {
        super.onEventMainThread(messageEvent)
        when (messageEvent.msgType) {
            EventId.healthFollow -> {
                //更新关注信息
                val result = messageEvent.data as FollowData
                mAdapter?.data?.forEach { data ->
                    data as ArticleInfo
                    // Only items of view style 11 carry health label articles. Within them, each
                    // channel whose id equals the followed id is updated, across all label
                    // articles.
                    if (data.appViewStyle == 11) {
                        data.healthLabelArticle?.forEach {
                            it.channelList.forEach { channelInfo ->
                                if (channelInfo.id == result.id) {
                                    // A followed channel is stored with focusType 0 and an
                                    // unfollowed one with 1.
                                    channelInfo.focusType = if (result.isFollow) 0 else 1
                                    // This redraws the whole list, once for every matching channel
                                    // found.
                                    mAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }

                }
            }
        }
    }


    companion object {

        /**
         * @param channelInfo 显示标签
         */
        fun newInstance(
            channelInfo: ChannelInfo
        ): ArticleListFragment {
            // The fragment is returned only after channelInfo is set, so the first getData already
            // sends the channel values.
            return ArticleListFragment().also {
                it.channelInfo = channelInfo
            }
        }
    }
}
