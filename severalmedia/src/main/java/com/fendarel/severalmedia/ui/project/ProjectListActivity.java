/*
 * Sets up the project list screen: status bar, title and a vertical LinearLayoutManager on the
 * RecyclerView; no adapter or data is attached, and MainViewModel is its view model type.
 */
package com.fendarel.severalmedia.ui.project;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.databinding.ActivityProjectListBinding;
import com.fendarel.severalmedia.ui.MainViewModel;

/**
 *   专题列表页
 *
 */
public class ProjectListActivity extends BaseActivity<ActivityProjectListBinding, MainViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_project_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
    @Override
    public void initData() {
        super.initData();
        setStateBar();
        initTitleBar("专题列表",0,null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // VERTICAL is already LinearLayoutManager's default, so this line only states it.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.projectListRecyclerView.setLayoutManager(layoutManager);
    }

}
