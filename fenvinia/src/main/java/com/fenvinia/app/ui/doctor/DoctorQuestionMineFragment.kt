/*
 * Lists the signed-in user's own questions through the recycler fragment base. initAdapter
 * supplies the adapter, and getData asks the view model for a page. When the user is not logged
 * in, the list is hidden and a login prompt links to the login route. A later loginSuccess event
 * swaps back to the list and starts loading.
 */
package com.fenvinia.app.ui.doctor

import android.graphics.Paint
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.bean.MessageEvent
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewFragment
import com.fenvinia.app.ui.doctor.adapter.DoctorQuestionAdapter
import com.fenvinia.app.ui.doctor.viewmodel.DoctorViewModel
import kotlinx.android.synthetic.main.fragment_doctor_question_mine.*
import com.fenvinia.app.config.EventId

/**
 * @description 我的问答
 */
class DoctorQuestionMineFragment : BaseRecyclerViewFragment<DoctorViewModel>() {

    override fun setContentId() = R.layout.fragment_doctor_question_mine

    override fun initAdapter() {
        mAdapter = DoctorQuestionAdapter()
    }

    override fun getData(page: Int) {
        viewModel.getMyQuestionList(page)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // The result of checkLogin(false) decides which of the two views is shown. This method
        // calls recyclerViewUtils.call() only on the logged-in branch.
        if (checkLogin(false)) {
            refreshLayout?.visibility = View.VISIBLE
            rl_login.visibility =  View.GONE
            recyclerViewUtils?.call()
        } else {
            refreshLayout?.visibility = View.GONE
            rl_login.visibility =  View.VISIBLE
            tv_retry.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tv_retry.paint.isAntiAlias = true
            tv_retry.setOnClickListener {
                ARouter.getInstance().build("/ui/account/login").navigation()
            }
        }
    }

    override fun onEventMainThread(message: MessageEvent) {
        super.onEventMainThread(message)
        // Repeats the logged-in branch of initViews, so the list appears and loads without
        // recreating the fragment.
        if (message.msgType  == EventId.loginSuccess) {
            refreshLayout?.visibility = View.VISIBLE
            rl_login.visibility =  View.GONE
            recyclerViewUtils?.call()
        }
    }
}
