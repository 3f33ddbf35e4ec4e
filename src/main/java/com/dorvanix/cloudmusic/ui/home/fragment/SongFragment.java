/*
 * Shows a three-column grid of song sheets for the category given to newInstance as an integer.
 * onCreate reads the category, onInitView wires the adapter, click and refresh listeners and makes
 * the first request, and getData posts the category with request code 2036. handleMsg receives the
 * reply, stops the refresh animation, and either refills the shared list or steps pageIndex back.
 * The adapter holds that same list, so it is changed in place and then notified.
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
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.find.FindTopBean;
import com.dorvanix.cloudmusic.model.find.SongSheetBean;
import com.dorvanix.cloudmusic.ui.home.NewSongMoreActivity;
import com.dorvanix.cloudmusic.ui.home.adapter.SongSheetAdapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SongFragment extends BaseFragment {
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    private SongSheetAdapter adapter;
    private List<SongSheetBean> list = new ArrayList<>();
    /**
     * 1 means the next reply replaces the list and higher values append to it; only refresh resets
     * it, and handleMsg lowers it again after a 4001 reply.
     */
    private int pageIndex = 1;
    private int mType;


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Both branches touch the list only when arg1 equals the 2036 that getData passes; other
        // codes only hide progress and, for 4001, show the message.
        switch (msg.what) {
            case 4002:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                if (msg.arg1 == 2036) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // getDataObject is cast to a Map and converted into FindTopBean; its
                    // sheet_info entries are appended after the list is cleared for page 1, so a
                    // null or empty sheet_info on a refresh leaves the list empty.
                    FindTopBean findTopBean = (FindTopBean) GsonUtil.map2Bean((Map<String, Object>) newsResponse.getDataObject(), FindTopBean.class);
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

                    // Undoes a page step without going below 1: with pageIndex 3 a 4001 reply
                    // returns it to 2, while page 1 stays 1 and the list keeps its previous rows.
                    if (pageIndex > 1)
                        pageIndex--;
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    public static SongFragment newInstance(int type) {
        SongFragment fragment = new SongFragment();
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
        adapter = new SongSheetAdapter(mContext, list,2);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler.setAdapter(adapter);
        recycler.setFocusable(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", 4);
                // position indexes list directly, which matches the adapter rows because both use
                // the same list object.
                map.put("id", list.get(position).getId());
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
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
        // Load-more is switched off, so only pull-to-refresh refetches, and it resets pageIndex to
        // 1 first.
        refreshLayout.setEnableLoadMore(false);
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // mType 0, 1 and 2 map to the type values top, select and 0; any other value sends the
        // request with no type key.
        if (mType == 0) {
            map.put("type", "top");
        } else if (mType == 1) {
            map.put("type", "select");
        } else if (mType == 2) {
            map.put("type", "0");
        }
        // mContext must be a BaseActivity or this cast throws; 2036 is the request code that
        // handleMsg later compares with arg1.
        UserApi.postMethod(handler, mContext, 2036, 2036, map, "http://api.example/api/song_sheet/squaredCate/", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_song;
    }

}
