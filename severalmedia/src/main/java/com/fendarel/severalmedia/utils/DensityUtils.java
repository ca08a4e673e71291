package com.fendarel.severalmedia.utils;

import android.content.Context;

/**
 * Unit conversion with the context's display metrics.
 */
public class DensityUtils {

    /**
     * @return the size in sp of a text size given in pixels
     */
    public static float px2sp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
