package com.fendarel.mvvmsmart.binding.viewadapter.image;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Binding adapters for ImageView.
 */
public class ViewAdapter {

    /**
     * app:url loads the image with Glide, scaled as the view's scaleType says; app:placeholderRes
     * shows while loading and when the url is empty or fails; app:radius rounds the corners
     * (pixels, 0 for none).
     */
    @BindingAdapter(value = {"url", "placeholderRes", "radius"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes, int radius) {
        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(placeholderRes);
        if (radius > 0) {
            options = options.transform(new RoundedCorners(radius));
        }
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }
}
