package com.fendarel.severalmedia.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.fendarel.severalmedia.R;

/**
 * Confirm dialog with a title, a message and two buttons. The dialog sets no click listeners of
 * its own: callers attach them through getSureView() / getCancelView() and call cancel() when done.
 */
public class RxDialogSureCancel extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView sureView;
    private final TextView cancelView;

    public RxDialogSureCancel(Context context) {
        super(context, R.style.RxDialogStyle);
        setContentView(R.layout.dialog_rx_sure_cancel);
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.rx_dialog_title);
        contentView = findViewById(R.id.rx_dialog_content);
        sureView = findViewById(R.id.rx_dialog_sure);
        cancelView = findViewById(R.id.rx_dialog_cancel);
    }

    /**
     * Shown in the dialog's own title line (the window has no title bar).
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }
}
