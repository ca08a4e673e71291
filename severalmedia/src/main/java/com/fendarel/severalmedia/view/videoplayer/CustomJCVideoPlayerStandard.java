package com.fendarel.severalmedia.view.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * JieCao's standard player plus a duration label in the bottom-right corner of the cover. The
 * player's own total-time text sits in the control bar, which is hidden until playback, so the
 * label shows the length given by setVideoTotal whenever the cover (thumbImageView) is shown.
 */
public class CustomJCVideoPlayerStandard extends JCVideoPlayerStandard {
    /**
     * Created in init(), which the super constructor calls: no field initializer here, or it
     * would reset the view after init().
     */
    private TextView videoTotalView;

    public CustomJCVideoPlayerStandard(Context context) {
        super(context);
    }

    public CustomJCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padH = (int) (6 * density);
        int padV = (int) (2 * density);
        videoTotalView = new TextView(context);
        videoTotalView.setTextColor(Color.WHITE);
        videoTotalView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        videoTotalView.setBackgroundColor(Color.parseColor("#80000000"));
        videoTotalView.setPadding(padH, padV, padH, padV);
        videoTotalView.setVisibility(View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        int margin = (int) (8 * density);
        lp.setMargins(margin, margin, margin, margin);
        addView(videoTotalView, lp);
    }

    /**
     * Length of the video as the server gives it. A plain number is taken as seconds and shown
     * as mm:ss; any other text is shown as it is. Empty hides the label.
     */
    public void setVideoTotal(String videoTotal) {
        String text = videoTotal == null ? "" : videoTotal.trim();
        if (!text.isEmpty() && TextUtils.isDigitsOnly(text) && text.length() < 7) {
            text = JCUtils.stringForTime(Integer.parseInt(text) * 1000);
        }
        videoTotalView.setText(text);
        updateVideoTotalVisibility();
    }

    @Override
    public void setAllControlsVisible(int topCon, int bottomCon, int startBtn, int loadingPro,
                                      int thumbImg, int coverImg, int bottomPro) {
        super.setAllControlsVisible(topCon, bottomCon, startBtn, loadingPro, thumbImg, coverImg, bottomPro);
        updateVideoTotalVisibility();
    }

    private void updateVideoTotalVisibility() {
        if (videoTotalView == null) {
            return;
        }
        boolean show = thumbImageView != null && thumbImageView.getVisibility() == View.VISIBLE
                && !TextUtils.isEmpty(videoTotalView.getText());
        videoTotalView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
