package com.fendarel.severalmedia.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Builders of material-dialogs dialogs.
 */
public class MaterialDialogUtils {

    /**
     * A waiting dialog with an indeterminate progress bar. The message is the dialog's title (the
     * callers later replace it with builder.title(...)).
     *
     * @param horizontal true for a horizontal bar, false for a circle
     */
    public static MaterialDialog.Builder showIndeterminateProgressDialog(Context context, String content, boolean horizontal) {
        return new MaterialDialog.Builder(context)
                .title(content)
                .progress(true, 0)
                .progressIndeterminateStyle(horizontal)
                .canceledOnTouchOutside(false);
    }
}
