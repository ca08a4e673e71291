/*
 * Shows one column: it requests the detail for the injected id and artId, then waits for
 * specialLiveData to deliver it. Each delivered value fills a header with cover image and
 * description. The same value is turned into rows for SpecialDetailAdapter. The share button reads
 * whatever value the LiveData holds at click time. Children's "more" bars route to the child list
 * screen.
 */
package com.fenvinia.app.ui.article

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.utils.DensityUtil
import com.bs.base.widget.LoadDataLayout
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.ui.article.adapter.SpecialDetailAdapter
import com.fenvinia.app.ui.article.model.ShareModel
import com.fenvinia.app.ui.article.model.SpecialInfo
import com.fenvinia.app.ui.article.viewmodel.SpecialViewModel
import com.fenvinia.app.ui.article.weight.showShareDialog
import com.fenvinia.app.util.GlideHelper

/**
 * 专栏详情
 */
class SpecialDetailActivity : BaseActivity<SpecialViewModel>() {

    @JvmField
    var id: String? = null

    @JvmField
    var artId: String? = null

    /**
     * Rows built from the detail response: an optional first row carrying only artChanList, then
     * each child in order.
     */
    var curList = mutableListOf<SpecialInfo>()
    var mAdapter: SpecialDetailAdapter = SpecialDetailAdapter()


    override fun setContentId(): Int {
        return R.layout.activity_special_detail
    }


    override fun initViews() {
        titleView?.right_res?.visibility = View.VISIBLE
        titleView?.right_res?.setImageResource(R.drawable.ic_detail_share)
        titleView?.right_res?.setOnClickListener {
            // Before the detail arrives the value is null, so every ShareModel field is null.
            val model = viewModel.specialLiveData.value
            val shareModel = ShareModel(
                model?.id,
                model?.shareUrl,
                model?.specialName,
                model?.shareImageUrl,
                null,
                model?.artImage
            )
            showShareDialog(shareModel, this)
        }
        titleView?.setTitleWhite("详情")

        findViewById<LoadDataLayout>(R.id.load_view).showLoading()
        // The loading view stays up until the observer below receives a value and calls
        // showContent.
        viewModel.getSpecialDetail(id, artId)

        // Runs once for each value the LiveData delivers; every run adds a header view and appends
        // rows to curList.
        viewModel.specialLiveData.observe(this) {
            findViewById<LoadDataLayout>(R.id.load_view).showContent()

            val headerView = View.inflate(this, R.layout.header_special_detail, null)
            val iv_cover = headerView.findViewById<ImageView>(R.id.iv_cover)
            val tv_des = headerView.findViewById<TextView>(R.id.tv_des)

            mAdapter.addHeaderView(headerView)

            // The target width is the screen width less 30dp converted to pixels, so the cover
            // fits within that width.
            GlideHelper.loadImageFix(
                this,
                iv_cover,
                it.artImage,
                iv_cover.layoutParams,
                DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(this, 30f),
                R.drawable.ic_pic_error_f
            )

            tv_des.text = it.description
            // A null or empty description hides the text entirely instead of leaving an empty gap.
            tv_des.visibility = if (it.description.isNullOrEmpty()) View.GONE else View.VISIBLE

            if (!it.artChanList.isNullOrEmpty()) {
                // This row has no specialName, so SpecialDetailAdapter hides its "more" bar and it
                // shows only the top-level articles.
                curList.add(SpecialInfo().apply {
                    artChanList = it.artChanList
                })
            }

            if (!it.children.isNullOrEmpty()) {
                it.children!!.forEachIndexed { index, specialInfo ->
                    specialInfo.apply {
                        // Numbers each child as position over total, e.g. three children get
                        // "1/3", "2/3" and "3/3".
                        sort = "${index + 1}/${it.children!!.size}"
                    }
                    curList.add(specialInfo)
                }

            }

            initList(curList)
        }
    }

    /**
     * Attaches a new layout manager and mAdapter each time it is called; setList hands the passed
     * list to the adapter.
     */
    private fun initList(list: MutableList<SpecialInfo>) {
        findViewById<RecyclerView>(R.id.rv_article).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_article).adapter = mAdapter
        mAdapter.setList(list)
        // A child's "more" bar opens all of its articles.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            ARouter.getInstance().build("/ui/special/child")
                .withString("name", mAdapter.getItem(position).specialName)
                .withString("specialId", mAdapter.getItem(position).id)
                .navigation()
        }
    }

    override fun onPause() {
        super.onPause()
        // Jzvd keeps its players statically, so every playing video is stopped when the screen
        // loses focus.
        Jzvd.releaseAllVideos()
    }

}
