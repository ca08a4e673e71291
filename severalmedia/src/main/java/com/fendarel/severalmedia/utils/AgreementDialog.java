/*
 * A non-cancellable consent dialog whose body text holds two clickable names, each opening
 * PrivacyActivity. The Builder stores a context and an optional listener, and create() does all
 * the work: it inflates the layout, locks cancellation, sets the texts, builds the body through
 * appendLink and wires the two buttons. A button calls the listener when one is set and dismisses
 * the dialog only when none is.
 */
package com.fendarel.severalmedia.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.user.PrivacyActivity;

/**
 * First-run consent: names the user agreement and the privacy policy (each opens PrivacyActivity)
 * and lets the user agree or decline. It cannot be dismissed by back or by touching outside; the
 * listener decides what each answer does.
 */
public class AgreementDialog extends Dialog {

    /**
     * Set only by Builder.create(). When it is null, both buttons simply dismiss the dialog.
     */
    private ClickListenerInterface clickListener;

    public interface ClickListenerInterface {
        void onSure(AgreementDialog dialog);

        void onCancel(AgreementDialog dialog);
    }

    private AgreementDialog(Context context) {
        // The constructor is private, so Builder.create() is the only way to obtain a configured
        // instance.
        super(context, R.style.AgreementDialogStyle);
    }

    public static class Builder {

        private final Context context;
        private ClickListenerInterface clickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnClick(ClickListenerInterface clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public AgreementDialog create() {
            final AgreementDialog dialog = new AgreementDialog(context);
            dialog.clickListener = clickListener;
            dialog.setContentView(R.layout.dialog_agreement);
            // With back and outside touches disabled, the two buttons are the only way to close
            // the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            // These lookups must follow setContentView; each id has to exist in dialog_agreement,
            // or setText below fails.
            TextView title = dialog.findViewById(R.id.agreement_title);
            TextView content = dialog.findViewById(R.id.agreement_content);
            TextView cancel = dialog.findViewById(R.id.agreement_cancel);
            TextView sure = dialog.findViewById(R.id.agreement_sure);

            title.setText("用户协议与隐私政策");
            SpannableStringBuilder text = new SpannableStringBuilder("请您阅读并同意");
            appendLink(text, "《用户协议》", "userAgreement", "用户协议");
            text.append("和");
            appendLink(text, "《隐私政策》", "privacyPolicy", "隐私政策");
            text.append("后开始使用本应用。");
            content.setText(text);
            // ClickableSpan.onClick only fires when the TextView has LinkMovementMethod.
            content.setMovementMethod(LinkMovementMethod.getInstance());

            cancel.setText("不同意");
            sure.setText("同意");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener set, the dialog stays open unless the listener dismisses it
                    // itself.
                    if (dialog.clickListener != null) {
                        dialog.clickListener.onCancel(dialog);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule as cancel: the listener owns dismissal.
                    if (dialog.clickListener != null) {
                        dialog.clickListener.onSure(dialog);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return dialog;
        }

        /**
         * Appends a clickable name that opens PrivacyActivity with the same extras the settings
         * page gives it (type = channel config key, name = page title).
         */
        private void appendLink(SpannableStringBuilder text, String label, final String type, final String name) {
            // The start offset is taken before the append, so the span covers exactly the label.
            // For the first link, the prefix has 7 characters and the label 6, giving [7,13).
            // EXCLUSIVE_EXCLUSIVE keeps later appends such as "和" outside the span.
            int start = text.length();
            text.append(label);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(context, PrivacyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("name", name);
                    intent.putExtras(bundle);
                    // Uses the Builder's context, the same one the dialog was created with.
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Replaces the default link look with the resource color and no underline.
                    ds.setColor(ContextCompat.getColor(context, R.color.agreement_dialog_link));
                    ds.setUnderlineText(false);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
