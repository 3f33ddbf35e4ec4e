/*
 * Shows a user's profile page, chosen by the integer "id" intent extra, together with a bottom
 * mini player bar. onInitView reads the id, registers PlayerReceiver for player broadcasts,
 * requests the profile, and fills the bar from the player's first track when the FIRST preference
 * is 0. Replies come back through handleMsg: the profile reply drives initView, which builds a
 * five-tab or two-tab pager from is_musician and, for musicians, requests an ad whose display
 * schedules a delayed view report. The follow, play and next buttons send network requests or
 * PlayerService intents, and the replies or broadcasts then update isFollow, mCurrentPosition,
 * isPause and the bar.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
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
import butterknife.OnClick;

import com.dorvanix.base.adapter.PagerAdapter;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.AdImageBean;
import com.dorvanix.cloudmusic.model.AdImageTopBean;
import com.dorvanix.cloudmusic.model.AuthBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.mine.InfoTopBean;
import com.dorvanix.cloudmusic.model.mine.MusicLevelBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicListPop;
import com.dorvanix.cloudmusic.ui.home.fragment.MusicFragment;
import com.dorvanix.cloudmusic.ui.home.fragment.MusicFragment1;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.WebsiteActivity;
import com.dorvanix.cloudmusic.ui.mine.fragment.InfoFragment1;
import com.dorvanix.cloudmusic.utils.CurrentMusicUtil;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingerDetailActivity extends BaseActivity {


    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.header_iv)
    ImageView headerIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.uploadIv)
    ImageView uploadIv;
    @BindView(R.id.listenIv)
    ImageView listenIv;
    @BindView(R.id.giftIv)
    ImageView giftIv;
    @BindView(R.id.beListenIv)
    ImageView beListenIv;
    @BindView(R.id.fans_tv)
    TextView fansTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.isVipTv)
    ImageView isVipTv;
    @BindView(R.id.lvTv)
    TextView lvTv;
    @BindView(R.id.lvLl)
    LinearLayout lvLl;
    @BindView(R.id.shopLl)
    LinearLayout shopLl;
    @BindView(R.id.col_toolbar)
    CollapsingToolbarLayout colToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tool_name_tv)
    TextView toolNameTv;
    @BindView(R.id.vipIv)
    ImageView vipIv;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.infoLl)
    LinearLayout infoLl;
    @BindView(R.id.focus_tv)
    TextView focusTv;
    /**
     * Profile id read from the launching intent (0 when absent); sent with the profile, ad and
     * view-report requests and passed to every tab fragment.
     */
    private int id;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iconIv)
    ImageView iconIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.next_iv)
    ImageView nextIv;
    @BindView(R.id.play_iv)
    ImageView playIv;
    /**
     * Registered in onInitView and unregistered in onDestroy; set to null afterwards so it is
     * never unregistered twice.
     */
    private PlayerReceiver playerReceiver;
    private boolean isPlaying;
    /**
     * Index into mp3Infos of the track shown in the mini bar; set by player broadcasts and moved
     * forward by the next button.
     */
    private int mCurrentPosition;
    private int currentTime;
    /**
     * Starts true, so the first tap on play takes the start-playback path instead of sending a
     * pause request.
     */
    private boolean isPause = true;
    /**
     * Copy of the FIRST preference; only the value 0 makes onInitView show the player's first
     * track at startup.
     */
    int first = 0;
    /**
     * Track list taken from playerService; stays null until onInitView loads it or a broadcast
     * arrives, so click handlers check for null or empty first.
     */
    private List<MusicInfo> mp3Infos;
    /**
     * Tab titles kept parallel to mFragments: the title at index i labels the fragment at index i.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Handles replies posted to the activity handler. For what 4002 the object is a NewsResponse
     * and arg1 equals the code this class gives UserApi (2019 follow, 2046 profile, 2081 ad); what
     * 123 is the delayed message from setview; what 4001 only reports the follow message.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                hideProgress();
                NewsResponse obj = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2019://关注，取关
                        showMessage(obj.getMsg());
                        // The new state comes from flipping the previous isFollow, not from the
                        // reply body: e.g. isFollow 0 becomes 1, the button reads "已关注" and
                        // "iscollect" "1" is posted for other subscribers.
                        if (isFollow == 0) {
                            isFollow = 1;
                            focusTv.setText("已关注");
                            focusTv.setSelected(true);
                            focusTv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
                            mRxManager.post("iscollect", "1");
                        } else {
                            isFollow = 0;
                            focusTv.setText("+关注");
                            focusTv.setSelected(false);
                            focusTv.setTextColor(mContext.getResources().getColor(R.color.white));
                            mRxManager.post("iscollect", "0");
                        }
                        // Posted after either branch so subscribers reload once the follow state
                        // changes.
                        mRxManager.post("refresh", "cg");
                        break;
                    case 2046:
                        // The reply's data object is read as a Map and converted to InfoTopBean; a
                        // null result leaves the page as it was.
                        InfoTopBean bean = GsonUtil.map2Bean(((Map) obj.getDataObject()), InfoTopBean.class);
                        if (bean != null) {
                            initView(bean.getInfo());
                        }
                        break;
                    case 2081:
                        AdImageTopBean bean1 = GsonUtil.map2Bean(((Map) obj.getDataObject()), AdImageTopBean.class);

                        // With no image the ad container is hidden and adImageBean is cleared, so
                        // a later ad click does nothing.
                        if (bean1 != null && bean1.getImage() != null) {
                            adImageBean = bean1.getImage();
                            setview(bean1.getImage());
                        } else {
                            coverRl.setVisibility(View.GONE);
                            adImageBean = null;
                        }
                        break;
                }
                break;
            case 123:
                // Runs two seconds after setview showed the ad and sends the view report.
                see();
                break;
            case 4001:
                hideProgress();
                switch (msg.arg1) {
                    // A follow reply under 4001 only shows its message; isFollow and the button
                    // keep their state.
                    case 2019:
                        obj = (NewsResponse) msg.obj;
                        showMessage(obj.getMsg());
                        break;
                }
                break;
        }
    }

    /**
     * Last profile handed to initView; the follow click reads its id, so clicks before the profile
     * reply do nothing.
     */
    private UserDataBean userDataBean;
    /**
     * 1 when the viewer follows this profile, 0 otherwise; set from is_follow in initView and
     * flipped on each follow reply under 4002.
     */
    private int isFollow = 0;

    /**
     * Fills the header from the profile. When is_musician is 1 it builds the five-tab pager,
     * requests the ad, shows the cover area, and prefers the auth avatar and name over the
     * account's own; otherwise it builds two tabs and hides the cover area. Badges, counts and the
     * follow button are then set the same way for both kinds.
     */
    private void initView(UserDataBean dataBean) {
        userDataBean = dataBean;
        if (userDataBean != null) {
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_musician() + "") && userDataBean.getIs_musician() == 1) {
                setTabView();
                // The ad request is made only for musicians, so the ad container can appear only
                // on their pages.
                getAdData();

                lvLl.setVisibility(View.GONE);
                coverRl.setVisibility(View.VISIBLE);
                signTv.setText(userDataBean.getSign());
                AuthBean authBean = dataBean.getAuth();
                if (authBean != null) {
                    // A blank auth avatar falls back to the account avatar for both the cover and
                    // the round header image.
                    if (!StringUtil.isNullOrEmpty(authBean.getAvatar())) {
                        Glides.getInstance().load(mContext, authBean.getAvatar(), coverIv, R.drawable.bg_singer);
                        Glides.getInstance().loadCircle(mContext, authBean.getAvatar(), headerIv, R.drawable.default_header);
                    } else {
                        Glides.getInstance().load(mContext, userDataBean.getAvatar(), coverIv, R.drawable.bg_singer);
                        Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), headerIv, R.drawable.default_header);
                    }

                    // A blank auth name falls back to the username, and a blank username shows
                    // "暂无昵称". When getAuth returns null, neither the name nor the avatar is set in
                    // this branch.
                    if (!StringUtil.isNullOrEmpty(authBean.getName())) {
                        nameTv.setText(StringUtil.isNullOrEmpty(authBean.getName()) ? "暂无昵称" : authBean.getName());
                        toolNameTv.setText(StringUtil.isNullOrEmpty(authBean.getName()) ? "暂无昵称" : authBean.getName());
                    } else {
                        nameTv.setText(StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? "暂无昵称" : userDataBean.getUsername());
                        toolNameTv.setText(StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? "暂无昵称" : userDataBean.getUsername());
                    }
                }
                MusicLevelBean musicLevelBean = userDataBean.getMusicLevel();
                if (musicLevelBean != null) {
                    // Only levels 1, 2 and 3 set a label; any other level leaves lvTv unchanged.
                    switch (musicLevelBean.getLevel()) {
                        case 1:
                            lvTv.setText("Lv.1");
                            break;
                        case 2:
                            lvTv.setText("Lv.2");
                            break;
                        case 3:
                            lvTv.setText("Lv.3");
                            break;
                    }
                }
            } else {
                setTabView1();
                lvLl.setVisibility(View.GONE);
                coverRl.setVisibility(View.GONE);
                nameTv.setText(StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? "暂无昵称" : userDataBean.getUsername());
                toolNameTv.setText(StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? "暂无昵称" : userDataBean.getUsername());
                Glides.getInstance().load(mContext, userDataBean.getAvatar(), coverIv, R.drawable.bg_singer);
                Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), headerIv, R.drawable.default_header);
                signTv.setText(userDataBean.getSign());
            }
            // The membership value is formatted with NumberUtil.moneyNoZero and then compared with
            // "1"; any other result hides both VIP images.
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_member()) && NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                isVipTv.setVisibility(View.VISIBLE);
                vipIv.setVisibility(View.VISIBLE);
            } else {
                isVipTv.setVisibility(View.GONE);
                vipIv.setVisibility(View.GONE);
            }
            // Each reach flag shows its badge only when it is exactly "1"; null, empty or any
            // other value hides it.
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
            // fansTv shows the fan count and idTv shows follow_num, each falling back to "0" when
            // the text form is empty.
            fansTv.setText(StringUtil.isNullOrEmpty(userDataBean.getFans() + "") ? "0" : userDataBean.getFans() + "");
            idTv.setText(StringUtil.isNullOrEmpty(userDataBean.getFollow_num() + "") ? "0" : userDataBean.getFollow_num() + "");
            // Sets the initial follow state from the profile, with the same text and colours that
            // the follow reply later toggles.
            if (userDataBean.isIs_follow()) {
                isFollow = 1;
                focusTv.setText("已关注");
                focusTv.setSelected(true);
                focusTv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
            } else {
                isFollow = 0;
                focusTv.setText("+关注");
                focusTv.setSelected(false);
                focusTv.setTextColor(mContext.getResources().getColor(R.color.white));
            }

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_singer_detail1;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Read before getData and the tab setup, because both send this id.
        id = getIntent().getIntExtra("id", 0);
        playerReceiver = new PlayerReceiver();
        // Player broadcasts update the mini bar. The receiver is registered before any play
        // request is made from this screen.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lzw.action.UPDATE_ACTION");
        intentFilter.addAction("com.lzw.action.MUSIC_CURRENT");
        intentFilter.addAction("com.lzw.action.MUSIC_DURATION");
        intentFilter.addAction("com.lzw.action.MUSIC_PAUSE");
        intentFilter.addAction("com.lzw.action.MUSIC_CONTINUE");
        intentFilter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver, intentFilter);
        // Shared player instance, read for its track list at startup and in the receiver, and
        // checked by the play button.
        playerService = PlayerService.getRxMqtt();
        getData();
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            // An empty track list leaves the mini bar as it was laid out.
            if (mp3Infos.size() > 0) {
                MusicInfo music = mp3Infos.get(0);
                iniView(music);
            }
        }
        // Chooses the back icon colour and the toolbar title from the offset and infoLl's
        // on-screen y. Offset 0 gives the white icon with no title; infoLl's top between 1 and the
        // back icon's bottom gives the black icon; a full collapse (|offset| ≥ total scroll range)
        // gives the black icon with the title shown.
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            //滑动时切换返回图标和标题显示
            int[] location = {0, 0};
            infoLl.getLocationOnScreen(location);
            if (verticalOffset == 0) {//完全展开
                backIv.setImageResource(R.drawable.back_white);
                toolNameTv.setVisibility(View.GONE);
            } else if (location[1] > 0 && location[1] <= backIv.getTop() + backIv.getHeight()) {
                backIv.setImageResource(R.drawable.back_black);
                toolNameTv.setVisibility(View.GONE);
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {//完全折叠
                toolNameTv.setVisibility(View.VISIBLE);
                backIv.setImageResource(R.drawable.back_black);
            } else if (location[1] < 0 && Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {//正在滑动
                backIv.setImageResource(R.drawable.back_black);
                toolNameTv.setVisibility(View.GONE);
            } else {
                backIv.setImageResource(R.drawable.back_white);
                toolNameTv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the mini bar from one track and makes it the only stored current track:
     * CurrentMusicUtil deletes all stored rows before inserting this one. A null track clears the
     * texts and shows the stop icon.
     */
    private void iniView(MusicInfo music) {
        if (music != null) {
            // A blank data path only shows the failure message; the bar is still filled with the
            // track's details.
            if (StringUtil.isNullOrEmpty(music.data)) {
                showMessage("歌曲播放失败");
            }
            Glides.getInstance().loadCircle(mContext, !StringUtil.isNullOrEmpty(music.getHeader()) ? music.getHeader() : "", iconIv,
                    R.drawable.default_header);
            String name = music.musicName;
            String artist = music.artist;
            String nameanTv = StringUtil.getArtistAndAlbum(artist, name);
            // A blank track name shows "未知"; the second line joins artist and name through
            // StringUtil.getArtistAndAlbum.
            titleTv.setText(StringUtil.isNullOrEmpty(name) ? "未知" : name);
            contentTv.setText(nameanTv);
            CurrentMusicUtil cmu = new CurrentMusicUtil();
            cmu.deleteAll();
            cmu.insertInTx(music);
            if (playerService != null) {
                // isPause false shows the play_start icon, and any other state shows stop. A null
                // playerService always shows stop.
                if (isPause == false) {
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
     * Builds the musician tabs. Both lists are cleared first so a repeated profile reply does not
     * duplicate tabs. Titles and fragments are added in the same order, and MusicFragment receives
     * 1, 5, 2 and 3 as its first argument for the four content tabs.
     */
    private void setTabView() {
        mFragments.clear();
        mTitle.clear();
        mTitle.add("主页");
        mTitle.add("音乐");
        mTitle.add("伴奏");
        mTitle.add("视频");
        mTitle.add("动态");
        mFragments.add(InfoFragment1.newInstance(1, id));
        mFragments.add(MusicFragment.newInstance(1, id));
        mFragments.add(MusicFragment.newInstance(5, id));
        mFragments.add(MusicFragment.newInstance(2, id));
        mFragments.add(MusicFragment.newInstance(3, id));
        // A new adapter is made on each call and attached before the tab strip, because
        // SlidingTabLayout reads its tabs from the pager.
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the tabs for other users: a home tab and a MusicFragment1 tab created with 3, using
     * the same clear-then-add order as setTabView.
     */
    private void setTabView1() {
        mFragments.clear();
        mTitle.clear();
        mTitle.add("主页");
        mTitle.add("动态");
        mFragments.add(InfoFragment1.newInstance(1, id));
        mFragments.add(MusicFragment1.newInstance(3, id));
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * One handler for all clickable views, dispatched by view id.
     */
    @OnClick({R.id.back_iv, R.id.more_iv, R.id.focus_tv, R.id.ll, R.id.next_iv, R.id.play_iv, R.id.ad_iv})
    public void onViewClicked(View view) {
        Intent intent;
        Map<String, Object> map;
        switch (view.getId()) {
            case R.id.ll:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
            case R.id.next_iv:
                if (mp3Infos == null || mp3Infos.isEmpty()) {
                    break;
                }
                // Moves forward first and then checks the bound. E.g. with 3 tracks at position 2,
                // the index becomes 3, is clamped back to 2, and "没有下一首了" is shown without a
                // request.
                mCurrentPosition++;
                if (mCurrentPosition < mp3Infos.size()) {
                    intent = new Intent();
                    intent.setAction("com.lzw.media.MUSIC_SERVICE");
                    intent.setClass(mContext, PlayerService.class);
                    intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                    intent.putExtra("position", mCurrentPosition);
                    // Asks PlayerService to play the given url at the new position, with MSG code
                    // 4007.
                    intent.putExtra("MSG", 4007);
                    startService(intent);
                } else {
                    mCurrentPosition = mp3Infos.size() - 1;
                    showMessage("没有下一首了");
                }
                break;
            case R.id.play_iv:
                if (playerService != null) {
                    // Paused and never started: play track 0 directly. Paused after a start: send
                    // 4004 with the current position. Playing: send 4003. Only play changes
                    // isPause here; after that, broadcasts update it.
                    if (isPause) {
                        if (isFirst) {
                            if (mp3Infos == null || mp3Infos.isEmpty()) {
                                break;
                            }
                            play(mp3Infos.get(0), 0);
                            isFirst = false;
                        } else {
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", 4004);
                            startService(intent);
                        }
                    } else {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", 4003);
                        startService(intent);
                    }
                }
                break;
            case R.id.more_iv:
                // The track list pops up from the bottom only when there are tracks to show.
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .asCustom(new MusicListPop(this, mCurrentPosition, mp3Infos))
                            .show();
                }
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.focus_tv:
                // Logged-out users go to login; return skips the follow request entirely.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (userDataBean != null) {
                    addfocus(userDataBean.getId());
                }
                break;
            case R.id.ad_iv:
                // Opens the ad's link in WebsiteActivity under the "h5Url" key, and only when an
                // ad with a non-blank link is loaded.
                if (adImageBean != null && !StringUtil.isNullOrEmpty(adImageBean.getLink())) {
                    map = new HashMap<>();
                    map.put("h5Url", adImageBean.getLink());
                    UiManager.switcher(mContext, map, WebsiteActivity.class);
                }
                break;
        }
    }

    /**
     * True until the first play tap or the first MUSIC_CURRENT broadcast; both paths clear it.
     */
    boolean isFirst = true;

    /**
     * Starts playback of one track with MSG code 4001, then sets isPause to false right away. The
     * next play tap therefore sends 4003 even before any broadcast confirms playback.
     */
    public void play(MusicInfo msg, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", msg.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 4001);
        mContext.startService(intent);
        isPlaying = true;
        isPause = false;
    }

    /**
     * Requests the profile under code 2046, so the reply reaches the 2046 case in handleMsg.
     * Logged-out users send no_check false, and logged-in users send their token.
     */
    private void getData() {
        Map map = new HashMap<>();
        map.put("type", 4);
        map.put("id", id);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        } else {
            map.put("token", UserUtil.getUserToken());
        }
        UserApi.getMethod(handler, mContext, 2046, 2046, map, "https://media-server.example/api/home/infoCate", (BaseActivity) mContext);

    }

    /**
     * Requests the ad for this profile under code 2081; the reply either shows it through setview
     * or hides the container.
     */
    private void getAdData() {
        Map map = new HashMap<>();
        map.put("id", id);
        UserApi.getMethod(handler, mContext, 2081, 2081, map, "http://media-server.example/api/advert/show", (BaseActivity) mContext);
    }

    /**
     * Current ad, or null when the ad reply had no image; read by the ad click and by see.
     */
    private AdImageBean adImageBean;
    @BindView(R.id.cover_rl)
    RelativeLayout coverRl;
    @BindView(R.id.ad_iv)
    ImageView adIv;

    /**
     * Shows the ad container and image, then posts message 123 after 2000 ms. That message
     * triggers see, and onDestroy removes it if it is still pending.
     */
    private void setview(AdImageBean image) {
        coverRl.setVisibility(View.VISIBLE);
        Glides.getInstance().load(mContext, image.getImage(), adIv, R.drawable.default_1_2);
        Message msg = new Message();
        msg.what = 123;
        handler.sendMessageDelayed(msg, 2000);


    }

    /**
     * Reports the ad view with the ad's id and this page's id under code 2082; handleMsg has no
     * 2082 case, so the reply changes nothing on screen.
     */
    private void see() {
        Map map = new HashMap<>();
        map.put("advert_id", adImageBean.getId());
        map.put("user_id", id);
        UserApi.getMethod(handler, mContext, 2082, 2082, map, "http://media-server.example/api/advert/see", (BaseActivity) mContext);
    }

    //接收播放服务的广播，更新底部播放栏
    public class PlayerReceiver extends BroadcastReceiver {

        /**
         * UPDATE_ACTION always reloads the track list and redraws the bar at the broadcast index.
         * MUSIC_CURRENT does so only while isFirst, so the bar catches up once with an already
         * playing track and ignores later progress broadcasts. PAUSE and PATH_ERROR show the stop
         * icon, CONTINUE shows play_start, and isPause comes from the extra, defaulting to false.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //切换歌曲，更新当前歌曲信息
            if (action.equals("com.lzw.action.UPDATE_ACTION")) {
                hideProgress();
                mCurrentPosition = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause", false);
                // The list is read again from the service so the broadcast index refers to its
                // current contents.
                mp3Infos = playerService.getMp3Infos();
                final MusicInfo msg = mp3Infos.get(mCurrentPosition);
                iniView(msg);
            } else if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
                    final MusicInfo msg = mp3Infos.get(mCurrentPosition);
                    iniView(msg);
                    isFirst = false;
                }
                hideProgress();
            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) {
                hideProgress();
            } else if (action.equals("com.lzw.action.LOADING")) {
                showProgress("");
            } else if (action.equals("com.lzw.action.PATH_ERROR")) {
                hideProgress();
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
            }
        }
    }

    //关注或取消关注
    private void addfocus(int id) {
        showProgress("");
        Map params = new HashMap<>();
        params.put("id", id);
        UserApi.postMethod(handler, mContext, 2019, 2019, params, "http://media-server.example/api/home/follow", (BaseActivity) mContext);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only once; clearing the reference makes a repeat call skip this step.
        if (playerReceiver != null) {
            unregisterReceiver(playerReceiver);
            playerReceiver = null;
        }
        // Drops a pending ad-view message so see does not run after the activity is destroyed.
        handler.removeMessages(123);
    }
}
