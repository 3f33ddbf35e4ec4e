/*
 * Lists messages from the discover messaged endpoint and keeps their read state in step with the
 * server. getData requests the list tagged 2040, and handleMsg replaces or appends to the shared
 * list and toggles the empty-state layout. setRead posts to readOp tagged 2041, both to mark a
 * message read and to delete it. Tapping a row stores it in bean and, if it is unread, its
 * position in itemIndex, then opens NewsDetailActivity. The "read2" event then calls setRead for
 * that bean, and the 2041 reply flips the remembered row to read. Deleting a row removes it
 * locally at once and shifts itemIndex so it keeps pointing at the same message.
 */
package com.dorvanix.cloudmusic.ui.home.fragment;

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
import com.dorvanix.cloudmusic.ui.home.NewsDetailActivity;
import com.dorvanix.cloudmusic.ui.home.adapter.NewsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLoveVideoFragment1 extends BaseFragment {

    Unbinder unbinder;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    View listNoDataLay;
    SmartRefreshLayout refreshLayout;
    RecyclerView recycler;

    private List<MessageBean> list = new ArrayList<>();
    private NewsAdapter adapter;

    private int pageIndex = 1;
    /**
     * Last tapped message, set by the item click listener and read by the read2 handler; it is
     * null until the first tap.
     */
    private MessageBean bean;
    /**
     * Copied from the fragment arguments in onInitView.
     */
    private int mType;
    /**
     * Position of the tapped unread message whose 2041 reply is pending, or -1 when there is none.
     */
    private int itemIndex = -1;


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {

                    }
                }
                // Only the list request 2040 rolls back paging and redraws here; a 2041 reply on
                // this branch only shows its text and leaves itemIndex set.
                if (msg.arg1 == 2040) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (pageIndex > 1) pageIndex--;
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
                NewsResponse response0 = (NewsResponse) msg.obj;
                // Replies are split by request code: 2041 answers setRead and 2040 answers
                // getData.
                switch (msg.arg1) {
                    case 2041:
                        // Both checks are needed because a refresh may have shrunk the list since
                        // the tap. For example, itemIndex 4 with three rows left changes nothing,
                        // but itemIndex is still reset to -1.
                        if (itemIndex > -1) {
                            if (list.size() > itemIndex) {
                                list.get(itemIndex).setIs_read(true);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        itemIndex = -1;
                        break;
                    case 2040:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The data map is converted with GsonUtil into MessageTopBean; a page
                        // index of 1 replaces the list, and other pages append.
                        MessageTopBean bean = GsonUtil.map2Bean((Map) response0.getDataObject(), MessageTopBean.class);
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
                }

                break;
        }
    }

    public static MyLoveVideoFragment1 newInstance(int type) {
        MyLoveVideoFragment1 fragment = new MyLoveVideoFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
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
    protected int getLayoutResource() {
        return R.layout.fragment_video1;
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        // getArguments returns null unless arguments were set, so the fragment must be created
        // through newInstance or this line throws.
        mType = getArguments().getInt("type");
        // Mark the last opened message as read once its detail page reports back
        mRxManager.on("read2", new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                // Skips the server call when the tapped message was already read; bean must have
                // been set by a tap before this event arrives.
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
                // Already-read rows store -1, so the later 2041 reply finds no row to update.
                itemIndex = bean.isIs_read() ? -1 : position;
                Map<String, Object> map = new HashMap<>();
                map.put("data", bean);
                map.put("type", 2);
                UiManager.switcher(mContext, map, NewsDetailActivity.class);
            }
        });

        adapter.setOnDeleteClickListener(new MyBaseQuickAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The id is read before the row is removed, while position still points at it.
                setRead(list.get(position).getId(), 2);
                list.remove(position);
                // Keeps itemIndex on the same message after the removal. With itemIndex 5,
                // deleting row 2 makes it 4, deleting row 5 clears it to -1, and deleting row 7
                // leaves it at 5.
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
        // Load-more is off, so only onInitView and pull-to-refresh call getData.
        refreshLayout.setEnableLoadMore(false);
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Sends a fixed type of 1 as a GET parameter; the reply is matched by code 2040 in
        // handleMsg.
        map.put("type", 1);
        UserApi.getMethod(handler, mContext, 2040, 2040, map, "http://api.example/api/discover/messaged", (BaseActivity) mContext);
    }

    /*
   标记消息：type 1 为已读，type 2 为删除
    */
    private void setRead(int id, int status) {
        // The reply reaches handleMsg as 2041 whatever the status, so a delete reply goes through
        // the same branch as a read reply.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", status);
        UserApi.postMethod(handler, mContext, 2041, 2041, map, "http://api.example/api/discover/readOp", (BaseActivity) mContext);
    }

    private void getMessageDel(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        UserApi.getMethod(handler, mContext, 1066, 1066, map, "http://api.example//api/home/version", (BaseActivity) mContext);
    }
}
