/*
 * Lists the user's messages, which are loaded from the server into a list shown by NewsAdapter.
 * The screen supports pull-to-refresh, tapping a row to open it and swiping a row to delete it.
 * Every request goes through UserApi with this activity's handler. Replies arrive in handleMsg,
 * where msg.what tells success from failure and msg.arg1 names the request. The listeners and
 * handleMsg share the list, pageIndex and itemIndex. itemIndex remembers the opened row so a later
 * read confirmation can mark it, and deletions shift it so it still points at the same message.
 */
package com.veldelor.cloudmusic.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.find.MessageBean;
import com.veldelor.cloudmusic.model.find.MessageTopBean;
import com.veldelor.cloudmusic.ui.home.adapter.NewsAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.weight.SlideRecyclerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
     * Page number of the latest fetch, starting at 1; refresh resets it and a failed later page
     * steps it back.
     */
    private int pageIndex = 1;
    private MessageBean bean;
    /**
     * Position of the row last opened, or -1 when no row is waiting for a read confirmation.
     */
    private int itemIndex = -1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_news;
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
        // On a "read" event, the message last tapped is reported as read with type 1, but only if
        // it is not already read.
        mRxManager.on("read", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (!bean.isIs_read()) {
                    setRead(bean.getId(), 1);
                }
            }
        });
        // The adapter gets this same list object, so the list edits below only need
        // notifyDataSetChanged to show.
        adapter = new NewsAdapter(mContext, list,0);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position and message are recorded before the detail screen opens, so the
                // read event and the SET_READ reply can refer back to this row; the message is
                // passed under the key "data".
                itemIndex = position;
                bean = list.get(position);
                Map<String,Object> map = new HashMap<>();
                map.put("data",bean);
                UiManager.switcher(mContext,map,NewsDetailActivity.class);
            }
        });
        adapter.setOnDeleteClickListener(new MyBaseQuickAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View v, int position) {
                // The server is sent type 2 for this id before the local row is removed.
                setRead(list.get(position).getId(), 2);
                list.remove(position);
                // Keeps itemIndex on the same message: with itemIndex 3, deleting row 1 makes it
                // 2, deleting row 3 clears it to -1, and deleting row 5 leaves it at 3.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, which makes the success branch replace the list
                // rather than append to it.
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
        refreshLayout.setEnableLoadMore(false);//是否开启上拉加载功能
        getData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getData() {
        // Sends no parameters and passes GET_NEWS for both HandlerCode arguments, so the reply
        // lands in the GET_NEWS branches of handleMsg.
        UserApi.postMethod(handler, mContext, HandlerCode.GET_NEWS, HandlerCode.GET_NEWS, null, "http://api.example/api/discover/messaged", (BaseActivity) mContext);
    }

    /**
     * type is 1 when a message is opened and read, and 2 when it is deleted, as chosen by the two
     * callers.
     */
    private void setRead(int id, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        UserApi.postMethod(handler, mContext, HandlerCode.SET_READ, HandlerCode.SET_READ, map, "http://api.example/api/discover/readOp", (BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                // The failure payload is read as a NewsResponse; if it has another type the cast
                // throws, the exception is swallowed and no message is shown.
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {

                    }
                }
                if (msg.arg1 == HandlerCode.GET_NEWS) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Undoes the page advance after a failed later page, e.g. a failure on page 3
                    // leaves pageIndex at 2; page 1 stays at 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    adapter.notifyDataSetChanged();
                    // Shows the list when it still has rows, otherwise the empty-state layout.
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recycler.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_NEWS:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The data object is treated as a Map and converted into MessageTopBean,
                        // whose msg_info holds this page's messages.
                        MessageTopBean topBean = GsonUtil.map2Bean((Map) response.getDataObject(), MessageTopBean.class);
                        // Page 1 replaces the current rows; later pages are appended.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        // A null or empty msg_info adds nothing, so a first page with no messages
                        // leaves the list empty and shows the empty-state view.
                        if (topBean.getMsg_info() != null && topBean.getMsg_info().size() > 0) {
                            list.addAll(topBean.getMsg_info());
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
                    case HandlerCode.SET_READ:
                        // The reply names no row, so the row at itemIndex is marked read after
                        // checking it is still inside the list; itemIndex is cleared in every
                        // case.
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
     * Sends id in a parameter map through a GET request tagged MESSAGE_DEL.
     */
    private void getMessageDel(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        UserApi.getMethod(handler, mContext, HandlerCode.MESSAGE_DEL, HandlerCode.MESSAGE_DEL, map, "http://api.example//api/home/version", (BaseActivity) mContext);
    }
}
