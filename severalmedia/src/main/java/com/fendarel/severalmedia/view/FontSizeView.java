/*
 * Draws a horizontal font-size slider and maps touches to one of its stops. All geometry is
 * recomputed from the current width, height, padding and density on every call, so positions
 * follow a resize with no extra state. currentPosition is the only state shared between drawing,
 * touch handling and setDefaultPosition. A touch notifies the listener only when the stop actually
 * changes, while setDefaultPosition notifies even when the value is unchanged.
 */
package com.fendarel.severalmedia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Font size slider: a line with one stop per size step and a round thumb. Touching or dragging
 * moves the thumb to the nearest stop; every change of stop (and setDefaultPosition) is reported
 * through OnChangeCallbackListener with the stop index, 0 being the smallest size.
 */
public class FontSizeView extends View {
    /**
     * Number of stops. With FontSizeActivity's scale 0.875 + pos * 0.125 they give 0.875 to 1.25.
     */
    private static final int TOTAL_COUNT = 4;
    /**
     * The stop labelled as the standard size (scale 1.0).
     */
    private static final int STANDARD_POSITION = 1;

    public interface OnChangeCallbackListener {
        void onChangeListener(int pos);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnChangeCallbackListener listener;
    /**
     * The view starts at the standard stop, so the thumb is drawn at the standard label until
     * something moves it, and this starting value is not reported.
     */
    private int currentPosition = STANDARD_POSITION;

    public FontSizeView(Context context) {
        this(context, null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontSizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density is read once for dp(), while sp() re-reads the display metrics, so label sizes
        // also follow the user's font scale.
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#BBBBBB"));
        linePaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setColor(Color.parseColor("#BBBBBB"));
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(dp(1));
    }

    public void setChangeCallbackListener(OnChangeCallbackListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the thumb to pos (kept within the stops) and reports it.
     */
    public void setDefaultPosition(int pos) {
        // Out-of-range values are clamped, so -1 gives 0 and 9 gives 3 (TOTAL_COUNT - 1).
        currentPosition = Math.max(0, Math.min(TOTAL_COUNT - 1, pos));
        invalidate();
        if (listener != null) {
            listener.onChangeListener(currentPosition);
        }
    }

    private float dp(float value) {
        return value * density;
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float thumbRadius() {
        return dp(12);
    }

    private float lineStart() {
        // The line is inset by the thumb radius plus 8dp from each padding edge, so the thumb at
        // an end stop stays inside the view.
        return getPaddingLeft() + thumbRadius() + dp(8);
    }

    private float lineEnd() {
        return getWidth() - getPaddingRight() - thumbRadius() - dp(8);
    }

    private float stopX(int pos) {
        // Stops are evenly spaced: with the line running from 40 to 340 px, stop 2 sits at 40 +
        // 300 * 2 / 3 = 240.
        return lineStart() + (lineEnd() - lineStart()) * pos / (TOTAL_COUNT - 1);
    }

    private float lineY() {
        // The line sits near the bottom edge, leaving the space above it for the labels and the
        // thumb.
        return getHeight() - getPaddingBottom() - thumbRadius() - dp(8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for 90dp plus the vertical padding, and resolveSize lets an exact or
        // smaller parent size win. The width takes whatever size the parent offers.
        int wanted = (int) dp(90) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = lineY();
        float tick = dp(5);
        canvas.drawLine(lineStart(), y, lineEnd(), y, linePaint);
        for (int i = 0; i < TOTAL_COUNT; i++) {
            float x = stopX(i);
            canvas.drawLine(x, y - tick, x, y + tick, linePaint);
        }
        // Labels sit 12dp above the top of the thumb and are centred on their stops because
        // textPaint is centre-aligned. Only the first, standard and last stops get a label.
        float labelY = y - thumbRadius() - dp(12);
        textPaint.setTextSize(sp(14));
        canvas.drawText("A", stopX(0), labelY, textPaint);
        textPaint.setTextSize(sp(16));
        canvas.drawText("标准", stopX(STANDARD_POSITION), labelY, textPaint);
        textPaint.setTextSize(sp(22));
        canvas.drawText("A", stopX(TOTAL_COUNT - 1), labelY, textPaint);

        // The thumb is filled white before its outline is drawn, so the line and tick under it are
        // hidden inside the circle.
        float cx = stopX(currentPosition);
        canvas.drawCircle(cx, y, thumbRadius(), thumbPaint);
        canvas.drawCircle(cx, y, thumbRadius(), thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // This stops a scrolling parent from taking the drag over once it has started
                    // on the slider.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                // Lifting the finger snaps to a stop and reports it as well. performClick then
                // runs any click listener and accessibility event for the touch.
                moveTo(event.getX());
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps whatever stop the last move chose.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Snaps to the stop nearest to x and reports it when it differs from the current one.
     */
    private void moveTo(float x) {
        // The step is zero or negative before layout, or when padding leaves no room for a line,
        // and touches are ignored then.
        float step = (lineEnd() - lineStart()) / (TOTAL_COUNT - 1);
        if (step <= 0) {
            return;
        }
        // Rounds to the nearest stop and clamps touches past either end. With lineStart 40 and a
        // step of 100, x = 195 gives round(1.55) = 2, and x = 10 gives round(-0.3) = 0.
        int pos = Math.round((x - lineStart()) / step);
        pos = Math.max(0, Math.min(TOTAL_COUNT - 1, pos));
        if (pos != currentPosition) {
            currentPosition = pos;
            invalidate();
            if (listener != null) {
                listener.onChangeListener(pos);
            }
        }
    }
}
