/*
 * Shows the videos of one numeric category in a single-column grid, reusing the song-sheet layout,
 * and opens the second video detail screen on tap. onCreate reads the int type from the arguments,
 * and onInitView sets up the adapter, the listeners and the first request. getData posts that type
 * with request code 2036, which handleMsg matches in msg.arg1 to refresh the shared list.
 * Pull-to-refresh resets the page to 1 and reloads.
 */
package com.veldelor.cloudmusic.ui.home.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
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
import com.veldelor.cloudmusic.ui.home.adapter.VideoListAdapter;
import com.veldelor.cloudmusic.ui.video.VideoDetail2Activity;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频列表
 */
public class VideoTabFragment extends BaseFragment {
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;

    private VideoListAdapter adapter;

    /**
     * Category from the arguments, sent unchanged in the request; it stays 0 when no arguments
     * were set.
     */
    private int mType;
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
                // Only failures of the list request stop the refresh indicators and roll back the
                // page counter; other codes just show their message.
                if (msg.arg1 == 2036) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (pageIndex > 1) {
                        pageIndex = pageIndex - 1;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2036:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        MyLoveTopBean bean = GsonUtil.map2Bean((Map) response.getDataObject(), MyLoveTopBean.class);
                        // A first-page reply replaces the list, while later pages would append: 5
                        // shown plus 5 received gives 10.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (bean.getSheet_info() != null && bean.getSheet_info().size() > 0) {
                            list.addAll(bean.getSheet_info());
                        }
                        adapter.notifyDataSetChanged();

                        break;
                }
                break;
            default:
        }
    }

    public VideoTabFragment() {
        // Required empty public constructor
    }

    public static VideoTabFragment newInstance(int type) {
        VideoTabFragment fragment = new VideoTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
    }

    @Override
    protected int getLayoutResource() {
        // Shares fragment_song with SongFragment, which supplies recycler, refreshLayout and the
        // no-data views used here.
        return R.layout.fragment_song;
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        adapter = new VideoListAdapter(mContext, list);
        // One column plus a spacing decoration of 30 with edges included gives a vertical list
        // with gaps around each row.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler.addItemDecoration(new GridSpacingItemDecoration(1, 30, true));
        recycler.setAdapter(adapter);
        recycler.setFocusable(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", list.get(position).getId());
                // Unlike VideoListFragment, a tap opens VideoDetail2Activity, passing the video id
                // and mType 2.
                map.put("mType", 2);
                UiManager.switcher(mContext, map, VideoDetail2Activity.class);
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
                // Advances the counter only and fetches nothing; load-more is disabled on the next
                // step.
                pageIndex++;
            }
        });
        refreshLayout.setEnableLoadMore(false);
        getData();
    }


    private void getData() {
        Map map = new HashMap<>();
        // The raw int type is sent, without the string mapping that SongFragment applies. The host
        // activity must be a BaseActivity for the cast below.
        map.put("type", mType);
        UserApi.postMethod(handler, mContext, 2036, 2036, map, "http://music.example/api/video/videoAll", (BaseActivity) mContext);
    }
}
