/*
 * Shows one video article: it loads the article detail through the view model and pages its
 * comments through the base activity's getData. Once detailLiveData delivers an article whose
 * artStatus is 9, the player, texts and counters are filled and the like, collect, comment and
 * share taps are wired; an error or any other status shows the failure text instead. The id_2 and
 * artId fields, which the router injector fills from intent extras, are passed to the detail,
 * comment list, like and collect requests. Comment likes rely on the adapter's curPos, which the
 * row click sets and the like observer later reads.
 */
package com.fenvinia.app.ui.video

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.bs.base.bean.MessageEvent
import com.bs.base.widget.LoadDataLayout
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewActivity
import com.fenvinia.app.ui.article.adapter.CommentAdapter
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.article.model.CommentInfo
import com.fenvinia.app.ui.article.model.ShareModel
import com.fenvinia.app.ui.article.viewmodel.ArticleDetailViewModel
import com.fenvinia.app.ui.article.weight.CommentEditDialog
import com.fenvinia.app.ui.article.weight.showShareDialog
import com.fenvinia.app.util.ArticleRadioUtil
import com.fenvinia.app.util.BDEventUtil
import com.fenvinia.app.util.BUtil
import com.fenvinia.app.util.GlideHelper
import com.fenvinia.app.util.JZMediaExo
import com.fenvinia.app.weight.JustifyTextView
import com.fenvinia.app.weight.MyJzvdPlayer
import org.json.JSONObject
import com.fenvinia.app.config.EventId

