/*
 * Shows a three-column grid of song sheets fetched from the server, and pull-to-refresh reloads
 * the first page. onCreate reads the int type set by newInstance. onInitView wires the adapter and
 * listeners and issues the first getData(). handleMsg then receives the reply on the fragment's
 * handler and fills the shared list that the adapter displays. The request code GET_SHEET, passed
 * to postMethod, is the value handleMsg matches in msg.arg1.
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
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.find.FindTopBean;
import com.veldelor.cloudmusic.model.find.SongSheetBean;
import com.veldelor.cloudmusic.ui.home.NewSongMoreActivity;
import com.veldelor.cloudmusic.ui.home.adapter.SongSheetAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 歌单
 */
public class SongFragment extends BaseFragment {
    /**
     * These view fields are package-private so that the binding class in the same package can
     * assign them; they stay null until bound.
     */
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;

    private SongSheetAdapter adapter;

    private int mType;
    private List<SongSheetBean> list = new ArrayList<>();
    /**
     * Page counter starting at 1. A success on page 1 replaces list and a higher page would
     * append, while a failure steps the counter back by one but never below 1.
     */
    private int pageIndex = 1;


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {

            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    // A reply object of another type would throw on the cast. The empty catch
                    // swallows that, so the cleanup below still runs, just without a message.
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {

                    }
                }
                if (msg.arg1 == HandlerCode.GET_SHEET) {
                    // Both finish calls run because the same request code serves refresh and
                    // load-more, and whichever indicator is running must stop.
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
                    case HandlerCode.GET_SHEET:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The response data is read as a raw map and converted by GsonUtil. The
                        // cast is unchecked, so a data object that is not a map fails here.
                        FindTopBean bean = GsonUtil.map2Bean((Map) response.getDataObject(), FindTopBean.class);
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        // A null or empty sheet_info adds nothing. After a page-1 reply the list
                        // was cleared just above, so the grid shows empty.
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

    public SongFragment() {
        // Required empty public constructor
    }

    public static SongFragment newInstance(int type) {
        SongFragment fragment = new SongFragment();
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
        return R.layout.fragment_song;
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        // The adapter holds the same list instance that this fragment mutates, so handleMsg only
        // needs notifyDataSetChanged(); assigning a new list object would leave the adapter
        // showing the old one.
        adapter = new SongSheetAdapter(mContext, list, 2);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler.setAdapter(adapter);
        recycler.setFocusable(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                // The target activity receives type 4 and the clicked sheet's id. position indexes
                // list directly, so this relies on list matching the adapter's data.
                map.put("type", 4);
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
                // Load-more only advances the counter and sends no request; load-more is switched
                // off just after, so pageIndex stays at 1.
                pageIndex++;
            }
        });
        refreshLayout.setEnableLoadMore(false);
        getData();
    }


    /**
     * Maps mType to the request's type value: 0 becomes "top", 1 becomes "select" and 2 becomes
     * "0", while any other value sends no type key. The cast of mContext throws if the host
     * activity is not a BaseActivity.
     */
    private void getData() {
        Map map = new HashMap<>();
        if (mType == 0) {
            map.put("type", "top");
        } else if (mType == 1) {
            map.put("type", "select");
        } else if (mType == 2) {
            map.put("type", "0");
        }
        UserApi.postMethod(handler, mContext, HandlerCode.GET_SHEET, HandlerCode.GET_SHEET, map, "http://music.example/api/song_sheet/squaredCate/", (BaseActivity) mContext);
    }
}
