/*
 * Shows one question and its doctor reply. The loading view spins while getQuestionDetail runs for
 * id_2. questionLiveData then fills in the text, pictures and reply block, while throwableEvent
 * switches the loading view to its empty state. id_2 is read once in initViews, so it has to be
 * set before that runs.
 */
package com.fenvinia.app.ui.doctor

import android.text.TextUtils
import android.view.View

import androidx.core.text.HtmlCompat

import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.ui.doctor.viewmodel.DoctorViewModel
import com.fenvinia.app.util.GlideHelper
import kotlinx.android.synthetic.main.activity_doctor_question_detail.*

/**
 * @description 问答详情
 */
class DoctorQuestionDetailActivity : BaseActivity<DoctorViewModel>() {

    // Filled from the "id" intent extra by the ARouter syringe
    @JvmField
    var id_2: String? = null

    override fun setContentId() = R.layout.activity_doctor_question_detail

    override fun initViews() {
        load_view.showLoading()
        titleView?.setTitleWhite("问医生")
        viewModel.getQuestionDetail(id_2)
        viewModel.throwableEvent.observe(this) {
            load_view.showEmpty()
        }
        viewModel.questionLiveData.observe(this) { data ->
            load_view.showContent()
            var topics = ""
            // Topics are rendered as hashtag-style text, so ["a","b"] becomes "#a##b#"; with no
            // topics the string stays empty.
            if (!data.topics.isNullOrEmpty()) topics = "#${data.topics!!.joinToString(separator = "##")}#"
            // Both parts are HTML-escaped before being wrapped in font tags, so any markup in des
            // or the topics shows as literal text; the topic part is drawn in blue.
            tv_title.text = HtmlCompat.fromHtml("<font >${TextUtils.htmlEncode("${data.des}")}</font><font color=\"#2197F1\">${TextUtils.htmlEncode(topics)}</font>", HtmlCompat.FROM_HTML_MODE_COMPACT)
            tv_createTime.text = data.sendTime
            // The picture grid is hidden when pictureList is null or empty.
            if (data.pictureList.isNullOrEmpty()) niv_question.visibility = View.GONE
            else {
                niv_question.visibility = View.VISIBLE
                niv_question.setList(data.pictureList)
            }
            // Without replyContent, the whole reply section stays hidden, including the avatar,
            // doctor name and hospital.
            if (data.replyContent.isNullOrEmpty()) ll_replay.visibility = View.GONE
            else {
                ll_replay.visibility = View.VISIBLE
                tv_replay.text = data.replyContent
                tv_replayTime.text = data.replyTime

                GlideHelper.loadImage(this, iv_header, data.image, R.drawable.ic_mine_header_def)
                tv_doctorName.text = data.doctorName
                tv_hospital.text = data.hospital
            }
        }
    }
}
