/*
 * Reuses WebViewActivity with its own layout, shows the activity title in the header and closes
 * the screen when the close icon is tapped.
 */
package com.fenvinia.app.ui.common

import android.widget.ImageView
import android.widget.TextView
import com.fenvinia.app.R

class AgreementWebActivity : WebViewActivity() {

    override fun initViews() {
        super.initViews()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }
    }

    override fun setContentId(): Int {
        return R.layout.activity_agreement_web
    }

}
