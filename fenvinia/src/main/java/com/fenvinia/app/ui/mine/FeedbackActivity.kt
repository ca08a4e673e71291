/*
 * Collects feedback, or a report on one article, from three text fields and sends it through
 * FeedbackViewModel.addFeedback along with the title and artId fields. Both fields are @JvmField
 * so they can be set as plain fields, and they must be set before initViews runs because the
 * heading is chosen there.
 */
package com.fenvinia.app.ui.mine

import android.widget.EditText
import android.widget.TextView
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.toText
import com.fenvinia.app.ui.mine.viewmodel.FeedbackViewModel

/**
 *     desc   : 意见反馈
 */
class FeedbackActivity : BaseActivity<FeedbackViewModel>() {

    /**
     * Passed to addFeedback as is and may stay null for general feedback.
     */
    @JvmField
    var title: String? = null

    @JvmField
    var artId: String? = null

    override fun initViews() {
        // An artId means this screen reports that article. Otherwise it is general feedback.
        if (artId.isNullOrEmpty()) titleView?.setTitleWhite("意见反馈") else titleView?.setTitleWhite("我要举报")
        // Fields are checked in order, and only the first empty one is reported.
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            if (findViewById<EditText>(R.id.et_content).toText.isEmpty()) {
                toastError("请添加反馈内容")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.et_name).toText.isEmpty()) {
                toastError("请填写姓名")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.et_mobile).toText.isEmpty()) {
                toastError("请填写手机号")
                return@setOnClickListener
            }
            // The argument order is content, mobile, artId, title, name, which differs from the
            // check order above, so keep it in step with addFeedback's parameters.
            viewModel.addFeedback(
                findViewById<EditText>(R.id.et_content).toText,
                findViewById<EditText>(R.id.et_mobile).toText,
                artId,
                title,
                findViewById<EditText>(R.id.et_name).toText
            )
        }
    }

    override fun setContentId(): Int = R.layout.activity_feedback
}
