package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseFragment;
import com.fendarel.severalmedia.databinding.FragmentProjectHomeBinding;
import com.fendarel.severalmedia.ui.MainViewModel;

/**
 * 专题 tab of the tab bar: hosts the list of all topics (ProjectFragment) in its container.
 */
public class ProjectHomeFragment extends BaseFragment<FragmentProjectHomeBinding, MainViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_project_home;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The child fragment manager keeps the list across view re-creation; add it only once.
        if (getChildFragmentManager().findFragmentById(R.id.fl_project) == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_project, ProjectFragment.getInstance("-1"))
                    .commitAllowingStateLoss();
        }
    }
}
