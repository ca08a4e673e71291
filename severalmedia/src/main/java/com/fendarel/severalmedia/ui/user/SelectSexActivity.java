/*
 * Sex picker screen that toggles the highlight between two options by swapping background
 * resources. The Presenter's methods do not change the views themselves. Each one installs a click
 * listener on its option view, and that listener marks its own option checked and the other
 * unchecked. No choice is stored or sent; only the backgrounds change.
 */
package com.fendarel.severalmedia.ui.user;

import android.os.Bundle;
import android.view.View;

import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.databinding.ActivitySelectSexBinding;
import com.fendarel.severalmedia.ui.tab_bar.fragment.MineViewModel;

public class SelectSexActivity extends BaseActivity<ActivitySelectSexBinding, MineViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_sex;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        setStateBar();
        initTitleBar("性别",0,null);
        binding.setPresenter(new Presenter());
    }

    public class Presenter {
        public void selectSexBoy() {
            // Each call replaces sexBoy's listener, so repeated calls still leave a single
            // listener. The backgrounds change on the next click of that view, not during this
            // call.
            binding.sexBoy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // All four backgrounds are set on every click, so the two options stay
                    // mutually exclusive whatever state they were in before.
                    binding.radioBoy.setBackgroundResource(R.mipmap.radio_check);
                    binding.selectBoy.setBackgroundResource(R.drawable.shape_sex_10);
                    binding.radioGirl.setBackgroundResource(R.mipmap.radio_no_check);
                    binding.selectGirl.setBackgroundResource(R.drawable.shape_sex_10_gary);
                }
            });
        }

        public void selectSexGirl() {
            // Mirrors selectSexBoy with the roles swapped: the listener goes on sexGirl and checks
            // the girl option while clearing the boy option.
            binding.sexGirl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.radioGirl.setBackgroundResource(R.mipmap.radio_check);
                    binding.selectGirl.setBackgroundResource(R.drawable.shape_sex_10);
                    binding.radioBoy.setBackgroundResource(R.mipmap.radio_no_check);
                    binding.selectBoy.setBackgroundResource(R.drawable.shape_sex_10_gary);
                }
            });
        }
    }
}
