/*
 * Shows a message list that supports marking messages read and deleting them, refreshed by pulling
 * down. onInitView reads the type argument, wires the listeners and requests the list through
 * getData. handleMsg fills the shared list from GET_NEWS replies and marks a row read on SET_READ
 * replies. Opening a message stores it in bean and its row in itemIndex. When a "read2" event
 * arrives, an unread bean is reported with setRead type 1, and the SET_READ success then flips
 * that row to read. Deleting a row reports it with setRead type 2, removes it at once and shifts
 * itemIndex so it still points at the same message.
 */
package com.veldelor.cloudmusic.ui.home.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.veldelor.cloudmusic.ui.home.NewsDetailActivity;
import com.veldelor.cloudmusic.ui.home.adapter.NewsAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLoveVideoFragment1 extends BaseFragment {
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Backing list shared with NewsAdapter. It is changed in place and never replaced.
     */
    private List<MessageBean> list = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int pageIndex = 1;
    private NewsAdapter adapter;
    /**
     * Last message opened from the list. The "read2" listener reads it, so it is set only by an
     * item click.
     */
    private MessageBean bean;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Outcome comes from msg.what and the request kind from msg.arg1. Only GET_NEWS
            // failures reset the list UI.
            case HandlerCode.FAIL:
                hideProgress();
                // A payload that is not a NewsResponse throws on the cast. That error is swallowed
                // so the list handling below still runs.
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {
                    }
                }
                switch (msg.arg1) {
                    case HandlerCode.GET_NEWS:  // 消息列表请求
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Rolls back the page advance so a retry fetches the same page: 2 goes
                        // back to 1, and 1 stays at 1.
                        if (pageIndex > 1) pageIndex--;
                        adapter.notifyDataSetChanged();
                        // The null check never trips because the list is created with the field.
                        // The branch shows either the rows or the empty-state layout.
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
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_NEWS:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // Maps the untyped data map into a MessageTopBean. This cast expects
                        // getDataObject to be a Map on success.
                        MessageTopBean bean = GsonUtil.map2Bean(((Map<String, Object>) response.getDataObject()), MessageTopBean.class);
                        // Page 1 replaces the old rows; later pages append to them.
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
                    // Reply to a setRead call. It flips the tracked row to read, then resets
                    // itemIndex to -1 so a later reply cannot mark a stale row.
                    case HandlerCode.SET_READ:
                        // -1 means no row is waiting. The size check covers rows deleted since the
                        // click: itemIndex 4 with only 4 rows left is skipped.
                        if (itemIndex > -1 && list.size() > itemIndex) {
                            list.get(itemIndex).setIs_read(true);
                            adapter.notifyDataSetChanged();
                        }
                        itemIndex = -1;
                        break;

                }
                break;
        }
    }

    /**
     * Type passed through newInstance and read back from the arguments in onInitView.
     */
    private int mType;

    public static MyLoveVideoFragment1 newInstance(int type) {

        MyLoveVideoFragment1 fragment = new MyLoveVideoFragment1();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // getArguments is non-null only when the fragment was created through newInstance.
        mType = getArguments().getInt("type");
        mRxManager.on("read2", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Reports only unread messages, so reopening a read message sends no request.
                if (!bean.isIs_read()) {
                    setRead(bean.getId(), 1);
                }
            }
        });
        adapter = new NewsAdapter(mContext, list, 0);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bean = list.get(position);
                // A message already read gets -1, so there is nothing for the SET_READ reply to
                // update. An unread message records its row.
                itemIndex = bean.isIs_read() ? -1 : position;
                Map<String, Object> params = new HashMap<>();
                // The detail screen receives the whole message object plus type 2.
                params.put("data", bean);
                params.put("type", 2);
                UiManager.switcher(mContext, params, NewsDetailActivity.class);
            }
        });
        adapter.setOnDeleteClickListener(new MyBaseQuickAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The id is read before removal, because afterwards this position holds the next
                // row.
                setRead(list.get(position).getId(), 2);
                list.remove(position);
                // Keeps itemIndex on the same message after a removal. With itemIndex 5, deleting
                // row 2 moves it to 4, deleting row 5 sets it to -1, and deleting row 7 leaves it
                // at 5.
                if (position < itemIndex) {
                    itemIndex--;
                } else if (position == itemIndex) {
                    itemIndex = -1;
                }
                adapter.notifyDataSetChanged();
            }
        });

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
        // Load-more is off, so only the first call and pull-down refresh request the list.
        refreshLayout.setEnableLoadMore(false);
        getData();
    }

    /**
     * Requests messages with type 1 as a GET, tagged GET_NEWS, the code handleMsg matches in
     * msg.arg1.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        UserApi.getMethod(handler, mContext, HandlerCode.GET_NEWS, HandlerCode.GET_NEWS,
                params, "http://api.example/api/discover/messaged", (BaseActivity) mContext);
    }

    /**
     * Posts one message id with an operation type: 1 from the "read2" listener, 2 from the delete
     * listener. Both replies come back tagged SET_READ.
     */
    private void setRead(int id, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);

        UserApi.postMethod(handler, mContext, HandlerCode.SET_READ, HandlerCode.SET_READ,
                params, "http://api.example/api/discover/readOp", (BaseActivity) mContext);
    }

    /**
     * Sends the id in a request tagged MESSAGE_DEL. handleMsg has no case for that tag, so a reply
     * only hides the progress indicator.
     */
    private void getMessageDel(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        UserApi.getMethod(handler, mContext, HandlerCode.MESSAGE_DEL, HandlerCode.MESSAGE_DEL,
                params, "http://api.example//api/home/version", ((BaseActivity) mContext));
    }

    /**
     * Row whose read flag waits on a SET_READ reply; -1 means none.
     */
    private int itemIndex = -1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video1;
    }
}
