/*
 * Shows a user's own profile screen: a collapsing header with avatar, badges and counts, two tabs
 * in a ViewPager, and a mini player bar that follows the music service. onInitView builds the
 * tabs, registers a receiver for player broadcasts, may prefill the player bar from the service's
 * first track, hooks header scrolling to the back icon and toolbar title, and then requests the
 * profile. The reply comes back through handleMsg, and a successful one is mapped to InfoTopBean
 * and drawn by initView. Broadcasts update isPause, the current position and the shown track
 * through iniView, and onDestroy unregisters the receiver.
 */
package com.dorvanix.cloudmusic.ui.mine;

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

import com.dorvanix.base.adapter.PagerAdapter;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.mine.InfoTopBean;
import com.dorvanix.cloudmusic.model.mine.MusicLevelBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.home.fragment.DynamicFragment;
import com.dorvanix.cloudmusic.ui.mine.fragment.InfoFragment;
import com.dorvanix.cloudmusic.utils.CurrentMusicUtil;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.dorvanix.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoActivity1 extends BaseActivity {

    @BindView(R.id.cover_iv)
    ImageView coverIv;

    private PagerAdapter mPageAdapter;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.header_iv)
    ImageView headerIv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.isVip_iv)
    ImageView isVipIv;
    @BindView(R.id.upload_iv)
    ImageView uploadIv;
    @BindView(R.id.listen_iv)
    ImageView listenIv;
    @BindView(R.id.gift_iv)
    ImageView giftIv;
    @BindView(R.id.be_listen_iv)
    ImageView beListenIv;
    @BindView(R.id.lv_tv)
    TextView lvTv;
    @BindView(R.id.lv_ll)
    LinearLayout lvLl;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.fans_tv)
    TextView fansTv;
    @BindView(R.id.focus_tv)
    TextView focusTv;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab titles, matched by index to mFragments when both are handed to PagerAdapter.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Copy of the stored "FIRST" preference; only the value 0 lets onInitView fill the player bar
     * from the service's list.
     */
    int first = 0;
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
    @BindView(R.id.cancel_tv)
    ImageView cancelTv;
    @BindView(R.id.cover_rl)
    RelativeLayout coverRl;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.ad_iv)
    ImageView adIv;
    @BindView(R.id.shop_ll)
    LinearLayout shopLl;
    @BindView(R.id.sign_tv)
    TextView signTv;
    /**
     * Starts as the "data" intent extra and is replaced whenever initView draws a server reply.
     */
    private UserDataBean userDataBean;
    @BindView(R.id.name_tv1)
    TextView toolNameTv;
    /**
     * Registered in onInitView and unregistered in onDestroy, so both calls stay paired over the
     * activity's life.
     */
    PlayerReceiver playerReceiver;

    @Override
    protected int getLayoutResource() {
        // Must contain every id bound in InfoActivity1_ViewBinding, or binding throws for the
        // missing view.
        return R.layout.activity_singer_detail1;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Only replies tagged with arg1 2046, the request code getData passes to
        // UserApi.getMethod, are handled; 4001 carries an error and 4002 carries data.
        switch (msg.what) {
            case 4001:
                hideProgress();
                NewsResponse error = (NewsResponse) msg.obj;
                if (msg.arg1 == 2046) {
                    // Shows the server's own error text from the NewsResponse.
                    showMessage(error.getMsg());
                }
                break;

            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                if (msg.arg1 == 2046) {
                    // Assumes the data object is a Map, which GsonUtil turns into an InfoTopBean.
                    InfoTopBean bean = GsonUtil.map2Bean(
                            (Map<String, Object>) response.getDataObject(), InfoTopBean.class);
                    // A null bean or null info skips drawing, so the header keeps whatever it
                    // showed before.
                    if (bean != null && bean.getInfo() != null) {
                        initView(bean.getInfo());
                    }
                }
                break;
        }
    }

    /**
     * Each badge uses the same rule: a field equal to "1" shows its icon, and any other value, or
     * an empty one, hides it. Each view is set in both branches, so a later reply overrides an
     * earlier one.
     */
    private void initView(final UserDataBean result) {
        userDataBean = result;
        if (userDataBean != null) {
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_musician() + "")) {
                // 是否是音乐人
                if (userDataBean.getIs_musician() == 1) {
                    vipIv.setVisibility(View.VISIBLE);
                    lvLl.setVisibility(View.GONE);
                    // With no level object, the icon keeps its layout image and the level text is
                    // left unchanged.
                    MusicLevelBean musicLevelBean = userDataBean.getMusicLevel();
                    if (musicLevelBean != null) {
                        // Only levels 1 to 3 have an icon and label; any other level leaves the
                        // previous ones in place.
                        switch (musicLevelBean.getLevel()) {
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
                    lvLl.setVisibility(View.GONE);
                }
            } else {
                vipIv.setVisibility(View.GONE);
                lvLl.setVisibility(View.GONE);
            }
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_member())) {
                // The membership value is formatted with moneyNoZero before it is compared with
                // "1".
                if (NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                    isVipIv.setVisibility(View.VISIBLE);
                } else {
                    isVipIv.setVisibility(View.GONE);
                }
            } else {
                isVipIv.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(userDataBean.getUpload_reach())) {
                if (userDataBean.getUpload_reach().equals("1")) {
                    uploadIv.setVisibility(View.VISIBLE);
                } else {
                    uploadIv.setVisibility(View.GONE);
                }
            } else {
                uploadIv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userDataBean.getListen_reach())) {
                if (userDataBean.getListen_reach().equals("1")) {
                    listenIv.setVisibility(View.VISIBLE);
                } else {
                    listenIv.setVisibility(View.GONE);
                }
            } else {
                listenIv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userDataBean.getGift_reach())) {
                if (userDataBean.getGift_reach().equals("1")) {
                    giftIv.setVisibility(View.VISIBLE);
                } else {
                    giftIv.setVisibility(View.GONE);
                }
            } else {
                giftIv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userDataBean.getBe_listen_reach())) {
                if (userDataBean.getBe_listen_reach().equals("1")) {
                    beListenIv.setVisibility(View.VISIBLE);
                } else {
                    beListenIv.setVisibility(View.GONE);
                }
            } else {
                beListenIv.setVisibility(View.GONE);
            }

            // The same avatar URL is loaded twice: cropped to a circle for the header and full
            // size for the cover, each with its own placeholder.
            Glides.getInstance().loadCircle(mContext,
                    userDataBean.getAvatar(),
                    headerIv, R.drawable.default_header);
            Glides.getInstance().load(mContext, userDataBean.getAvatar(), coverIv, R.drawable.bg_singer);
            // An empty username falls back to fixed placeholder text.
            nameTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? userDataBean.getUsername() : "暂无昵称");
            // The fan count is formatted with moneyNoZero, with "0" as the fallback.
            fansTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getFans() + "") ? NumberUtil.moneyNoZero(userDataBean.getFans() + "") : "0");
            idTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getRand_id() + "") ? userDataBean.getFollow_num() + "" : "0");
            // An empty signature clears the field instead of keeping old text.
            signTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getSign()) ? userDataBean.getSign() : "");
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Shows whatever the caller passed until the server reply replaces it.
        userDataBean = (UserDataBean) getIntent().getSerializableExtra("data");
        setTabView();


        playerReceiver = new PlayerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Six player actions are registered; each one is handled in PlayerReceiver.onReceive.
        intentFilter.addAction("com.lzw.action.UPDATE_ACTION");
        intentFilter.addAction("com.lzw.action.MUSIC_CURRENT");
        intentFilter.addAction("com.lzw.action.MUSIC_DURATION");
        intentFilter.addAction("com.lzw.action.MUSIC_PAUSE");
        intentFilter.addAction("com.lzw.action.MUSIC_CONTINUE");
        intentFilter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver, intentFilter);

        playerService = PlayerService.getRxMqtt();
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        // Only when the stored flag is 0 is the bar filled from the service's first track. The
        // size check keeps get(0) off an empty list.
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                iniView(mp3Infos.get(0));
            }
        }

        // The offset i is 0 when the header is fully open and reaches -getTotalScrollRange() when
        // it is fully closed. The checks run in order and the first match wins. For example, with
        // a range of 600, i = -600 collapses fully and shows the title, unless infoLl still sits
        // inside the back-icon band, which is checked first.
        appBar.addOnOffsetChangedListener((appBarLayout, i) -> {
            int[] location = new int[]{0, 0};
            infoLl.getLocationOnScreen(location);

            //完全展开
            if (i == 0) {
                backIv.setImageResource(R.drawable.back_white);
                toolNameTv.setVisibility(View.GONE);
                return;
            }
            //向上滑动位置小于等于顶部距离
            if (location[1] > 0 && location[1] <= (backIv.getTop() + backIv.getHeight())) {
                backIv.setImageResource(R.drawable.back_black);
                toolNameTv.setVisibility(View.GONE);
                return;
            }
            //折叠达到极限
            if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                toolNameTv.setVisibility(View.VISIBLE);
                backIv.setImageResource(R.drawable.back_black);
                return;
            }
            //location[1]小于0表示view在顶部上面

            //只折叠一部分
            if (location[1] < 0 && Math.abs(i) < appBarLayout.getTotalScrollRange()) {
                backIv.setImageResource(R.drawable.back_black);
                toolNameTv.setVisibility(View.GONE);
                return;
            }
            // Any other position, such as infoLl still below the back icon, keeps the white icon.
            backIv.setImageResource(R.drawable.back_white);
            toolNameTv.setVisibility(View.GONE);

        });

        toolNameTv.setText("个人信息");
        focusTv.setVisibility(View.GONE);

        // Posting an "info" event through mRxManager fetches the profile again, so other screens
        // can ask for a refresh.
        mRxManager.on("info", o -> getData());

        backIv.setOnClickListener(view -> {
            hideSoftKeyboard();
            finish();
        });

        // First fetch. Its result arrives later through handleMsg, not here.
        getData();

    }

    /**
     * Tab 0 holds the dynamic feed and tab 1 the info fragment. Titles and fragments are added in
     * the same order so that tab i labels fragment i. The ViewPager needs its adapter before
     * setViewPager is called.
     */
    private void setTabView() {
        mFragments.clear();
        mTitle.add("动态");
        mTitle.add("资料");
        mFragments.add(DynamicFragment.newInstance(3));
        mFragments.add(InfoFragment.newInstance(1));
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field after the base class has created the activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onInitView.
        unregisterReceiver(playerReceiver);
    }


    /**
     * 获取个人信息
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // Sends the type 4 query with the user's token. handleMsg matches the reply by the 2046
        // code passed here.
        params.put("type", 4);
        params.put("token", UserUtil.getUserToken());
        UserApi.getMethod(handler, mContext, 2046,
                2046, params, "https://music.example/api/home/infoCate", (BaseActivity) mContext);
    }


    @BindView(R.id.col_toolbar)
    CollapsingToolbarLayout colToolbar;
    /**
     * Starts true, so the bar shows the stop icon until a broadcast reports that playback is
     * running.
     */
    private boolean isPause = true;
    private int currentTime;
    private List<MusicInfo> mp3Infos;
    /**
     * Index into mp3Infos taken from the "current" extra; it defaults to -1 when the extra is
     * missing.
     */
    private int mCurrentPosition; // 记录当前正在播放的音乐
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.info_ll)
    LinearLayout infoLl;

    /**
     * Draws one track in the player bar and stores it as the current music. A null track clears
     * the text and shows the stop icon.
     */
    private void iniView(MusicInfo mp3Info) {
        if (mp3Info != null) {
            // An empty data path only shows a failure message; the rest of the bar is still drawn.
            if (StringUtil.isNullOrEmpty(mp3Info.data)) {
                showMessage("歌曲播放失败");
            }

            Glides.getInstance().loadCircle(mContext,
                    !StringUtil.isNullOrEmpty(mp3Info.getHeader()) ? mp3Info.getHeader() : "",
                    iconIv, R.drawable.default_header);
            String title = mp3Info.musicName;
            String artist = StringUtil.getArtistAndAlbum(mp3Info.artist, title);
            titleTv.setText(StringUtil.isNullOrEmpty(title) ? "未知" : title);
            contentTv.setText(artist);
            // Clears the stored current-music records and then inserts this track.
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(mp3Info);
            if (playerService != null) {
                // The icon means "playing" only while a service exists and isPause is false; every
                // other case shows stop.
                if (!isPause) {

                    playIv.setImageResource(R.drawable.play_start);
                } else {
                    playIv.setImageResource(R.drawable.stop);

                }
            } else {
                playIv.setImageResource(R.drawable.stop);

            }

        } else {

            titleTv.setText("");
            contentTv.setText("");
            playIv.setImageResource(R.drawable.stop);
        }
    }

    /**
     * Lets MUSIC_CURRENT load the track only once; later MUSIC_CURRENT broadcasts only hide the
     * progress spinner.
     */
    boolean isFirst = true;

    /**
     * Turns player broadcasts into field updates and player-bar icons. Each branch hides the
     * spinner except LOADING, which shows it.
     */
    public class PlayerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    // Reads the list again from the service, because the position refers to the
                    // service's current list.
                    mp3Infos = playerService.getMp3Infos();
                    MusicInfo mp3Info = mp3Infos.get(mCurrentPosition);
                    // 初始化播放控制界面
                    iniView(mp3Info);
                    isFirst = false;
                }
                hideProgress();
            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) {
                hideProgress();
            } else if (action.equals("com.lzw.action.LOADING")) {
                showProgress("");
            } else if (action.equals("com.lzw.action.PATH_ERROR")) {
                hideProgress();
                // isPause defaults to false when the extra is missing.
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.stop);
                showMessage("歌曲播放失败");

            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.stop);
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.play_start);

            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {
                hideProgress();
                // Unlike MUSIC_CURRENT, every update broadcast redraws the track at the reported
                // position.
                mCurrentPosition = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                MusicInfo mp3Info = mp3Infos.get(mCurrentPosition);
                // 初始化播放控制界面
                iniView(mp3Info);
            }
        }
    }
}
