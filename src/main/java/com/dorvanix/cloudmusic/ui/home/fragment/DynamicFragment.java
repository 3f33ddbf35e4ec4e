/*
 * Shows a list of circle posts fetched from one endpoint, with per-row actions for more options,
 * comments, likes and sharing. onInitView reads the "type" argument, binds infoTypeAdapter to the
 * shared infoType list, and wires row clicks, pull-to-refresh and two bus events, each of which
 * ends in getData or zan. Both requests go through UserApi with the fragment's handler, and the
 * replies come back in handleMsg, keyed by what and arg1. handleMsg replaces infoType in place,
 * stores userId and switches between the list and the no-data layout; userId then decides which
 * MorePop mode a tapped row opens.
 */
package com.dorvanix.cloudmusic.ui.home.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.CircleBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.RecommendBean;
import com.dorvanix.cloudmusic.model.mine.DynamicInfoTopBean;
import com.dorvanix.cloudmusic.ui.common.choosePop.MorePop;
import com.dorvanix.cloudmusic.ui.common.choosePop.SharePop;
import com.dorvanix.cloudmusic.ui.home.MusicCommentActivity;
import com.dorvanix.cloudmusic.ui.home.adapter.DanceAdapter;
import com.dorvanix.cloudmusic.ui.music_circle.adapter.CircleAdapter;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicFragment extends BaseFragment {

    @BindView(R.id.paly_ll)
    LinearLayout palyLl;

    @BindView(R.id.down_ll)
    LinearLayout downLl;

    @BindView(R.id.top_rl)
    RelativeLayout topRl;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;

    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;

    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.icon_iv)
    ImageView iconIv;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.content_tv)
    TextView contentTv;

    @BindView(R.id.play_iv)
    ImageView playIv;


    @BindView(R.id.next_iv)
    ImageView nextIv;


    @BindView(R.id.more_iv)
    ImageView moreIv;

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    private List<RecommendBean> list = new ArrayList<>();
    private CircleAdapter infoTypeAdapter;
    /**
     * Backing list shared with infoTypeAdapter and indexed by click positions; handleMsg clears
     * and refills it in place, so the adapter sees new rows only after notifyDataSetChanged.
     */
    private List<CircleBean> infoType = new ArrayList<>();
    /**
     * Reset to 1 by refresh and by both bus events, and incremented by the load-more listener.
     */
    private int pageIndex = 1;
    private int type;
    private DanceAdapter adapter;
    /**
     * Position of the row whose more button was last tapped; -1 until the first tap.
     */
    private int itemIndex = -1;
    /**
     * Stays -1 until a parsed reply carries a user id; each post's uid is compared with it to
     * choose the MorePop mode.
     */
    private int userId = -1;

    /**
     * Stores type in the arguments under "type", which onInitView reads; a fragment built without
     * this has null arguments, and getInt in onInitView would then throw a NullPointerException.
     */
    public static DynamicFragment newInstance(int type) {
        DynamicFragment fragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_music1;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getArguments().getInt("type");
        // The adapter holds a reference to infoType rather than its own list, so later
        // clear/addAll calls change what it shows.
        infoTypeAdapter = new CircleAdapter(mContext, infoType, 1);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(infoTypeAdapter);
        infoTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.more_iv:
                        // The tapped position is recorded before the popup opens.
                        itemIndex = position;
                        CircleBean info = infoType.get(position);
                        info.getDataUser();

                        // Example: if the reply's user_id is 7, a post with uid 7 opens MorePop
                        // with mode 1 and a post with uid 9 opens it with mode 0; before any reply
                        // userId is -1, so ordinary uids get mode 0.
                        if (!StringUtil.isNullOrEmpty("" + info.getUid()) && userId == info.getUid()) {
                            new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom) //手动指定弹窗的位置
                                    .hasStatusBarShadow(false) //是否开启阴影
                                    .asCustom(new MorePop(getActivity(), infoType.get(position).getId() + "", 1)).show();

                        } else {
                            new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom) //手动指定弹窗的位置
                                    .hasStatusBarShadow(false) //是否开启阴影
                                    .asCustom(new MorePop(getActivity(), infoType.get(position).getId() + "", 0)).show();

                        }

                        break;
                    // Opens the comment screen with type 4 and the post id passed in a map.
                    case R.id.pl_ll:
                        Map map = new HashMap();
                        map.put("type", 4);
                        map.put("id", infoType.get(position).getId());
                        UiManager.switcher(mContext, map, MusicCommentActivity.class);
                        break;
                    case R.id.buxihuan_ll:
                        // The reply arrives in handleMsg with arg1 2001; on the parsed path it
                        // shows the message and reloads the whole list.
                        zan(infoType.get(position).getId() + "");
                        break;
                    case R.id.share_ll:
                        // SharePop receives the whole CircleBean for this row, not just its id.
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom) //手动指定弹窗的位置
                                .hasStatusBarShadow(false) //是否开启阴影
                                .asCustom(new SharePop(getActivity(), 4, infoType.get(position))).show();

                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and refetches everything.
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
        // Load-more is switched off here, so the user cannot trigger the listener above.
        refreshLayout.setEnableLoadMore(false);
        getData();
        // The "del_circle" and "share" events both reload from page 1; their string payload is
        // ignored.
        mRxManager.on("del_circle", new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                pageIndex = 1;
                getData();
            }
        });
        mRxManager.on("share", new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                pageIndex = 1;
                getData();

            }
        });

    }

    @Override
    protected void handleMsg(Message paramMessage) {
        super.handleMsg(paramMessage);
        // Case 4002 parses the reply; case 4001 only reports its message. In both, arg1 2046
        // matches the code getData passes and 2001 the code zan passes.
        switch (paramMessage.what) {
            case 4002:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) paramMessage.obj;
                switch (paramMessage.arg1) {
                    case 2046:
                        // Both finish calls run so the indicator stops whichever gesture, refresh
                        // or load-more, started it.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The data object is converted from a Map; if that gives null, infoType
                        // and userId stay as they were, but visibility is still recomputed below.
                        DynamicInfoTopBean dynamicInfoTopBean = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), DynamicInfoTopBean.class);
                        if (dynamicInfoTopBean != null) {

                            // Clearing first makes each reply replace the list rather than append
                            // to it; an empty or missing info list leaves infoType empty, and the
                            // no-data layout is shown.
                            infoType.clear();
                            if (dynamicInfoTopBean.getInfo() != null && dynamicInfoTopBean.getInfo().size() > 0) {
                                if (dynamicInfoTopBean.getInfo() != null && dynamicInfoTopBean.getInfo().size() > 0) {
                                    infoType.addAll(dynamicInfoTopBean.getInfo());
                                }
                            }
                            infoTypeAdapter.notifyDataSetChanged();
                            if (!StringUtil.isNullOrEmpty(dynamicInfoTopBean.getUser_id() + "")) {
                                userId = dynamicInfoTopBean.getUser_id();
                            }
                        }
                        // A non-empty list shows the recycler; an empty one hides it and shows the
                        // no-data layout.
                        if (infoType != null && infoType.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2001:
                        showMessage(newsResponse.getMsg());
                        // After a like reply the whole list is fetched again.
                        getData();
                        break;

                }
                break;
            case 4001:
                hideProgress();
                NewsResponse newsResponseerr = (NewsResponse) paramMessage.obj;
                // In this branch a failed load or a failed like shows the error message. The like's
                // progress dialog is hidden just above.
                switch (paramMessage.arg1) {
                    case 2046:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showMessage(newsResponseerr.getMsg());
                        // The list keeps its earlier rows here, so visibility follows whatever was
                        // already loaded.
                        if (infoType != null && infoType.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2001:
                        showMessage(newsResponseerr.getMsg());
                        break;

                }
                break;

        }
    }

    /**
     * Sends a GET with type 3 and the current token, tagged 2046; each reply replaces the whole
     * list in handleMsg.
     */
    private void getData() {
        Map map = new HashMap();
        map.put("type", 3);
        map.put("token", UserUtil.getUserToken());
        // The cast needs the host context to be a BaseActivity, otherwise it throws
        // ClassCastException.
        UserApi.getMethod(handler, mContext, 2046, 2046, map, "https://music.example/api/home/infoCate", (BaseActivity) mContext);
    }

    /**
     * Opens a progress dialog before posting, which handleMsg hides in both reply branches; the
     * type is sent as the string "2".
     */
    private void zan(String id) {
        showProgress("");
        Map map2 = new HashMap();
        map2.put("id", id);
        map2.put("type", "2");
        UserApi.postMethod(handler, mContext, 2001, 2001, map2, "http://music.example/api/music_circle/likes", (BaseActivity) mContext);
    }
}
