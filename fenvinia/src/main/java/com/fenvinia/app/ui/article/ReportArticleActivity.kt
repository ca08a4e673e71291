/*
 * Sets up a report screen for the article whose id is injected into artId. It shows a white title
 * and a right-hand text button that gets the bg_login background and its own text, then is made
 * visible.
 */
package com.fenvinia.app.ui.article

import android.view.View

import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.ui.mine.viewmodel.FeedbackViewModel

class ReportArticleActivity : BaseActivity<FeedbackViewModel>() {

    override fun setContentId(): Int {
        return R.layout.activity_report_article
    }

    @JvmField
    var artId: String ?=null

    override fun initViews() {
        titleView?.setTitleWhite("我要举报")
        titleView?.right_txt?.setBackgroundResource(R.drawable.bg_login)
        titleView?.right_txt?.text = "提交"
        titleView?.right_txt?.visibility = View.VISIBLE
        titleView?.right_txt?.setOnClickListener {
        }
    }

}
