/*
 * Shows the user's liked videos in a RecyclerView inside a pull-to-refresh layout, and opens a
 * video's detail screen when a row is tapped. onInitView wires the adapter and listeners and sends
 * the first getData request. The reply arrives later as a Message on the fragment's handler, and
 * handleMsg fills the shared list, notifies the adapter and switches between the recycler and the
 * empty-state layout. Pull-down refresh and the "like" event both reset pageIndex to 1 before
 * requesting, so the next successful reply replaces the list rather than appending to it.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.veldelor.cloudmusic.ui.home.adapter.VideoAdapter;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLoveVideoFragment extends BaseFragment {
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Backing list shared with the adapter. It is changed in place and never replaced, so the
     * adapter always sees the same instance.
     */
    private List<VideoBean> list = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page of the latest request. At 1 a successful reply replaces the list; above 1 it appends.
     */
    private int pageIndex = 1;
    private VideoAdapter adapter;

    /**
     * Branches on msg.what for the outcome (FAIL or SUCCESS) and on msg.arg1 for which request it
     * was. A reply with any other arg1 only hides the progress indicator, plus the message toast
     * on FAIL.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                // The failure payload may not be a NewsResponse. The cast error is swallowed so
                // the list reset below still runs.
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {
                    }
                }
                switch (msg.arg1) {
                    case HandlerCode.GET_MYLOVE:  // 喜欢的视频列表请求
                        // Both finish calls run whichever gesture started the request, so no
                        // spinner is left running.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes the page advance on failure so a retry asks for the same page:
                        // pageIndex 3 drops back to 2. Page 1 never goes below 1.
                        if (pageIndex > 1) pageIndex--;
                        adapter.notifyDataSetChanged();
                        // list is created with the field, so the null check never trips. The
                        // branch only picks between showing the rows and showing the empty-state
                        // layout.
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
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_MYLOVE:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // Converts the untyped data map in the response into a MyLoveTopBean. This
                        // cast expects getDataObject to hold a Map on success.
                        MyLoveTopBean bean = GsonUtil.map2Bean(((Map<String, Object>) response.getDataObject()), MyLoveTopBean.class);
                        // On page 1 the old rows are cleared first, so a refresh that returns 3
                        // videos leaves exactly 3 rows. Later pages are appended.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        // A null or empty video_info leaves the list unchanged. On page 1 the list
                        // is already cleared, so the empty-state layout appears.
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
                        break;
                }
                break;
        }
    }

    /**
     * Puts type in the arguments Bundle so it survives fragment recreation. This class never reads
     * it back.
     */
    public static MyLoveVideoFragment newInstance(int type) {

        MyLoveVideoFragment fragment = new MyLoveVideoFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come after the base class inflates the layout, because ButterKnife looks
        // the views up in the returned view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. They must not be used again until onCreateView binds a new
        // view.
        unbinder.unbind();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The adapter wraps the same list field, so in-place changes followed by
        // notifyDataSetChanged show up directly.
        adapter = new VideoAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes list directly because the adapter is backed by it. Only the
                // video id is passed on to the detail screen.
                VideoBean videoBean = list.get(position);
                VideoDetailBean video = videoBean.getDataVideo();
                Map<String, Object> params = new HashMap<>();
                params.put("id", video.getId());
                UiManager.switcher(mContext, params, VideoDetailActivity.class);

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success branch clear the old rows before adding
                // new ones.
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
        // Load-more is off, so only the first call, pull-down refresh and the "like" event request
        // data.
        refreshLayout.setEnableLoadMore(false);
        getData();
        // Reloads the first page whenever a "like" event is posted through mRxManager, keeping
        // this list in step with likes changed on other screens.
        mRxManager.on("like", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pageIndex = 1;
                getData();
            }
        });

    }

    /**
     * Sends the liked-list request with no parameters, tagged GET_MYLOVE, the code handleMsg
     * matches in msg.arg1. The cast requires the host context to be a BaseActivity.
     */
    private void getData() {
        UserApi.postMethod(handler, mContext, HandlerCode.GET_MYLOVE, HandlerCode.GET_MYLOVE,
                null, "http://api.example/api/home/likeOp", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video;
    }

}
