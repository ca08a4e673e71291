/*
 * Shows the web-view layout with HomeChangeViewModel, returns 0 as its variable id, and overrides
 * initData with an empty body that does not call super.initData().
 */
package com.fendarel.severalmedia.ui.user;

import android.os.Bundle;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.databinding.ActivityWebViewBinding;
import com.fendarel.severalmedia.ui.tab_bar.fragment.HomeChangeViewModel;

public class TestActivity extends BaseActivity<ActivityWebViewBinding, HomeChangeViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
    }

}
