/*
 * Builds the question-posting screen. The user types text, attaches pictures and collects topic
 * tags in a flex-wrapped list. The commit button hands all three to the view model's
 * questionCreate. Topics arrive one at a time from a TopicDialog and are capped by the adapter's
 * current size.
 */
package com.fenvinia.app.ui.doctor

import com.bs.base.utils.ToastUtil
import com.google.android.flexbox.FlexboxLayoutManager
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.toText
import com.fenvinia.app.ui.doctor.adapter.QuestionTopicAdapter
import com.fenvinia.app.ui.doctor.viewmodel.DoctorViewModel
import com.fenvinia.app.ui.doctor.weight.TopicDialog
import kotlinx.android.synthetic.main.activity_doctor_question_create.*

/**
 * @description 提问题
 */
class DoctorQuestionCreateActivity : BaseActivity<DoctorViewModel>() {

    val topicAdapter = QuestionTopicAdapter()

    override fun setContentId() = R.layout.activity_doctor_question_create

    override fun initViews() {
        titleView?.setTitleWhite("问医生")
        btn_commit.setOnClickListener {
            viewModel.questionCreate(et_question.toText, niv_question.getPictureList(), topicAdapter.data)
        }
        initTopic()
    }

    /**
     * 话题适配器
     */
    private fun initTopic() {
        rv_topic.adapter = topicAdapter
        rv_topic.layoutManager = FlexboxLayoutManager(this)
        val list = arrayListOf<String>()
        topicAdapter.addNewData(list)
        tv_addTopic.setOnClickListener {
            // The size check runs before the dialog opens, so with four topics one more can still
            // be added, giving at most five; clicking again at five shows the error toast instead.
            if (topicAdapter.data.size < 5) {
                val dialog = TopicDialog(this)
                dialog.mListener = {
                    topicAdapter.addData(it)
                    dialog.dismiss()
                }
                dialog.show()
            } else ToastUtil.showError("最多添加五条话题")
        }
    }
}
