/*
 * Displays a vertical list of videos for one category, named by the type string passed to
 * newInstance, and shows an empty-state layout when nothing comes back. onCreateView binds the
 * view fields through ButterKnife and onDestroyView releases them. onInitView reads the type,
 * attaches the adapter and listeners, subscribes to the "info" event and makes the first request.
 * getData sends the type and the stored user id under code GET_VIDEO. handleMsg consumes the
 * reply, refills the shared list and switches between the list and the empty-state layout.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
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
import com.veldelor.cloudmusic.model.MyLoveTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.VideoBean;
import com.veldelor.cloudmusic.model.VideoDetailBean;
import com.veldelor.cloudmusic.service.Preferences;
import com.veldelor.cloudmusic.ui.common.choosePop.SharePop;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.home.adapter.VideoListAdapter;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频列表
 */
public class VideoListFragment extends BaseFragment {
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    /**
     * Handle returned by ButterKnife.bind, kept so that onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;
    /**
     * Empty-state container, shown in place of recycler whenever list is empty after a reply.
     */
    View listNoDataLay;

    private VideoListAdapter adapter;

    private String type;
    private List<VideoBean> list = new ArrayList<>();
    private int pageIndex = 1;


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {

                    }
                }
                if (msg.arg1 == HandlerCode.GET_VIDEO) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Undoes the page advance of a failed load so that the same page is requested
                    // next time; page 1 is never stepped below.
                    if (pageIndex > 1) {
                        pageIndex = pageIndex - 1;
                    }
                    adapter.notifyDataSetChanged();
                    // Visibility is recomputed on failure too. Earlier results stay visible, while
                    // an empty list shows the empty-state layout.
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

                    case HandlerCode.GET_VIDEO:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The payload is a raw map converted through GsonUtil into MyLoveTopBean,
                        // and the video entries come from its sheet_info list.
                        MyLoveTopBean bean = GsonUtil.map2Bean((Map) response.getDataObject(), MyLoveTopBean.class);
                        // Page 1 replaces the previous contents: a refresh that returns 4 videos
                        // after 10 were shown leaves exactly 4.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (bean.getSheet_info() != null && bean.getSheet_info().size() > 0) {
                            list.addAll(bean.getSheet_info());
                        }
                        adapter.notifyDataSetChanged();
                        // An empty result, including a page-1 reply with no sheet_info, hides
                        // recycler and shows the empty-state layout.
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
            default:
        }
    }

    public VideoListFragment() {
        // Required empty public constructor
    }

    public static VideoListFragment newInstance(String type) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class produced, and the returned Unbinder is stored
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind() nulls the view fields and throws if run twice, so it pairs one-to-one with the
        // bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Needs the arguments set by newInstance; a fragment created without them fails on
        // getArguments() here.
        type = getArguments().getString("type");
        adapter = new VideoListAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.more_iv:
                        // The share popup gets a VideoDetailBean built from the row's id, video,
                        // cover and name, with 2 as its second constructor argument.
                        VideoBean videoBean = list.get(position);
                        VideoDetailBean bean = new VideoDetailBean();
                        bean.setId(videoBean.getId());
                        bean.setVideo(videoBean.getVideo());
                        bean.setCover(videoBean.getCover());
                        bean.setName(videoBean.getName());
                        new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new SharePop(getActivity(), 2, bean))
                                .show();
                        break;
                    case R.id.name_tv:
                    // Tapping the author's name or icon opens the singer page for the row's uid,
                    // not for the video id.
                    case R.id.icon_iv:
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", list.get(position).getUid());
                        UiManager.switcher(mContext, map, SingerDetailActivity.class);
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", list.get(position).getId());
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

        // Any event posted under "info" reloads the list with the current pageIndex, which only
        // pull-to-refresh resets.
        mRxManager.on("info", o -> {
            getData();
        });
        getData();
    }

    private void getData() {
        Map map = new HashMap<>();
        map.put("type", type);
        // init runs before getUid() on every request, so the stored uid can be read with this
        // context.
        Preferences.init(mContext);
        map.put("uid", Preferences.getUid());
        UserApi.getMethod(handler, mContext, HandlerCode.GET_VIDEO, HandlerCode.GET_VIDEO, map, "http://music.example/api/video/videoCate", (BaseActivity) mContext);
    }
}
