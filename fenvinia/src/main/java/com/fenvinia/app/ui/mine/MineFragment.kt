/*
 * Shows the profile tab: user header and name, or a login prompt, with rows that lead to
 * collection, history, messages, feedback and logout. User info comes from a cached copy at start,
 * then from the view model on start, pull-to-refresh, login and profile events. A failed fetch
 * shows the logged-out state. Row labels are enlarged by the scale saved on the font size screen.
 */
package com.fenvinia.app.ui.mine

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.bean.MessageEvent
import com.bs.base.utils.DensityUtil
import com.bs.base.utils.SPUtil
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseFragment
import com.fenvinia.app.config.getUserInfo
import com.fenvinia.app.ui.mine.model.UserInfo
import com.fenvinia.app.ui.mine.viewmodel.MineViewModel
import com.fenvinia.app.util.AccountManger
import com.fenvinia.app.util.DialogHelper
import com.fenvinia.app.util.GlideHelper
import kotlinx.android.synthetic.main.fragment_mine.*
import com.fenvinia.app.config.EventId

class MineFragment : BaseFragment<MineViewModel>() {

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        srl_mine.setOnRefreshListener {
            viewModel.getUserInfo()
        }

        // Observers are registered before the first request below, so its result is not missed.
        viewModel.userInfoLiveData.observe(this) {
            srl_mine.isRefreshing = false
            initUserView(it)
        }
        // Any error ends the spinner and falls back to the logged-out view.
        viewModel.throwableEvent.observe(this) {
            srl_mine.isRefreshing = false
            initUserView(null)
        }

        initClick()
        if (checkLogin(false)) viewModel.getUserInfo()
        // Renders the cached user at once; the fetch above may replace it.
        initUserView(getUserInfo())

    }

    private fun initClick() {

        // Defaults to 1f, leaving sizes unchanged until a scale is saved. Each label's current
        // pixel size is turned back into sp and multiplied, e.g. 14sp at scale 1.25 becomes
        // 17.5sp; this runs once per view setup.
        val fontScale = SPUtil.getFloat("sp_all_text_size", 1f)
        tv_collect.setTextSize(DensityUtil.px2sp(context!!, tv_collect.textSize) * fontScale)
        tv_history.setTextSize(DensityUtil.px2sp(context!!, tv_history.textSize) * fontScale)
        tv_comment.setTextSize(DensityUtil.px2sp(context!!, tv_comment.textSize) * fontScale)
        tv_feedback.setTextSize(DensityUtil.px2sp(context!!, tv_feedback.textSize) * fontScale)
        tv_logout.setTextSize(DensityUtil.px2sp(context!!, tv_logout.textSize) * fontScale)

        iv_setting.setOnClickListener {
            ARouter.getInstance().build("/ui/mine/setting").navigation()
        }

        iv_header.setOnClickListener {
            // Each protected row opens its route only when checkLogin(true) passes.
            if (checkLogin(true)) {
                ARouter.getInstance().build("/ui/mine/userInfo").navigation()
            }
        }
        rl_collect.setOnClickListener {
            if (checkLogin(true)) {
                ARouter.getInstance().build("/ui/mine/collection").navigation()
            }
        }

        rl_history.setOnClickListener {
            if (checkLogin(true)) {
                ARouter.getInstance().build("/ui/mine/readHistory").navigation()
            }
        }

        rl_comment.setOnClickListener {
            if (checkLogin(true)) {
                ARouter.getInstance().build("/ui/mine/messageCenter").navigation()
            }
        }

        rl_feedback.setOnClickListener {
            if (checkLogin(true)) {
                ARouter.getInstance().build("/ui/mine/feedback").navigation()
            }
        }
        rl_logout.setOnClickListener {
            DialogHelper.getTwoButtonDialog(
                requireContext(), "退出登录", "是否退出登录", {}) {
                // The trailing lambda, passed after the empty one, signs the user out and opens
                // the login screen.
                AccountManger.loginOut()
                ARouter.getInstance().build("/ui/account/login").navigation()
            }.show()
        }
        tv_login.setOnClickListener {
            ARouter.getInstance().build("/ui/account/login").navigation()
        }
    }

    /**
     * 用户信息
     */
    private fun initUserView(info: UserInfo?) {
        // Null means not signed in: the name and logout row are hidden and the default avatar is
        // shown.
        if (info == null) {
            tv_name.visibility = View.GONE
            tv_login.visibility = View.VISIBLE
            rl_logout.visibility = View.GONE
            iv_header.setImageResource(R.drawable.ic_mine_header_def)
        } else {
            tv_name.visibility = View.VISIBLE
            tv_login.visibility = View.GONE
            rl_logout.visibility = View.VISIBLE
            tv_name.text = info.nickName
            // The default avatar is also passed to GlideHelper as the fallback image.
            GlideHelper.loadImage(
                requireContext(), iv_header,
                info.headImg, R.drawable.ic_mine_header_def
            )
        }
    }

    override fun onEventMainThread(message: MessageEvent) {
        super.onEventMainThread(message)
        // Login or a profile change triggers a fresh fetch; logout switches to the signed-out view
        // without a request.
        if (message.msgType == EventId.loginSuccess ||
            message.msgType == EventId.userInfoChange
        ) {
            viewModel.getUserInfo()
        }
        if (message.msgType == EventId.loginOut) {
            initUserView(null)
        }
    }


    override fun setContentId(): Int {
        return R.layout.fragment_mine
    }
}
