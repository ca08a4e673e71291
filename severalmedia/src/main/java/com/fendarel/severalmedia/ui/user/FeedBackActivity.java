/*
 * Builds the feedback screen: it sets the title bar, fills a list with five fixed category entries
 * (each built with 0 as the second argument) and shows them in a three-column grid through
 * HelpAdapter.
 */
package com.fendarel.severalmedia.ui.user;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.HelpAdapter;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.FunctionBean;
import com.fendarel.severalmedia.databinding.ActivityFeedBackBinding;
import com.fendarel.severalmedia.ui.MainViewModel;

import java.util.ArrayList;

public class FeedBackActivity extends BaseActivity<ActivityFeedBackBinding, MainViewModel> {
    ArrayList<FunctionBean> helpBeans = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        initTitleBar("意见反馈", 0, null);
        helpBeans.add(new FunctionBean("程序BUG", 0));
        helpBeans.add(new FunctionBean("功能建议", 0));
        helpBeans.add(new FunctionBean("内容建议", 0));
        helpBeans.add(new FunctionBean("创新建议", 0));
        helpBeans.add(new FunctionBean("其他", 0));
        // With three columns, the five categories fill one full row and a second row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.recyclerViewHelp.setLayoutManager(gridLayoutManager);
        binding.recyclerViewHelp.setAdapter(new HelpAdapter(helpBeans, this));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}
