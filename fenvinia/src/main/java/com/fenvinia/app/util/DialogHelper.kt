/*
 * Builds centered confirmation dialogs with one or two buttons from fixed layouts. Each sets the
 * title and content text and wires every button to dismiss the dialog and then run the caller's
 * callback. The dialogs are returned without being shown, so the caller must call show().
 */
package com.fenvinia.app.util

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.bs.base.utils.DialogUtils
import com.fenvinia.app.R

object DialogHelper {

    fun getTwoButtonDialog(
            context: Context,
            title: String?,
            content: String?,
            leftClick: () -> Unit,
            rightClick: () -> Unit
    ): Dialog {
        val dialog: Dialog = DialogUtils.getInstance().getCenterDialog(context, R.layout.dialog_two_button, 0.8)
        // tv_title and tv_sure come from the com.fendarel.severalmedia R class, so the layouts must
        // define those ids.
        dialog.findViewById<TextView>(com.fendarel.severalmedia.R.id.tv_title).text = title
        dialog.findViewById<TextView>(R.id.tv_content).text = content
        // Dismissal comes before the callback, so a callback that opens another dialog does so
        // after this one has closed.
        dialog.findViewById<TextView>(R.id.tv_left).setOnClickListener {
            dialog.dismiss()
            leftClick.invoke()
        }
        dialog.findViewById<TextView>(R.id.tv_right).setOnClickListener {
            dialog.dismiss()
            rightClick.invoke()
        }
        return dialog
    }

    /**
     * Works like the two-button version but with a single tv_sure button; a null title or content
     * leaves that text empty.
     */
    fun getOneButtonDialog(
        context: Context,
        title: String?,
        content: String?,
        btnClick: () -> Unit
    ): Dialog {
        val dialog: Dialog = DialogUtils.getInstance().getCenterDialog(context, R.layout.dialog_one_button, 0.8)
        dialog.findViewById<TextView>(com.fendarel.severalmedia.R.id.tv_title).text = title
        dialog.findViewById<TextView>(R.id.tv_content).text = content
        dialog.findViewById<TextView>(com.fendarel.severalmedia.R.id.tv_sure).setOnClickListener {
            dialog.dismiss()
            btnClick.invoke()
        }
        return dialog
    }
}
