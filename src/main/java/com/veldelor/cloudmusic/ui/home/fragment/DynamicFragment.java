/*
 * Shows a list of circle posts fetched from the server in a RecyclerView, with pull-to-refresh,
 * like, share, comment and "more" actions on each item. onInitView wires the CircleAdapter to the
 * shared infoType list, registers click, refresh and event listeners, then calls getData. Requests
 * run asynchronously and return as Messages to handleMsg, which uses msg.what for success or
 * failure and arg1 for which request answered. It then refills infoType in place and switches
 * between the list and the empty layout. A successful like, a "del_circle" event or a "share"
 * event all end in a full reload through getData.
 */
package com.veldelor.cloudmusic.ui.home.fragment;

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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.CircleBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.RecommendBean;
import com.veldelor.cloudmusic.model.mine.DynamicInfoTopBean;
import com.veldelor.cloudmusic.ui.common.choosePop.MorePop;
import com.veldelor.cloudmusic.ui.common.choosePop.SharePop;
import com.veldelor.cloudmusic.ui.home.MusicCommentActivity;
import com.veldelor.cloudmusic.ui.home.adapter.DanceAdapter;
import com.veldelor.cloudmusic.ui.music_circle.adapter.CircleAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;

import butterknife.BindView;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicFragment extends BaseFragment {
    private List<RecommendBean> list = new ArrayList<>();

    /**
     * Backing list for infoTypeAdapter, passed by reference in onInitView; it must be mutated in
     * place, never reassigned, or the adapter keeps showing the old list. Click positions index
     * straight into it.
     */
    private List<CircleBean> infoType = new ArrayList<>();
    /**
     * Reset to 1 before every reload and incremented by load-more.
     */
    private int pageIndex=1;
    private DanceAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Requests tag their responses with arg1 (2046 for the list load, 2001 for a like). Branch
        // 4001 does not clear infoType, so a failed reload keeps the items already shown; a failed
        // like only shows the server message.
        switch (msg.what) {
            // Both finishRefresh and finishLoadMore are called, so the spinner stops whichever
            // gesture started the request.
            case HandlerCode.FAIL:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                if (msg.arg1 == HandlerCode.GET_INFO_TYPE) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    showMessage(response.getMsg());
                    // On failure the list stays visible if earlier items are still held, and the
                    // empty layout appears only when nothing was ever loaded.
                    if (infoType != null && infoType.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recycler.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                } else if (msg.arg1 == HandlerCode.APPRISE) {
                    showMessage(response.getMsg());
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse res = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // info list request from getData()
                    case HandlerCode.GET_INFO_TYPE:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The response payload is treated as a Map and converted by GsonUtil; if
                        // that yields null, infoType is left untouched and the visibility check
                        // below reflects the previous contents.
                        DynamicInfoTopBean topBean = GsonUtil.map2Bean((Map) res.getDataObject(), DynamicInfoTopBean.class);
                        if (topBean != null) {
                            // Cleared before refilling, so a reply with no info entries empties
                            // the list and shows the empty layout.
                            infoType.clear();
                            if (topBean.getInfo() != null && topBean.getInfo().size() > 0) {
                                infoType.addAll(topBean.getInfo());
                            }
                            infoTypeAdapter.notifyDataSetChanged();
                            // userId is kept for the more_iv handler, which compares it with each
                            // post's uid to pick the MorePop mode.
                            if (!StringUtil.isNullOrEmpty(topBean.getUser_id() + "")) {
                                userId = topBean.getUser_id();
                            }
                        }
                        if (infoType != null && infoType.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    // like request from zan()
                    case HandlerCode.APPRISE:
                        showMessage(res.getMsg());
                        // After a like the whole list is requested again, so the item's like state
                        // comes back from the server instead of being changed locally.
                        getData();
                        break;
                }
                break;
        }
    }

    /**
     * Sends a GET with type 3 and the stored token. The reply is matched in handleMsg through arg1
     * == GET_INFO_TYPE, and finishRefresh/finishLoadMore there end the refresh gesture.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        map.put("token", UserUtil.getUserToken());
        UserApi.getMethod(handler, mContext, HandlerCode.GET_INFO_TYPE, HandlerCode.GET_INFO_TYPE, map, "https://server.example/api/home/infoCate", (BaseActivity) mContext);
    }

    /**
     * Shows a progress dialog first; hideProgress in both the SUCCESS and FAIL branches of
     * handleMsg closes it. Both id and type are sent as strings.
     */
    private void zan(String id) {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "2");
        UserApi.postMethod(handler, mContext, HandlerCode.APPRISE, HandlerCode.APPRISE, map, "http://server.example/api/music_circle/likes", (BaseActivity) mContext);
    }

    private CircleAdapter infoTypeAdapter;
    /**
     * Position of the post whose more menu was opened last; -1 until one is.
     */
    private int itemIndex = -1;

    /**
     * -1 until a successful load supplies the user id from the response.
     */
    private int userId = -1;

    /**
     * Stores type in the arguments bundle. onInitView reads it with getArguments(), which returns
     * null for a fragment built without arguments, so creating the fragment this way avoids a
     * NullPointerException there.
     */
    public static DynamicFragment newInstance(int type) {
        DynamicFragment fragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int type;

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getArguments().getInt("type");
        //动态
        infoTypeAdapter = new CircleAdapter(mContext, infoType, 1);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(infoTypeAdapter);
        // Positions given here are adapter positions and are used directly as indexes into
        // infoType.
        infoTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.buxihuan_ll:
                        // Likes the tapped post by its id; handleMsg reloads the list when the
                        // server confirms.
                        zan(infoType.get(position).getId() + "");
                        break;
                    case R.id.share_ll:
                        new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new SharePop(getActivity(), 4, infoType.get(position))).show();
                        break;
                    // Opens the comment screen with type 4 and the post id as extras.
                    case R.id.pl_ll:// 评论
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", 4);
                        map.put("id", infoType.get(position).getId());
                        UiManager.switcher(mContext, map, MusicCommentActivity.class);
                        break;
                    case R.id.more_iv:
                        itemIndex = position;
                        CircleBean entity = infoType.get(position);
                        entity.getDataUser();
                        // The MorePop flag is 1 only when the post's uid equals userId, and 0
                        // otherwise. For example, with userId 7, a post with uid 7 opens
                        // MorePop(..., 1) and a post with uid 9 opens MorePop(..., 0).
                        if (StringUtil.isNullOrEmpty(entity.getUid() + "")) {
                            new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                                    .hasStatusBarShadow(false)
                                    .asCustom(new MorePop(getActivity(), infoType.get(position).getId() + "", 0)).show();
                        } else {
                            if (userId == entity.getUid()) {
                                //自己
                                new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                                        .hasStatusBarShadow(false)
                                        .asCustom(new MorePop(getActivity(), infoType.get(position).getId() + "", 1)).show();
                            } else {
                                new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                                        .hasStatusBarShadow(false)
                                        .asCustom(new MorePop(getActivity(), infoType.get(position).getId() + "", 0)).show();
                            }
                        }
                        break;
                }
            }
        });


        // Pull-to-refresh resets the page and reloads from the first page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex=1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex++;
            }
        });
        // With load-more disabled, only pull-to-refresh, a like and the two Rx events below
        // trigger reloads.
        refreshLayout.setEnableLoadMore(false);
        // The first load runs after the listeners are set, so the refresh layout is fully
        // configured when the reply calls finishRefresh.
        getData();
        // Other screens post "del_circle" and "share" through mRxManager; the string payload is
        // ignored, and each event reloads the list from page 1.
        mRxManager.on("del_circle",new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pageIndex=1;
                getData();
            }
        });
        ///分享
        mRxManager.on("share",new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pageIndex=1;
                getData();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        // This layout must contain every id bound below, because DynamicFragment_ViewBinding looks
        // each one up as required.
        return R.layout.fragment_music1;
    }

    @BindView(R.id.paly_ll)
    LinearLayout palyLl;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;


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
    /**
     * Bound as a plain View and shown in place of recycler whenever infoType is empty.
     */
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
}
