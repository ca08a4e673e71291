/*
 * Shows the detail page for one live video, identified by id and artId. initViews requests the
 * detail through ArticleDetailViewModel, then fills the player, title, collection state and tabs
 * from whatever detailLiveData emits. The like, collect, comment and share handlers read
 * detailLiveData's latest value when they are clicked, so before the detail loads they pass null
 * fields or skip the null-guarded checks. The comment dialog is built on first use and then
 * reused, and playback is released on pause and on destroy.
 */
package com.fenvinia.app.ui.video

import android.view.View
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.bs.base.bean.MessageEvent
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.ui.article.model.ShareModel
import com.fenvinia.app.ui.article.viewmodel.ArticleDetailViewModel
import com.fenvinia.app.ui.article.weight.CommentEditDialog
import com.fenvinia.app.ui.article.weight.showShareDialog
import com.fenvinia.app.util.BDEventUtil
import com.fenvinia.app.util.BUtil
import com.fenvinia.app.util.GlideHelper
import com.fenvinia.app.util.JZMediaExo
import com.fenvinia.app.util.TextPageAdapter
import kotlinx.android.synthetic.main.activity_live_detail.*
import org.json.JSONObject
import com.fenvinia.app.config.EventId

class LiveDetailActivity : BaseActivity<ArticleDetailViewModel>() {

    /**
     * Filled from the "id" intent extra by LiveDetailActivity$$ARouter$$Autowired.inject, and
     * stays empty when that extra is absent; artId below is filled the same way.
     */
    @JvmField
    var id = ""

    @JvmField
    var artId = ""

    override fun setContentId(): Int = R.layout.activity_live_detail

    override fun initViews() {
        titleView?.setTitleWhite("详情")
        load_view.showLoading()
        viewModel.getVideoDetail(id, artId)
        // Any error from the view model replaces the page with the same failure message used for
        // an unusable detail.
        viewModel.throwableEvent.observe(this) {
            load_view.showEmpty(getString(R.string.article_fail))
        }
        viewModel.detailLiveData.observe(this) {
            // Any artStatus other than 9 is treated like a failed load, so the player, title and
            // tabs stay unset.
            if (it.artStatus != 9) {
                load_view.showEmpty(getString(R.string.article_fail))
                return@observe
            }
            load_view.showContent()
            videoplayer.setUp(it.liveUrl, "", JzvdStd.SCREEN_NORMAL, JZMediaExo::class.java)
            // Each time playback starts, this bumps the play count through BUtil and locally on
            // the detail object, then logs "click_play_video" with the id and title of the current
            // detail.
            videoplayer.startListener = {
                BUtil.addPlayNum(it)
                it.playNum = (it.playNum.toInt() + 1).toString()
                val json = JSONObject()
                json.put("id", viewModel.detailLiveData.value?.id)
                json.put("title", viewModel.detailLiveData.value?.title)
                BDEventUtil.appEvent("click_play_video", json)
            }
            videoplayer.videoStyle = it.videoStyle
            GlideHelper.loadImage(this, videoplayer.posterImageView, it.appImageOne)
            tv_title.text = it.title
            // Only the string "1" marks the item as collected, and any other value, including
            // null, leaves the icon unselected.
            iv_collection.isSelected = "1" == it?.isEnshrine
            // Runs on every detail emission, so each emission rebuilds the three pages from the
            // new value.
            initTab()
            // When liveStatus is 0, the player is hidden and the static cover image is shown in
            // its place.
            if (it.liveStatus == 0) {
                //显示封面
                videoplayer.visibility = View.GONE
                iv_videoCover.visibility = View.VISIBLE
                GlideHelper.loadImage(this, iv_videoCover, it.appImageOne)
            }
            tv_time.text = it.publishTime
            tv_num.text = "浏览量 ${it.virtualReadNum}"

            // The view count is shown only when readShowType is exactly 1.
            if (it.readShowType != 1) {
                tv_num.visibility = View.GONE
            } else {
                tv_num.visibility = View.VISIBLE
            }
        }
        initClick()
        initComment()
        initShare()
    }

