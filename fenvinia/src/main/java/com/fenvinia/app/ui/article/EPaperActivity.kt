package com.fenvinia.app.ui.article

import com.bs.base.utils.SPUtil
import com.fenvinia.app.R
import com.fenvinia.app.config.SPKeys
import com.fenvinia.app.ui.common.WebViewActivity

/**
 * 电子报：route /ui/article/ePaper (title, url), a web page in its own layout. Without a url it
 * opens the e-paper address the launcher saved from the server's init info (sp_ePaperUrl).
 */
class EPaperActivity : WebViewActivity() {

    override fun setContentId(): Int {
        return R.layout.activity_epaper
    }

    override fun initViews() {
        if (url.isNullOrEmpty()) {
            url = SPUtil.getString(SPKeys.ePaperUrl, "")
        }
        super.initViews()
    }
}
