/*
 * Generic RecyclerView adapter that keeps its own copy of the data and leaves row binding to
 * subclasses. Each row is inflated either from one fixed layout or, when a MultiTypeSupport is
 * given, from the layout id that getItemViewType returns as the view type. onCreateViewHolder
 * wraps the view in a VVholder with this adapter as its click callback and lets setListener wire
 * the child clicks. onBindViewHolder calls setViewData and then stores the position on the holder
 * for later callbacks. update and append change mData, and each change ends with
 * notifyDataSetChanged.
 */
package com.dorvanix.cloudmusic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<VVholder> implements RAdapterClickBack {
    private int mLayoutId;
    /**
     * Filled by copying the caller's elements, so later changes to the caller's list do not reach
     * the adapter unless they go through update or append.
     */
    protected List<T> mData = new ArrayList<T>();
    protected LayoutInflater mInflater;
    protected Context mContext;
    public AdapterView.OnItemClickListener mItemClickListener;
    public View.OnLongClickListener mLongClickListener;

    public RecyclerAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        if (data != null) {
            mData.addAll(data);
        }
        mLayoutId = layoutId;
    }

    /**
     * Chains with -1 as the layout id. When multiTypeSupport is non-null, onCreateViewHolder
     * replaces that value with each view type, so the layout comes from multiTypeSupport.
     */
    public RecyclerAdapter(Context context, List<T> data,MultiTypeSupport<T> multiTypeSupport) {
        this(context,data,-1);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mMultiTypeSupport=multiTypeSupport;
    }

    private MultiTypeSupport mMultiTypeSupport;


    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type lets onCreateViewHolder inflate it directly.
        // Without support, the default type from RecyclerView.Adapter is returned.
        if (mMultiTypeSupport!=null){
            return mMultiTypeSupport.getLayoutId(mData.get(position),position);
        }
        return super.getItemViewType(position);
    }
    @Override
    public VVholder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mMultiTypeSupport!=null){
            // In multi-type mode the view type is itself a layout id, so it replaces the stored id
            // before inflation.
            mLayoutId=viewType;
        }
        // Passing attachToRoot false lets RecyclerView add the view itself, while the parent still
        // supplies the layout params.
        View itemView = mInflater.inflate(mLayoutId, parent, false);
        VVholder holder = new VVholder(this, itemView);
        setListener(holder,itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(VVholder holder, int position) {
        if (mItemClickListener != null) {
            //设置点击
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        if (mLongClickListener!=null){
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        }

        setViewData(holder, mData.get(position), position);
        // The position is stored after binding so that VVholder.onClick can pass it to
        // onClickBack. It is the bind-time value and changes only when the row is bound again.
        holder.setPosition1(position);
    }
    public abstract void setListener(VVholder holder,View itemView);
    public abstract void setViewData(VVholder holder, T data, int position);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mItemClickListener = listener;
    }
    public void setOnLongClickListener(View.OnLongClickListener listener){
        mLongClickListener=listener;
    }

    /**
     * Returns null instead of throwing when the position is outside 0 to size-1, for example -1 or
     * size.
     */
    public T getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * 更新列表--
     *
     * @param data
     */
    public void update(List<T> data) {
        // Because the list is cleared first, passing null empties the adapter.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 在列表后面追加--
     *
     * @param data
     */
    public void append(T data) {
        // A null item is ignored and triggers no refresh.
        if (data != null) {
            mData.add(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 在列表后面追加--
     *
     * @param data
     */
    public void append(List<T> data) {
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }
}
