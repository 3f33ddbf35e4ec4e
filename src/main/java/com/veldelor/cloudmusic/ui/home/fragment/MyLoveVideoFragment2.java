/*
 * Shows a list of message items fetched from the server, with pull-to-refresh and open, delete and
 * long-press actions on each row. onInitView wires the adapter, the refresh layout and two
 * event-bus listeners, then calls getData. UserApi replies come back through handleMsg, which
 * switches on the request code in arg1 and either rebuilds the list or marks one row read. list,
 * pageIndex and itemIndex are shared between the listeners and handleMsg: pageIndex decides
 * whether a reply replaces or extends the list, and itemIndex records which row a pending read
 * request applies to.
 */
package com.veldelor.cloudmusic.ui.home.fragment;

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
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.find.MessageBean;
import com.veldelor.cloudmusic.model.find.MessageTopBean;
import com.veldelor.cloudmusic.ui.common.choosePop.SelPop;
import com.veldelor.cloudmusic.ui.home.NewsDetailActivity;
import com.veldelor.cloudmusic.ui.home.adapter.NewsAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLoveVideoFragment2 extends BaseFragment {
    /**
     * The view fields are package-private so MyLoveVideoFragment2_ViewBinding can assign them in
     * bind and set them back to null in unbind.
     */
    Unbinder unbinder;
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    View listNoDataLay;

    /**
     * Backs the adapter directly, so every change made here must be followed by a notify call on
     * the adapter.
     */
    private List<MessageBean> list = new ArrayList<>();

    private NewsAdapter adapter;
    /**
     * A value of 1 means the next GET_NEWS reply replaces the list; higher values mean the reply
     * is appended.
     */
    private int pageIndex = 1;
    /**
     * Row that the next SET_READ reply should mark read; -1 means no row.
     */
    private int itemIndex = -1;
    private int mType;
    /**
     * Item opened most recently, used by the read1 event.
     */
    private MessageBean bean;

    /**
     * Stores type in the arguments so it survives fragment recreation; onInitView reads it back.
     */
    public static MyLoveVideoFragment2 newInstance(int type) {
        MyLoveVideoFragment2 fragment = new MyLoveVideoFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields to the root view that the base class inflated; the Unbinder is
        // kept so the bindings can be cleared in onDestroyView.
        unbinder = ButterKnife.bind(this, rootview);
        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, so no callback may touch them after this.
        unbinder.unbind();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // mType is stored here, but getData always requests type 2, whatever was passed.
        mType = getArguments().getInt("type");

        // Marks the last opened message as read (type 1) unless it already is. bean is set only by
        // the item click listener, so this event assumes an item was opened first.
        mRxManager.on("read1", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (!bean.isIs_read()) {
                    setRead(bean.getId(), 1);
                }

            }
        });
        // Refetches with the current pageIndex after another screen reports a deletion.
        mRxManager.on("delmsg", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getData();
            }
        });

        adapter = new NewsAdapter(mContext, list, 1);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the row and item before opening the detail screen, so a later read1
                // event and its SET_READ reply target this row.
                itemIndex = position;
                bean = list.get(position);
                Map<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("data", bean);
                stringObjectHashMap.put("type", 1);
                UiManager.switcher(mContext, stringObjectHashMap, NewsDetailActivity.class);

            }
        });

        adapter.setOnDeleteClickListener(new MyBaseQuickAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {

                // Clearing itemIndex keeps the SET_READ reply to this request from marking some
                // other row read. The id is read before the row is removed, and the row leaves the
                // list at once, without waiting for the reply.
                itemIndex = -1;
                setRead(list.get(position).getId(), 2);
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                new XPopup.Builder(getContext())
                        .asCustom(new SelPop((Activity) mContext, 7, "0", list.get(position).getId()))
                        .show();
                // Returning true marks the long press as handled.
                return true;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the reply clear the list rather than append to it.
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
        // Load more is switched off, so the layout only offers refresh.
        refreshLayout.setEnableLoadMore(false);

        getData();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_NEWS:
                        // Both indicators are stopped, because the reply does not record which
                        // gesture started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();


                        // The response's data object is a map, which is converted into
                        // MessageTopBean to reach msg_info.
                        MessageTopBean messageTopBean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), MessageTopBean.class);
                        // On refresh (pageIndex 1) the old rows are dropped; on page 2 and later
                        // the new rows are appended to the existing ones.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        // A null or empty msg_info adds nothing; on page 1 this leaves the list
                        // empty, so the no-data layout is shown.
                        if (messageTopBean.getMsg_info() != null && messageTopBean.getMsg_info().size() > 0) {
                            list.addAll(messageTopBean.getMsg_info());
                        }

                        adapter.notifyDataSetChanged();

                        // The recycler and the no-data layout are shown one at a time, depending
                        // on whether any rows remain.
                        if (list != null && list.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);

                        }

                        break;
                    case HandlerCode.SET_READ:
                        // The index is checked against the current size because rows may have been
                        // removed since the click. For example, itemIndex 3 with 5 rows marks row
                        // 3; with -1 nothing changes.
                        if (itemIndex > -1 && list.size() > itemIndex) {

                            list.get(itemIndex).setIs_read(true);
                            adapter.notifyDataSetChanged();
                        }

                        // Cleared so that each click sets read on at most one row.
                        itemIndex = -1;
                        break;
                }

                break;
            case HandlerCode.FAIL:
                hideProgress();
                // A failure message is shown only when obj casts to NewsResponse; any other object
                // is ignored by the empty catch.
                if (msg.obj != null) {
                    try {
                        NewsResponse newsResponse = (NewsResponse) msg.obj;
                        showMessage(newsResponse.getMsg());
                    } catch (Exception e) {
                    }
                }
                switch (msg.arg1) {
                    case HandlerCode.GET_NEWS:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes the page step of the failed request. For example, pageIndex 3
                        // falls back to 2, while 1 stays 1, so the next request retries the same
                        // page.
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }

                        // Redraws the rows and the empty state from whatever list already holds.
                        adapter.notifyDataSetChanged();

                        if (list != null && list.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);

                        }
                        break;
                }

                break;

        }
    }


    private void getData() {
        Map<String, Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("type", 2);
        // Sends GET_NEWS as the request code, which handleMsg reads back from arg1.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_NEWS, HandlerCode.GET_NEWS, objectObjectMap, "http://api.example/api/discover/messaged", (BaseActivity) mContext);
    }

    /**
     * Posts id and an operation type: the read path sends 1 and the delete click sends 2. Both
     * replies arrive under SET_READ.
     */
    private void setRead(int id, int type) {
        Map<String, Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("id", id);
        objectObjectMap.put("type", type);
        UserApi.postMethod(handler, mContext, HandlerCode.SET_READ, HandlerCode.SET_READ, objectObjectMap, "http://api.example/api/discover/readOp", (BaseActivity) mContext);
    }

    private void getMessageDel(String id) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("id", id);
        UserApi.getMethod(handler, mContext, HandlerCode.MESSAGE_DEL, HandlerCode.MESSAGE_DEL, objectObjectHashMap, "http://api.example//api/home/version", (BaseActivity) mContext);
    }
}
