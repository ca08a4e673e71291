/*
 * Applies an optional gray theme to views, images and bitmaps. Every method checks getSerVersion,
 * and only when it returns 1 does it paint gray backgrounds, desaturate images through a
 * ColorMatrix with saturation 0, or report that text should be recolored. Otherwise the inputs are
 * left as they are, and getThemcolor returns the aqua blue pair. The shared matrix and filter
 * fields back the one-argument setPicThemcolor.
 */
package com.fendarel.severalmedia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.fendarel.severalmedia.R;

public class SetThemecolor {
    /**
     * Shared by all callers; setPicThemcolor sets its saturation to 0 and replaces filter with a
     * new one each time.
     */
    private static ColorMatrix matrix = new ColorMatrix();
    private static ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

    /**
     * 设置主题颜色
     *
     * @param view
     * @param context
     */
    public static void themeColorSet(View view, Context context) {
        if (getSerVersion() == 1 && view != null) {
            view.setBackgroundColor(context.getResources().getColor(R.color.app_start_color_gray));
        }
    }

    /**
     * 获取主题颜色
     *
     * @param context
     * @return
     */
    public static int[] getThemcolor(Context context) {
        // Returns a two-element array, start color first and end color second; in the colored case
        // both are the same aqua blue, giving a flat gradient.
        int startcolor;
        int endcolor;
        if (getSerVersion() == 1) {
            startcolor = context.getResources().getColor(R.color.app_start_color_gray);
            endcolor = context.getResources().getColor(R.color.app_end_color_gray);
        } else {
            startcolor = context.getResources().getColor(R.color.aqua_blue);
            endcolor = context.getResources().getColor(R.color.aqua_blue);
        }

        return new int[]{startcolor, endcolor};
    }

    /**
     * 动态设置主题色彩
     *
     * @param imageView
     * @param matrix
     * @param filter
     */
    public static void setPicThemcolor(ImageView imageView, ColorMatrix matrix, ColorMatrixColorFilter filter) {
        if (getSerVersion() == 1) {
            // Setting saturation to 0 turns the caller's matrix into a grayscale matrix, and the
            // caller's matrix stays changed afterwards.
            matrix.setSaturation(0);
            imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
    }

    public static void setPicThemcolor(ImageView imageView) {
        if (getSerVersion() == 1) {
            matrix.setSaturation(0);
            filter = new ColorMatrixColorFilter(matrix);
            imageView.setColorFilter(filter);

        }
    }

    /**
     * Returns a fixed value; because it is not 1, every gray branch in this class is skipped and
     * inputs keep their colors.
     */
    public static int getSerVersion() {
        //        0  表示真彩
        //        1  表示黑白

        return 1000;
    }

    /**
     * 设置图片按钮
     *
     * @param imageView
     * @param drawable
     * @param matrix
     * @param filter
     */
    public static void setImageViewThemcolor(ImageView imageView, Drawable drawable, ColorMatrix matrix, ColorMatrixColorFilter filter) {
        if (getSerVersion() == 1) {
            matrix.setSaturation(0);
            drawable.setColorFilter(filter);
            imageView.setBackground(drawable);
        }
    }

    /**
     * 是否设置文字颜色
     *
     * @return
     */
    public static boolean IsSetTextThemcolor() {
        if (getSerVersion() == 1) {
            return true;
        }
        return false;
    }

    /**
     * 转灰色
     *
     * @param bmpOriginal
     * @return
     */
    public static Bitmap toGrayScale(Bitmap bmpOriginal) {

        if (getSerVersion() == 1) {
            int width, height;
            height = bmpOriginal.getHeight();
            width = bmpOriginal.getWidth();

            // RGB_565 has no alpha channel, so transparent parts of the source come out opaque in
            // the gray copy.
            Bitmap bmpGrayScale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas c = new Canvas(bmpGrayScale);
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
            // Drawing with the desaturating paint copies the source into the new bitmap as gray;
            // the original bitmap is not changed.
            c.drawBitmap(bmpOriginal, 0, 0, paint);
            return bmpGrayScale;
        } else {
            // Here the caller gets back the same bitmap it passed in, not a copy.
            return bmpOriginal;
        }

    }
}
