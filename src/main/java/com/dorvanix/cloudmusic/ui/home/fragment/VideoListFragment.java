/*
 * Lists videos of one category, named by the string given to newInstance, in a vertical list with
 * an empty-state layout. onCreateView binds the views and onDestroyView releases them. onInitView
 * reads the category, attaches the adapter and listeners, subscribes to the "info" event and
 * issues the first request. getData sends the category and the stored uid with request code 2029.
 * handleMsg applies the reply to the shared list and then switches between the list and the
 * empty-state layout.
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
import com.dorvanix.cloudmusic.service.Preferences;
import com.dorvanix.cloudmusic.ui.common.choosePop.SharePop;
import com.dorvanix.cloudmusic.ui.home.SingerDetailActivity;
import com.dorvanix.cloudmusic.ui.home.adapter.VideoListAdapter;
import com.dorvanix.cloudmusic.ui.video.VideoDetailActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListFragment extends BaseFragment {
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    View listNoDataLay;
    private VideoListAdapter adapter;
    private List<VideoBean> list = new ArrayList<>();
    /**
     * Stays 1 unless load-more fires; a value of 1 makes the next reply replace the list instead
     * of appending to it.
     */
    private int pageIndex = 1;
    private String type;
    /**
     * Set in onCreateView and released in onDestroyView; the views bound through it are null after
     * that.
     */
    Unbinder unbinder;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                // Only replies carrying the 2029 request code from getData change the list; other
                // codes only hide the progress indicator.
                if (msg.arg1 == 2029) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The Map from getDataObject is converted into MyLoveTopBean, whose sheet_info
                    // holds the VideoBean rows.
                    MyLoveTopBean myLoveTopBean = (MyLoveTopBean) GsonUtil.map2Bean((Map<String, Object>) newsResponse.getDataObject(), MyLoveTopBean.class);
                    if (pageIndex == 1) {
                        list.clear();
                    }
                    if (myLoveTopBean.getSheet_info() != null && myLoveTopBean.getSheet_info().size() > 0) {
                        list.addAll(myLoveTopBean.getSheet_info());
                    }
                    adapter.notifyDataSetChanged();
                    // Visibility is recomputed after every reply; for example, a refresh that
                    // returns no rows clears the list, hides the recycler and shows listNoDataLay.
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recycler.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {

                    }
                }
                if (msg.arg1 == 2029) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    // Rolls back a page step without going under 1; the list keeps its earlier
                    // rows, so the check below still shows previous data if there was any.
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
        }
    }

    public static VideoListFragment newInstance(String type) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind fills the view fields from the inflated view, and the returned Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the references taken in onCreateView; unbind may run only once per bind.
        unbinder.unbind();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // getArguments must be set, as newInstance does, or this call throws; the category is read
        // again each time the view is initialised.
        type = getArguments().getString("type");
        adapter = new VideoListAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Name and avatar taps open SingerDetailActivity with the row's uid, while the
                // more button opens a bottom SharePop for the video.
                switch (view.getId()) {
                    case R.id.name_tv:
                    case R.id.icon_iv:
                        //跳个人主页
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", list.get(position).getUid());
                        UiManager.switcher(mContext, map, SingerDetailActivity.class);
                        break;
                    case R.id.more_iv:
                        VideoBean videoBean = list.get(position);

                        // Only id, video, cover and name are copied from the list row into the
                        // VideoDetailBean that SharePop receives.
                        VideoDetailBean videoDetailBean = new VideoDetailBean();
                        videoDetailBean.setId(videoBean.getId());
                        videoDetailBean.setVideo(videoBean.getVideo());
                        videoDetailBean.setCover(videoBean.getCover());
                        videoDetailBean.setName(videoBean.getName());
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new SharePop(getActivity(), 2, videoDetailBean))
                                .show();
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", list.get(position).getId());
                // The row id and mType 2 are handed to VideoDetailActivity through
                // UiManager.switcher.
                map.put("mType", 2);
                UiManager.switcher(mContext, map, VideoDetailActivity.class);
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
        refreshLayout.setEnableLoadMore(false);
        // Each "info" event reruns getData without resetting pageIndex, so a reply clears the list
        // only while pageIndex is still 1.
        mRxManager.on("info", o -> {
            getData();
        });
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The uid stored in Preferences is sent along with the category on every request.
        Preferences.init(mContext);
        map.put("uid", Preferences.getUid());
        UserApi.getMethod(handler, mContext, 2029, 2029, map, "http://api.example/api/video/videoCate", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video;
    }

}
