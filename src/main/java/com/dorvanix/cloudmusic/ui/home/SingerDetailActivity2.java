/*
 * Shows a singer's profile page: a header filled from a profile request, four tabbed
 * `MusicFragment` pages keyed by the singer id, and a mini player bar that follows
 * `PlayerService`. `onInitView` reads the id extra, builds the tabs, registers `PlayerReceiver`
 * for player broadcasts, takes the service instance and sends `getData`; the reply comes back
 * through `handleMsg`, which parses it into `InfoTopBean` and hands the user data to `initView`.
 * Player clicks in `onViewClicked` send intents to `PlayerService` carrying a `MSG` code, while
 * the receiver writes `isPause`, `mCurrentPosition` and `mp3Infos` from broadcasts and calls
 * `iniView` to redraw the bar. `isFirst` and `isPause` are shared by the click handler and the
 * receiver, so each path's branch depends on what the other last set.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.adapter.PagerAdapter;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.mine.InfoTopBean;
import com.dorvanix.cloudmusic.model.mine.MusicLevelBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.home.fragment.MusicFragment;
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

public class SingerDetailActivity2 extends BaseActivity {
    /**
     * View fields are assigned by `SingerDetailActivity2_ViewBinding` from layout ids and set back
     * to null by its `unbind`.
     */
    ImageView coverIv;
    MyTitleView topTitle;
    ImageView vipIv;
    TextView nameTv;
    TextView lvTv;
    TextView fansTv;
    TextView idTv;
    TextView focusTv;
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    ImageView iconIv;
    TextView titleTv;
    TextView contentTv;
    ImageView playIv;
    ImageView nextIv;
    ImageView moreIv;
    LinearLayout ll;
    ImageView singerIconIv;
    ImageView isVipIv;

    /**
     * Singer id from the "id" intent extra (0 when absent); every tab fragment and the profile
     * request use it.
     */
    private int id;
    /**
     * Parallel to `mFragments`: the title at index i labels the fragment at index i in the pager
     * adapter.
     */
    private List<String> mTitle = new ArrayList<>();

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private PagerAdapter mPageAdapter;

    /**
     * Stays true until the first `MUSIC_CURRENT` broadcast or the first play click from a paused
     * state has set up playback; after that the play button resumes instead of starting item 0.
     */
    boolean isFirst = true;

    /**
     * Index into `mp3Infos`, taken from the "current" broadcast extra and advanced by the next
     * button.
     */
    private int mCurrentPosition;

    private int currentTime;

    Intent intent;

    private boolean isPlaying;

    private Boolean flag;

    /**
     * Playlist read from `PlayerService`; it stays null until the first-run branch of `onInitView`
     * or a broadcast loads it, which is why the click handler checks it for null.
     */
    private List<MusicInfo> mp3Infos;
    PlayerReceiver musicReceiver;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        NewsResponse result;
        switch (msg.what) {
            case 4001:
                hideProgress();
                result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2046:
                        showMessage(result.getMsg());
                        break;
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2046:
                        // The response data arrives as a map and is converted to `InfoTopBean` by
                        // `GsonUtil`; a null result leaves the header untouched.
                        InfoTopBean dataBean = (InfoTopBean) GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), InfoTopBean.class);
                        if (dataBean != null) {
                            initView(dataBean.getInfo());
                        }
                        break;
                }
                break;
        }
    }

    private UserDataBean userDataBean;

    /**
     * Fills the header from the profile; a null profile leaves every view as it was.
     */
    private void initView(UserDataBean infoBean) {
        this.userDataBean = infoBean;
        if (userDataBean != null) {
            // The musician flag is joined with "" so it can pass the string empty check before the
            // numeric compare. Only value 1 shows `vipIv`, with a badge for levels 1 to 3; any
            // other level keeps whatever image `vipIv` already had.
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_musician() + "") && userDataBean.getIs_musician() == 1) {
                vipIv.setVisibility(View.VISIBLE);
                lvTv.setVisibility(View.GONE);
                MusicLevelBean musicLevel = userDataBean.getMusicLevel();
                if (musicLevel != null) {
                    switch (musicLevel.getLevel()) {
                        case 1:
                            vipIv.setImageResource(R.drawable.vip_lan);
                            break;
                        case 2:
                            vipIv.setImageResource(R.drawable.vip_cheng);
                            break;
                        case 3:
                            vipIv.setImageResource(R.drawable.vip_zi);
                            break;
                    }
                }
            } else {
                vipIv.setVisibility(View.GONE);
                lvTv.setVisibility(View.GONE);

            }
            // The member flag is normalised by `NumberUtil.moneyNoZero` before the compare with
            // "1", so the string form of the flag decides visibility.
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_member()) && NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                isVipIv.setVisibility(View.VISIBLE);
            } else {
                isVipIv.setVisibility(View.GONE);
            }

            // The same avatar URL feeds both the round icon and the cover background, each with
            // its own placeholder drawable.
            Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), singerIconIv, R.drawable.default_header);
            Glides.getInstance().load(mContext, userDataBean.getAvatar(), coverIv, R.drawable.bg_singer);
            String username = StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? "暂无昵称" : userDataBean.getUsername();
            nameTv.setText(username);
            // An empty fan count falls back to a zero label; otherwise the count is appended to
            // the same prefix.
            String fans = StringUtil.isNullOrEmpty(userDataBean.getFans() + "") ? "粉丝：0" : "粉丝：" + userDataBean.getFans();
            fansTv.setText(fans);
            // This local `id` shadows the field and is used only for display text; an empty
            // `rand_id` leaves just the prefix.
            String id = StringUtil.isNullOrEmpty(userDataBean.getRand_id() + "") ? "ID：" : "ID：" + userDataBean.getRand_id();
            idTv.setText(id);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_singer_detail;
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        id = getIntent().getIntExtra("id", 0);
        topTitle.setTitle("");
        topTitle.setBgColor(7, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        setTabView();

        musicReceiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        // Registered here and unregistered in `onDestroy`; these two calls must stay paired, or a
        // second unregister or a leaked receiver follows.
        registerReceiver(musicReceiver, filter);

        // This service instance is the source of `mp3Infos` both here and in every receiver branch
        // that reloads the playlist.
        playerService = PlayerService.getRxMqtt();
        getData();
        // When the "FIRST" preference is 0, the bar shows playlist item 0 without starting
        // playback; an empty playlist leaves the bar blank.
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                MusicInfo musicInfo = mp3Infos.get(0);
                iniView(musicInfo);
            }
        }
    }

    /**
     * Redraws the mini player bar for one track and stores it as the current music record. A null
     * track clears the texts and shows the stop icon.
     */
    private void iniView(MusicInfo info) {
        if (info != null) {
            // An empty data path shows the failure message but still fills the bar with the
            // track's details.
            if (StringUtil.isNullOrEmpty(info.data)) {
                showMessage("歌曲播放失败");
            }
            Glides.getInstance().loadCircle(mContext, StringUtil.isNullOrEmpty(info.getHeader()) ? "" : info.getHeader(), iconIv, R.drawable.default_header);

            String title = info.musicName;
            String content = StringUtil.getArtistAndAlbum(info.artist, title);
            titleTv.setText(StringUtil.isNullOrEmpty(title) ? "未知" : title);
            contentTv.setText(content);
            // `deleteAll` runs before `insertInTx`, so exactly this one track remains stored as
            // current.
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(info);

            // The icon follows `isPause`: `play_start` when not paused, and `stop` when paused or
            // when there is no service.
            if (null != playerService) {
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
     * Builds four tabs whose `MusicFragment` type codes are 1, 2, 5, 3, in the same order as the
     * titles. `mFragments` is cleared first, while `mTitle` is only appended to.
     */
    private void setTabView() {
        mFragments.clear();
        mTitle.add("音乐");
        mTitle.add("视频");
        mTitle.add("伴奏");
        mTitle.add("动态");
        mFragments.add(MusicFragment.newInstance(1, id));
        mFragments.add(MusicFragment.newInstance(2, id));
        mFragments.add(MusicFragment.newInstance(5, id));
        mFragments.add(MusicFragment.newInstance(3, id));
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the "FIRST" preference value read in `onInitView`.
     */
    int first = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs right after `super.onCreate`, filling the view fields through
        // `SingerDetailActivity2_ViewBinding`.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(musicReceiver);
    }

    /**
     * `focus_tv` does nothing. `play_iv` sends code 4003 when playing, starts item 0 through
     * `play` on the first press while paused, and sends 4004 on later presses while paused.
     * `more_iv` and `ll` both open `PlayMusicActivity`.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.focus_tv:
                break;
            case R.id.play_iv:
                if (null != playerService) {

                    if (!isPause) {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", 4003);
                        startService(intent);
                    } else {
                        if (isFirst) {
                            // The `break` leaves the switch with `isFirst` still true, so a later
                            // press retries once a playlist exists.
                            if (mp3Infos == null || mp3Infos.isEmpty()) {
                                break;
                            }
                            MusicInfo musicInfo = mp3Infos.get(0);
                            play(musicInfo, 0);
                            isFirst = false;
                        } else {
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", 4004);
                            startService(intent);
                        }
                    }
                }
                break;
            case R.id.next_iv:
                if (mp3Infos == null) {
                    break;
                }
                // Example: with 3 tracks and position 2, the position becomes 3, which is not
                // below 3, so it is reset to 2 and the no-next message is shown.
                mCurrentPosition++;
                if (mCurrentPosition < mp3Infos.size()) {
                    intent = new Intent();
                    intent.setAction("com.lzw.media.MUSIC_SERVICE");
                    intent.setClass(mContext, PlayerService.class);
                    intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                    intent.putExtra("position", mCurrentPosition);
                    intent.putExtra("MSG", 4007);
                    startService(intent);
                } else {
                    mCurrentPosition = mp3Infos.size() - 1;
                    showMessage("没有下一首了");
                }
                break;
            case R.id.more_iv:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
            case R.id.ll:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
        }

    }

    /**
     * Asks the service to play the given URL at the given position (code 4001). It sets
     * `isPlaying` and clears `isPause` locally before any broadcast confirms playback.
     */
    public void play(MusicInfo musicInfo, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", musicInfo.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 4001);
        mContext.startService(intent);
        isPlaying = true;
        isPause = false;
    }

    /**
     * Requests the profile with type 4 and the singer id, adding the token when logged in and
     * `no_check` false otherwise. Both request codes are 2046, which `handleMsg` matches in
     * `arg1`, and the reply is delivered to `handler`.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 4);
        params.put("id", id);
        if (!UserUtil.isLogin()) {
            params.put("no_check", false);
        } else {
            params.put("token", UserUtil.getUserToken());
        }
        UserApi.getMethod(handler, mContext, 2046, 2046, params, "https://music.example/api/home/infoCate", (BaseActivity) mContext);
    }


    /**
     * Starts true, so the first play press takes the `isFirst` branch and starts item 0.
     */
    private boolean isPause = true;


    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                // Only the first `MUSIC_CURRENT` broadcast loads state and redraws the bar; later
                // ones just hide the progress indicator.
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
                    // The playlist is reloaded from the service and indexed by the broadcast's
                    // "current" extra.
                    MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                    iniView(musicInfo);
                    isFirst = false;
                }
                hideProgress();
            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) {
                hideProgress();
            } else if (action.equals("com.lzw.action.LOADING")) {
                showProgress("");
            } else if (action.equals("com.lzw.action.PATH_ERROR")) {
                hideProgress();
                // Error, pause and continue broadcasts each copy the "isPause" extra (default
                // false) and set the play icon to match.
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
                mCurrentPosition = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                iniView(musicInfo);
            }
        }
    }


}
