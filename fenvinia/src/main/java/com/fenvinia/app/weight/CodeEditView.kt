/*
 * Mirrors the text of one input field, et_code, across six display boxes tv_1 to tv_6, one
 * character per box. On every text change it first moves the highlight to the box at the cursor,
 * then refills the boxes and reports the text. Partial input of up to five characters goes to
 * mDeleteListener, and a full six-character entry goes to mListener. onLayout spaces the boxes
 * evenly once the view's width is known.
 */
package com.fenvinia.app.weight

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bs.base.utils.DensityUtil
import com.fenvinia.app.R
import kotlinx.android.synthetic.main.view_code_edit.view.*

class CodeEditView : RelativeLayout {
    var mListener: ((String) -> Unit)? = null
    // Called with the text on every change that leaves it zero to five characters long, so it also
    // fires while typing, not only on deletion.
    var mDeleteListener: ((String) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    // Each constructor runs this, so the layout is inflated into this view before any tv_ or
    // et_code reference is used.
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_code_edit, this, true)
        et_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s.toString().also {
                    // Runs before the boxes are refilled and reads the cursor from et_code, which
                    // is already in its new position here.
                    setUnSelect()
                    // Box n shows character n-1 and every box past the text length is blanked:
                    // "12" gives tv_1 "1", tv_2 "2" and tv_3 to tv_6 empty. Lengths above six
                    // match no branch, so the boxes and listeners are left as they were.
                    when (it.length) {
                        0 -> {
                            tv_1.text = ""; tv_2.text = ""; tv_3.text = ""; tv_4.text = ""; tv_5.text = ""; tv_6.text = ""
                            mDeleteListener?.invoke(it)
                        }
                        1 -> {
                            tv_1.text = it[0].toString(); tv_2.text = "";tv_3.text = ""; tv_4.text = ""; tv_5.text = ""; tv_6.text = ""
                            mDeleteListener?.invoke(it)
                        }
                        2 -> {
                            tv_1.text = it[0].toString(); tv_2.text = it[1].toString(); tv_3.text = ""; tv_4.text = ""; tv_5.text = ""; tv_6.text = ""
                            mDeleteListener?.invoke(it)
                        }
                        3 -> {
                            tv_1.text = it[0].toString(); tv_2.text = it[1].toString(); tv_3.text = it[2].toString(); tv_4.text = ""; tv_5.text = ""; tv_6.text = ""
                            mDeleteListener?.invoke(it)
                        }
                        4 -> {
                            tv_1.text = it[0].toString(); tv_2.text = it[1].toString(); tv_3.text = it[2].toString(); tv_4.text = it[3].toString(); tv_5.text = ""; tv_6.text = ""
                            mDeleteListener?.invoke(it)
                        }
                        5 -> {
                            tv_1.text = it[0].toString(); tv_2.text = it[1].toString(); tv_3.text = it[2].toString(); tv_4.text = it[3].toString(); tv_5.text = it[4].toString(); tv_6.text = ""
                            mDeleteListener?.invoke(it)
                        }
                        // Only this length reaches mListener, and mDeleteListener is not called
                        // here.
                        6 -> {
                            tv_1.text = it[0].toString(); tv_2.text = it[1].toString(); tv_3.text = it[2].toString(); tv_4.text = it[3].toString(); tv_5.text = it[4].toString(); tv_6.text = it[5].toString()
                            mListener?.invoke(it)
                        }
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

    }

    fun setListener(lis: (String) -> Unit) {
        mListener = lis
    }

    fun setDelListener(lis: (String) -> Unit) {
        mDeleteListener = lis
    }

    // Highlights the box the next character will land in: cursor 3 after typing "123" selects tv_4
    // only. Cursor 6 clears every box, and any other value matches no branch and keeps the
    // previous states.
    private fun setUnSelect() {
        when (et_code.selectionStart) {
            0 -> {
                tv_1.isSelected = true
                tv_2.isSelected = false
                tv_3.isSelected = false
                tv_4.isSelected = false
                tv_5.isSelected = false
                tv_6.isSelected = false
            }
            1 -> {
                tv_1.isSelected = false
                tv_2.isSelected = true
                tv_3.isSelected = false
                tv_4.isSelected = false
                tv_5.isSelected = false
                tv_6.isSelected = false
            }
            2 -> {
                tv_1.isSelected = false
                tv_2.isSelected = false
                tv_3.isSelected = true
                tv_4.isSelected = false
                tv_5.isSelected = false
                tv_6.isSelected = false
            }
            3 -> {
                tv_1.isSelected = false
                tv_2.isSelected = false
                tv_3.isSelected = false
                tv_4.isSelected = true
                tv_5.isSelected = false
                tv_6.isSelected = false
            }
            4 -> {
                tv_1.isSelected = false
                tv_2.isSelected = false
                tv_3.isSelected = false
                tv_4.isSelected = false
                tv_5.isSelected = true
                tv_6.isSelected = false
            }
            5 -> {
                tv_1.isSelected = false
                tv_2.isSelected = false
                tv_3.isSelected = false
                tv_4.isSelected = false
                tv_5.isSelected = false
                tv_6.isSelected = true
            }
            6 -> {
                tv_1.isSelected = false
                tv_2.isSelected = false
                tv_3.isSelected = false
                tv_4.isSelected = false
                tv_5.isSelected = false
                tv_6.isSelected = false
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Guarded by changed: assigning layoutParams requests a new layout, and the next pass with
        // unchanged bounds skips this block.
        if (changed) {
            // spread the six 50dp boxes evenly across the available width
            val margin = (measuredWidth - 6 * DensityUtil.dp2px(context, 50F)) / 5
            // One params object taken from tv_2 is shared by tv_2 through tv_6, so each gets the
            // same left margin, while tv_1 keeps its own params.
            var params = tv_2.layoutParams as LinearLayout.LayoutParams
            params.setMargins(margin, 0, 0, 0)
            tv_2.layoutParams = params
            tv_3.layoutParams = params
            tv_4.layoutParams = params
            tv_5.layoutParams = params
            tv_6.layoutParams = params
        }
    }
}
