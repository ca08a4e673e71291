package com.fendarel.mvvmsmart.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a list (or any content) and can cover it with an empty-state view: an optional image above
 * a line of text, centred. The state view is built in code the first time it is needed and is
 * opaque and clickable, so the content under it can be neither seen nor tapped.
 */
public class CustomStateLayout extends FrameLayout {

    private static final String DEFAULT_EMPTY_TEXT = "暂无数据";

    private LinearLayout stateView;
    private ImageView stateImage;
    private TextView stateText;

    public CustomStateLayout(Context context) {
        super(context);
    }

    public CustomStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hides the state view, uncovering the content.
     */
    public void hideAllState() {
        if (stateView != null) {
            stateView.setVisibility(GONE);
        }
    }

    /**
     * Empty state with the default text, no image, not clickable.
     */
    public void showLoadEmpty() {
        showState(DEFAULT_EMPTY_TEXT, 0, null);
    }

    /**
     * Empty state with the given text; tapping it calls listener.
     */
    public void showLoadEmptyClick(String text, OnClickListener listener) {
        showState(text, 0, listener);
    }

    /**
     * Empty state with the given text below the given image (0 for none).
     */
    public void showLoadEmptyClick2(String text, int imageRes) {
        showState(text, imageRes, null);
    }

    private void showState(String text, int imageRes, OnClickListener listener) {
        if (stateView == null) {
            buildStateView();
        }
        stateText.setText(text);
        if (imageRes != 0) {
            stateImage.setImageResource(imageRes);
            stateImage.setVisibility(VISIBLE);
        } else {
            stateImage.setVisibility(GONE);
        }
        stateView.setOnClickListener(listener);
        // setOnClickListener(null) leaves the view clickable; it must still swallow taps.
        stateView.setClickable(true);
        stateView.setVisibility(VISIBLE);
        stateView.bringToFront();
    }

    private void buildStateView() {
        Context context = getContext();
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());

        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setBackgroundColor(Color.WHITE);

        stateImage = new ImageView(context);
        stateImage.setVisibility(GONE);
        stateView.addView(stateImage, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        stateText = new TextView(context);
        stateText.setTextColor(0xFF999999);
        stateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        stateText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = margin;
        stateView.addView(stateText, textParams);

        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
