/*
 * Shows a list of videos fetched from the likeOp endpoint in a refreshable RecyclerView, with an
 * empty-state layout in its place when there is nothing to show. getData posts a request tagged
 * 2011, and the reply comes back to handleMsg, which parses its data map into MyLoveTopBean and
 * fills the list that the adapter shares. A page index of 1 replaces the list, while higher pages
 * append. Pull-to-refresh and the "like" event from mRxManager both reset to page 1 and reload,
 * and tapping a row opens VideoDetailActivity with that video's id.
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
import com.dorvanix.cloudmusic.model.MyLoveTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.VideoBean;
import com.dorvanix.cloudmusic.model.VideoDetailBean;
import com.dorvanix.cloudmusic.ui.home.adapter.VideoAdapter;
import com.dorvanix.cloudmusic.ui.video.VideoDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLoveVideoFragment extends BaseFragment {

    /**
     * View references used by onInitView and handleMsg. onCreateView binds them through
     * ButterKnife and onDestroyView releases them, so they are only usable while the view exists.
     */
    Unbinder unbinder;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    View listNoDataLay;
    RecyclerView recycler;

    /**
     * Backing list passed by reference to the adapter, so handleMsg edits it in place and then
     * calls notifyDataSetChanged instead of handing over a new list.
     */
    private List<VideoBean> list = new ArrayList<>();
    private VideoAdapter adapter;

    /**
     * One-based page number; handleMsg only checks whether it equals 1 to decide between replacing
     * and appending.
     */
    private int pageIndex = 1;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.arg1 carries the request code given to UserApi, so the list updates below only react
        // to code 2011.
        switch (msg.what) {
            case 4001:
                hideProgress();
                // The cast is wrapped so that an obj of another type skips the message text
                // instead of throwing; the list handling below still runs.
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {

                    }
                }
                if (msg.arg1 == 2011) {
                    // Both finish calls are made because the reply could answer either a refresh
                    // or a load-more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Steps back the page that a load-more advanced, so a retry asks for the same
                    // page again; for example, 3 becomes 2, while page 1 stays at 1.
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
                if (msg.arg1 == 2011) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The response data is cast to a Map and converted with GsonUtil into
                    // MyLoveTopBean; data of any other shape would make this cast throw.
                    MyLoveTopBean bean = GsonUtil.map2Bean((Map) response0.getDataObject(), MyLoveTopBean.class);
                    // Page 1 replaces the current contents, so a refresh or like event does not
                    // duplicate entries; other pages append.
                    if (pageIndex == 1) {
                        list.clear();
                    }
                    // A null or empty video_info leaves the list as it is, which on page 1 means
                    // empty, so the no-data layout is shown below.
                    if (bean.getVideo_info() != null && bean.getVideo_info().size() > 0) {
                        list.addAll(bean.getVideo_info());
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
        }
    }

    public static MyLoveVideoFragment newInstance(int type) {
        MyLoveVideoFragment fragment = new MyLoveVideoFragment();
        Bundle bundle = new Bundle();
        // The arguments bundle is kept across fragment recreation, unlike constructor parameters.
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
        return R.layout.fragment_video;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        adapter = new VideoAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared list directly, which matches because the adapter
                // shows that same list in the same order.
                VideoDetailBean dataVideo = list.get(position).getDataVideo();
                Map<String, Object> bundle = new HashMap<>();
                bundle.put("id", dataVideo.getId());
                UiManager.switcher(mContext, bundle, VideoDetailActivity.class);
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
        // Load-more is switched off, so requests come only from onInitView, pull-to-refresh and
        // the like event.
        refreshLayout.setEnableLoadMore(false);
        getData();

        // Reload the list whenever a "like" event is posted
        mRxManager.on("like", new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                pageIndex = 1;
                getData();
            }
        });
    }

    private void getData() {
        // Posts with no parameters; the 2011 code is what handleMsg matches in msg.arg1. mContext
        // must be a BaseActivity, or the cast throws ClassCastException.
        UserApi.postMethod(handler, mContext, 2011, 2011, null, "http://api.example/api/home/likeOp", (BaseActivity) mContext);
    }
}
