/*
 * Keeps one loading dialog per fragment. The first showLoading builds an indeterminate progress
 * dialog through MaterialDialogUtils, and later calls dismiss it and rebuild it with the new
 * title. dismissLoading closes it only while it is showing.
 */
package com.fendarel.severalmedia.base;

import androidx.databinding.ViewDataBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendarel.mvvmsmart.base.BaseFragmentMVVM;
import com.fendarel.severalmedia.utils.MaterialDialogUtils;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends
        BaseFragmentMVVM<V, VM> {

    public final String TAG = getClass().getSimpleName();
    private MaterialDialog dialog;

    /**
     * 显示加载框
     */
    public void showLoading(String message) {
        if (dialog != null) {
            dialog.dismiss();
            // Rebuilding from the old builder keeps the original dialog settings and replaces only
            // the title text.
            dialog = dialog.getBuilder().title(message).build();
            dialog.show();
        } else {
            dialog = MaterialDialogUtils.showIndeterminateProgressDialog(getActivity(), message, true).show();
        }
    }

    /**
     * 隐藏加载框
     */
    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
