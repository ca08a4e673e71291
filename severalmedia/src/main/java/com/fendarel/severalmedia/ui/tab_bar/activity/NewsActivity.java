/*
 * Hosts one news column. It reads an int id and a name from the launching intent, shows the name
 * in the title bar, and puts a HomeColumnFragment for that id with the type "news" into its
 * container.
 */
package com.fendarel.severalmedia.ui.tab_bar.activity;

import android.os.Bundle;

import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.databinding.ActivityNewsBinding;
import com.fendarel.severalmedia.ui.MainViewModel;
import com.fendarel.severalmedia.ui.tab_bar.fragment.HomeColumnFragment;

/**
 * describe :新闻
 */

public class NewsActivity extends BaseActivity<ActivityNewsBinding, MainViewModel> {

    private int id;
    private String name;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_news;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            // The id is 0 when the extra is missing, and the fragment is still created with it.
            id = getIntent().getIntExtra("id", 0);
            name = getIntent().getStringExtra("name");
            initTitleBar(name, 0, null);
        }

        // commitAllowingStateLoss lets the transaction go through even after the state has been
        // saved, but it may be lost if the activity is restored later.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_news, HomeColumnFragment.getInstance(id, "news"))
                .commitAllowingStateLoss();
    }
}
