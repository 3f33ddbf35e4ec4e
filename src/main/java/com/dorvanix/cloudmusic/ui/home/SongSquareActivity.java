/*
 * Shows a three-tab song-list screen with a mini player bar whose track info and play icon follow
 * broadcasts from PlayerService. onInitView builds the tabs, registers PlayerReceiver and, when
 * the FIRST preference is 0, renders the service's first track. Clicks on the bar become intents
 * to PlayerService carrying a position and an MSG code, and the service answers with broadcasts
 * that PlayerReceiver turns into field updates and iniView calls. mCurrentPosition, isPause,
 * isFirst and mp3Infos are shared by the click handler and the receiver, so each acts on what the
 * other last wrote.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.adapter.PagerAdapter;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicListPop;
import com.dorvanix.cloudmusic.ui.home.fragment.SongFragment;
import com.dorvanix.cloudmusic.utils.CurrentMusicUtil;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;

public class SongSquareActivity extends BaseActivity {

    MyTitleView topTitle;
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    ImageView iconIv;
    TextView titleTv;
    TextView contentTv;
    ImageView playIv;
    ImageView nextIv;
    ImageView moreIv;
    LinearLayout ll;
    FrameLayout searchFl;

    int first = 0;
    private Boolean flag;
    Intent intent;
    PlayerReceiver playerReceiver;
    //当前播放 位置
    private int mCurrentPosition;
    //当前播放时间
    private int currentTime;
    //是否暂停
    private boolean isPause;
    private boolean isPlaying;
    /**
     * Track list taken from playerService; mCurrentPosition and every 'position' extra are indices
     * into it.
     */
    private List<MusicInfo> mp3Infos;
    private PagerAdapter mPageAdapter;
    /**
     * Stays true until the first MUSIC_CURRENT broadcast or the first play tap while paused; it
     * picks a full start through play() on that tap and the one-time sync in PlayerReceiver.
     */
    boolean isFirst = true;
    private List<String> mTitle = new ArrayList<>();
    //保存fragment的ArrayList
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_song_square;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("歌单广场");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                SongSquareActivity.this.hintKbTwo();

                finish();
            }
        });
        setTabView();
        //广播
        playerReceiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        // Each action added here is handled by a branch of PlayerReceiver.onReceive; onDestroy
        // undoes this registration.
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");

        filter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver, filter);
        playerService = PlayerService.getRxMqtt();
        // With 0 passed as the default, an unset FIRST key leads into the branch below, which
        // shows the service's first track before any broadcast arrives; an empty list leaves the
        // bar as it is.
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                iniView(mp3Infos.get(0));
            }
        }

    }

    /**
     * Target of the five click listeners set up by the view binding; each branch either opens
     * another screen or starts PlayerService with an 'MSG' extra that selects what the service
     * does.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_fl:
                UiManager.switcher(mContext, SearchActivity.class);
                break;
            case R.id.play_iv:
                if (playerService != null) {

                    // Not paused: sends MSG 4003 for the current position. Paused: the first tap
                    // while isFirst starts track 0 through play(), which also clears isPause;
                    // later taps send MSG 4004 for the current position.
                    if (!isPause) {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", 4003);
                        startService(intent);
                    } else {
                        if (isFirst) {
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
                    }
                }

                break;
            case R.id.next_iv:
                if (mp3Infos == null) {
                    break;
                }
                // Advances first and checks after: with three tracks at position 2 the value
                // becomes 3, fails the size check and is set back to 2 with a message, so the
                // position stays inside the list.
                mCurrentPosition = mCurrentPosition + 1;
                if (mCurrentPosition < mp3Infos.size()) {
                    intent = new Intent();
                    intent.setAction("com.lzw.media.MUSIC_SERVICE");
                    intent.setClass(mContext, PlayerService.class);
                    //将音乐的路径data传递过过去
                    intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                    intent.putExtra("position", mCurrentPosition);
                    intent.putExtra("MSG", 4007);
                    startService(intent);

                } else { //如果已经到了播放列表最后一首，那么就重置当前播放位置为最后一首
                    mCurrentPosition = mp3Infos.size() - 1;
                    showMessage("没有下一首了");
                }

                break;
            case R.id.more_iv:

                if (mp3Infos != null) {
                    if (mp3Infos.size() > 0) {
                        // Opens MusicListPop from the bottom with the current index and the shared
                        // list; nothing opens when the list is null or empty.
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(true)
                                .asCustom(new MusicListPop(this, mCurrentPosition, mp3Infos))
                                .show();
                    }
                }
                break;

            case R.id.ll:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
        }
    }

    /**
     * Starts the given track through PlayerService with MSG 4001 and marks this screen as playing
     * and unpaused right away, without waiting for a broadcast.
     */
    public void play(MusicInfo mp3Info, int positint) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        //将音乐的路径data传递过过去
        intent.putExtra("url", mp3Info.data);
        intent.putExtra("position", positint);
        intent.putExtra("MSG", 4001);
        mContext.startService(intent);
        isPlaying = true;
        isPause = false;

    }

    /**
     * Renders one track into the mini player bar and stores it as the current track; a null track
     * blanks both text views and shows the stop icon.
     */
    private void iniView(MusicInfo musicInfo) {
        if (musicInfo != null) {
            String musicPath = musicInfo.data;
            // An empty data path only shows a message; rendering and storing go on for the same
            // track.
            if (StringUtil.isNullOrEmpty(musicPath)) {
                showMessage("歌曲播放失败");
            }
            // Uses an empty URL when the track has no header image; the circular load is also
            // given R.drawable.logo.
            String url = "";
            if (!StringUtil.isNullOrEmpty(musicInfo.getHeader())) {
                url = musicInfo.getHeader();
            }
            Glides.getInstance().loadCircle(mContext, url, iconIv, R.drawable.logo);
            String artist = musicInfo.artist;
            String title = musicInfo.musicName;
            String content = StringUtil.getArtistAndAlbum(artist, title);
            // The title falls back to a fixed label when empty; the subtitle comes from
            // StringUtil.getArtistAndAlbum with artist and title.
            titleTv.setText(StringUtil.isNullOrEmpty(title) ? "未知" : title);
            contentTv.setText(content);
            //插入当前播放
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            // deleteAll runs before insertInTx, so each call replaces the stored current track
            // instead of adding another.
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(musicInfo);
            // play_start is shown only when a service is present and not paused, stop otherwise;
            // this matches the icons that the MUSIC_CONTINUE and MUSIC_PAUSE branches set.
            if (playerService != null) {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Creates SongFragment pages 0, 1 and 2 and three titles in the same order, so tab i shows
     * title i over fragment i; the adapter is attached before the tab strip is linked to the
     * pager.
     */
    private void setTabView() {
        mFragments.clear();
        mTitle.add("推荐");
        mTitle.add("精选");
        mTitle.add("发现");
        mFragments.add(SongFragment.newInstance(0));
        mFragments.add(SongFragment.newInstance(1));
        mFragments.add(SongFragment.newInstance(2));

        //创建ViewPager适配器
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onInitView so no broadcast reaches this activity's views
        // after it is destroyed.
        unregisterReceiver(playerReceiver);
    }

    // 接收播放服务的广播并刷新界面
    public class PlayerReceiver extends BroadcastReceiver {

        public PlayerReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // Only the first MUSIC_CURRENT, while isFirst holds, syncs position, elapsed time,
            // pause state and list from the service and renders the track; later ones only hide
            // the progress indicator.
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                if (isFirst) {
                    // -1 is not a valid index, so the service has to send 'current' for
                    // mp3Infos.get below to succeed.
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);//当前播放时长;
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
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
                // PATH_ERROR, MUSIC_PAUSE and MUSIC_CONTINUE only copy isPause from the broadcast
                // and swap the icon; the track shown stays the same.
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

            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {
                hideProgress();
                // Repeats the first-MUSIC_CURRENT sync on every broadcast, so each track change
                // the service reports re-renders the bar and rewrites the stored current track.
                mCurrentPosition = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);//当前播放时长;
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                iniView(musicInfo);
            }

        }
    }
}
