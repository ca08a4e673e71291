/*
 * Report form: the title-bar submit button checks that the text field is not empty, then shows a
 * success toast and closes the activity.
 */
package com.fendarel.severalmedia.ui.user.draft;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.databinding.ActivityDraftPublishBinding;

/**
 * 草稿箱-发布-我要举报
 */
public class ReportActivity extends BaseActivity<ActivityDraftPublishBinding, DraftViewModel> {

    @Override
    public void initData() {
        super.initData();
        initTitleBar("我要举报", "提交", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty does not trim, so text made only of spaces passes this check.
                if (TextUtils.isEmpty(binding.etReport.getText().toString())) {
                    ToastUtils.showShort("请输入举报内容！");
                    return;
                }
                ToastUtils.showShort("举报成功");
                finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_draft_publish;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
