/*
 * Shows videos for the integer category given to newInstance in a one-column grid. onCreate reads
 * the category, onInitView builds the list and listeners and requests the first page, and getData
 * posts the category with request code 2036. handleMsg parses the reply into MyLoveTopBean,
 * replaces or extends the shared list and notifies the adapter; it shows no empty-state view.
 */
package com.dorvanix.cloudmusic.ui.home.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dorvanix.cloudmusic.ui.home.adapter.VideoListAdapter;
import com.dorvanix.cloudmusic.ui.video.VideoDetail2Activity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoTabFragment extends BaseFragment {
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    private VideoListAdapter adapter;
    private List<VideoBean> list = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Stays 0 when no arguments are set, and is sent as a number rather than mapped to a string.
     */
    private int mType;


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                // arg1 must equal the 2036 passed by getData for the list to change.
                if (msg.arg1 == 2036) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The Map from getDataObject becomes MyLoveTopBean, whose sheet_info carries
                    // VideoBean rows; page 1 clears the list first, so an empty reply to a refresh
                    // leaves no rows.
                    MyLoveTopBean findTopBean = (MyLoveTopBean) GsonUtil.map2Bean((Map<String, Object>) newsResponse.getDataObject(), MyLoveTopBean.class);
                    if (pageIndex == 1) {
                        list.clear();
                    }
                    if (findTopBean.getSheet_info() != null && findTopBean.getSheet_info().size() > 0) {
                        list.addAll(findTopBean.getSheet_info());
                    }
                    adapter.notifyDataSetChanged();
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
                if (msg.arg1 == 2036) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    // Lowers the page only above 1: pageIndex 2 goes back to 1 after a 4001 reply,
                    // while 1 stays 1 and the earlier rows remain.
                    if (pageIndex > 1)
                        pageIndex--;
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    public static VideoTabFragment newInstance(int type) {
        VideoTabFragment fragment = new VideoTabFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        adapter = new VideoListAdapter(mContext, list);
        // One span with spacing 30 lays the rows out as a single spaced column.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler.addItemDecoration(new GridSpacingItemDecoration(1, 30, true));
        recycler.setAdapter(adapter);
        recycler.setFocusable(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                // position is valid for list because the adapter was given this same list object.
                map.put("id", list.get(position).getId());
                map.put("mType",2);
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
                pageIndex++;
            }
        });
        // With load-more off, only pull-to-refresh refetches, and it resets pageIndex to 1 first.
        refreshLayout.setEnableLoadMore(false);
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", mType);
        // mContext must be a BaseActivity for this cast to succeed.
        UserApi.postMethod(handler, mContext, 2036, 2036, map, "http://api.example/api/video/videoAll", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        // Reuses the fragment_song layout that SongFragment also returns.
        return R.layout.fragment_song;
    }

}
