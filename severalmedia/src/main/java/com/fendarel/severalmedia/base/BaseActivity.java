/*
 * Provides shared title-bar helpers for activities whose layout includes the common custom title
 * views. setStateBar sizes the padding view to the status-bar height and tints both the title bar
 * and the padding view through SetThemecolor. The two initTitleBar overloads make the back icon
 * finish the activity, set the title, and fill the right slot with either an image or a text. All
 * of them look views up by id, so they must run after a content view holding those ids is set;
 * otherwise findViewById returns null and the calls throw.
 */
package com.fendarel.severalmedia.base;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fendarel.mvvmsmart.base.BaseActivityMVVM;
import com.fendarel.mvvmsmart.base.BaseViewModelMVVM;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.utils.SetThemecolor;

/**
 * activity基类
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModelMVVM> extends
        BaseActivityMVVM<V, VM> {

    /**
     * Resolves to the runtime subclass's simple name, so each concrete activity gets its own tag
     * without declaring one.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * 透明状态栏   透明导航栏
     */
    public void setStateBar() {
        RelativeLayout customTitle = findViewById(R.id.custom_title);
        View paddingView = findViewById(R.id.paddingView);
        // The new height is written onto the view's existing params object; no new params are
        // built here.
        ViewGroup.LayoutParams layoutParams = paddingView.getLayoutParams();
        // From API 19 the spacer takes the status-bar height so the title bar sits below the
        // status bar; on older versions it collapses to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            int statusBarHeight1 = getStatusBarHeight();
            layoutParams.height = statusBarHeight1;
        } else {
            layoutParams.height = 0;
        }
        // Both views get the theme colour, so the strip behind the status bar matches the title
        // bar.
        SetThemecolor.themeColorSet(customTitle, this);
        SetThemecolor.themeColorSet(paddingView, this);
    }

    /**
     * 初始化标题栏
     *
     * @param title    标题
     * @param hideImg  右侧图片
     * @param listener 事件
     */
    public void initTitleBar(String title, int hideImg, View.OnClickListener listener) {
        ((ImageView) findViewById(R.id.finish_page)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.title_common)).setText(title);
        ImageView audio_player_img = (ImageView) findViewById(R.id.audio_player_img);
        // Both 0 and -1 mean no image: initTitleBar("News", 0, l) leaves the icon INVISIBLE, which
        // still keeps its space, while a real drawable id shows it.
        if (hideImg != 0 && hideImg != -1) {
            audio_player_img.setImageResource(hideImg);
            audio_player_img.setVisibility(View.VISIBLE);
        } else {
            audio_player_img.setVisibility(View.INVISIBLE);
        }
        // A null listener leaves whatever click listener the view already had.
        if (listener != null) {
            audio_player_img.setOnClickListener(listener);
        }
    }

    /**
     * 设置title
     *
     * @param title 标题
     */
    public void initTitleBar(String title, String content, View.OnClickListener listener) {
        ((ImageView) findViewById(R.id.finish_page)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.title_common)).setText(title);
        TextView tv_right = (TextView) findViewById(R.id.tv_right);
        // Null or empty content hides the text with GONE, so unlike the image variant it frees its
        // space.
        if (TextUtils.isEmpty(content)) {
            tv_right.setVisibility(View.GONE);
        } else {
            tv_right.setText(content);
            tv_right.setVisibility(View.VISIBLE);
        }
        if (listener != null) {
            tv_right.setOnClickListener(listener);
        }
    }
}
