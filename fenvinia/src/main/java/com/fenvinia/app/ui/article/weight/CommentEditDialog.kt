/*
 * Shows a full-width, bottom-anchored input dialog for writing a comment and passes the typed text
 * to a callback set by the caller when the send view is tapped. A text watcher keeps the send view
 * enabled only while the field's text is non-empty. show() focuses the field and raises the
 * keyboard before displaying the dialog, and dismiss() reverses that and clears the field.
 */
package com.fenvinia.app.ui.article.weight

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import com.bs.base.utils.AppUtil
import com.fenvinia.app.R
import com.fenvinia.app.config.getToText

class CommentEditDialog(context: Context) : Dialog(context, com.bs.base.R.style.Dialog_Fullscreen_input) {

    lateinit var etComment: EditText
    lateinit var tvSend: TextView

    /**
     * Set through setListener; while it is null, tapping send does nothing. Sending does not
     * dismiss the dialog, so the caller has to close it.
     */
    var mListener: ((String) -> Unit)? = null

    init {
        setContentView(R.layout.weight_comment_edit_text)
        val window = window
        window?.setWindowAnimations(R.style.Dialog_Bottom)
        val params = window?.attributes
        // Uses the screen's full pixel width, so together with bottom gravity the dialog spans the
        // bottom edge.
        params?.width = context.resources.displayMetrics.widthPixels
        params?.alpha = 1.0f
        window?.attributes = params
        window?.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        initViews()
    }

    private fun initViews() {
        etComment = findViewById<EditText>(R.id.et_comment)
        tvSend = findViewById<TextView>(R.id.tv_send)

        etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(edit: Editable?) {
                tvSend.isEnabled = etComment.getToText().length > 0
            }
        })

        tvSend.setOnClickListener {
            mListener?.invoke(etComment.getToText())
        }
    }

    override fun show() {
        // Focus and keyboard are set up before super.show() so the field is ready for typing as
        // soon as the dialog appears.
        AppUtil.showSoftInput(etComment, context)
        etComment.isFocusable = true
        etComment.setShowSoftInputOnFocus(true)
        etComment.isFocusableInTouchMode = true
        etComment.requestFocus()
        super.show()
    }

    override fun dismiss() {
        AppUtil.hideSoftInput(etComment, context)
        etComment.isFocusable = false
        etComment.setShowSoftInputOnFocus(false)
        etComment.isFocusableInTouchMode = false
        etComment.requestFocus()
        // Clearing the text fires afterTextChanged, which disables the send view again before the
        // next show.
        etComment.setText("")
        super.dismiss()
    }

    fun setListener(lis: (String) -> Unit) {
        mListener = lis
    }
}
