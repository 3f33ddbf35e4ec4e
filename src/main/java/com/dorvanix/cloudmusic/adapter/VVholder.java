/*
 * Row holder for RecyclerAdapter that looks up child views by id, caches them in a SparseArray,
 * and offers chainable setters that skip ids which are missing or of the wrong view type. It also
 * serves as the click listener for child views registered through setOnclickListener. Each click
 * is forwarded, with the stored position, to the RAdapterClickBack given at construction. The
 * adapter sets that position on every bind, so a click reports the position from the last bind.
 * HolderImageLoader carries an image path for a loader that the caller supplies.
 */
package com.dorvanix.cloudmusic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class VVholder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private SparseArray<View> mSparseArray = new SparseArray<View>();
    private RAdapterClickBack mAdapterClickBack;
    private View mConvertView;
    /**
     * Set by RecyclerAdapter.onBindViewHolder; it stays 0 until the first bind.
     */
    private int mPosition1;

    public VVholder(RAdapterClickBack adapterClickBack, View itemView) {
        super(itemView);
        this.mAdapterClickBack = adapterClickBack;
        mConvertView = itemView;
        if (mConvertView != null) {

            // Storing the holder as the view's tag lets code that has only the view get back to
            // its holder.
            mConvertView.setTag(this);
        }
    }


    public int getPosition1() {
        return mPosition1;
    }

    public void setPosition1(int mPosition1) {
        this.mPosition1 = mPosition1;
    }

    /**
     * Only successful lookups are cached, so an id that is not found is searched again on every
     * call.
     */
    private <T extends View> T findViewById(int viewId) {
        if (mConvertView == null) {
            return null;
        }
        View converViews = mConvertView.findViewById(viewId);
        if (converViews == null) {
            return null;
        }
        mSparseArray.put(viewId, converViews);
        return (T) converViews;
    }

    /**
     * 通过泛型，指定返回绑定View的类型，防止出现类型转换异常
     *
     * @param viewId
     * @param <T>
     * @return
     */
    public <T extends View> T getView(int viewId) {
        // The first lookup for an id walks the view tree, and later lookups are served from
        // mSparseArray.
        View view = mSparseArray.get(viewId);
        if (view != null) {
            return (T) view;
        } else {
            view = findViewById(viewId);
        }
        // Reading back from the cache returns null when findViewById found nothing.
        return (T) mSparseArray.get(viewId);
    }

    /**
     * 向TextView设置显示文字
     */
    public VVholder setText(int strId, int viewId) {
        // The int is passed to TextView.setText(int), which loads it as a string resource id.
        View tv = getView(viewId);
        if (tv != null && tv instanceof TextView) {
            ((TextView) tv).setText(strId);
        }
        return this;
    }

    /**
     * 设置文字颜色
     *
     * @param colorId
     * @param viewId
     * @return
     */
    public VVholder setTextColor(int colorId, int viewId) {
        View tv = getView(viewId);
        // The color is resolved before the view is checked, so an unknown colorId throws even when
        // the view is absent.
        int mColor = mConvertView.getResources().getColor(colorId);
        if (tv != null && tv instanceof TextView) {
            ((TextView) tv).setTextColor(mColor);
        }
        return this;
    }

    public VVholder setText(int viewId, CharSequence strId) {
        View tv = getView(viewId);
        if (tv != null && tv instanceof TextView) {
            ((TextView) tv).setText(strId);
        }
        return this;
    }

    public VVholder setImageBitmap(Bitmap bmp, int viewId) {
        // A null bitmap leaves the current image in place instead of clearing it.
        if (bmp == null) {
            return this;
        }
        View tv = getView(viewId);
        if (tv != null && tv instanceof ImageView) {
            ((ImageView) tv).setImageBitmap(bmp);
        }
        return this;
    }

    public VVholder setImageRes(int strId, int viewId) {
        View tv = getView(viewId);
        if (tv != null && tv instanceof ImageView) {
            ((ImageView) tv).setImageResource(strId);
        }
        return this;
    }

    public VVholder setOnclickListener(int viewId) {
        View tv = getView(viewId);
        if (tv != null) {
            // The holder itself is the listener, so clicks go through onClick to the adapter
            // callback.
            tv.setOnClickListener(this);
        }
        return this;
    }

    public VVholder setVisible(boolean isGone, int viewId) {
        View tv = getView(viewId);
        if (tv != null) {
            // A true isGone makes the view VISIBLE and false makes it GONE; for example,
            // setVisible(false, id) hides the view and frees its space.
            tv.setVisibility(isGone ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public VVholder getColor(int colorId) {
        // Sets the root item view's background to the resolved color and returns the holder for
        // chaining.
        int mColor = mConvertView.getResources().getColor(colorId);
        mConvertView.setBackgroundColor(mColor);
        return this;
    }

    public VVholder getCovertView(int colorId, int viewId) {
        View tv = getView(viewId);
        if (tv != null) {
            // Like getColor, but applied to the child view with viewId, and skipped when that view
            // is not found.
            tv.setBackgroundColor(tv.getResources().getColor(colorId));
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        // With a null callback, clicks are ignored.
        if (mAdapterClickBack != null) {
            mAdapterClickBack.onClickBack(view, mPosition1, this);
        }
    }

    /**
     * Holds one image path for a subclass to load. displayImage receives the path as an argument,
     * while getImagePath returns the stored one.
     */
    public static abstract class HolderImageLoader {

        private String mImagePath;

        public HolderImageLoader(String path) {
            mImagePath = path;
        }

        public String getImagePath() {
            return mImagePath;
        }

        /**
         * 由调用方实现图片加载
         *
         * @param context
         * @param imageView
         * @param path
         */
        public abstract void displayImage(Context context, ImageView imageView, String path);
    }
}
