/*
 * Shows the local library as three swipeable tabs above a mini-player bar that both drives and
 * mirrors PlayerService. Clicks on the bar's play, next and more buttons start the service with an
 * intent carrying a "MSG" command and a track position, and for play and next also the file path.
 * The service answers with broadcasts that PlayerReceiver turns into updates of the shared
 * position, pause flag and cached track list, and then redraws the bar through iniView. The
 * receiver is registered in onInitView and unregistered in onDestroy.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.adapter.PagerAdapter;
import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicListPop;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.mine.fragment.LocalMusicFragment;
import com.veldelor.cloudmusic.ui.mine.fragment.LocalSingerFragment;
import com.veldelor.cloudmusic.ui.mine.fragment.LocalVideoFragment;
import com.veldelor.cloudmusic.utils.CurrentMusicUtil;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.veldelor.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicActivity extends BaseActivity {

    MyTitleView topTitle;
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    private PagerAdapter mPageAdapter;
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Read from the "FIRST" preference; only the value 0, which is also the default when the key
     * is absent, makes onInitView fill the bar from the service's first track before any broadcast
     * arrives.
     */
    int first = 0;
    LinearLayout midLl;
    ImageView iconIv;
    TextView titleTv;
    TextView contentTv;
    ImageView playIv;
    ImageView nextIv;
    ImageView moreIv;
    LinearLayout ll;
    PlayerReceiver playerReceiver;
    /**
     * Starts true; it chooses whether the play button sends PAUSE or CONTINUE (or a first play),
     * and which icon iniView shows.
     */
    private boolean isPause = true;
    private int currentTime;
    /**
     * Index into mp3Infos of the track shown in the bar; next_iv advances it and the MUSIC_CURRENT
     * and UPDATE_ACTION broadcasts overwrite it with the service's "current" extra.
     */
    private int mCurrentPosition;
    Intent intent;
    /**
     * Track list cached from the service; stays null until onInitView, a first play click or a
     * broadcast fetches it, which is why the click handlers check it for null.
     */
    private List<MusicInfo> mp3Infos;
    /**
     * True until the first play click or the first MUSIC_CURRENT broadcast; while true, a play
     * click from the paused state starts track 0 instead of resuming.
     */
    boolean isFirst = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_local_music;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through LocalMusicActivity_ViewBinding and wires the play, next,
        // more and bar clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("本地音乐");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        setTabView();
        // Each action added below reaches PlayerReceiver.onReceive until the receiver is
        // unregistered in onDestroy.
        playerReceiver = new PlayerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lzw.action.UPDATE_ACTION");
        intentFilter.addAction("com.lzw.action.MUSIC_CURRENT");
        intentFilter.addAction("com.lzw.action.MUSIC_DURATION");
        intentFilter.addAction("com.lzw.action.MUSIC_PAUSE");
        intentFilter.addAction("com.lzw.action.MUSIC_CONTINUE");
        intentFilter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver, intentFilter);
        playerService = PlayerService.getInstance();
        first = PreferencesManager.getInstance().getInt("FIRST",0);
        // With an empty list nothing is drawn, and the bar keeps its layout defaults until a
        // broadcast arrives.
        if (first==0){
            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size()>0){
                iniView(mp3Infos.get(0));
            }
        }
    }

    /**
     * 初始化tab
     */
    private void setTabView() {
        mFragments.clear();
        mTitle.add("单曲");
        mTitle.add("歌手");
        mTitle.add("视频");
        mFragments.add(LocalMusicFragment.newInstance(0));
        mFragments.add(new LocalSingerFragment());
        mFragments.add(new LocalVideoFragment());
        // Tabs pair titles and fragments by index: 0 is single tracks, 1 is singers, 2 is videos.
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Asks PlayerService to play the file at musicInfo.data as list position "position", then
     * marks the state as playing locally without waiting for a broadcast to confirm it.
     */
    public void play(MusicInfo musicInfo, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", musicInfo.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        startService(intent);
        isPause = false;
    }

    /**
     * One handler for the four clickable views bound by the binding class; the bar opens the full
     * player screen, "more" opens a bottom list popup, and next and play send commands to
     * PlayerService.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
            case R.id.more_iv:
                // The popup gets the current position and the cached list, so it opens only once a
                // non-empty list has been fetched.
                if (mp3Infos!=null&&mp3Infos.size()>0){
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .asCustom(new MusicListPop(LocalMusicActivity.this, mCurrentPosition, mp3Infos))
                            .show();
                }
                break;
            case R.id.next_iv:
                if (mp3Infos == null) {
                    break;
                }
                // The position is incremented before the bound check; with 5 tracks at position 4
                // it becomes 5, fails the check and is set back to 4 with a "no next track"
                // message, so it never stays past the end.
                if (++mCurrentPosition < mp3Infos.size()) {
                    intent = new Intent();
                    intent.setAction("com.lzw.media.MUSIC_SERVICE");
                    intent.setClass(mContext, PlayerService.class);
                    intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                    intent.putExtra("position", mCurrentPosition);
                    intent.putExtra("MSG", AppConstantUtil.NEXT_MSG);
                    startService(intent);
                } else {
                    mCurrentPosition = mp3Infos.size() - 1;
                    showMessage("没有下一首了");
                }
                break;
            case R.id.play_iv:
                if (playerService!=null){
                    // While playing, a click pauses; while paused, the very first click starts
                    // track 0, and later clicks resume at mCurrentPosition.
                    if (!isPause) {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
                        startService(intent);
                    } else {
                        if (isFirst){
                            // Fetches the list here when onInitView did not (preference not 0);
                            // with no tracks the click does nothing and isFirst stays true.
                            if (mp3Infos == null) {
                                mp3Infos = playerService.getMp3Infos();
                            }
                            if (mp3Infos == null || mp3Infos.isEmpty()) {
                                break;
                            }
                            play(mp3Infos.get(0), 0);
                            isFirst=false;
                        }else {
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", AppConstantUtil.CONTINUE_MSG);
                            startService(intent);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Turns service broadcasts into local state and bar updates; the icon becomes stop on pause or
     * path error and play_start on continue, and progress is hidden for every action except
     * loading.
     */
    public class PlayerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                // Only the first MUSIC_CURRENT after opening syncs position, pause flag and list
                // and redraws the bar; clearing isFirst also makes the next play click resume
                // instead of restarting at track 0.
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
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
                // Unlike MUSIC_CURRENT, every UPDATE_ACTION resyncs: position, elapsed time and
                // pause flag come from the extras, the list is fetched again and the bar is
                // redrawn for the reported position.
                hideProgress();
                mCurrentPosition = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                Log.d("DASNDKLASKLD",mp3Infos.size()+"=============");
                MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                iniView(musicInfo);
            }
        }
    }

    /**
     * Redraws the bar for musicInfo and stores it through CurrentMusicUtil; a null track blanks
     * both texts and shows the stop icon.
     */
    private void iniView(MusicInfo musicInfo) {
        if (musicInfo != null){
            // An empty path only shows a warning; the rest of the bar is still drawn for this
            // track.
            if (StringUtil.isNullOrEmpty(musicInfo.data)) {
                showMessage("歌曲播放失败");
            }
            // 加载圆形图片
            String icon = StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" :musicInfo.getHeader();
            Glides.getInstance().loadCircle(mContext, icon, iconIv, R.drawable.default_header);
            String musicName = musicInfo.musicName;
            String musicNameHint = StringUtil.getArtistAndAlbum(musicInfo.artist,musicName);
            titleTv.setText(StringUtil.isNullOrEmpty(musicName) ? "未知": musicName);
            contentTv.setText(musicNameHint);
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            // The delete runs before the insert so earlier stored entries are cleared before this
            // track is added.
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(musicInfo);
            if (playerService!=null){
                // Icons match the receiver's: play_start while playing, stop while paused or when
                // no service reference is held.
                if (!isPause) {
                    playIv.setImageResource(R.drawable.play_start);
                } else {
                    playIv.setImageResource(R.drawable.stop);
                }
            }else {
                playIv.setImageResource(R.drawable.stop);
            }
        }else {
            titleTv.setText("");
            contentTv.setText("");
            playIv.setImageResource(R.drawable.stop);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInitView so the receiver does not outlive the activity.
        unregisterReceiver(playerReceiver);
    }
}
