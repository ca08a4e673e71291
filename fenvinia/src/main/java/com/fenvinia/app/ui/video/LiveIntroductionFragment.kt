/*
 * Displays a live item's introduction text. newInstance stores the text in a plain field rather
 * than in the fragment arguments, and initViews copies it into the JustifyTextView.
 */
package com.fenvinia.app.ui.video

import android.os.Bundle
import android.view.View
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseFragment
import com.fenvinia.app.ui.article.viewmodel.ArticleDetailViewModel
import com.fenvinia.app.weight.JustifyTextView

class LiveIntroductionFragment : BaseFragment<ArticleDetailViewModel>() {
    companion object {
        fun newInstance(liveIntroduction: String?): LiveIntroductionFragment {
            val fragment = LiveIntroductionFragment()
            fragment.liveIntroduction = liveIntroduction
            return fragment
        }
    }

    override fun setContentId(): Int = R.layout.fragment_live_introduction

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<JustifyTextView>(R.id.tv_introduction).setText(liveIntroduction)
    }

    /**
     * Starts as an empty string, and newInstance sets it to null when the detail has no
     * liveRemark.
     */
    var liveIntroduction: String? = ""

}
