/*
 * Clips the image view's drawing to a rounded rectangle that covers its whole bounds. The corner
 * radius is fixed once in init() from 6dp and the display density. onSizeChanged rebuilds the path
 * for each new size, and onDraw clips the canvas to that path around ImageView's own drawing.
 */
package com.fendarel.severalmedia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture (whatever loads it, e.g. Glide) is drawn with rounded corners.
 */
public class ImageViewRoundOval extends ImageView {
    private static final float CORNER_DP = 6f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public ImageViewRoundOval(Context context) {
        super(context);
        init();
    }

    public ImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageViewRoundOval(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 6dp becomes 18 px at density 3.0, and the value is not recomputed afterwards.
        cornerRadius = CORNER_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to the saved count removes the clip, so drawing done after onDraw is not
        // rounded.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
