/*
 * Generic RecyclerView adapter that keeps its own copy of the data and hands per-row work to
 * subclasses: setListener runs once when a holder is created, and setViewData runs on every bind.
 * With a MultiTypeSupport, each item's layout id doubles as its view type, and onCreateViewHolder
 * inflates whatever id it receives. Holders get the adapter as their click callback, so clicks
 * wired through VVholder.setOnclickListener arrive at onClickBack with the position recorded at
 * the last bind. update replaces the data and append adds to the end, each followed by a full
 * refresh.
 */
package com.veldelor.cloudmusic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<VVholder> implements RAdapterClickBack {

    /**
     * Owned list: constructors and update copy elements into it, so later changes to the caller's
     * list are not seen until update is called again.
     */
    protected List<T> mData = new ArrayList<>();
    public AdapterView.OnItemClickListener mItemClickListener;
    public View.OnLongClickListener mLongClickListener;
    protected Context mContext;
    protected LayoutInflater mInflater;
    private int mLayoutId;
    private MultiTypeSupport mMultiTypeSupport;

    public RecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        if (data != null) {
            mData.addAll(data);
        }
        this.mLayoutId = layoutId;
    }

    /**
     * Delegates with -1 as the layout id; the real id arrives later as the view type in
     * onCreateViewHolder.
     */
    public RecyclerAdapter(Context context, List<T> data, MultiTypeSupport<T> multiTypeSupport) {
        // the delegated constructor already copies the data
        this(context, data, -1);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mMultiTypeSupport = multiTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        if (mMultiTypeSupport != null) {
            // Returning the layout id as the view type makes RecyclerView pool holders per layout;
            // items using layouts A and B get two separate pools.
            return mMultiTypeSupport.getLayoutId(mData.get(position), position);
        }
        return super.getItemViewType(position);
    }

    @Override
    public VVholder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mMultiTypeSupport != null) {
            // The overwritten field is only read on the next line, so reusing it across view types
            // does not mix layouts.
            mLayoutId = viewType;
        }
        View itemView = mInflater.inflate(mLayoutId, parent, false);
        VVholder holder = new VVholder(this, itemView);
        setListener(holder, itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(VVholder holder, int position) {
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
        }
        if (mLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
        setViewData(holder, mData.get(position), position);
        // Set after setViewData, so inside setViewData getPosition1 still returns the position
        // from the holder's previous binding.
        holder.setPosition1(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 设置View的数据
     */
    public abstract void setViewData(VVholder holder, T data, int position);

    public abstract void setListener(VVholder holder, View itemView);

    // 设置条目点击事件
    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener longClickListener) {
        this.mLongClickListener = longClickListener;
    }

    /**
     * 获取位置对应的实体。
     */
    public T getItem(int position) {
        // Out-of-range positions such as -1 or size() yield null instead of throwing.
        if (position >= 0 && position < getItemCount()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * A null list leaves the adapter empty.
     */
    public void update(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    // 添加items 结尾
    public void append(T item) {
        // Null items are ignored and trigger no refresh.
        if (item != null) {
            mData.add(item);
            notifyDataSetChanged();
        }
    }

    // 添加items 结尾
    public void append(List<T> items) {
        if (items != null) {
            mData.addAll(items);
            notifyDataSetChanged();
        }
    }

}
