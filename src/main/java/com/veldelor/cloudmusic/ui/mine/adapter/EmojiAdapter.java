package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * The emoji grid of the comment screens: one image a cell, each item a drawable id (f000..f106,
 * looked up by the caller; an id of 0 shows an empty cell). The caller's item click reads the
 * position, so the cells are in list order.
 */
public class EmojiAdapter extends BaseAdapter {
    private Context mContext;
    private List<Integer> list;

    public EmojiAdapter(Context context, List<Integer> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            int size = (int) (40 * mContext.getResources().getDisplayMetrics().density);
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(list.get(position));
        return imageView;
    }
}
