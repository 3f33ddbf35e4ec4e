/*
 * Drives the personal tab: a profile header, a grid of shortcut functions, the first two created
 * and collected playlists, the sign-in state and the member badges. The request methods at the
 * bottom send token-bearing calls through UserApi, each with a numeric code. handleMsg handles
 * replies of kind 4001 and 4002 by matching msg.arg1 against those same codes, so a new request
 * needs a matching case there. The 2044 reply fills the shared userDataBean field and rebuilds the
 * header and the function grid, and the click handlers later read that field. onInitView wires the
 * adapters, refresh and event-bus listeners and starts the first load; isfirst makes the grid
 * adapter get built once per view, and onDestroyView resets it.
 */
package com.dorvanix.cloudmusic.ui;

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

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.decoration.SpaceItemDecoration;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.ImageBean;
import com.dorvanix.cloudmusic.model.IsRenzhengTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.PlayListBean;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.find.TaskTopBean;
import com.dorvanix.cloudmusic.model.mine.MineTopBean;
import com.dorvanix.cloudmusic.model.mine.MusicLevelBean;
import com.dorvanix.cloudmusic.service.Preferences;
import com.dorvanix.cloudmusic.ui.common.choosePop.BotPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.DrawPop;
import com.dorvanix.cloudmusic.ui.home.MusiclibraryActivity;
import com.dorvanix.cloudmusic.ui.home.MyLoveActivity;
import com.dorvanix.cloudmusic.ui.home.MyNewActivity;
import com.dorvanix.cloudmusic.ui.home.NewSongMoreActivity;
import com.dorvanix.cloudmusic.ui.home.SingerMoreActivity;
import com.dorvanix.cloudmusic.ui.home.TaskActivity;
import com.dorvanix.cloudmusic.ui.home.adapter.RecommendTopAdapter;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.AdMangeActivity;
import com.dorvanix.cloudmusic.ui.mine.AddPlaylistActivity;
import com.dorvanix.cloudmusic.ui.mine.CoinShopActivity;
import com.dorvanix.cloudmusic.ui.mine.DownManageActivity;
import com.dorvanix.cloudmusic.ui.mine.GedanActivity;
import com.dorvanix.cloudmusic.ui.mine.InfoActivity1;
import com.dorvanix.cloudmusic.ui.mine.LocalMusicActivity;
import com.dorvanix.cloudmusic.ui.mine.MoneyActivity;
import com.dorvanix.cloudmusic.ui.mine.MoreActivity;
import com.dorvanix.cloudmusic.ui.mine.MyVipLevelActivity;
import com.dorvanix.cloudmusic.ui.mine.OrderActivity;
import com.dorvanix.cloudmusic.ui.mine.PartnerActivity;
import com.dorvanix.cloudmusic.ui.mine.RecentPlayActivity;
import com.dorvanix.cloudmusic.ui.mine.SettingActivity;
import com.dorvanix.cloudmusic.ui.mine.SingerCertificationActivity;
import com.dorvanix.cloudmusic.ui.mine.UpManageActivity;
import com.dorvanix.cloudmusic.ui.mine.VipActivity;
import com.dorvanix.cloudmusic.ui.mine.adapter.PlayLiistAdapter;
import com.dorvanix.cloudmusic.utils.JsonUtil;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.LinearItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseFragment {
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.topTitle)
    RelativeLayout topTitle;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.singer_icon_iv)
    ImageView singerIconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.lv_tv)
    TextView lvTv;
    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.singer_ll)
    LinearLayout singerLl;
    @BindView(R.id.sign_ll)
    LinearLayout signLl;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.add_recycler)
    RecyclerView addRecycler;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.collection_recycler)
    RecyclerView collectionRecycler;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.huiyuan_tv)
    TextView huiyuanTv;
    @BindView(R.id.isVip_iv)
    ImageView isVipTv;
    @BindView(R.id.open_vip)
    TextView openVipTv;
    @BindView(R.id.upload_iv)
    ImageView uploadIv;
    @BindView(R.id.listen_iv)
    ImageView listenIv;
    @BindView(R.id.gift_iv)
    ImageView giftIv;
    @BindView(R.id.be_listen_iv)
    ImageView beListenIv;
    @BindView(R.id.fans_ll)
    LinearLayout fansLl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fans_tv)
    TextView fansTv;
    @BindView(R.id.more_add_iv)
    ImageView moreAddIv;
    @BindView(R.id.more_collection_iv)
    ImageView moreCollectionIv;
    @BindView(R.id.withdraw)
    TextView withdraw;
    Unbinder unbinder;
    /**
     * Grid adapter for listFunction; setFuncRecycList creates it, and it is reused while isfirst
     * is 1.
     */
    RecommendTopAdapter personalFuncAdapter;
    private int type;
    /**
     * One adapter per playlist section, each backed by the list declared below it.
     */
    private PlayLiistAdapter addAdapter, collectionAdapter;
    /**
     * Holds at most two created playlists and is refilled by each 2044 reply.
     */
    private List<PlayListBean> addList = new ArrayList<>();
    /**
     * Holds at most two collected playlists and is refilled by each 2045 reply.
     */
    private List<PlayListBean> collectionList = new ArrayList<>();
    /**
     * Entries of the function grid. The same instance is cleared and refilled, so the adapter
     * keeps seeing the current list.
     */
    private ArrayList<ImageBean> listFunction = new ArrayList<>();
    /**
     * Scratch map, reassigned before each request or screen switch that needs parameters.
     */
    Map map;
    /**
     * Create-playlist footer for the created list, inflated once per view in onInitView.
     */
    private View footerView;
    /**
     * Last user_info from a 2044 reply. It is null until then and is checked before the profile or
     * member screens open.
     */
    private UserDataBean userDataBean;
    /**
     * Is 0 until the grid adapter is built for the current view, then 1; onDestroyView resets it.
     */
    int isfirst = 0;

    /**
     * Runs on the fragment's handler. msg.what separates the two reply kinds, and msg.arg1 is
     * matched against the codes that getData, getCollect, sign, getTask and getMusicianRenzheng
     * pass to UserApi.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // 4001 replies parse no data here. The progress dialog is hidden, the sign-in reply
            // shows its message, and the home reply stops the refresh animation.
            case 4001:
                hideProgress();
                switch (msg.arg1) {
                    case 2043:
                        // Any exception from the cast or from getMsg is swallowed, so no message
                        // is shown in that case.
                        try {
                            NewsResponse beanResponse = (NewsResponse) msg.obj;
                            showMessage(beanResponse.getMsg());
                        } catch (Exception e) {

                        }
                        break;
                    case 2044:
                        // Finishing here stops the pull-to-refresh header from waiting on a home
                        // request that produced no data.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        break;

                }
                break;

            case 4002:
                hideProgress();
                // Cast once for every 4002 case; each case then reads getDataObject or getMsg from
                // it.
                NewsResponse beanResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2044:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The data object is converted from a Map into MineTopBean. A null bean
                        // skips the whole update, so the header and lists keep their earlier
                        // content.
                        MineTopBean mineTopBean = GsonUtil.map2Bean((Map) beanResponse.getDataObject(), MineTopBean.class);
                        if (mineTopBean != null) {
                            // Stored in the field so onViewClicked can pass it to the profile and
                            // member screens. The 2121 case does not change this field.
                            userDataBean = mineTopBean.getUser_info();
                            //设置上半部分
                            initView(mineTopBean);
                            //设置创建的歌单
                            addAdapter.removeAllFooterView();
                            // Together with the footer removal just above, this rebuilds the
                            // created section from scratch on each reply. A refresh therefore does
                            // not stack a second footer.
                            addList.clear();
                            List<PlayListBean> sheet_info = mineTopBean.getSheet_info();
                            // With no created playlists, only the create footer is shown. The
                            // return then ends handleMsg before the title is rewritten, so addTv
                            // keeps its earlier text.
                            if (sheet_info == null || sheet_info.size() <= 0) {
                                addAdapter.addFooterView(footerView);
                                addAdapter.notifyDataSetChanged();
                                withdraw.setVisibility(View.VISIBLE);
                                // Musicians (is_musician 1) get the combined top-up/withdraw label
                                // and everyone else gets top-up only. The same rule is repeated on
                                // the non-empty path below.
                                withdraw.setText(userDataBean.getIs_musician() == 1 ? "充值/提现" : "充值");

                                return;
                            }
                            // Only the first two playlists are listed. For example, five playlists
                            // give two rows and a title count of 5.
                            for (int i = 0; i < Math.min(2, sheet_info.size()); i++) {
                                addList.add(sheet_info.get(i));
                            }
                            addTv.setText("我创建的歌单(" + sheet_info.size() + ")");
                            // With exactly one playlist the footer follows it, so the section
                            // still shows two entries. At two or more, the footer is left off and
                            // the more_add icons lead to the full list.
                            if (sheet_info.size() < 2) {
                                addAdapter.addFooterView(footerView);
                            }
                            addAdapter.notifyDataSetChanged();
                            withdraw.setVisibility(View.VISIBLE);
                            withdraw.setText(userDataBean.getIs_musician() == 1 ? "充值/提现" : "充值");


                        }

                        break;
                    case 2045:

                        // This local map shadows the map field, which stays unchanged by the reply
                        // parsing.
                        Map map = JsonUtil.toMap(beanResponse.getDataObject());
                        // A null parse returns before collectionList is cleared, so the earlier
                        // collected playlists stay on screen.
                        if (map == null) {
                            return;
                        }
                        //设置收藏的歌单
                        collectionList.clear();

                        // A missing or empty sheet_info leaves collectionList cleared and
                        // notified, so the section shows empty while collectTv keeps its earlier
                        // count. Unlike the created section, no footer is added here.
                        if (map.get("sheet_info") == null) {
                            collectionAdapter.notifyDataSetChanged();
                            return;
                        }
                        List<PlayListBean> collectionDataBeans = JsonUtil.toList1(map.get("sheet_info"), PlayListBean.class);
                        if (collectionDataBeans == null || collectionDataBeans.size() <= 0) {
                            collectionAdapter.notifyDataSetChanged();
                            return;
                        }
                        // Same two-row cap as the created playlists, with the full count in the
                        // title.
                        for (int i = 0; i < Math.min(2, collectionDataBeans.size()); i++) {
                            collectionList.add(collectionDataBeans.get(i));
                        }
                        collectTv.setText("我收藏的歌单(" + collectionDataBeans.size() + ")");

                        collectionAdapter.notifyDataSetChanged();
                        break;
                    case 2121:
                        // This reply nests the user under info, not under user_info as the 2044
                        // reply does.
                        MineTopBean bean = GsonUtil.map2Bean((Map) beanResponse.getDataObject(), MineTopBean.class);
                        if (bean == null || bean.getInfo() == null) {
                            return;
                        }
                        // This local shadows the userDataBean field, so the member data from this
                        // reply is not what the click handlers later pass on.
                        UserDataBean userDataBean = bean.getInfo();
                        // openVipTv becomes visible only once this reply arrives.
                        openVipTv.setVisibility(View.VISIBLE);
                        // The member flag is passed through NumberUtil.moneyNoZero before it is
                        // compared with "1". A null or empty flag falls to the non-member branch,
                        // which still shows the badge, using the vip_no image.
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
                        // Each reach flag equal to "1" shows its badge. Empty, null or any other
                        // value hides the badge with GONE, so icons also disappear when a later
                        // reply clears a flag.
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
                    case 2042:
                        // Task index reply: isSign decides the sign-in row. The label text doubles
                        // as state, because the sign_ll click handler compares it with the
                        // unsigned label.
                        TaskTopBean topBean = GsonUtil.map2Bean(((Map) beanResponse.getDataObject()), TaskTopBean.class);
                        if (topBean != null) {
                            if (topBean.isSign()) {
                                signTv.setText("已签到");
                                signLl.setSelected(true);
                                // The label stops being focusable once signed in and becomes
                                // focusable again otherwise.
                                signTv.setFocusable(false);
                            } else {
                                signTv.setText("签到");
                                signLl.setSelected(false);
                                signTv.setFocusable(true);
                            }
                        }
                        break;
                    case 2043:
                        // Successful sign-in shows the server message, then a fixed success text.
                        // It sets the signed state directly, without waiting for a task reply, and
                        // reloads the profile through getData.
                        showMessage(beanResponse.getMsg());
                        showMessage("签到成功");
                        signTv.setText("已签到");
                        signLl.setSelected(true);
                        signTv.setFocusable(false);
                        getData();
                        break;
                    case 2099:
                        // Certification status 1 reports that approval is done. Any other status,
                        // or no info at all, opens the certification screen.
                        IsRenzhengTopBean beanRenzheng = GsonUtil.map2Bean(((Map) beanResponse.getDataObject()), IsRenzhengTopBean.class);
                        if (beanRenzheng.getInfo() != null) {
                            if (beanRenzheng.getInfo().getStatus() == 1) {
                                showMessage("认证已通过");
                            } else {
                                UiManager.switcher(mContext, SingerCertificationActivity.class);
                            }
                        } else {
                            UiManager.switcher(mContext, SingerCertificationActivity.class);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Fills the header from user_info: the level badge, the function grid, the avatar, name, fans,
     * id and balance. Only the 2044 reply calls it, after the userDataBean field is set.
     */
    private void initView(MineTopBean mineTopBean) {
        UserDataBean userDataBean = mineTopBean.getUser_info();
        // Only musicians (is_musician 1) show the level badge and label; everyone else has both
        // hidden with GONE.
        if (!StringUtil.isNullOrEmpty(userDataBean.getIs_musician() + "") && userDataBean.getIs_musician() == 1) {
            vipIv.setVisibility(View.VISIBLE);
            lvTv.setVisibility(View.VISIBLE);
            MusicLevelBean musicLevel = userDataBean.getMusicLevel();
            if (musicLevel != null) {
                // Levels 1 to 3 each pick a coloured badge and an "Lv.n" label. Any other level,
                // or a null musicLevel, leaves whatever image and text the views already had.
                switch (musicLevel.getLevel()) {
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
        // Rebuilding the grid with real user data replaces the certification entry with upload
        // management when the user is a musician.
        initFuncRecycList(userDataBean);
        // Loads the avatar circle-cropped, with default_header as the placeholder resource.
        Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), singerIconIv, R.drawable.default_header);
        // Falls back to a fixed no-nickname label when the name is null or empty.
        nameTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? userDataBean.getUsername() : "暂无昵称");
        // Numeric fields are turned into strings by concatenation before the empty check, with "0"
        // as the fallback. The balance is also formatted through NumberUtil.moneyNoZero.
        fansTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getFans() + "") ? userDataBean.getFans() + "" : "0");
        idTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getRand_id() + "") ? userDataBean.getRand_id() + "" : "0");
        moneyTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getMusic_money() + "") ? NumberUtil.moneyNoZero(userDataBean.getMusic_money() + "") : "0");
    }

    /**
     * Wires the view: refresh, both playlist lists, the footer and the event-bus listeners. It
     * then starts the first data load and builds the function grid.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        // Only pull-to-refresh is used. The 2044 reply finishes the header, whichever reply kind
        // it arrives as.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (UserUtil.isLogin()) {
                getData();
                getCollect();
                getTask();
            } else {
                // Guests send no request, so nothing else would end the refresh; it is finished at
                // once.
                refreshLayout.finishRefresh();
            }
        });
        // 15 dp serves as both spacing values of each list's item decoration.
        int spacing = ScreenUtil.dp2px(mContext, 15);
        addAdapter = new PlayLiistAdapter(mContext, addList);
        addRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        addRecycler.addItemDecoration(new LinearItemDecoration(spacing, spacing, true, 1));
        // Inflated against addRecycler with attachToRoot false, so it gets that parent's layout
        // params but is attached only when added as a footer.
        footerView = getLayoutInflater().inflate(R.layout.playlist_foot, addRecycler, false);
        // Guests see the create footer right away. Logged-in users get it from the 2044 reply once
        // the playlist count is known.
        if (!UserUtil.isLogin()) {
            addAdapter.addFooterView(footerView);
        }
        LinearLayout ll = footerView.findViewById(R.id.ll);
        // Login is checked at click time because the state can change while the view lives.
        // Logged-in users open the add-playlist screen with type 0.
        ll.setOnClickListener(v -> {
            if (!UserUtil.isLogin()) {
                UiManager.switcher(mContext, LoginActivity.class);
                return;
            }
            map = new HashMap<>();
            map.put("type", 0);
            UiManager.switcher(mContext, map, AddPlaylistActivity.class);

        });
        collectionAdapter = new PlayLiistAdapter(mContext, collectionList);
        collectionRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        collectionRecycler.addItemDecoration(new LinearItemDecoration(spacing, spacing, true, 1));
        // Index 0 marks the created list and 1 the collected list. initMusicAdapter uses it to
        // choose the backing list and the popup mode.
        initMusicAdapter(addAdapter, 0);
        initMusicAdapter(collectionAdapter, 1);
        collectionRecycler.setAdapter(collectionAdapter);

        addRecycler.setAdapter(addAdapter);
        // Reloads data when other screens post "info", "resrsh" or "playlist" on the event bus.
        // The "playlist" event reloads only the collected playlists.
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
        // For a logged-in user, fans are shown and the profile, task and collection requests
        // start; their replies arrive later in handleMsg.
        if (UserUtil.isLogin()) {
            fansLl.setVisibility(View.VISIBLE);
            getData();
            getTask();
            getCollect();
        } else {
            fansLl.setVisibility(View.GONE);
        }
        // On a fresh fragment userDataBean is still null here, so the grid starts in the guest
        // layout with the certification entry until the 2044 reply rebuilds it. With isfirst at 0,
        // this call also creates the grid adapter.
        initFuncRecycList(userDataBean);
    }

    /**
     * Attaches click handlers to one playlist adapter. i is captured by the lambdas, so each
     * adapter resolves positions in its own list: 0 reads addList and 1 reads collectionList.
     */
    private void initMusicAdapter(PlayLiistAdapter adapter, int i) {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            map = new HashMap<>();
            map.put("type", 4);
            map.put("ismy", i);
            // Opens the playlist detail with type 4, ismy set to i, and the id of the clicked
            // entry.
            map.put("id", i == 0 ? addList.get(position).getId() : collectionList.get(position).getId());
            UiManager.switcher(mContext, map, NewSongMoreActivity.class);
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Only the row's more_iv child opens a bottom popup. BotPop gets mode 2 for created
            // playlists and mode 3 for collected ones, together with the clicked bean.
            if (view.getId() == R.id.more_iv) {
                switch (i) {
                    case 0:
                        new XPopup.Builder(getContext())
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new BotPop(getActivity(), 2, addList.get(position)))
                                .show();
                        break;
                    case 1:
                        new XPopup.Builder(getContext())
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new BotPop(getActivity(), 3, collectionList.get(position)))
                                .show();
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine_tab;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding drops the view references. isfirst is reset so the next view builds a fresh
        // grid adapter and decoration on its new RecyclerView, instead of notifying the old
        // adapter.
        super.onDestroyView();
        unbinder.unbind();
        isfirst = 0;
    }

    /**
     * A single click handler covers the header, member, playlist-more, wallet, sign-in and level
     * views. Every branch except more_iv sends guests to login first.
     */
    @OnClick({R.id.more_iv, R.id.singer_ll, R.id.huiyuan_tv, R.id.open_vip, R.id.isVip_iv, R.id.fans_tv, R.id.more_add_iv, R.id.more_collection_iv, R.id.more_add_iv2, R.id.more_collection_iv2, R.id.withdraw, R.id.sign_ll, R.id.lv_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.singer_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                // The profile screen opens only after a 2044 reply has set userDataBean; before
                // that, the click does nothing.
                if (userDataBean != null) {
                    map = new HashMap<>();
                    map.put("data", userDataBean);
                    UiManager.switcher(mContext, map, InfoActivity1.class);
                }
                break;
            case R.id.more_iv:
                // The drawer popup slides in from the right and needs no login.
                new XPopup.Builder(getContext())
                        .popupPosition(PopupPosition.Right)//右边
                        .hasStatusBarShadow(false)
                        .asCustom(new DrawPop(getActivity()))
                        .show();
                break;
            case R.id.fans_tv:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                // The fans list uses type 2 of the singer list screen; the followed list in the
                // grid uses type 1.
                map = new HashMap();
                map.put("type", 2);
                UiManager.switcher(mContext, map, SingerMoreActivity.class);
                break;

            case R.id.huiyuan_tv:
            // Both the member text and the badge open the member screen with the loaded user data.
            // Before that data is loaded, the click does nothing.
            case R.id.isVip_iv:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (userDataBean != null) {
                    map = new HashMap<>();
                    map.put("data", userDataBean);
                    UiManager.switcher(mContext, map, VipActivity.class);
                }
                break;
            case R.id.open_vip:

                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                map = new HashMap<>();
                map.put("data", userDataBean);
                UiManager.switcher(mContext, map, VipActivity.class);
                break;
            case R.id.more_add_iv:
            // Both created-section icons open the full playlist list with type 0; the collected
            // icons below use type 1.
            case R.id.more_add_iv2:

                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                map = new HashMap<>();
                map.put("type", 0);
                UiManager.switcher(mContext, map, GedanActivity.class);
                break;
            case R.id.more_collection_iv:
            case R.id.more_collection_iv2:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                map = new HashMap<>();
                map.put("type", 1);
                UiManager.switcher(mContext, map, GedanActivity.class);
                break;
            case R.id.withdraw://充值提现
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                // The label set by the 2044 reply varies, but the target screen is the same for
                // musicians and others.
                UiManager.switcher(mContext, MoneyActivity.class);
                break;
            case R.id.sign_ll:
                //签到
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                // The label is the sign-in state. Only the unsigned label sends a request, so the
                // signed state set by the 2042 or 2043 replies blocks a repeat request.
                if (signTv.getText().equals("签到")) {
                    sign();
                } else {
                    showMessage("请勿重复签到");
                }
                break;
            case R.id.lv_tv:
                //音乐等级
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                UiManager.switcher(mContext, MyVipLevelActivity.class);

                break;
        }
    }

    /**
     * Rebuilds the grid list in place. It adds five fixed entries, then upload management (6) or
     * music certification (7), then settings, library and more: nine entries for a three-column
     * grid. Refilling the same list keeps the adapter's reference valid, so later calls need only
     * a notify.
     */
    private void initFuncRecycList(UserDataBean userDataBean) {
        listFunction.clear();
        listFunction.add(new ImageBean(1, "本地音乐", R.drawable.mine1));
        listFunction.add(new ImageBean(2, "我喜欢", R.drawable.mine2));
        listFunction.add(new ImageBean(3, "下载管理", R.drawable.mine3));
        listFunction.add(new ImageBean(4, "最近播放", R.drawable.mine4));
        listFunction.add(new ImageBean(5, "我的关注", R.drawable.mine5));
        if (UserUtil.isLogin()) {
            if (userDataBean != null) {
                // Saves the user id to Preferences whenever logged-in user data is present.
                // Preferences is initialised with the context first.
                int id = userDataBean.getId();
                Preferences.init(getContext());
                Preferences.saveUid(id);
                if (!StringUtil.isNullOrEmpty(userDataBean.getIs_musician() + "") && userDataBean.getIs_musician() == 1) {//是歌手，引入歌手的相关功能
                    listFunction.add(new ImageBean(6, "上传管理", R.drawable.mine6));
                } else {
                    listFunction.add(new ImageBean(7, "音乐认证", R.drawable.mian7));
                }
            } else {
                // A logged-in user whose data is not loaded yet gets the certification entry, the
                // same as a guest.
                listFunction.add(new ImageBean(7, "音乐认证", R.drawable.mian7));
            }
        } else {
            listFunction.add(new ImageBean(7, "音乐认证", R.drawable.mian7));
        }
        listFunction.add(new ImageBean(12, "设置", R.drawable.mine12));
        listFunction.add(new ImageBean(15, "乐库", R.drawable.mine15));
        listFunction.add(new ImageBean(16, "更多", R.drawable.mine16));
        // isfirst 0 means no adapter exists for the current view, so one is created. Otherwise the
        // existing adapter is told the list changed.
        if (isfirst == 0) {
            setFuncRecycList();
        } else {
            personalFuncAdapter.notifyDataSetChanged();
        }

    }

    //设置个人功能数据
    private void setFuncRecycList() {
        // isfirst is set first so later initFuncRecycList calls only notify. The layout manager,
        // adapter and spacing decoration are therefore added once per view, and decorations do not
        // stack.
        isfirst = 1;
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter is given display mode 2 and the shared listFunction.
        personalFuncAdapter = new RecommendTopAdapter(mContext, listFunction, 2);
        recycler.setAdapter(personalFuncAdapter);
        recycler.addItemDecoration(new SpaceItemDecoration(20, 30));
        // Dispatches on the ImageBean id rather than the position, so reordering or inserting
        // entries does not change which screen opens. Ids 1, 4, 8, 12, 15 and 16 need no login;
        // the rest send guests to login.
        personalFuncAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (listFunction.get(position).getId()) {
                case 1://本地音乐
                    // Local music first goes through the storage permission request.
                    checkVideoPermission();
                    break;
                case 2://我喜欢
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    UiManager.switcher(mContext, MyLoveActivity.class);
                    break;
                case 3://下载管理
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    UiManager.switcher(mContext, DownManageActivity.class);
                    break;
                case 4://最近播放
                    UiManager.switcher(mContext, RecentPlayActivity.class);
                    break;
                case 5://我的关注
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    map = new HashMap<>();
                    map.put("type", 1);
                    UiManager.switcher(mContext, map, SingerMoreActivity.class);
                    break;
                case 6://上传管理（如果你是歌手）
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    UiManager.switcher(mContext, UpManageActivity.class);
                    break;
                case 7://音乐认证（你如果是用户）
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    UiManager.switcher(mContext, SingerCertificationActivity.class);
                    break;
                case 8://K币商城
                    UiManager.switcher(getContext(), CoinShopActivity.class);

                    break;
                case 9://商城订单
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(getContext(), LoginActivity.class);
                        return;
                    }
                    UiManager.switcher(getContext(), OrderActivity.class);
                    break;
                case 10://战友合伙人
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(getContext(), LoginActivity.class);
                        return;
                    }
                    UiManager.switcher(getContext(), PartnerActivity.class);
                    break;
                case 11://广告管理
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(getContext(), LoginActivity.class);
                        return;
                    }
                    UiManager.switcher(getContext(), AdMangeActivity.class);
                    break;
                case 12://设置
                    UiManager.switcher(getContext(), SettingActivity.class);
                    break;
                case 13://我的动态
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(getContext(), LoginActivity.class);
                        return;
                    }
                    UiManager.switcher(mContext, MyNewActivity.class);
                    break;
                case 14://任务中心
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(getContext(), LoginActivity.class);
                        return;
                    }
                    UiManager.switcher(mContext, TaskActivity.class);
                    break;
                case 15://乐库
                    UiManager.switcher(mContext, MusiclibraryActivity.class);
                    break;
                case 16://更多
                    UiManager.switcher(mContext, MoreActivity.class);
                    break;
            }
        });
    }

    /**
     * Requests external storage read and write permissions through Acp. The local music screen
     * opens only when they are granted; otherwise the denied permission names are shown, followed
     * by a refusal text.
     */
    public void checkVideoPermission() {
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
            @Override
            public void onGranted() {
                UiManager.switcher(mContext, LocalMusicActivity.class);
            }

            @Override
            public void onDenied(List<String> permissions) {
                showMessage(permissions.toString() + "权限拒绝");
            }
        });
    }

    /**
     * Sends two GET requests with the same token map: 2044 for the profile and created playlists,
     * and 2121 for the member and badge flags. Their replies are handled separately in handleMsg.
     * mContext must be a BaseActivity, or the cast throws ClassCastException.
     */
    private void getData() {
        // The field is replaced rather than cleared, so this code never alters a map already
        // handed to an earlier request.
        map = new HashMap<>();
        map.put("token", UserUtil.getUserToken());
        UserApi.getMethod(handler, mContext, 2044, 2044, map, "https://music.example/api/home/index", (BaseActivity) mContext);
        UserApi.getMethod(handler, mContext, 2121, 2121, map, "https://music.example/api/home/info", (BaseActivity) mContext);
    }

    //获取收藏的
    private void getCollect() {
        // Posts the token with code 2045; the reply fills the collected-playlist section.
        map = new HashMap<>();
        map.put("token", UserUtil.getUserToken());
        UserApi.postMethod(handler, mContext, 2045, 2045, map, "https://music.example/api/home/collectInfo", (BaseActivity) mContext);
    }

    private void sign() {
        // Shows the progress dialog before posting; both reply kinds for code 2043 hide it in
        // handleMsg.
        showProgress("");
        map = new HashMap<>();
        map.put("token", UserUtil.getUserToken());
        UserApi.postMethod(handler, mContext, 2043, 2043, map, "https://music.example/api/task/signOp", (BaseActivity) mContext);
    }

    private void getTask() {
        // Posts with code 2042; the reply's isSign sets the sign-in label and its selected state.
        map = new HashMap<>();
        map.put("token", UserUtil.getUserToken());
        UserApi.postMethod(handler, mContext, 2042, 2042, map, "https://music.example/api/task/indexOp", (BaseActivity) mContext);
    }

    private void getMusicianRenzheng() {
        // GET with code 2099 and no parameters. The reply chooses between an approval message and
        // the certification screen.
        UserApi.getMethod(handler, mContext, 2099, 2099, null, "https://music.example/api/musician/attestation", (BaseActivity) mContext);
    }
}
