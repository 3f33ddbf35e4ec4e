/*
 * Shows a paged list of music-circle posts for the `type` given in the fragment arguments, and
 * lets the user share, open a poster, open a more menu, follow, zan or comment from each row.
 * Requests go through `UserApi` with this fragment's `handler`, and each reply comes back to
 * `handleMsg` as a `Message`: `what` is SUCCESS or FAIL, and `arg1` is the request code. `list` is
 * the same instance the adapter displays, so every reply changes it in place and then notifies the
 * adapter. `pageIndex` decides whether a successful list reply replaces or extends `list`.
 * Pull-to-refresh and the "refresh", "del_circle" and "share" bus events all reset to page 1 and
 * fetch again.
 */
package com.veldelor.cloudmusic.ui.music_circle.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.manager.UiManager;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.CircleBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.ui.common.choosePop.MorePop;
import com.veldelor.cloudmusic.ui.common.choosePop.SharePop;
import com.veldelor.cloudmusic.ui.home.MusicCommentActivity;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.music_circle.adapter.CircleAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.JsonUtil;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleInfoFragment extends BaseFragment {

    /**
     * Built over `list` itself in onInitView, so changes to `list` must be followed by a notify
     * call to appear on screen.
     */
    private CircleAdapter adapter;
    /**
     * Never reassigned in this class; replacing it instead of clearing and adding would leave the
     * adapter showing the old instance.
     */
    private List<CircleBean> list = new ArrayList<>();
    /**
     * Read from the arguments in onInitView and sent as the "type" parameter of every list
     * request.
     */
    private int type;
    /**
     * Starts at 1. A successful reply on page 1 replaces `list`, and one on a later page appends
     * to it.
     */
    private int pageIndex = 1;
    /**
     * Holds the row position whose more menu was opened last.
     */
    private int itemIndex = -1;

    @Override
    protected int getLayoutResource() {

        return R.layout.fragment_song;
    }

    @Override
    protected void handleMsg(Message message) {
        super.handleMsg(message);
        // `arg1` carries the request code given to UserApi, so one switch on `arg1` serves both
        // outcomes.
        switch (message.what) {
            case HandlerCode.FAIL:
                hideProgress();
                // The failure payload may be null or not a NewsResponse; a failed cast is
                // swallowed, so no toast is shown.
                if (message.obj != null) {
                    try {
                        showMessage(((NewsResponse) message.obj).getMsg());
                    } catch (Exception e) {

                    }
                }
                // Only list failures touch the list UI; follow and zan failures just hide progress
                // and toast.
                switch (message.arg1) {
                    case HandlerCode.GET_MUSIC_CIRCLE:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes a page step so a retry asks for the same page, and page 1 never
                        // drops below 1. Example: a failure at pageIndex 3 leaves it at 2.
                        if (pageIndex > 1) pageIndex--;
                        adapter.notifyDataSetChanged();
                        // Rows already loaded stay visible after a failure; the empty layout shows
                        // only when nothing has been loaded.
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
                final NewsResponse response = (NewsResponse) message.obj;
                switch (message.arg1) {
                    case HandlerCode.GET_MUSIC_CIRCLE:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // `response.data` is parsed into beans; a null or empty result adds
                        // nothing.
                        List<CircleBean> itemList = JsonUtil.toList1(response.data, CircleBean.class);
                        // Example: a refresh sets pageIndex to 1, so 10 old rows are cleared and 8
                        // new ones leave 8 rows in the list.
                        if (pageIndex == 1)
                            list.clear();
                        if (itemList != null && itemList.size() > 0)
                            this.list.addAll(itemList);
                        adapter.notifyDataSetChanged();
                        if (this.list != null && this.list.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    // The follow request succeeded: show the server message, then reload with the
                    // current pageIndex so the rows reflect the new state.
                    case HandlerCode.ADD_FOCUS:
                        showMessage(response.getMsg());
                        getData();
                        break;
                    // A zan success reloads the list without showing a message.
                    case HandlerCode.APPRISE:
                        getData();
                        break;
                }
                break;
        }
    }

    /**
     * Stores `type` in the arguments so it survives re-creation. Building the fragment with the
     * plain constructor leaves getArguments() null, and onInitView fails on it.
     */
    public static CircleInfoFragment newInstance(int type) {
        CircleInfoFragment fragment = new CircleInfoFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getArguments().getInt("type");
        adapter = new CircleAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);


        // `position` indexes `list` directly, because the adapter displays that list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.share_ll:
                    // Opens SharePop at the bottom in mode 4 with the tapped post.
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new SharePop(getActivity(), 4, list.get(position)))
                            .show()
                    ;
                    break;
                case R.id.singerIcon_iv:
                    Map<String, Object> map = new HashMap<>();
                    // Opens the poster's detail page, passing the post's uid under "id".
                    map.put("id", list.get(position).getUid());
                    UiManager.switcher(mContext, map, SingerDetailActivity.class);
                    break;
                case R.id.more_iv:
                    itemIndex = position;
                    // `isIs_me()` picks MorePop mode 1 when true and 0 otherwise; the post id is
                    // passed as a string.
                    if (list.get(position).isIs_me()) {

                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false) //阴影
                                .asCustom(new MorePop(getActivity(), list.get(position).getId() + "", 1))
                                .show()
                        ;
                    } else {
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false) //阴影
                                .asCustom(new MorePop(getActivity(), list.get(position).getId() + "", 0))
                                .show()
                        ;
                    }
                    break;
                case R.id.focus_tv:
                    // A logged-out user is sent to the login screen and no request is made.
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    UserDataBean dataUser = list.get(position).getDataUser();
                    // A post without a user has no one to follow, so the tap is ignored.
                    if (dataUser == null) return;
                    // Sets `is_follow` locally to the opposite of the button's selected state
                    // before the request. Example: a selected button stores false.
                    dataUser.setIs_follow(!((TextView) view.findViewById(R.id.focus_tv)).isSelected());
                    addfocus(dataUser.getId());
                    break;
                case R.id.buxihuan_ll:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    // The post id is sent as a string; the list reloads on success.
                    zan(list.get(position).getId() + "");
                    break;
                case R.id.pl_ll:
                    Map<String, Object> map2 = new HashMap<>();
                    // The comment screen gets type 4 and the post id.
                    map2.put("type", 4);
                    map2.put("id", list.get(position).getId());
                    UiManager.switcher(mContext, map2, MusicCommentActivity.class);
                    break;
            }

        });
        // Pull-to-refresh goes back to page 1 and fetches again.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            getData();
        });
        // Load-more is switched off, so gestures only reload page 1.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
        });

        getData();

        // Each bus event resets to page 1 and fetches again, so changes made on other screens show
        // up here.
        mRxManager.on("refresh", (s) -> {
            pageIndex = 1;
            getData();
        });
        mRxManager.on("del_circle", (s) -> {
            pageIndex = 1;
            getData();
        });
        mRxManager.on("share", (s) -> {
            pageIndex = 1;
            getData();
        });

        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills `refreshLayout`, `recycler` and `listNoDataLay` through
        // CircleInfoFragment_ViewBinding; those fields are null until this runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; they must not be used after this.
        unbinder.unbind();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // A logged-out user sends "no_check" as false, and a logged-in user sends the token
        // instead.
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        } else
            map.put("token", UserUtil.getUserToken());
        map.put("type", type);
        // The reply arrives at `handleMsg` under GET_MUSIC_CIRCLE. The host must be a
        // BaseActivity, or this cast throws ClassCastException.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_MUSIC_CIRCLE, HandlerCode.GET_MUSIC_CIRCLE, map, "https://app-host.example/api/music_circle/newDataAll", (BaseActivity) mContext);
    }

    /**
     * 点赞
     */
    private void zan(String id) {
        // The progress dialog is hidden again in `handleMsg` on both SUCCESS and FAIL.
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The type is sent as the string "2", not an int.
        map.put("type", "2");
        UserApi.postMethod(handler, mContext, HandlerCode.APPRISE, HandlerCode.APPRISE, map, "https://app-host.example/api/music_circle/likes", (BaseActivity) mContext);
    }

    /**
     * Posts the target user's id; on success `handleMsg` shows the message and reloads the list.
     */
    private void addfocus(int id) {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_FOCUS, HandlerCode.ADD_FOCUS, map, "https://app-host.example/api/home/follow", (BaseActivity) mContext);
    }

    /**
     * Set by the view binding and cleared to null on unbind.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recycler;
    Unbinder unbinder;
    View listNoDataLay;
}
