/*
 * Loads MessageBean items from the server, shows them in a SlideRecyclerView, opens
 * NewsDetailActivity when one is tapped, and sends read or delete operations back. onInitView
 * wires up the adapter, item-click, delete and pull-to-refresh listeners, then fires the first
 * request. Server replies arrive later in handleMsg, where they are sorted by what and arg1.
 * pageIndex, itemIndex and bean are shared state: item taps set itemIndex and bean, the "read"
 * event and deletes call setRead, and handleMsg both reads and resets itemIndex.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.find.MessageBean;
import com.dorvanix.cloudmusic.model.find.MessageTopBean;
import com.dorvanix.cloudmusic.ui.home.adapter.NewsAdapter;
import com.dorvanix.cloudmusic.weight.SlideRecyclerView;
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
 * Description :消息中心
 */
public class NewsActivity extends BaseActivity {

    MyTitleView topTitle;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    View listNoDataLay;

    SlideRecyclerView recycler;
    private NewsAdapter adapter;
    private List<MessageBean> list = new ArrayList<>();
    /**
     * 1 means the next list reply replaces the list, and any higher value makes it append. Refresh
     * resets it to 1, and a 4001 reply for the list request steps it back by one while it is above
     * 1.
     */
    private int pageIndex = 1;
    /**
     * Position of the last tapped row, or -1 for none. A 2041 reply marks that row read and then
     * resets this to -1.
     */
    private int itemIndex = -1;
    private MessageBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("消息中心");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });


        // On a "read" event, the message last tapped is reported as read (type 1) unless it is
        // already marked read. bean is assigned in the item-click listener below.
        mRxManager.on("read", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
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

                // Remembers which row and message were opened, so the later "read" event and the
                // 2041 reply can act on them.
                itemIndex = position;

                bean = list.get(position);
                Map map = new HashMap<>();
                map.put("data", bean);
                UiManager.switcher(mContext, map, NewsDetailActivity.class);
            }
        });

        adapter.setOnDeleteClickListener(new MyBaseQuickAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                // Sends type 2 for this id, then removes the row locally without waiting for the
                // reply. itemIndex is adjusted to keep pointing at the same message: with
                // itemIndex 3, deleting position 1 moves it to 2, deleting position 3 sets it to
                // -1, and deleting position 5 leaves it at 3.
                setRead(list.get(position).getId(), 2);
                list.remove(position);
                if (position < itemIndex) {
                    itemIndex--;
                } else if (position == itemIndex) {
                    itemIndex = -1;
                }
                adapter.notifyDataSetChanged();
                recycler.closeMenu();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex++;
            }

        });
        // Load-more is switched off, so data is only fetched by the initial call and by
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        getData();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // 4001 is handled as the failure path and 4002 as the success path. arg1 is compared
        // against the codes passed to UserApi: 2040 for the list, 2041 for read or delete.
        switch (msg.what) {
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    // If msg.obj is not a NewsResponse, the cast throws; the exception is caught
                    // and no message is shown.
                    try {
                        NewsResponse vo = (NewsResponse) msg.obj;
                        showMessage(vo.getMsg());
                    } catch (Exception e) {
                    }
                }
                //加载更多失败
                if (msg.arg1 == 2040) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    // Undoes the page step for this request, never going below 1, then updates the
                    // empty-state views from the list that is already held.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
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

                NewsResponse vo1 = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // 获取列表
                    case 2040:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The reply's data object is a map that GsonUtil converts into a
                        // MessageTopBean; its msg_info holds the messages for this page.
                        MessageTopBean retData = (MessageTopBean) GsonUtil.map2Bean((Map) vo1.getDataObject(),
                                MessageTopBean.class);
                        // Page 1 replaces the list and later pages append to it. A null or empty
                        // msg_info leaves the list either cleared or unchanged.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (retData.getMsg_info() != null) {
                            if (retData.getMsg_info().size() > 0)
                                list.addAll(retData.getMsg_info());
                        }
                        adapter.notifyDataSetChanged();
                        // A non-empty list shows the recycler and hides listNoDataLay; an empty
                        // list does the reverse.
                        if (list != null && list.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }

                        break;

                    case 2041:
                        //标记为已读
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

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_news;
    }

    /**
     * 消息中心
     */
    private void getData() {
        UserApi.postMethod(handler, mContext, 2040, 2040, null, "http://api.example/api/discover/messaged", (BaseActivity) mContext);
    }

    //已读删除
    private void setRead(int msg_id, int is_delete) {
        // msg_id is sent as "id" and is_delete as "type". Callers pass 1 for the read event and 2
        // for a delete.
        Map map = new HashMap<>();
        map.put("id", msg_id);
        map.put("type", is_delete);
        UserApi.postMethod(handler, mContext, 2041, 2041, map, "http://api.example/api/discover/readOp", (BaseActivity) mContext);
    }


    private void getMessageDel(String id) {
        HashMap map = new HashMap<>();
        map.put("id", id);
        UserApi.getMethod(handler, mContext, 1066, 1066, map, "http://api.example//api/home/version", (BaseActivity) mContext);
    }



}
