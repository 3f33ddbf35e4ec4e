/*
 * Download management screen: a four-tab pager of download fragments under a title bar, with a
 * mini player bar that mirrors the playback service. onInitView builds the tabs and registers
 * PlayerReceiver, and onDestroy unregisters it. Broadcasts from the service update the shared
 * fields mCurrentPosition, isPause and mp3Infos, then redraw the bar through iniView. Clicks on
 * the bar read those same fields and send command intents back to PlayerService with startService,
 * so the bar's icon changes only when the service answers with a broadcast.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.base.adapter.PagerAdapter;
import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.mine.fragment.DownMusicFragment;
import com.veldelor.cloudmusic.ui.mine.fragment.DownVideoFragment;
import com.veldelor.cloudmusic.ui.mine.fragment.DownloadingFragment;
import com.veldelor.cloudmusic.ui.mine.fragment.DownloadingFragment1;
import com.veldelor.cloudmusic.utils.CurrentMusicUtil;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.veldelor.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理
 */
public class DownManageActivity extends BaseActivity {


    /**
     * Filled by DownManageActivity_ViewBinding from the layout; these view fields are
     * package-private so that class can assign them, and unbind sets them back to null.
     */
    MyTitleView topTitle;


    private List<String> mTitle = new ArrayList<>();

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private PagerAdapter mPageAdapter;

    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    LinearLayout midLl;
    ImageView iconIv;
    TextView titleTv;
    TextView contentTv;
    ImageView playIv;
    ImageView nextIv;
    ImageView moreIv;
    LinearLayout ll;
    private Boolean flag;

    /**
     * Both are read from the extras of position broadcasts and default to -1 when an extra is
     * missing; mCurrentPosition is also advanced or clamped by the next button.
     */
    private int currentTime;
    private int mCurrentPosition;

    private boolean isPlaying;
    /**
     * Last paused state reported by the service. It picks which command the play button sends and
     * which icon iniView shows: not paused shows play_start, paused shows stop.
     */
    private boolean isPause;
    /**
     * Queue fetched from the player service on each position broadcast; it stays null until the
     * first one arrives, and until then the next button does nothing.
     */
    private List<MusicInfo> mp3Infos;

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("下载管理");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // Hides the soft keyboard before closing so it does not stay on screen over the
                // previous activity.
                hintKbTwo();
                finish();
            }
        });
        setTabView();

        // Each action added here must have a branch in PlayerReceiver.onReceive; the registration
        // is paired with unregisterReceiver in onDestroy.
        playerReceiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        this.registerReceiver(playerReceiver, filter);
        // Kept for the null checks in iniView and onViewClicked and for getMp3Infos in the
        // receiver.
        playerService = PlayerService.getInstance();
    }

    /**
     * Redraws the mini player bar for one track and stores that track as the single current-music
     * record; a null track clears the texts and shows the stop icon.
     */
    private void iniView(MusicInfo musicInfo, List<MusicInfo> list) {
        if (musicInfo != null) {
            // An empty path only shows a message; the bar is still filled in for the track.
            if (StringUtil.isNullOrEmpty(musicInfo.data)) {
                showMessage("歌曲播放失败");
            }
            // A missing header image passes an empty string, so the default_header drawable is
            // shown instead.
            Glides.getInstance().loadCircle(mContext, StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(), iconIv, R.drawable.default_header);
            String musicname = musicInfo.musicName;
            String artist = musicInfo.artist;
            String str = StringUtil.getArtistAndAlbum(artist, musicname);

            titleTv.setText(StringUtil.isNullOrEmpty(musicname) ? "未知" : musicname);
            contentTv.setText(str);
            // deleteAll before insertInTx keeps at most one stored current track, replacing the
            // previous one.
            CurrentMusicUtil instances = new CurrentMusicUtil();
            instances.deleteAll();
            instances.insertInTx(musicInfo);
            // Without a service the icon falls back to stop, the same as the paused case.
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
    protected int getLayoutResource() {
        return R.layout.activity_local_music;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and click listeners through the generated binding class.
        ButterKnife.bind(this);

    }

    /**
     * Inner class so it can update the activity's fields and views directly; each action is
     * matched by exact string comparison.
     */
    public class PlayerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                // Only the first current-position broadcast redraws the bar; later ones only hide
                // the progress indicator, and UPDATE_ACTION does the redraw on every call.
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);//当前播放歌曲的位置
                    currentTime = intent.getIntExtra("currentTime", -1);//当前播放的时间
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
                    // The broadcast's position indexes straight into the service's queue.
                    MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                    iniView(musicInfo, mp3Infos);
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
                // A path error is shown like a pause: stop icon plus a failure message.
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
                mCurrentPosition = intent.getIntExtra("current", -1);//当前播放歌曲的位置
                currentTime = intent.getIntExtra("currentTime", -1);//当前播放的时间
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                iniView(musicInfo, mp3Infos);
            }
        }
    }

    /**
     * Titles and fragments are matched by index, so both lists must be added in the same order
     * with the same count, four here.
     */
    private void setTabView() {
        mFragments.clear();
        mTitle.add("音乐");
        mTitle.add("视频");
        mTitle.add("音乐下载");
        mTitle.add("视频下载");
        mFragments.add(DownMusicFragment.newInstance(1));
        mFragments.add(new DownVideoFragment());
        mFragments.add(new DownloadingFragment());
        mFragments.add(new DownloadingFragment1());
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    PlayerReceiver playerReceiver;
    Intent intent;

    /**
     * Click target for the play, next and more buttons and the bar row, wired by the binding
     * class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play_iv:
                if (playerService != null) {
                    // Sends PAUSE_MSG when playing and CONTINUE_MSG when paused; isPause and the
                    // icon change only when the service broadcasts back.
                    if (!isPause) {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
                        startService(intent);
                    } else {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.CONTINUE_MSG);
                        startService(intent);
                    }
                }
                break;
            case R.id.next_iv:
                if (mp3Infos == null) {
                    break;
                }
                // Advances optimistically and rolls back at the end. With a queue of 3 at position
                // 2, the position becomes 3, fails the size check, is set back to 2, and the
                // end-of-list message is shown.
                mCurrentPosition++;
                if (mCurrentPosition < mp3Infos.size()) {
                    intent = new Intent();
                    intent.setAction("com.lzw.media.MUSIC_SERVICE");
                    intent.setClass(mContext, PlayerService.class);
                    // The next track's path and index go with NEXT_MSG, so the service gets the
                    // chosen track directly.
                    intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                    intent.putExtra("position", mCurrentPosition);
                    intent.putExtra("MSG", AppConstantUtil.NEXT_MSG);
                    startService(intent);
                } else {
                    mCurrentPosition = mp3Infos.size() - 1;
                    showMessage("没有下一首了");
                }
                break;
            case R.id.more_iv:
            // Both the more icon and the whole bar row open the full playback screen.
            case R.id.ll:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the registerReceiver call in onInitView; the receiver is created there, so
        // this relies on onInitView having run.
        this.unregisterReceiver(playerReceiver);
    }

    /**
     * Cleared after the first handled current-position broadcast; see PlayerReceiver.
     */
    boolean isFirst = true;
}