class VideoDetailActivity :
    BaseRecyclerViewActivity<ArticleDetailViewModel>() {
    @JvmField
    var id_2: String? = null

    @JvmField
    var artId: String? = null
    /**
     * Created on the first showComment call and reused afterwards; the comment-success observer
     * dismisses it.
     */
    var commentEditDialog: CommentEditDialog? = null
    /**
     * Built once from the detail value current at the first tap, so later detail updates do not
     * reach it.
     */
    var radioUtil: ArticleRadioUtil? = null
    override fun setContentId(): Int {
        return R.layout.activity_video_detail
    }


    /**
     * A tapped row's position is stored in curPos so that the like observer below knows which item
     * to update when the response arrives.
     */
    override fun initAdapter() {
        mAdapter = CommentAdapter()
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->

            val item = mAdapter?.getItem(position) as CommentInfo
            (mAdapter as CommentAdapter).curPos = position
            when (view.id) {
                R.id.tv_liked -> {
                    // Only unliked comments send a request; a liked comment cannot be unliked from
                    // here.
                    if (!item.isLiked) {
                        viewModel.hotCommentLiked(item.id, true)
                    }
                }
            }

        }
        // The emitted value is not read, so every emission marks the item at curPos as liked.
        viewModel.commentListLikeLiveData
            .observe(this) { isLike: Boolean? ->
                val item = mAdapter?.getItem((mAdapter as CommentAdapter).curPos) as CommentInfo
                item.isLiked = true
                // A count of "3" becomes "4".
                item.zanNum = (item.zanNum?.toInt()?.plus(1)).toString()
                mAdapter?.notifyDataSetChanged()
            }
    }



    /**
     * The page number comes from the base class's paging.
     */
    override fun getData(page: Int) {
        viewModel.getLiveComment(id_2, artId, page)
    }

    override fun initViews() {
        super.initViews()

        recyclerViewUtils?.setShowEmpty(true)
        recyclerViewUtils?.setEmptyRes("", R.drawable.ic_empty_detail_comment)
        recyclerViewUtils?.call()
        titleView?.right_res?.setImageResource(R.drawable.ic_detail_voice)
        // The voice button does nothing until the detail has loaded.
        titleView?.right_res?.setOnClickListener { v: View? ->
            if (viewModel.detailLiveData.value != null) {
                if (radioUtil == null) {
                    radioUtil = ArticleRadioUtil(viewModel.detailLiveData.value!!)
                }
                radioUtil?.startRadio()
            }
        }
        // Loading stays visible until the detail or error observer replaces it.
        findViewById<LoadDataLayout>(R.id.load_view_detail).showLoading()
        findViewById<LoadDataLayout>(R.id.load_view_detail).emptyView
            .setBackgroundResource(R.color.white)
        // The request is sent before the observers are registered; the latest value is still
        // delivered once an observer becomes active.
        viewModel.getVideoDetail(id_2, artId)
        viewModel.throwableEvent
            .observe(this) { throwable: Throwable? ->
                findViewById<LoadDataLayout>(R.id.load_view_detail)
                    .showEmpty(getString(R.string.article_fail))
            }
        viewModel.detailLiveData
            .observe(this) { info: ArticleInfo ->

                if (info.artStatus == null || info.artStatus != 9) {
                    findViewById<LoadDataLayout>(R.id.load_view_detail)
                        .showEmpty(getString(R.string.article_fail))
                    return@observe
                }
                findViewById<LoadDataLayout>(R.id.load_view_detail).showContent()
                findViewById<MyJzvdPlayer>(R.id.videoplayer)
                    .setUp(info.videoUrl, "", 0, JZMediaExo::class.java)
                // Runs when playback starts: it reports a play through BUtil, raises the local
                // count (a playNum of "10" becomes "11") and logs click_play_video with the
                // article id and title.
                findViewById<MyJzvdPlayer>(R.id.videoplayer).startListener = {
                    BUtil.addPlayNum(info)
                    info.playNum = (Integer.parseInt(info.playNum) + 1).toString()
                    val jsonObject = JSONObject()
                    jsonObject.put("id", viewModel.detailLiveData.value?.id)
                    jsonObject.put("title", viewModel.detailLiveData.value?.title)
                    BDEventUtil.appEvent("click_play_video", jsonObject)
                }
                findViewById<MyJzvdPlayer>(R.id.videoplayer).videoStyle = info.videoStyle
                GlideHelper.loadImage(
                    this,
                    findViewById<MyJzvdPlayer>(R.id.videoplayer).posterImageView,
                    info.appImageOne
                )
                findViewById<JustifyTextView>(R.id.tv_des).text = info.videoRemark
                findViewById<TextView>(R.id.tv_time).text = info.publishTime
                findViewById<TextView>(R.id.tv_title).text = info.title
                // The selected state set here is what the collect tap later reads to choose
                // between collecting and uncollecting.
                findViewById<ImageView>(R.id.iv_collection).isSelected =
                    "1" == info.isEnshrine
                findViewById<TextView>(R.id.tv_num).text = "浏览量 " + info.virtualReadNum
                // The view count is shown only when readShowType is 1.
                if (info.readShowType == 1) {
                    findViewById<TextView>(R.id.tv_num).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tv_num).visibility = View.GONE
                }
                findViewById<TextView>(R.id.tv_sourceName).text = HtmlCompat.fromHtml(
                    "<font color=\"#CCCCCC\">来源：</font><font >" + info.sourceName + "</font>",
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                // The bottom-bar handlers are wired only here, so taps made before a valid detail
                // arrives have no effect.
                initClick()
                initComment()
                initShare()
                // The voice button is visible only when the article has a radioUrl.
                if (info.radioUrl.isNullOrEmpty()) {
                    titleView?.right_res?.visibility = View.GONE
                } else {
                    titleView?.right_res?.visibility = View.VISIBLE
                }
            }

        findViewById<ImageView>(R.id.iv_top).setOnClickListener {
            findViewById<NestedScrollView>(R.id.slv).smoothScrollTo(0, 0)
        }
    }

    private fun initClick() {
        findViewById<ImageView>(R.id.iv_liked).setOnClickListener { v: View? ->
            if (!checkLogin(true)) {
                return@setOnClickListener
            }
            if (viewModel.detailLiveData != null && viewModel.detailLiveData.value != null && !viewModel.detailLiveData.value!!
                    .isZanOpen
            ) {
                toastError(getString(R.string.cannot_like))
                return@setOnClickListener
            }
            // Liking is one-way, and the icon is selected right away without waiting for the
            // request's result.
            if (!findViewById<ImageView>(R.id.iv_liked).isSelected) {
                viewModel.likedArticle(id_2, artId)
                findViewById<ImageView>(R.id.iv_liked).isSelected = true
            }
        }
        findViewById<ImageView>(R.id.iv_collection).setOnClickListener {
            if (!checkLogin(true)) {
                return@setOnClickListener
            }
            // The current selected state decides the request; artType is passed only once the
            // detail is loaded, otherwise null.
            if (findViewById<ImageView>(R.id.iv_collection).isSelected) {
                viewModel.articleUnCollection(id_2, artId)
            } else {
                viewModel.articleCollection(
                    id_2,
                    artId,
                    if (viewModel.detailLiveData == null || viewModel.detailLiveData.value == null) null else viewModel.detailLiveData.value!!.artType
                )
            }
        }
        // The collect icon follows the request's result rather than the tap itself.
        viewModel.collectionLiveData.observe(this) { success ->
            findViewById<ImageView>(R.id.iv_collection).isSelected =
                success
        }
    }

    private fun initComment() {

        viewModel.commentLiveData
            .observe(this) { success1: Boolean? ->
                toastSuccess(getString(R.string.success_comment))
                if (commentEditDialog != null) {
                    commentEditDialog!!.dismiss()
                }
            }
        findViewById<TextView>(R.id.tv_comment).setOnClickListener { v: View? -> showComment() }

    }

    private fun showComment() {
        // Here the comments-closed check runs before the login check, so a closed article shows
        // the error even to a user who is logged out.
        if (viewModel.detailLiveData != null && viewModel.detailLiveData.value != null && !viewModel.detailLiveData.value!!
                .isCommentOpen
        ) {
            toastError(getString(R.string.cannot_comment))
            return
        }
        if (!checkLogin(true)) {
            return
        }
        if (commentEditDialog == null) {
            val dialog = CommentEditDialog(this)
            commentEditDialog = dialog
            // The listener reads detailLiveData when the text is submitted, so it uses whatever
            // detail is current at that moment.
            dialog.setListener { text: String ->
                viewModel.commentArticle(
                    viewModel.detailLiveData.value?.id,
                    viewModel.detailLiveData.value?.title,
                    text,
                    if (viewModel.detailLiveData == null || viewModel.detailLiveData.value == null) null else viewModel.detailLiveData.value!!.artChannelId)
            }

        }
        commentEditDialog?.show()
    }

    private fun initShare() {
        val iv_share = findViewById<ImageView>(R.id.iv_share)
        // findViewById returns null when the layout has no such view, and then no share handler is
        // set.
        if (iv_share != null) {
            iv_share.setOnClickListener { v ->
                val info = viewModel.detailLiveData.value

                // Built from the detail current at tap time, with each field null if no detail is
                // loaded.
                val share = ShareModel(
                    info?.artId, info?.shareUrl,
                    info?.title, info?.shareImageUrl, null, info?.appImageOne
                )
                showShareDialog(share, this)
            }
        }
    }

    override fun onDestroy() {
        // Releases every player when the screen is destroyed.
        JzvdStd.releaseAllVideos()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Releases the players on pause, so playback does not continue after the activity leaves
        // the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onEventMainThread(message: MessageEvent) {
        super.onEventMainThread(message)
        // An event-bus message opens the same comment flow as the comment button, with the same
        // checks.
        if (message.msgType == EventId.showVideoComment) {
            showComment()
        }

    }
}
