package com.fendarel.severalmedia.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spanned;
import android.text.style.LineBackgroundSpan;

/**
 * Background colour behind the spanned text of each line, only as tall as the glyphs (ascent to
 * descent), so extra line spacing stays transparent and lines get separate bars. The bar has
 * rounded corners of the given radius in px and ends at the last visible character of the line.
 * Meant for left-aligned text.
 */
public class BackgroundColorWithoutLineHeightSpan implements LineBackgroundSpan {
    private final int color;
    private final int radius;
    private final RectF rect = new RectF();

    public BackgroundColorWithoutLineHeightSpan(int color, int radius) {
        this.color = color;
        this.radius = radius;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
                               int bottom, CharSequence text, int start, int end, int lineNumber) {
        int from = start;
        int to = end;
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            from = Math.max(start, spanned.getSpanStart(this));
            to = Math.min(end, spanned.getSpanEnd(this));
        }
        while (to > from && Character.isWhitespace(text.charAt(to - 1))) {
            to--;
        }
        if (to <= from) {
            return;
        }
        float x0 = left + paint.measureText(text, start, from);
        float x1 = x0 + paint.measureText(text, from, to);
        Paint.FontMetrics fm = paint.getFontMetrics();
        rect.set(x0, baseline + fm.ascent, x1, baseline + fm.descent);

        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}
