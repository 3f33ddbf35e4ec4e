/*
 * Shows a refreshable list of message entries from the server and lets the user open, delete or
 * mark them as read. onInitView registers two bus listeners, builds the adapter over the shared
 * list, wires the click, delete and long-press handlers and pull-to-refresh, then makes the first
 * request. Replies come back through handleMsg, keyed by what and by arg1: arg1 2040 is the code
 * getData passes and refills the list, and 2041 is the code setRead passes and flips one entry's
 * read flag. Item clicks store itemIndex and bean so that later events know which entry they
 * concern. ButterKnife injects the views in onCreateView and releases them in onDestroyView.
 */
package com.dorvanix.cloudmusic.ui.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.find.MessageBean;
import com.dorvanix.cloudmusic.model.find.MessageTopBean;
import com.dorvanix.cloudmusic.ui.common.choosePop.SelPop;
import com.dorvanix.cloudmusic.ui.home.NewsDetailActivity;
import com.dorvanix.cloudmusic.ui.home.adapter.NewsAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @fileName MyLoveVideoFragment2 我的消息
 */
public class MyLoveVideoFragment2 extends BaseFragment {

    /**
     * Filled by the binding class during onCreateView and set to null again in onDestroyView, so
     * they are usable only between those two calls.
     */
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    View listNoDataLay;

    /**
     * Backing list shared with the adapter; every change here is followed by notifyDataSetChanged
     * so the rows stay in step.
     */
    private List<MessageBean> list = new ArrayList<>();
    private NewsAdapter adapter;
    /**
     * A value of 1 means the next 2040 reply replaces the list instead of appending to it.
     */
    private int pageIndex = 1;
    Unbinder unbinder;
    private int mType;
    private MessageBean bean;
    /**
     * -1 means no row is waiting for a read reply; an item click sets it, and the 2041 reply uses
     * it and then resets it.
     */
    private int itemIndex = -1;

    @Override
    protected void onInitView() {
        super.onInitView();
        // getArguments is null unless the fragment came from newInstance, and in that case this
        // line throws.
        mType = getArguments().getInt("type");
        // The "read1" event marks the entry last opened by an item click as read, skipping entries
        // already read; bean must have been set by that click.
        mRxManager.on("read1", new Consumer<String>() {
            @Override
            public void accept(String str) throws Exception {
                if (!bean.isIs_read()) {
                    setRead(bean.getId(), 2);
                }
            }
        });
        // The "delmsg" event reloads the list with the current pageIndex.
        mRxManager.on("delmsg", new Consumer<String>() {
            @Override
            public void accept(String str) throws Exception {
                getData();
            }
        });

        adapter = new NewsAdapter(mContext, list, 1);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        // Stores the tapped position and entry, then opens the detail screen with the entry under
        // "data" and type 1; a later "read1" event and its 2041 reply use these two fields.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemIndex = position;
                bean = list.get(position);
                Map<String, Object> map = new HashMap<>();
                map.put("data", bean);
                map.put("type", 1);
                UiManager.switcher(mContext, map, NewsDetailActivity.class);
            }
        });
        // itemIndex is reset before setRead so that the 2041 reply changes no row; the entry is
        // removed locally at once instead of waiting for a reload.
        adapter.setOnDeleteClickListener(new MyBaseQuickAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                itemIndex = -1;
                setRead(list.get(position).getId(), 2);
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        // Opens a SelPop for the entry's id; returning true consumes the long press, so the normal
        // item click does not also fire.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new XPopup.Builder(getContext())
                        .asCustom(new SelPop((Activity) mContext, 7, "0", list.get(position).getId()))
                        .show();

                return true;
            }
        });
        // Resetting to page 1 makes the 2040 reply clear the list before filling it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });
        // With load-more off, only pull-to-refresh, the "delmsg" event and this first call reload
        // the list.
        refreshLayout.setEnableLoadMore(false);

        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the view; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields; the binding throws if this runs twice.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video2;
    }

    /**
     * Always sends type 2 with no page number, so each reply carries the whole list for pageIndex
     * 1.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        UserApi.getMethod(handler, mContext, 2040, 2040, map, "http://api.example/api/discover/messaged", (BaseActivity) mContext);
    }

    /**
     * Stores type under "type", the key onInitView reads.
     */
    public static MyLoveVideoFragment2 newInstance(int type) {
        MyLoveVideoFragment2 fragment = new MyLoveVideoFragment2();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        switch (msg.what) {
            case 4001:
                hideProgress();

                // The cast sits inside the try, so an obj of another type only skips showing the
                // message.
                if (msg.obj != null) {
                    try {
                        NewsResponse mHttpResponse = (NewsResponse) msg.obj;
                        showMessage(mHttpResponse.getMsg());
                    } catch (Exception ex) {

                    }
                }
                // For arg1 2040, both indicators are stopped and a page step is rolled back
                // without going below 1 (3 becomes 2, 1 stays 1). Then the empty view is chosen
                // again.
                if (msg.arg1 == 2040) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (pageIndex > 1)
                        pageIndex--;
                    adapter.notifyDataSetChanged();
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recycler.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 4002:
                hideProgress();
                // In this branch obj is cast without a guard.
                NewsResponse mHttpResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2040:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Map<String, Object> obj = (Map<String, Object>) mHttpResponse.getDataObject();
                        MessageTopBean bean = GsonUtil.map2Bean(obj, MessageTopBean.class);
                        // Page 1 replaces the list and later pages append to it. For example,
                        // after a refresh whose msg_info is empty, the list ends up empty and the
                        // no-data layout is shown.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (bean.getMsg_info() != null && bean.getMsg_info().size() > 0) {
                            list.addAll(bean.getMsg_info());
                        }

                        adapter.notifyDataSetChanged();
                        if (list != null && list.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2041:
                        // The row is updated only when itemIndex is set and still inside the list,
                        // which may have shrunk after a reload: itemIndex 3 with 2 entries is
                        // skipped. itemIndex is cleared in both cases.
                        if (itemIndex > -1) {
                            if (list.size() > itemIndex) {
                                list.get(itemIndex).setIs_read(true);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        itemIndex = -1;
                        break;
                }
                break;
        }
    }

    /**
     * Posts id and type; the reply comes back as arg1 2041.
     */
    private void setRead(int id, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);

        UserApi.postMethod(handler, mContext, 2041, 2041, map, "http://api.example/api/discover/readOp", (BaseActivity) mContext);
    }


    /**
     * Sends the id with code 1066; handleMsg has no arg1 case for 1066, so a reply only goes
     * through the shared 4001/4002 steps.
     */
    private void getMessageDel(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        UserApi.getMethod(handler, mContext, 1066, 1066, map, "http://api.example//api/home/version", (BaseActivity) mContext);
    }
}
