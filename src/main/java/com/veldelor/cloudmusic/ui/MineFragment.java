/*
 * Renders the signed-in user's "mine" tab: profile header, membership and badge state, daily
 * check-in, a grid of shortcut tiles, and two short previews of the user's created and collected
 * playlists. The fragment does not read responses directly; getData, getCollect, getTask and sign
 * send requests through UserApi, and the replies come back to handleMsg. handleMsg tells them
 * apart by msg.arg1 and then updates views, the preview lists and the userDataBean field.
 * Pull-to-refresh, RxManager events and the check-in result all re-run the same request methods.
 * The function grid is built once per view and refreshed in place later, and isfirst tracks which
 * of those two paths to take.
 */
package com.veldelor.cloudmusic.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.decoration.SpaceItemDecoration;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.ImageBean;
import com.veldelor.cloudmusic.model.IsRenzhengTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.PlayListBean;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.find.TaskTopBean;
import com.veldelor.cloudmusic.model.mine.MineTopBean;
import com.veldelor.cloudmusic.model.mine.MusicLevelBean;
import com.veldelor.cloudmusic.service.Preferences;
import com.veldelor.cloudmusic.ui.common.choosePop.BotPop;
import com.veldelor.cloudmusic.ui.common.choosePop.DrawPop;
import com.veldelor.cloudmusic.ui.home.MusiclibraryActivity;
import com.veldelor.cloudmusic.ui.home.MyLoveActivity;
import com.veldelor.cloudmusic.ui.home.MyNewActivity;
import com.veldelor.cloudmusic.ui.home.NewSongMoreActivity;
import com.veldelor.cloudmusic.ui.home.SingerMoreActivity;
import com.veldelor.cloudmusic.ui.home.TaskActivity;
import com.veldelor.cloudmusic.ui.home.adapter.RecommendTopAdapter;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.AdMangeActivity;
import com.veldelor.cloudmusic.ui.mine.AddPlaylistActivity;
import com.veldelor.cloudmusic.ui.mine.CoinShopActivity;
import com.veldelor.cloudmusic.ui.mine.DownManageActivity;
import com.veldelor.cloudmusic.ui.mine.GedanActivity;
import com.veldelor.cloudmusic.ui.mine.InfoActivity1;
import com.veldelor.cloudmusic.ui.mine.LocalMusicActivity;
import com.veldelor.cloudmusic.ui.mine.MoneyActivity;
import com.veldelor.cloudmusic.ui.mine.MoreActivity;
import com.veldelor.cloudmusic.ui.mine.MyVipLevelActivity;
import com.veldelor.cloudmusic.ui.mine.OrderActivity;
import com.veldelor.cloudmusic.ui.mine.PartnerActivity;
import com.veldelor.cloudmusic.ui.mine.RecentPlayActivity;
import com.veldelor.cloudmusic.ui.mine.SettingActivity;
import com.veldelor.cloudmusic.ui.mine.SingerCertificationActivity;
import com.veldelor.cloudmusic.ui.mine.UpManageActivity;
import com.veldelor.cloudmusic.ui.mine.VipActivity;
import com.veldelor.cloudmusic.ui.mine.adapter.PlayLiistAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.JsonUtil;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most click targets first check UserUtil.isLogin() and send a logged-out user to LoginActivity
 * instead of the requested screen. Views are bound by ButterKnife in onCreateView and released in
 * onDestroyView.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.sign_ll)
    LinearLayout signLl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.singer_icon_iv)
    ImageView singerIconIv;
    @BindView(R.id.singer_ll)
    LinearLayout singerLl;
    @BindView(R.id.isVip_iv)
    ImageView isVipTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.lv_tv)
    TextView lvTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.open_vip)
    TextView openVipTv;
    @BindView(R.id.fans_tv)
    TextView fansTv;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.topTitle)
    RelativeLayout topTitle;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.moreIv)
    ImageView moreIv;


    @BindView(R.id.addTv)
    TextView addTv;

    @BindView(R.id.collectTv)
    TextView collectTv;

    @BindView(R.id.addRecycler)
    RecyclerView addRecycler;

    @BindView(R.id.collectionRecycler)
    RecyclerView collectionRecycler;

    @BindView(R.id.more_collection_iv)
    ImageView moreCollectionIv;

    @BindView(R.id.more_add_iv)
    ImageView moreAddIv;

    @BindView(R.id.fansLl)
    LinearLayout fansLl;

    @BindView(R.id.uploadIv)
    ImageView uploadIv;


    @BindView(R.id.listenIv)
    ImageView listenIv;

    @BindView(R.id.giftIv)
    ImageView giftIv;

    @BindView(R.id.beListenIv)
    ImageView beListenIv;

    @BindView(R.id.groundTv)
    TextView huiyuanTv;

    /**
     * Holds the ButterKnife binding from onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int type;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine_tab;
    }

    /**
     * Request parameters shared by every request method; each call replaces it with a fresh map
     * holding only the user token, so both requests issued by one getData call receive the same
     * instance.
     */
    Map map;

    /**
     * Two instances of the same adapter type: addAdapter shows created playlists and
     * collectionAdapter shows collected ones; initMusicAdapter wires each to its list by the ismy
     * flag 0 or 1.
     */
    private PlayLiistAdapter addAdapter, collectionAdapter;
    /**
     * Backing lists owned by the adapters above; handleMsg clears and refills them in place and
     * then notifies, so they must not be replaced with new list objects.
     */
    private List<PlayListBean> addList = new ArrayList<>(), collectionList = new ArrayList<>();

    /**
     * Receives every network result. msg.what separates success from failure, and msg.arg1 names
     * the request, matching the HandlerCode constant that the request method passed to UserApi.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // On SUCCESS, msg.obj is cast to NewsResponse before the inner switch, so every success
        // branch can read its payload from response.
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // A successful check-in flips the label to its checked-in state and removes
                    // focus, so a second tap hits the repeat-check-in message in onViewClicked
                    // instead of sending another request; getData then reloads the profile.
                    case HandlerCode.SIGN:
                        showMessage(response.getMsg());
                        showMessage("签到成功");
                        signTv.setText("已签到");
                        signLl.setSelected(true);
                        signTv.setFocusable(false);
                        getData();
                        break;
                    // Profile reply: it ends the refresh animation, stores user_info in the
                    // userDataBean field for later clicks, redraws the header through initView and
                    // rebuilds the created-playlist preview.
                    case HandlerCode.GET_MINE:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The payload arrives as a generic map and is converted into MineTopBean;
                        // if conversion yields null, the views stay as they were, but the refresh
                        // animation has already been stopped above.
                        MineTopBean bean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), MineTopBean.class);
                        if (bean != null) {
                            userDataBean = bean.getUser_info();
                            initView(bean);
                            addList.clear();
                            // Removing every footer first keeps the create-playlist footer from
                            // being added twice across repeated refreshes; it is then added back
                            // only when the user has fewer than two playlists.
                            addAdapter.removeAllFooterView();
                            List<PlayListBean> list1 = bean.getSheet_info();
                            if (list1 != null && list1.size() > 0) {
                                // The preview shows at most two playlists, while the title shows
                                // the full count. For example, 5 playlists give two rows, a title
                                // count of 5 and no footer; 1 playlist gives one row plus the
                                // footer.
                                for (int i = 0; i < Math.min(2, list1.size()); i++) {
                                    addList.add(list1.get(i));
                                }
                                addTv.setText("我创建的歌单(" + list1.size() + ")");
                                if (list1.size() < 2) {
                                    addAdapter.addFooterView(footerView);
                                }
                            } else {
                                // With no created playlists the footer is the only row, and the
                                // title keeps whatever count it showed before.
                                addAdapter.addFooterView(footerView);
                            }
                            addAdapter.notifyDataSetChanged();
                            withdraw.setVisibility(View.VISIBLE);
                            // The button label depends on whether the user is a musician
                            // (is_musician equal to 1), which adds withdrawal to the recharge
                            // option.
                            withdraw.setText(userDataBean.getIs_musician() == 1 ? "充值/提现" : "充值");
                        }

                        break;
                    // Info reply: it sets the membership icon and labels plus four achievement
                    // icons. It returns early, without touching the views, if the bean or its info
                    // is missing.
                    case HandlerCode.GET_INFO:
                        MineTopBean bean2 = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), MineTopBean.class);
                        if (bean2 == null) {
                            return;
                        }
                        if (bean2.getInfo() == null) {
                            return;
                        }
                        // This local variable hides the field of the same name, so the info reply
                        // only drives the views below and never replaces the profile stored by the
                        // GET_MINE branch.
                        UserDataBean userDataBean = bean2.getInfo();
                        openVipTv.setVisibility(View.VISIBLE);
                        // A member is recognised when is_member, after passing through
                        // NumberUtil.moneyNoZero, equals "1"; any other value, including empty,
                        // shows the non-member icon and the open-membership label on both text
                        // views.
                        if (!StringUtil.isNullOrEmpty(userDataBean.getIs_member()) && NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                            isVipTv.setVisibility(View.VISIBLE);
                            isVipTv.setImageResource(R.drawable.vip);
                            huiyuanTv.setText("会员续费");
                            openVipTv.setText("会员续费");
                        } else {
                            isVipTv.setVisibility(View.VISIBLE);
                            isVipTv.setImageResource(R.drawable.vip_no);
                            huiyuanTv.setText("开通会员");
                            openVipTv.setText("开通会员");
                        }

                        // Each of the four badge icons is shown only when its reach flag is
                        // exactly "1"; null, empty or any other value hides it with GONE, so it
                        // takes up no layout space.
                        if (!TextUtils.isEmpty(userDataBean.getUpload_reach()) && userDataBean.getUpload_reach().equals("1")) {
                            uploadIv.setVisibility(View.VISIBLE);
                        } else {
                            uploadIv.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(userDataBean.getListen_reach()) && userDataBean.getListen_reach().equals("1")) {
                            listenIv.setVisibility(View.VISIBLE);
                        } else {
                            listenIv.setVisibility(View.GONE);
                        }


                        if (!TextUtils.isEmpty(userDataBean.getGift_reach()) && userDataBean.getGift_reach().equals("1")) {
                            giftIv.setVisibility(View.VISIBLE);
                        } else {
                            giftIv.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(userDataBean.getBe_listen_reach()) && userDataBean.getBe_listen_reach().equals("1")) {
                            beListenIv.setVisibility(View.VISIBLE);
                        } else {
                            beListenIv.setVisibility(View.GONE);
                        }


                        break;
                    // The collected-sheet reply is parsed with JsonUtil rather than GsonUtil, and
                    // the list is cleared before parsing, so a reply without sheet_info empties
                    // the preview.
                    case HandlerCode.GET_COLLECT_SHEET:
                        Map<String, Object> map1 = JsonUtil.toMap(response.getDataObject());
                        if (map1 != null) {
                            collectionList.clear();
                            // With no sheet_info key, the cleared list is pushed to the adapter
                            // and the method returns, leaving the collected title at its previous
                            // count.
                            if(map1.get("sheet_info")==null){
                                collectionAdapter.notifyDataSetChanged();
                                return;
                            }
                            List<PlayListBean> list1 = JsonUtil.toList1(map1.get("sheet_info"), PlayListBean.class);
                            if (list1 != null && list1.size() > 0) {
                                for (int i = 0; i < Math.min(2, list1.size()); i++) {
                                    collectionList.add(list1.get(i));
                                }
                                // As with created playlists, at most two rows are shown, while the
                                // title carries the full number returned.
                                collectTv.setText("我收藏的歌单(" + list1.size() + ")");
                            }
                            collectionAdapter.notifyDataSetChanged();
                        }
                        break;

                    // Musician attestation reply: status 1 only shows a passed message; any other
                    // status, or no info at all, opens the certification screen.
                    case HandlerCode.IS_RENZHENG:
                        IsRenzhengTopBean isRenzhengTopBean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), IsRenzhengTopBean.class);
                        if (isRenzhengTopBean.getInfo() != null) {
                            if (isRenzhengTopBean.getInfo().getStatus() == 1) {
                                showMessage("认证已通过");
                            }  else{
                                UiManager.switcher(mContext, SingerCertificationActivity.class);

                            }
                        }else {
                            UiManager.switcher(mContext, SingerCertificationActivity.class);
                        }
                        break;

                    // Task reply: it sets the check-in control from isSign(), so the label text
                    // that onViewClicked compares against follows the server's state on every
                    // refresh.
                    case HandlerCode.GET_TASK:
                        TaskTopBean bean1 = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), TaskTopBean.class);
                        if (bean1 != null) {
                            if (bean1.isSign()) {
                                signTv.setText("已签到");
                                signLl.setSelected(true);
                                signTv.setFocusable(false);
                            } else {
                                signTv.setText("签到");
                                signLl.setSelected(false);
                                signTv.setFocusable(true);
                            }
                        }
                        break;
                }
                break;
            // On failure only two requests need handling: check-in shows the server message, and
            // the profile request stops the refresh animation so it does not spin forever.
            case HandlerCode.FAIL:
                hideProgress();
                switch (msg.arg1) {
                    case HandlerCode.SIGN:
                        // The cast and read are wrapped in a try block, so a failure message whose
                        // obj is not a NewsResponse shows nothing instead of throwing.
                        try {
                            NewsResponse response1 = (NewsResponse) msg.obj;
                            showMessage(response1.getMsg());
                        } catch (Exception e) {

                        }
                        break;

                    case HandlerCode.GET_MINE:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        break;

                }
                break;

        }
    }

    /**
     * Fills the header from user_info. Musician level badges are shown only for musicians, and the
     * function grid is rebuilt because its certification tile depends on musician status.
     */
    private void initView(MineTopBean bean) {
        UserDataBean userDataBean = bean.getUser_info();
        if (!StringUtil.isNullOrEmpty("" + userDataBean.getIs_musician()) && userDataBean.getIs_musician() == 1) {
            vipIv.setVisibility(View.VISIBLE);
            lvTv.setVisibility(View.VISIBLE);
            MusicLevelBean levelBean = userDataBean.getMusicLevel();
            if (levelBean != null) {
                // Only levels 1 to 3 have an icon and label; any other level leaves the badge
                // views showing whatever they held before, though they are still made visible.
                switch (levelBean.getLevel()) {
                    case 1:
                        vipIv.setImageResource(R.drawable.vip_lan);
                        lvTv.setText("Lv.1");
                        break;
                    case 2:
                        vipIv.setImageResource(R.drawable.vip_cheng);
                        lvTv.setText("Lv.2");
                        break;
                    case 3:
                        vipIv.setImageResource(R.drawable.vip_zi);
                        lvTv.setText("Lv.3");
                        break;

                }
            }

        } else {
            vipIv.setVisibility(View.GONE);
            lvTv.setVisibility(View.GONE);
        }
        // Passing the fresh user data lets initFuncRecycList save the uid and choose between the
        // upload tile and the certification tile.
        initFuncRecycList(userDataBean);
        Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), singerIconIv, R.drawable.default_header);
        nameTv.setText(StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? "暂无昵称" : userDataBean.getUsername());
        // Numeric fields are turned into strings before the empty check, and the text falls back
        // to "0" when that check reports empty.
        fansTv.setText(StringUtil.isNullOrEmpty(userDataBean.getFans() + "") ? "0" : (userDataBean.getFans() + ""));
        idTv.setText(StringUtil.isNullOrEmpty(userDataBean.getRand_id() + "") ? "0" : (userDataBean.getRand_id() + ""));
        // The balance goes through NumberUtil.moneyNoZero for display, with "0" as the fallback.
        moneyTv.setText((StringUtil.isNullOrEmpty(userDataBean.getMusic_money() + "") ? "0" : NumberUtil.moneyNoZero(userDataBean.getMusic_money() + "")));
    }


    /**
     * Sets up refresh, both playlist lists, the footer, event subscriptions and the initial
     * requests. It runs after the views are bound in onCreateView.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        // Load-more is turned off, so the page only supports pull-to-refresh; the finishLoadMore
        // calls in handleMsg have nothing to end.
        refreshLayout.setEnableLoadMore(false);
        // A logged-out refresh finishes at once because there is nothing to request; a logged-in
        // refresh is ended later by the GET_MINE reply or its failure.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            if (UserUtil.isLogin()) {
                getData();
                getCollect();
                getTask();
            } else {
                refreshLayout1.finishRefresh();
            }
        });
        final int space = ScreenUtil.dp2px(mContext, 15);
        addAdapter = new PlayLiistAdapter(mContext, addList);
        addRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        addRecycler.addItemDecoration(new LinearItemDecoration(space, space, true, LinearLayoutManager.VERTICAL));
        // The footer is inflated against addRecycler without attaching it, so the adapter decides
        // when it appears.
        footerView = getLayoutInflater().inflate(R.layout.playlist_foot, addRecycler, false);
        // Logged-out users see only the footer as a prompt; logged-in users get it from the
        // GET_MINE reply when they have fewer than two playlists.
        if (!UserUtil.isLogin()) {
            addAdapter.addFooterView(footerView);
        }
        LinearLayout root = footerView.findViewById(R.id.ll);
        // The footer leads either to login or to AddPlaylistActivity with type 0, and checks login
        // state at tap time rather than at inflate time.
        root.setOnClickListener(v -> {
            if (!UserUtil.isLogin()) {
                UiManager.switcher(mContext, LoginActivity.class);
            } else {
                Map map = new HashMap();
                map.put("type", 0);
                UiManager.switcher(mContext, map, AddPlaylistActivity.class);
            }

        });
        collectionAdapter = new PlayLiistAdapter(mContext, collectionList);
        collectionRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        collectionRecycler.addItemDecoration(new LinearItemDecoration(space, space, true, LinearLayoutManager.VERTICAL));
        // The click listeners are wired before the adapters are set, so rows are clickable from
        // the first layout.
        initMusicAdapter(addAdapter, 0);
        initMusicAdapter(collectionAdapter, 1);
        collectionRecycler.setAdapter(collectionAdapter);
        addRecycler.setAdapter(addAdapter);
        // The "info" and "resrsh" events both reload the profile and the collected list;
        // "playlist" reloads only the collected list.
        mRxManager.on("info", o -> {
            getData();
            getCollect();
        });
        mRxManager.on("resrsh", o -> {
            getData();
            getCollect();
        });
        mRxManager.on("playlist", o -> {
            getCollect();
        });
        // The fans row and the initial requests depend on login state at view creation; a later
        // login is picked up through the events above or a refresh.
        if (UserUtil.isLogin()) {
            fansLl.setVisibility(View.VISIBLE);
            getData();
            getTask();
            getCollect();
        } else {
            fansLl.setVisibility(View.GONE);
        }
        // Builds the grid right away with the current userDataBean, which may be null; the null
        // and logged-out paths still produce a full grid with the certification tile.
        initFuncRecycList(userDataBean);

    }

    /**
     * ismy selects both the backing list (0 for created, 1 for collected) and the bottom popup
     * mode (2 for created, 3 for collected).
     */
    private void initMusicAdapter(PlayLiistAdapter adapter, int ismy) {
        adapter.setOnItemClickListener((a, view, position) -> {
            Map map = new HashMap();
            map.put("type", 4);
            map.put("ismy", ismy);
            // The position is looked up in the list chosen by ismy, so it must match the adapter's
            // data; created playlists are opened with ismy 0 and type 4.
            map.put("id", (ismy == 0 ? addList : collectionList).get(position).getId());
            UiManager.switcher(mContext, map, NewSongMoreActivity.class);
        });
        // Only taps on the row's more_iv child open the bottom action popup, which receives the
        // tapped playlist object.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.more_iv) {
                if (ismy == 0) {
                    new XPopup.Builder(getContext())
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new BotPop(getActivity(), 2, addList.get(position)))
                            .show();
                } else if (ismy == 1) {
                    new XPopup.Builder(getContext())
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new BotPop(getActivity(), 3, collectionList.get(position)))
                            .show();
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Resetting isfirst makes the next view creation build a new grid adapter and decoration for
     * the new RecyclerView, instead of notifying an adapter attached to a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        isfirst = 0;
    }

    /**
     * Several listed ids (the "2" variants, huiyuan_tv, more_iv) have no field, so they are
     * reached only through this handler.
     */
    @OnClick({R.id.sign_ll, R.id.singer_ll, R.id.more_add_iv, R.id.more_add_iv2, R.id.more_collection_iv, R.id.more_collection_iv2, R.id.huiyuan_tv, R.id.open_vip, R.id.more_iv, R.id.isVip_iv, R.id.fans_tv, R.id.lv_tv, R.id.withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                } else {
                    // The request is sent only while the label reads the unchecked text; the label
                    // is set by the GET_TASK and SIGN replies.
                    if (signTv.getText().equals("签到")) {
                        sign();
                    } else {
                        showMessage("请勿重复签到");
                    }
                }
                break;
            case R.id.singer_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else {
                    if (userDataBean != null) {
                        Map map = new HashMap();
                        map.put("data", userDataBean);
                        UiManager.switcher(mContext, map, InfoActivity1.class);
                    }
                }
                break;
            case R.id.more_add_iv:
            case R.id.more_add_iv2:
                //创建的歌单
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else {
                    Map map = new HashMap();
                    map.put("type", 0);
                    UiManager.switcher(mContext, map, GedanActivity.class);
                }
                break;
            case R.id.more_collection_iv:
            case R.id.more_collection_iv2:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else {
                    Map map = new HashMap();
                    map.put("type", 1);
                    UiManager.switcher(mContext, map, GedanActivity.class);
                }
                break;

            // The side drawer popup opens from the right and, unlike the other targets, needs no
            // login.
            case R.id.more_iv:
                new XPopup.Builder(getContext())
                        .popupPosition(PopupPosition.Right)//右边
                        .hasStatusBarShadow(false)
                        .asCustom(new DrawPop(getActivity()))
                        .show();

                break;
            // This passes userDataBean even when the profile has not loaded yet, whereas the
            // huiyuan_tv and isVip_iv path below does nothing until it has.
            case R.id.open_vip:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else {
                    Map map2 = new HashMap();
                    map2.put("data", userDataBean);
                    UiManager.switcher(mContext, map2, VipActivity.class);
                }

                break;

            case R.id.huiyuan_tv:
            case R.id.isVip_iv:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else {
                    if (userDataBean != null) {
                        Map map3 = new HashMap();
                        map3.put("data", userDataBean);
                        UiManager.switcher(mContext, map3, VipActivity.class);
                    }
                }
                break;

            case R.id.fans_tv:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else {
                    Map map4 = new HashMap();
                    map4.put("type", 2);
                    UiManager.switcher(mContext, map4, SingerMoreActivity.class);
                }
                break;

            case R.id.lv_tv:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else {
                    UiManager.switcher(mContext, MyVipLevelActivity.class);
                }
                break;

            case R.id.withdraw:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else {
                    UiManager.switcher(mContext, MoneyActivity.class);
                }
                break;
        }
    }

    /**
     * Data for the function grid; it is refilled in place on each initFuncRecycList call so the
     * existing adapter can just be notified.
     */
    private ArrayList<ImageBean> listFunction = new ArrayList<>();

    /**
     * Rebuilds the tile list in a fixed order: five common tiles, then upload (id 6) for musicians
     * or certification (id 7) for everyone else, then settings, library and more. For example, a
     * logged-in musician gets 9 tiles with ids 1,2,3,4,5,6,12,15,16.
     */
    private void initFuncRecycList(UserDataBean userDataBean) {
        listFunction.clear();
        listFunction.add(new ImageBean(1, "本地音乐", R.drawable.mine1));
        listFunction.add(new ImageBean(2, "我喜欢", R.drawable.mine2));
        listFunction.add(new ImageBean(3, "下载管理", R.drawable.mine3));
        listFunction.add(new ImageBean(4, "最近播放", R.drawable.mine4));
        listFunction.add(new ImageBean(5, "我的关注", R.drawable.mine5));
        // Only a logged-in user with loaded data saves the uid; every other case falls through to
        // the certification tile.
        if (UserUtil.isLogin()) {
            if (userDataBean != null) {
                int uid = userDataBean.getId();
                // Preferences is initialised with the current context before the uid is saved.
                Preferences.init(getContext());
                Preferences.saveUid(uid);
                if (!StringUtil.isNullOrEmpty(userDataBean.getIs_musician() + "") && userDataBean.getIs_musician() == 1) {
                    listFunction.add(new ImageBean(6, "上传作品", R.drawable.mine6));
                } else {
                    listFunction.add(new ImageBean(7, "音乐认证", R.drawable.mian7));
                }
            } else {
                listFunction.add(new ImageBean(7, "音乐认证", R.drawable.mian7));
            }
        } else {
            listFunction.add(new ImageBean(7, "音乐认证", R.drawable.mian7));
        }
        listFunction.add(new ImageBean(12, "设置", R.drawable.mine12));
        listFunction.add(new ImageBean(15, "乐库", R.drawable.mine15));
        listFunction.add(new ImageBean(16, "更多", R.drawable.mine16));
        // The first call per view creates the adapter, layout manager and decoration; later calls
        // only notify, which avoids stacking another SpaceItemDecoration on each refresh.
        if (isfirst == 0) {
            setFuncRecycList();

        } else {
            personalFuncAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 0 means the grid adapter has not been created for the current view; 1 means it exists. It is
     * set in setFuncRecycList and cleared in onDestroyView.
     */
    int isfirst = 0;

    /**
     * Attaches a three-column grid and the tile click handler; isfirst guards it so it runs once
     * per view.
     */
    private void setFuncRecycList() {
        isfirst = 1;
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        personalFuncAdapter = new RecommendTopAdapter(mContext, listFunction, 2);
        recycler.setAdapter(personalFuncAdapter);
        SpaceItemDecoration ds = new SpaceItemDecoration(20, 30);
        recycler.addItemDecoration(ds);

        // The switch keys on each tile's id, not its position, so tiles can be reordered or
        // swapped (6 versus 7) without changing this handler.
        personalFuncAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (listFunction.get(position).getId()) {
                case 1:
                    // Local music needs storage permission first, so this tile goes through
                    // checkVideoPermission instead of opening its screen directly.
                    checkVideoPermission();
                    break;
                case 2:
                    //我喜欢
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                    } else {
                        UiManager.switcher(mContext, MyLoveActivity.class);
                    }
                    break;
                case 3:
                    //下载管理
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                    } else {
                        UiManager.switcher(mContext, DownManageActivity.class);
                    }

                    break;
                case 4:
                    //最近播放
                    UiManager.switcher(mContext, RecentPlayActivity.class);
                    break;
                case 5:
                    //我的关注
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                    } else {
                        Map map = new HashMap();
                        map.put("type", 1);
                        UiManager.switcher(mContext, map, SingerMoreActivity.class);
                    }
                    break;
                case 6:
                    //上传作品
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                    } else {
                        UiManager.switcher(mContext, UpManageActivity.class);
                    }
                    break;
                case 7:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                    } else {
                        UiManager.switcher(mContext, SingerCertificationActivity.class);

                    }
                    break;
                case 8:
                    //金币商城
                    UiManager.switcher(getContext(), CoinShopActivity.class);
                    break;
                case 9:

                    //我的订单
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(getContext(), LoginActivity.class);
                    } else {
                        UiManager.switcher(getContext(), OrderActivity.class);
                    }
                    break;
                case 10:
                    //合伙人
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(getContext(), LoginActivity.class);
                    } else {
                        UiManager.switcher(getContext(), PartnerActivity.class);
                    }
                    break;
                case 11:
                    //广告管理
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(getContext(), LoginActivity.class);
                    } else {
                        UiManager.switcher(getContext(), AdMangeActivity.class);
                    }
                    break;
                case 12:
                    //设置
                    UiManager.switcher(getContext(), SettingActivity.class);
                    break;
                case 13:
