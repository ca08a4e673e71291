/*
 * Lets the user pick a text-size step on a FontSizeView and previews that step on three sample
 * text views. A step maps to the scale 0.875 + pos × 0.125. The saved scale is read back at
 * start-up to place the control on its earlier step. The finish button stores the new scale only
 * when the step differs from that starting step, and then reopens TabBarActivity. getResources
 * pins the system font scale to 1, so the preview depends only on the chosen step.
 */
package com.fendarel.severalmedia.ui.user;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.fendarel.mvvmsmart.base.AppManagerMVVM;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.databinding.ActivityFontSizeBinding;
import com.fendarel.severalmedia.ui.MainViewModel;
import com.fendarel.severalmedia.ui.tab_bar.activity.TabBarActivity;
import com.fendarel.severalmedia.utils.Const;
import com.fendarel.severalmedia.utils.DensityUtils;
import com.fendarel.severalmedia.view.FontSizeView;

/**
 * 字体大小
 */

public class FontSizeActivity extends BaseActivity<ActivityFontSizeBinding, MainViewModel> {
    private boolean isChange;
    private float fontSizeScale;
    private int  defaultPos;
    @Override
    public void initData() {
        super.initData();
        initTitle();
        changeFontSize();
    }
    private void changeFontSize() {
        binding.fsvFontSize.setChangeCallbackListener(new FontSizeView.OnChangeCallbackListener() {
            @Override
            public void onChangeListener(int pos) {
                // This 16sp dimension is read through the overridden getResources below, so the
                // system font setting does not change it.
                int defaultFontSize = getResources().getDimensionPixelSize(R.dimen.sp_16);   // 获取默认的textSize,默认是16sp
                //根据档位确定缩放比例
                fontSizeScale = (float) (0.875 + pos * 0.125);
                //修改textSize,只需要修改文字大小和默认字体大小的比例就行
                int currentSize = (int) DensityUtils.px2sp(FontSizeActivity.this, defaultFontSize);
                // Example: the 16sp default converts back to 16. Step 3 gives a scale of 1.25 and
                // a preview size of 20, and step 0 gives 0.875 and a size of 14. The cast on the
                // next line drops any fraction.
                double changeSize=currentSize*fontSizeScale;
                changeTextSize((int) changeSize);
                // The comparison is with the step loaded from preferences, so sliding away and
                // back to that step clears the flag and nothing is saved.
                isChange=pos != defaultPos;
            }
        });
        // The default of 0.0 means no scale is stored yet. The test against 0.5 treats that case
        // as unset and starts on step 1, which has a scale of 1.0.
        double fontSize = SPUtils.getInstance().getFloat(Const.CHANGE_FONT_SIZE, 0.0F);
        if (fontSize > 0.5) {
            // Inverts the scale formula: a stored 1.25 gives (1.25 - 0.875) / 0.125 = 3.
            defaultPos = (int) ((fontSize - 0.875) / 0.125);
        } else {
            defaultPos = 1;
        }
        binding.fsvFontSize.setDefaultPosition(defaultPos);
    }
    private void initTitle() {
        binding.finishPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a changed step is saved, and the app then restarts into TabBarActivity. An
                // unchanged step just closes this screen.
                if(isChange){
                    SPUtils.getInstance().put(Const.CHANGE_FONT_SIZE,fontSizeScale);
                    AppManagerMVVM.getAppManager().finishActivity();
                    startActivity(TabBarActivity.class);
                }else {
                    finish();
                }
            }
        });
    }

    private void changeTextSize(int sp) {
        // setTextSize with a bare number uses sp units, which matches the sp value computed in the
        // callback.
        binding.tvFontSize1.setTextSize(sp);
        binding.tvFontSize2.setTextSize(sp);
        binding.tvFontSize3.setTextSize(sp);
}

    @Override
    public Resources getResources() {
        // Sets fontScale to 1 and pushes the change into the shared Resources on every call, so
        // each lookup on this screen ignores the system font-size setting.
        Resources resources = super.getResources();
        //禁止app字体大小跟随系统字体大小调节
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = 1;//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs each key code and action, then leaves handling to the default implementation.
        KLog.e("keyCode "+keyCode);
        KLog.e("event "+event.getAction());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_font_size;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
