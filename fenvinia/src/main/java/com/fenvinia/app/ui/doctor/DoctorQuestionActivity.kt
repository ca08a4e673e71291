/*
 * Hosts the ask-a-doctor screen: a white title with an add button, and two tabs on one ViewPager,
 * one for all questions and one for the user's own.
 */
package com.fenvinia.app.ui.doctor

import com.alibaba.android.arouter.launcher.ARouter
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.base.BaseRecyclerViewFragment
import com.fenvinia.app.ui.doctor.viewmodel.DoctorViewModel
import com.fenvinia.app.util.TextPageAdapter
import kotlinx.android.synthetic.main.activity_doctor_question.*

/**
 * 问医生
 */
class DoctorQuestionActivity : BaseActivity<DoctorViewModel>() {
    override fun setContentId(): Int {
        return R.layout.activity_doctor_question
    }

    override fun initViews() {
        titleView?.setTitleWhite("问医生")
        titleView?.setRightImg(R.drawable.ic_doctor_question_add) {
            // When checkLogin(true) returns false, the question-create route is not opened.
            if (!checkLogin(true)) return@setRightImg
            ARouter.getInstance().build("/ui/doctor/questionCreate").navigation()
        }
        initTab()
    }

    private fun initTab() {

        // Fragments and tab titles are matched by index, so both lists must keep the same order
        // and length.
        val frgArrayList = mutableListOf<BaseRecyclerViewFragment<*>>(
            DoctorQuestionAllFragment(),
            DoctorQuestionMineFragment()
        )
        val pageAdapter = TextPageAdapter(
            this@DoctorQuestionActivity.supportFragmentManager,
            frgArrayList, mutableListOf("全部", "我的")
        )
        vp_doctor.adapter = pageAdapter
        // A limit equal to the page count keeps both pages alive when the user switches tabs.
        vp_doctor.offscreenPageLimit = frgArrayList.size
        tab_doctor.setupWithViewPager(vp_doctor)
    }
}
