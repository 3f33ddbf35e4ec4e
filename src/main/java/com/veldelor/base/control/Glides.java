package com.veldelor.base.control;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide. The placeholder also stands in when the load fails, so an empty or
 * broken url shows it.
 */
public class Glides {

    private static Glides instance;

    public static synchronized Glides getInstance() {
        if (instance == null) {
            instance = new Glides();
        }
        return instance;
    }

    public void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * A drawable resource of the app.
     */
    public void load(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Loads with no placeholder; the string is not used (the splash screen passes "").
     */
    public void load(Context context, String url, ImageView imageView, String tag) {
        Glide.with(context).load(url).into(imageView);
    }

    public void load(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    /**
     * A local file or content Uri, over a plain colour (an ARGB value, not a resource) until it shows.
     */
    public void load(Context context, Uri uri, ImageView imageView, int placeholderColor) {
        ColorDrawable placeholder = new ColorDrawable(placeholderColor);
        Glide.with(context).load(uri)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Requests the picture at width x height pixels.
     */
    public void load(Context context, String url, ImageView imageView, int placeholderRes, int width, int height) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes).override(width, height))
                .into(imageView);
    }

    /**
     * Cropped to a circle.
     */
    public void loadCircle(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes).circleCrop())
                .into(imageView);
    }

    public void loadCircle(Context context, String url, ImageView imageView, int placeholderRes, int width, int height) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes)
                        .override(width, height).circleCrop())
                .into(imageView);
    }

    /**
     * For pictures that change on every request at the same url (the captcha): no memory or disk
     * cache, so each call fetches a new one.
     */
    public void loadSign(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes)
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }
}