//                    我的新歌
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(getContext(), LoginActivity.class);
                    } else {
                        UiManager.switcher(mContext, MyNewActivity.class);
                    }
                    break;
                case 14:
//                    任务
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(getContext(), LoginActivity.class);
                    } else {
                        UiManager.switcher(mContext, TaskActivity.class);
                    }
                    break;
                case 15:
//                    乐库
                    UiManager.switcher(mContext, MusiclibraryActivity.class);
                    break;
                case 16:
//                    更多
                    UiManager.switcher(mContext, MoreActivity.class);
                    break;
            }
        });
    }

    /**
     * Created on the first setFuncRecycList call for each view and notified by later
     * initFuncRecycList calls.
     */
    private RecommendTopAdapter personalFuncAdapter;
    /**
     * Profile from the last GET_MINE reply; it stays null until then and is read by click handlers
     * and the grid builder.
     */
    private UserDataBean userDataBean;
    /**
     * Create-playlist footer, inflated once in onInitView and added or removed as the
     * created-playlist count changes.
     */
    private View footerView;


    /**
     * 检测存储相关权限
     */
    public void checkVideoPermission() {
        // Requests read and write access to external storage together; only when both are granted
        // does the local music screen open.
        Acp.getInstance(getActivity()).
                request(new AcpOptions.Builder().
                                setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE).
                                build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                UiManager.switcher(mContext, LocalMusicActivity.class);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                // On denial the message lists the names of the denied permissions.
                                showMessage(permissions.toString() + "权限拒绝");
                            }
                        });
    }

    /**
     * Fetches the profile and the info summary in parallel with one shared token map; their
     * replies arrive separately as GET_MINE and GET_INFO and may come in either order.
     */
    private void getData() {
        map = new HashMap();
        map.put("token", UserUtil.getUserToken());
        UserApi.getMethod(handler, mContext, HandlerCode.GET_MINE, HandlerCode.GET_MINE, map, "https://music.example/api/home/index", (BaseActivity) mContext);
        UserApi.getMethod(handler, mContext, HandlerCode.GET_INFO, HandlerCode.GET_INFO, map, "https://music.example/api/home/info", (BaseActivity) mContext);
    }

    /**
     * Fetches collected playlists by POST; the reply refills collectionList under
     * GET_COLLECT_SHEET.
     */
    private void getCollect() {
        map = new HashMap();
        map.put("token", UserUtil.getUserToken());
        UserApi.postMethod(handler, mContext, HandlerCode.GET_COLLECT_SHEET, HandlerCode.GET_COLLECT_SHEET, map, "https://music.example/api/home/collectInfo", (BaseActivity) mContext);
    }

    /**
     * Shows a progress dialog that handleMsg hides on either SUCCESS or FAIL.
     */
    private void sign() {
        showProgress("");
        map = new HashMap();
        map.put("token", UserUtil.getUserToken());
        UserApi.postMethod(handler, mContext, HandlerCode.SIGN, HandlerCode.SIGN, map, "https://music.example/api/task/signOp", (BaseActivity) mContext);
    }

    /**
     * Its label text doubles as the check-in state read by onViewClicked.
     */
    @BindView(R.id.signTv)
    TextView signTv;

    /**
     * Asks for task status, whose isSign flag drives the check-in control under GET_TASK.
     */
    private void getTask() {
        map = new HashMap();
        map.put("token", UserUtil.getUserToken());
        UserApi.postMethod(handler, mContext, HandlerCode.GET_TASK, HandlerCode.GET_TASK, map, "https://music.example/api/task/indexOp", (BaseActivity) mContext);
    }

    /**
     * Sends the attestation query without a parameter map; the reply is handled under IS_RENZHENG.
     */
    private void getMusicianRenzheng() {
        UserApi.getMethod(handler, mContext, HandlerCode.IS_RENZHENG, HandlerCode.IS_RENZHENG, null, "https://music.example/api/musician/attestation", (BaseActivity) mContext);


    }


}
