package com.fendarel.severalmedia.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.fendarel.severalmedia.R;

/**
 * Loading dialog: a spinning progress bar over a line of text. Back cancels it, a touch outside
 * does not. show() / hide() / dismiss() are Dialog's own.
 */
public class RxDialogShapeLoading extends Dialog {
    private final TextView loadingText;

    public RxDialogShapeLoading(Context context) {
        super(context, R.style.RxDialogStyle);
        setContentView(R.layout.dialog_rx_shape_loading);
        setCanceledOnTouchOutside(false);
        loadingText = findViewById(R.id.rx_loading_text);
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }
}
