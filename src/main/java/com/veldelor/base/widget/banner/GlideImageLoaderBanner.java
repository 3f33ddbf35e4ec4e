package com.veldelor.base.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * The banner's image loader, through Glide. centerCrop true fills each page and crops the
 * overflow; placeholderRes (0 for none) shows while loading and when a url is empty or fails.
 */
public class GlideImageLoaderBanner extends ImageLoader {

    private final boolean centerCrop;
    private final int placeholderRes;

    public GlideImageLoaderBanner() {
        this(false, 0);
    }

    public GlideImageLoaderBanner(boolean centerCrop) {
        this(centerCrop, 0);
    }

    public GlideImageLoaderBanner(boolean centerCrop, int placeholderRes) {
        this.centerCrop = centerCrop;
        this.placeholderRes = placeholderRes;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        if (centerCrop) {
            options = options.centerCrop();
        }
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes);
        }
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