    private fun initTab() {
        // Each page gets a snapshot of the detail taken now, and the page order must match the
        // titles list below.
        val fragments = mutableListOf(
            LiveMasterFragment.newInstance(
                1,
                id, artId,
                viewModel.detailLiveData.value
            ),
            LiveCommentFragment.newInstance(
                viewModel.detailLiveData.value
            ),
            LiveIntroductionFragment.newInstance(
                viewModel.detailLiveData.value?.liveRemark
            )
        )
        val titles = mutableListOf<String>("主播间", "聊天室", "简介")
        vp_live.adapter = TextPageAdapter(supportFragmentManager, fragments, titles)
        // A limit equal to the page count keeps all three fragments alive while the user switches
        // tabs.
        vp_live.setOffscreenPageLimit(fragments.size)
        tab_live.setupWithViewPager(vp_live)
    }

    private fun initClick() {
        iv_liked.setOnClickListener {
            if (!checkLogin(true)) {
                return@setOnClickListener
            }
            // The check compares to false, so a null flag, such as before the detail loads, does
            // not block the like.
            if (viewModel?.detailLiveData?.value?.isZanOpen == false) {
                toastError(getString(R.string.cannot_like))
                return@setOnClickListener
            }
            // A request is sent only when the icon is not yet selected, and the icon is then
            // selected at once without waiting for a result.
            if (!iv_liked.isSelected)
                viewModel.likedArticle(id, artId)
            iv_liked.isSelected = true
        }

        iv_collection.setOnClickListener {
            if (!checkLogin(true)) {
                return@setOnClickListener
            }
            // The current icon state decides between collect and uncollect, and the icon changes
            // only when collectionLiveData emits below.
            if (iv_collection.isSelected) {
                viewModel.articleUnCollection(id, artId)
            } else {
                viewModel.articleCollection(
                    id,
                    artId,
                    viewModel.detailLiveData?.value?.artType
                )
            }
        }
        viewModel.collectionLiveData.observe(this, {
            iv_collection.isSelected = it
        })
    }

    private fun initComment() {
        viewModel.commentLiveData.observe(this, {
            toastSuccess(getString(R.string.success_comment))
            commentEditDialog?.dismiss()
        })
        tv_comment.setOnClickListener {
            showComment()
        }
    }

    private fun showComment() {
        // The closed-comment check runs before the login check, so even a logged-out user sees the
        // closed message.
        if (viewModel?.detailLiveData?.value?.isCommentOpen == false) {
            toastError(getString(R.string.cannot_comment))
            return
        }
        if (!checkLogin(true)) {
            return
        }
        // Created once, so later calls reuse the same dialog, and its listener reads the detail's
        // id, title and channel at send time.
        if (commentEditDialog == null) {
            commentEditDialog = CommentEditDialog(this)
            commentEditDialog?.setListener {
                viewModel.commentArticle(
                    viewModel.detailLiveData?.value?.id, viewModel.detailLiveData?.value?.title, it,
                    viewModel.detailLiveData?.value?.artChannelId
                )
            }
        }
        commentEditDialog?.show()
    }

    //详情分享
    private fun initShare() {
        iv_share?.setOnClickListener {
            // Both share buttons build the same model from the detail as it is when clicked.
            val shareModel = ShareModel(
                viewModel.detailLiveData.value?.artId, viewModel.detailLiveData.value?.shareUrl,
                viewModel.detailLiveData.value?.title, viewModel.detailLiveData.value?.shareImageUrl, null,
                viewModel.detailLiveData.value?.appImageOne
            )
            showShareDialog(shareModel, this)
        }
        titleView?.right_res?.setImageResource(R.drawable.ic_detail_share)
        titleView?.right_res?.setVisibility(View.VISIBLE)
        titleView?.right_res?.setOnClickListener {
            val shareModel = ShareModel(
                viewModel.detailLiveData.value?.artId, viewModel.detailLiveData.value?.shareUrl,
                viewModel.detailLiveData.value?.title, viewModel.detailLiveData.value?.shareImageUrl, null,
                viewModel.detailLiveData.value?.appImageOne
            )
            showShareDialog(shareModel, this)
        }
    }

    var commentEditDialog: CommentEditDialog? = null

    override fun onDestroy() {
        JzvdStd.releaseAllVideos()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    /**
     * A showVideoComment event takes the same path as tapping the comment field.
     */
    override fun onEventMainThread(messageEvent: MessageEvent) {
        super.onEventMainThread(messageEvent)
        if (messageEvent.msgType == EventId.showVideoComment) {
            showComment()
        }
    }
}
