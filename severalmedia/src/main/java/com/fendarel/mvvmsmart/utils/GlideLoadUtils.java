package com.fendarel.mvvmsmart.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading with Glide. The placeholder shows while loading and stays when the url is empty
 * or fails. A radius of 0 or less means square corners.
 */
public final class GlideLoadUtils {

    private GlideLoadUtils() {
    }

    /**
     * Crops the image to fill the view, then rounds its corners by radius pixels.
     */
    @SuppressWarnings("unchecked")
    public static void loadRoundCornerImg(ImageView view, String url, int placeholderRes, int radius) {
        RequestOptions options = radius > 0
                ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                : new RequestOptions().transform(new CenterCrop());
        load(view, url, placeholderRes, options);
    }

    /**
     * Stretches the whole image over the view (fitXY), with corners rounded by radius pixels.
     */
    public static void loadRoundCornerImgFitXy(ImageView view, String url, int placeholderRes, int radius) {
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        RequestOptions options = radius > 0
                ? new RequestOptions().transform(new RoundedCorners(radius))
                : new RequestOptions().dontTransform();
        load(view, url, placeholderRes, options);
    }

    private static void load(ImageView view, String url, int placeholderRes, RequestOptions options) {
        Context context = view.getContext();
        // Glide refuses to start a load for a destroyed activity.
        if (context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        Glide.with(view)
                .load(url)
                .apply(options.placeholder(placeholderRes).error(placeholderRes))
                .into(view);
    }
}
