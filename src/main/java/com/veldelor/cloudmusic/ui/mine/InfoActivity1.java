/*
 * Shows a profile page with a collapsing header, four extra achievement badges and a mini player
 * bar for the current track. onInitView builds the two tabs and registers PlayerReceiver for the
 * player's broadcast actions. It seeds the player bar from PlayerService's list on first launch,
 * wires the app-bar scroll listener that swaps the back icon and toolbar title, and requests the
 * profile. Network replies flow through handleMsg into initView. Player broadcasts flow through
 * PlayerReceiver into iniView, which also stores the shown track through CurrentMusicUtil. The
 * receiver is registered in onInitView and unregistered in onDestroy.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldelor.base.adapter.PagerAdapter;
import com.veldelor.base.control.Glides;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.mine.InfoTopBean;
import com.veldelor.cloudmusic.model.mine.MusicLevelBean;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.home.fragment.DynamicFragment;
import com.veldelor.cloudmusic.ui.mine.fragment.InfoFragment;
import com.veldelor.cloudmusic.utils.CurrentMusicUtil;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.veldelor.executor.model.MusicInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoActivity1 extends BaseActivity {

    @BindView(R.id.toolName_tv)
    TextView toolNameTv;

    @BindView(R.id.cancel_tv)
    ImageView cancelTv;

    @BindView(R.id.more_iv)
    ImageView moreIv;

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @BindView(R.id.coverIv)
    ImageView coverIv;

    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.headerIv)
    ImageView headerIv;

    @BindView(R.id.nameTv)
    TextView nameTv;

    @BindView(R.id.uploadIv)
    ImageView uploadIv;

    @BindView(R.id.listenIv)
    ImageView listenIv;

    @BindView(R.id.giftIv)
    ImageView giftIv;

    @BindView(R.id.beListenIv)
    ImageView beListenIv;

    @BindView(R.id.isVipIv)
    ImageView isVipIv;

    @BindView(R.id.lvTv)
    TextView lvTv;

    @BindView(R.id.lvLl)
    LinearLayout lvLl;

    @BindView(R.id.vipIv)
    ImageView vipIv;

    @BindView(R.id.idTv)
    TextView idTv;

    @BindView(R.id.fansTv)
    TextView fansTv;

    @BindView(R.id.focusTv)
    TextView focusTv;

    @BindView(R.id.sign_tv)
    TextView signTv;

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.expandedViewPager)
    ViewPager viewPager;

    @BindView(R.id.shopLl)
    LinearLayout shopLl;

    ImageView adIv;

    CollapsingToolbarLayout colToolbar;

    private List<String> mTitle = new ArrayList<>();

    private PagerAdapter mPageAdapter;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private UserDataBean userDataBean;
    /**
     * Snapshot of PlayerService's track list, refreshed on each position-bearing broadcast; the
     * positions from those broadcasts index into it.
     */
    private List<MusicInfo> mp3Infos;
    ImageView playIv;
    @BindView(R.id.next_iv)
    ImageView nextIv;

    @BindView(R.id.toolIcon_iv)
    ImageView iconIv;

    private int currentTime;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;

    @BindView(R.id.ll)
    LinearLayout ll;

    private Boolean flag;

    private boolean isPlaying;

    /**
     * Track index from the latest broadcast; it is -1 when the "current" extra is missing.
     */
    private int mCurrentPosition;
    @BindView(R.id.coverRl)
    RelativeLayout coverRl;
    @BindView(R.id.infoLl)
    LinearLayout infoLl;

    Intent intent;
    /**
     * Value of the "FIRST" preference; 0 makes onInitView show the service's first track.
     */
    int first = 0;
    /**
     * Pause state from the latest broadcast; iniView picks the play-bar icon from it.
     */
    private boolean isPause = true;
    /**
     * Stays true until the first MUSIC_CURRENT broadcast with a valid position has been drawn;
     * later MUSIC_CURRENT broadcasts leave the player bar alone.
     */
    boolean isFirst = true;
    PlayerReceiver receiver;
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.what separates success from failure, and msg.arg1 must be HandlerCode.GET_INFO_TYPE
        // for the reply to be handled.
        switch (msg.what) {
            // request succeeded
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                if (msg.arg1 == HandlerCode.GET_INFO_TYPE) {
                    InfoTopBean infoTopBean = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), InfoTopBean.class);
                    if (infoTopBean != null) {
                        // Both the converted bean and its info object must be non-null before the
                        // header is redrawn.
                        if (infoTopBean.getInfo() != null) {
                            initView(infoTopBean.getInfo());
                        }
                    }
                }
                break;
            // request failed
            case HandlerCode.FAIL:
                hideProgress();
                NewsResponse newsResponse1 = (NewsResponse) msg.obj;
                if (msg.arg1 == HandlerCode.GET_INFO_TYPE) {
                    // Failed profile requests show the server's message; all failures hide the
                    // progress indicator.
                    showMessage(newsResponse1.getMsg());
                }
                break;
            default:
                break;
        }
    }

    private void initView(UserDataBean userDataBean) {
        this.userDataBean = userDataBean;
        if (this.userDataBean != null) {
            // Musician rule: is_musician 1 shows the badge and hides the whole level row lvLl. The
            // switch sets the badge image and lvTv text, so level 3 gives vip_zi and "Lv.3", and
            // other levels leave both unchanged.
            if (!StringUtil.isNullOrEmpty("" + this.userDataBean.getIs_musician()) && this.userDataBean.getIs_musician() == 1) {
                this.vipIv.setVisibility(View.VISIBLE);
                this.lvLl.setVisibility(View.GONE);
                MusicLevelBean musicLevelBean = this.userDataBean.getMusicLevel();
                if (musicLevelBean != null) {
                    switch (musicLevelBean.getLevel()) {
                        case 1:
                            this.vipIv.setImageResource(R.drawable.vip_lan);
                            this.lvTv.setText("Lv.1");
                            break;
                        case 2:
                            this.vipIv.setImageResource(R.drawable.vip_cheng);
                            this.lvTv.setText("Lv.2");
                            break;
                        case 3:
                            this.vipIv.setImageResource(R.drawable.vip_zi);
                            this.lvTv.setText("Lv.3");
                            break;
                    }
                }
            } else {
                this.vipIv.setVisibility(View.GONE);
                this.lvLl.setVisibility(View.GONE);
            }
            // The member icon shows only when is_member, after NumberUtil.moneyNoZero, equals "1".
            if (!StringUtil.isNullOrEmpty(this.userDataBean.getIs_member()) && NumberUtil.moneyNoZero(this.userDataBean.getIs_member()).equals("1")) {
                this.isVipIv.setVisibility(View.VISIBLE);
            } else {
                this.isVipIv.setVisibility(View.GONE);
            }

            // Each of the four reach badges shows only when its string field is exactly "1"; null,
            // empty or any other text such as "0" hides it.
            if (!TextUtils.isEmpty(this.userDataBean.getUpload_reach()) && userDataBean.getUpload_reach().equals("1")) {
                this.uploadIv.setVisibility(View.VISIBLE);
            } else {
                this.uploadIv.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(this.userDataBean.getListen_reach()) && userDataBean.getListen_reach().equals("1")) {
                this.listenIv.setVisibility(View.VISIBLE);
            } else {
                this.listenIv.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(this.userDataBean.getGift_reach()) && userDataBean.getGift_reach().equals("1")) {
                this.giftIv.setVisibility(View.VISIBLE);
            } else {
                this.giftIv.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(this.userDataBean.getBe_listen_reach()) && userDataBean.getBe_listen_reach().equals("1")) {
                this.beListenIv.setVisibility(View.VISIBLE);
            } else {
                this.beListenIv.setVisibility(View.GONE);
            }

            // The avatar URL feeds both the round header image and the cover, each with its own
            // default drawable.
            Glides.getInstance().loadCircle(mContext, this.userDataBean.getAvatar(), headerIv, R.drawable.default_header);
            Glides.getInstance().load(mContext, this.userDataBean.getAvatar(), coverIv, R.drawable.bg_singer);
            this.nameTv.setText(!StringUtil.isNullOrEmpty(this.userDataBean.getUsername()) ? this.userDataBean.getUsername() : "暂无昵称");
            // Shows the formatted fan count with no label, or "0" as the fallback.
            this.fansTv.setText(!StringUtil.isNullOrEmpty("" + this.userDataBean.getFans()) ? NumberUtil.moneyNoZero("" + this.userDataBean.getFans()) : "0");
            this.idTv.setText(!StringUtil.isNullOrEmpty("" + this.userDataBean.getRand_id()) ? "" + this.userDataBean.getFollow_num() : "0");
            // A null or empty signature leaves the sign line blank.
            this.signTv.setText(!StringUtil.isNullOrEmpty(this.userDataBean.getSign()) ? this.userDataBean.getSign() : "");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_singer_detail1;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        userDataBean = (UserDataBean) getIntent().getSerializableExtra("data");
        setTabView();

        // The filter lists the actions PlayerReceiver will be sent; an action not added here never
        // reaches onReceive through this registration.
        receiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(receiver, filter);
        // The service instance is shared by the first-launch seeding below and by PlayerReceiver.
        playerService = PlayerService.getInstance();

        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        // When "FIRST" is 0 and the service holds tracks, e.g. three, track 0 is drawn in the
        // player bar; an empty list leaves the bar untouched.
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                MusicInfo info = mp3Infos.get(0);
                iniView(info);
            }
        }

        // Runs on every app-bar scroll, where location[1] is infoLl's top edge on screen. The
        // branches are tested in order, and the first one that matches decides the back icon and
        // the title visibility.
        appBar.addOnOffsetChangedListener((appBarLayout,  verticalOffset) -> {
            int[] location = new int[]{0, 0};
            infoLl.getLocationOnScreen(location);
            // An offset of 0 means fully expanded, which gives a white back arrow and no toolbar
            // title.
            if (verticalOffset == 0) {
                backIv.setImageResource(R.drawable.back_white);
                toolNameTv.setVisibility(View.GONE);
            } else if (location[1] > 0 && location[1] <= backIv.getTop() + backIv.getHeight()) {
                backIv.setImageResource(R.drawable.back_black);
                toolNameTv.setVisibility(View.GONE);
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                toolNameTv.setVisibility(View.VISIBLE);
                backIv.setImageResource(R.drawable.back_black);
            } else if (location[1] < 0 && Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
                backIv.setImageResource(R.drawable.back_black);
                toolNameTv.setVisibility(View.GONE);
            } else {
                backIv.setImageResource(R.drawable.back_white);
                toolNameTv.setVisibility(View.GONE);
            }
        });
        toolNameTv.setText("个人信息");
        focusTv.setVisibility(View.GONE);
        // Every "info" event on mRxManager reruns getData to refresh the header.
        mRxManager.on("info", (Consumer<String>) info -> {
            getData();
        });
        // The back arrow hides the soft keyboard before closing the Activity.
        backIv.setOnClickListener(view -> {
            hideSoftKeyboard();
            finish();
        });
        getData();
    }

    private void setTabView() {
        mFragments.clear();
        mTitle.add("动态");
        mTitle.add("资料");
        mFragments.add(DynamicFragment.newInstance(3));
        mFragments.add(InfoFragment.newInstance(1));
        mPageAdapter = new PagerAdapter(this.getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onInitView.
        unregisterReceiver(receiver);
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 4);
        // Sends type 4 and the current user's token; the reply returns to handleMsg through
        // handler.
        params.put("token", UserUtil.getUserToken());
        UserApi.getMethod(handler, mContext, HandlerCode.GET_INFO_TYPE, HandlerCode.GET_INFO_TYPE, params, "https://music-server.example/api/home/infoCate", (BaseActivity) mContext);
    }

    /**
     * Turns player broadcasts into player-bar updates. The LOADING branch shows the progress
     * indicator, and every other handled action hides it.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                // Only the first MUSIC_CURRENT broadcast with an in-range position redraws the
                // bar, but the progress indicator is hidden on every MUSIC_CURRENT.
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
                    if (isValidPosition(mCurrentPosition)) {
                        MusicInfo info = mp3Infos.get(mCurrentPosition);
                        iniView(info);
                        isFirst = false;
                    }
                }
                hideProgress();
            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) {
                hideProgress();
            } else if (action.equals("com.lzw.action.LOADING")) {
                showProgress("");
            } else if (action.equals("com.lzw.action.PATH_ERROR")) {
                hideProgress();
                // A path error records the pause flag, shows the stop icon and shows a
                // playback-failed message.
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.stop);
                showMessage("歌曲播放失败");
            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {
                hideProgress();
                // Pause shows the stop icon and continue shows play_start, matching the icon
                // choice iniView makes from isPause.
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.stop);
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.play_start);
            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {
                hideProgress();
                // UPDATE_ACTION redraws the bar every time it arrives. For example, current=2 with
                // five tracks draws track 2, while a missing extra gives -1 and is skipped.
                mCurrentPosition = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                if (isValidPosition(mCurrentPosition)) {
                    MusicInfo info = mp3Infos.get(mCurrentPosition);
                    iniView(info);
                }
            }

        }
    }

    /**
     * Guards list access: with three tracks, -1 and 3 are rejected and 0 through 2 are accepted; a
     * null list rejects every position.
     */
    private boolean isValidPosition(int position) {
        return mp3Infos != null && position >= 0 && position < mp3Infos.size();
    }

    /**
     * Fills the player bar for one track and records it through CurrentMusicUtil. An empty data
     * field only triggers the failure message, and the bar is still filled.
     */
    private void iniView(MusicInfo mp3Info) {
        if (mp3Info != null) {
            if (StringUtil.isNullOrEmpty(mp3Info.data)) {
                showMessage("歌曲播放失败");
            }
            String header = !StringUtil.isNullOrEmpty(mp3Info.getHeader()) ? mp3Info.getHeader() : "";
            Glides.getInstance().loadCircle(mContext, header, iconIv, R.drawable.default_header);

            String name = mp3Info.musicName;
            String artist = mp3Info.artist;
            // The subtitle comes from StringUtil.getArtistAndAlbum(artist, name); the title falls
            // back to "unknown" when the name is null or empty.
            String artistAndAlbum = StringUtil.getArtistAndAlbum(artist, name);
            titleTv.setText(StringUtil.isNullOrEmpty(name) ? "未知" : name);
            contentTv.setText(artistAndAlbum);
            // remember this track as the current one
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            // deleteAll runs before insertInTx, so the stored current-track entries are cleared
            // before this track is inserted.
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(mp3Info);
            if (playerService != null) {
                // Icon choice: isPause false gives play_start and true gives stop; with no service
                // instance the stop icon is used.
                if (!isPause) {
                    playIv.setImageResource(R.drawable.play_start);
                } else {
                    playIv.setImageResource(R.drawable.stop);
                }
            } else {
                playIv.setImageResource(R.drawable.stop);
            }
        } else {
            // A null track clears the title and subtitle and shows the stop icon.
            titleTv.setText("");
            contentTv.setText("");
            playIv.setImageResource(R.drawable.stop);
        }
    }
}
