/*
 * ViewHolder that caches child views by id and offers chainable setters that look a view up, check
 * its type and apply a value, doing nothing when the view is missing or of another type. It tags
 * the row view with itself and records the position the adapter last bound. Views registered with
 * setOnclickListener share this holder as their listener, and onClick forwards the clicked view,
 * that position and the holder to the RAdapterClickBack given at construction. HolderImageLoader
 * is a separate base for loaders that keep an image path and draw it into an ImageView.
 */
package com.veldelor.cloudmusic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class VVholder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private RAdapterClickBack mAdapterClickBack;
    /**
     * Cache of views found under mConvertView, keyed by view id; only successful lookups are
     * stored.
     */
    private SparseArray<View> mSparseArray = new SparseArray<>();
    private int mPosition;
    private View mConvertView;
    public VVholder(RAdapterClickBack adapterClickBack,View itemView) {
        super(itemView);
        this.mAdapterClickBack = adapterClickBack;
        this.mConvertView = itemView;
        if (itemView != null){
            // The tag lets code holding only the row view get back to its holder through getTag.
            itemView.setTag(this);
        }
    }
    public int getPosition1(){
        return mPosition;
    }
    /**
     * RecyclerAdapter calls this on each bind; this value, not the adapter position, is what
     * onClick reports.
     */
    public void setPosition1(int position){
        this.mPosition = position;
    }

    private <T extends View> T findViewById(int viewId) {
        View view = null;
        if (mConvertView == null) {
            return null;
        }
        view = mConvertView.findViewById(viewId);
        // A missing id is not cached, so the search repeats on every call for it.
        if (view == null) {
            return null;
        }
        mSparseArray.put(viewId, view);
        return (T) view;
    }

    // 获取View
    public <T extends View> T getView(int viewId) {
        // The first call for an id searches the row, and later calls are served from the cache.
        View view = mSparseArray.get(viewId);
        if (view != null) {
            return (T) view;
        }
        view = findViewById(viewId);
        // 不为空，说明找到了，存在了SareseArray数组中
        return (T) mSparseArray.get(viewId);
    }

    /**
     * Takes the string resource first and the view id second, the reverse of setText(int,
     * CharSequence), so swapping the arguments looks up the wrong view.
     */
    public VVholder setText(int stringId, int viewId) {
        View v = getView(viewId);
        if (v != null && v instanceof TextView) {
            ((TextView) v).setText(stringId);
        }
        return this;
    }
    public VVholder setTextColor(int colorId, int viewId) {
        View v = getView(viewId);
        // The color is resolved even when the view is absent or not a TextView.
        int color = mConvertView.getResources().getColor(colorId);
        if (v != null && v instanceof TextView) {
            ((TextView) v).setTextColor(color);
        }
        return this;
    }
    public VVholder setText(int viewId, CharSequence string) {
        View v = getView(viewId);
        if (v != null && v instanceof TextView) {
            ((TextView) v).setText(string);
        }
        return this;
    }
    // 设置ImageView图片
    public VVholder setImageBitmap(Bitmap bitmap, int viewId) {
        // A null bitmap returns early and leaves any current image in place.
        if (bitmap == null) {
            return this;
        }
        View v = getView(viewId);
        if (v != null && v instanceof ImageView) {
            ((ImageView) v).setImageBitmap(bitmap);
        }
        return this;
    }
    // 设置ImageView来自资源文件drawable
    public VVholder setImageRes(int drawableId, int viewId) {
        View v = getView(viewId);
        if (v != null && v instanceof ImageView) {
            ((ImageView) v).setImageResource(drawableId);
        }
        return this;
    }
    /**
     * 设置View的点击事件
     */
    public VVholder setOnclickListener(int viewId) {
        // Registers this holder as the listener, replacing any listener the view had before.
        View v = getView(viewId);
        if (v != null) {
            v.setOnClickListener(this);
        }
        return this;
    }
    /**
     * 设置View是否可见 GONE VISIBLE
     */
    public VVholder setVisible(boolean isVisible, int viewId) {
        View v = getView(viewId);
        if (v != null) {
            // Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
            v.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }
    /**
     *  并设置背景颜色
     */
    public VVholder getColor(int colorId) {
            // The color is applied to the whole row's background.
            int color = mConvertView.getResources().getColor(colorId);
            mConvertView.setBackgroundColor(color);
        return this;
    }
    /**
     *获取View并设置背景
     */
    public VVholder getCovertView(int resStir,int covertId) {
        // Unlike getColor, this colors one child view found by id rather than the whole row; the
        // first argument is the color resource.
        View covertView = getView(covertId);
        if (covertView != null){
            covertView.setBackgroundColor(covertView.getResources().getColor(resStir));
        }
        return this;
    }
    /**
     * Keeps the path given at construction; subclasses supply displayImage with their own image
     * loading.
     */
    public abstract static class HolderImageLoader {

        private String mImagePath;

        public HolderImageLoader(String path) {
            this.mImagePath = path;
        }

        public String getImagePath() {
            return mImagePath;
        }

        public abstract void displayImage(Context context, ImageView imageView, String path);
    }
    // 实现点击监听
    @Override
    public void onClick(View v) {
        // Without a callback, clicks on registered views do nothing.
        if (mAdapterClickBack != null) {
            mAdapterClickBack.onClickBack(v, mPosition,this);
        }
    }

}
