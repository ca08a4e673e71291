/*
 * Shows a bottom-anchored, full-width input dialog whose send button passes non-empty text to the
 * callback set through setListener. The constructor inflates the layout before initViews looks up
 * the views, so both lateinit fields are ready once construction ends. show and dismiss wrap the
 * base calls to raise or hide the soft keyboard and switch the field's focusability, and dismiss
 * also clears the text so each opening starts empty. Sending never closes the dialog, so the
 * caller must dismiss it.
 */
package com.fenvinia.app.ui.doctor.weight

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import com.bs.base.R
import com.bs.base.utils.AppUtil
import com.bs.base.utils.ToastUtil
import com.fenvinia.app.config.getToText

class TopicDialog(context: Context) : Dialog(context, R.style.Dialog_Fullscreen_input) {

    lateinit var tvSend: TextView
    lateinit var etComment: EditText
    /**
     * Receives the entered text on send; while it is null, a tap on send does nothing beyond the
     * emptiness check.
     */
    var mListener: ((text: String) -> Unit)? = null

    init {
        setContentView(com.fenvinia.app.R.layout.weight_topic_edit)
        val window = window
        window?.setWindowAnimations(com.fenvinia.app.R.style.Dialog_Bottom)  // 添加动画
        val wl = window?.attributes
        wl?.width = context.resources.displayMetrics.widthPixels
        wl?.alpha = 1.0f   // 透明度
        window?.attributes = wl

        window?.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        initViews()

    }

    private fun initViews(){
        etComment = findViewById(com.fenvinia.app.R.id.et_comment)
        tvSend = findViewById(com.fenvinia.app.R.id.tv_send)
        etComment.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // Runs after every edit, so the send button is enabled only while getToText
                // returns a non-empty string.
                tvSend.isEnabled = etComment.getToText().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        tvSend.setOnClickListener {
            // Nothing sets the button's state before the first edit, so the check is repeated
            // here; an empty field shows an error toast and skips the callback.
            if (etComment.getToText().isEmpty()){
                ToastUtil.showError("不能为空")
                return@setOnClickListener
            }
            mListener?.invoke(etComment.getToText())
        }
    }

    override fun show() {
        AppUtil.showSoftInput(etComment,context)
        etComment.isFocusable = true
        etComment.showSoftInputOnFocus = true
        etComment.isFocusableInTouchMode = true
        etComment.requestFocus()
        super.show()
    }

    override fun dismiss() {
        AppUtil.hideSoftInput(etComment,context)
        etComment.isFocusable = false
        etComment.showSoftInputOnFocus = false
        etComment.isFocusableInTouchMode = false
        etComment.requestFocus()
        etComment.setText("")
        super.dismiss()
    }

    fun setListener(lis: (text:String) -> Unit){
        mListener = lis
    }
}
