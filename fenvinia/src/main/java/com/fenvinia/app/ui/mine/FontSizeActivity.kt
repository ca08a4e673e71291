/*
 * Lets the user pick an app-wide text scale on a slider and previews it on three sample labels.
 * Each slider move derives a scale from the position, resizes the samples and records whether the
 * choice differs from the stored one. Leaving via the title bar's back icon or the back key saves
 * a changed scale under "sp_all_text_size", closes every activity and reopens the main route so
 * screens rebuild with it.
 */
package com.fenvinia.app.ui.mine

import android.content.res.Resources
import android.view.KeyEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.utils.AppManager
import com.bs.base.utils.DensityUtil
import com.bs.base.utils.SPUtil
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.ui.mine.viewmodel.MineViewModel
import com.fenvinia.app.weight.FontSizeView
import kotlinx.android.synthetic.main.activity_font_size.*

class FontSizeActivity : BaseActivity<MineViewModel>() {

    // Slider position matching the stored scale; changes are measured against it.
    private var defaultPos = 0
    private var isChange = false
    // Last scale from the slider, written out only when isChange is true.
    private var fontSizeScale = 0f

    override fun initViews() {
        titleView?.setTitleWhite("字体大小")

        // Same save-or-finish logic as onKeyDown; keep the two in sync.
        titleView?.left_res?.let {
            it.setOnClickListener {
                if (isChange) {
                    SPUtil.putFloat("sp_all_text_size", fontSizeScale)
                    AppManager.getAppManager().finishAllActivity()
                    ARouter.getInstance().build("/ui/main/main").navigation()
                } else {
                    finish()
                }
            }
        }

        changeFontSize()

    }

    private fun changeFontSize() {
        fsv_font_size.setChangeCallbackListener(object : FontSizeView.OnChangeCallbackListener {
            override fun onChangeListener(position: Int) {
                val defaultDp = DensityUtil.dp2px(this@FontSizeActivity, 16f)
                // Linear map, one step adds 0.125: position 0 gives 0.875, 1 gives 1.0, 2 gives
                // 1.125, 3 gives 1.25.
                fontSizeScale = (0.125 * position + 0.875).toFloat()
                // A 16dp base, converted to pixels and back to sp, times the scale, so position 2
                // previews 1.125 times that base size.
                val textSize = fontSizeScale * DensityUtil.px2sp(this@FontSizeActivity, defaultDp.toFloat())
                changeTextSize(textSize.toFloat())
                // Moving back to the starting position clears the flag, so nothing is saved.
                isChange = position != defaultPos
            }
        })

        // Missing value reads as 0f, which fails the 0.5 test below and selects position 1, the
        // 1.0 scale.
        val allTextSize = SPUtil.getFloat("sp_all_text_size", 0f).toDouble()
        defaultPos = if (allTextSize > 0.5) {
            ((allTextSize - 0.875) / 0.125).toInt()
        } else 1
        // defaultPos is set before this call, so any callback it fires compares against the right
        // position.
        fsv_font_size.setDefaultPosition(defaultPos)
    }

    private fun changeTextSize(textSize: Float) {
        this.tv_font_size1.setTextSize(textSize)
        this.tv_font_size2.setTextSize(textSize)
        this.tv_font_size3.setTextSize(textSize)
    }

    override fun getResources(): Resources {
        return super.getResources().apply {
            // Pins the system font scale to 1.0, so the preview shows only the slider's scale and
            // not the device setting.
            configuration.fontScale = 1.0f
            updateConfiguration(configuration, displayMetrics)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        if (isChange) {
            SPUtil.putFloat("sp_all_text_size", fontSizeScale)
            AppManager.getAppManager().finishAllActivity()
            ARouter.getInstance().build("/ui/main/main").navigation()
        } else {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun setContentId(): Int {
        return R.layout.activity_font_size
    }
}
