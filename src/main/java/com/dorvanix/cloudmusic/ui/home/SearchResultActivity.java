/*
 * Shows search results for the "content" extra as six tabs of SearchResultFragment in a ViewPager,
 * with a small player bar below. The bar's state comes from the song list in the PlayerService
 * instance and from broadcasts that PlayerReceiver handles. The receiver is registered in
 * onInitView and unregistered in onDestroy. Each broadcast updates the current position and the
 * pause flag, then calls iniView. iniView draws the song's title, artist, cover and play icon, and
 * stores that song through CurrentMusicUtil.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.adapter.PagerAdapter;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.home.fragment.SearchResultFragment;
import com.dorvanix.cloudmusic.utils.CurrentMusicUtil;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.dorvanix.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {


    MyTitleView topTitle;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    TextView titleTv;
    TextView contentTv;
    ImageView playIv;
    ImageView nextIv;
    ImageView iconIv;
    Intent intent;
    PlayerReceiver playerReceiver;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private String content = "";
    private boolean isPlaying;
    /**
     * The index in mp3Infos from the latest progress broadcast; -1 when the extra was missing.
     */
    private int mCurrentPosition;
    private int currentTime;
    private List<MusicInfo> mp3Infos;
    private Boolean flag;

    /**
     * Read from the "FIRST" preference; only 0 makes the bar show the first song before any
     * broadcast arrives.
     */
    int first = 0;

    @Override
    protected void onInitView() {
        super.onInitView();
        // The keyword becomes the title and is passed to all six fragments.
        content = getIntent().getStringExtra("content");
        playerService = PlayerService.getRxMqtt();
        topTitle.setTitle(content);
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(() -> {
            hintKbTwo();
            finish();
        });
        // Needs content to be set first, because every fragment is created with it.
        setTabView();

        playerReceiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        // onDestroy unregisters this receiver. Unregistering a receiver that was never registered
        // throws, so the two calls must stay paired.
        registerReceiver(playerReceiver, filter);
        playerService = PlayerService.getRxMqtt();
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            // Assumes getMp3Infos returns a list; an empty list leaves the bar unfilled until a
            // broadcast comes.
            if (mp3Infos.size() > 0) {
                iniView(mp3Infos.get(0));
            }
        }
    }

    /**
     * init tab
     */
    private void setTabView() {
        // Clearing first keeps a second call from adding the tabs twice. Title i goes with
        // fragment type i+1, so "歌曲" goes with type 1.
        mFragments.clear();
        mTitles.clear();
        mTitles.add("歌曲");
        mTitles.add("伴奏");
        mTitles.add("视频");
        mTitles.add("歌单");
        mTitles.add("华语歌曲");
        mTitles.add("华语视频");
        mFragments.add(SearchResultFragment.newInstants(1, content));
        mFragments.add(SearchResultFragment.newInstants(2, content));
        mFragments.add(SearchResultFragment.newInstants(3, content));
        mFragments.add(SearchResultFragment.newInstants(4, content));
        mFragments.add(SearchResultFragment.newInstants(5, content));
        mFragments.add(SearchResultFragment.newInstants(6, content));
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(pagerAdapter);
        // With six pages, a limit of 5 on each side keeps every page alive, so switching tabs
        // never re-creates a fragment.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(playerReceiver);
    }

    /**
     * 通过Intent传递信息给server
     */
    public void play(MusicInfo mp3info, int position) {
        // Starts PlayerService with the song's url, its position and MSG 4001. It then marks the
        // state as playing and not paused, so the next iniView shows play_start.
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", mp3info.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 4001);
        startService(intent);
        isPlaying = true;
        isPause = false;
    }


    /**
     * Starts as true, so before any broadcast iniView shows the stop icon. isFirst lets the
     * MUSIC_CURRENT branch redraw the bar only until it first finds a valid position.
     */
    private boolean isPause = true;
    boolean isFirst = true;

    private void iniView(MusicInfo musicInfo) {
        String header = "";
        if (musicInfo != null) {
            // An empty data path shows the failure message, but the bar is still drawn for the
            // song.
            if (StringUtil.isNullOrEmpty(musicInfo.data)) {
                showMessage("歌曲播放失败");
            }
            Glides.getInstance().loadCircle(getApplicationContext(), !StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? musicInfo.getHeader() : header, iconIv, R.drawable.logo);
            // The title shows musicName, with a fixed fallback text when it is empty. The second
            // line combines artist and musicName through StringUtil.
            String artist = musicInfo.musicName;
            String artist1 = musicInfo.artist;
            String artistAndAlbum = StringUtil.getArtistAndAlbum(artist1, artist);

            titleTv.setText(StringUtil.isNullOrEmpty(artist) ? "未知" : artist);
            contentTv.setText(artistAndAlbum);
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            // Deleting before inserting leaves just this one song in the CurrentMusicUtil store.
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(musicInfo);

            // play_start shows only when the service exists and isPause is false; every other case
            // shows stop.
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
            // A null song clears both texts and resets the icon.
            titleTv.setText("");
            contentTv.setText("");
            playIv.setImageResource(R.drawable.stop);
        }
    }

    public class PlayerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                // 播放的歌曲进度
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
                    // Guards the -1 default and any index past the end of a list that may have
                    // changed since the broadcast was sent.
                    if (isValidPosition(mCurrentPosition)) {
                        MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                        iniView(musicInfo);
                        isFirst = false;
                    }
                }
                hideProgress();

            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) {

                hideProgress();

            }
            // This chain is separate from the one above, so every action is checked against both.
            // MUSIC_CURRENT and MUSIC_DURATION match nothing here.
            if (action.equals("com.lzw.action.LOADING")) {
                showProgress("");

            } else if (action.equals("com.lzw.action.PATH_ERROR")) {
                hideProgress();
                // A missing isPause extra defaults to false. On this path the icon is set to stop
                // whatever the flag is.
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
                // 播放的歌曲进度
                mCurrentPosition = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                if (isValidPosition(mCurrentPosition)) {
                    MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                    iniView(musicInfo);
                }
            }
        }
    }

    /**
     * Example: with three songs, positions 0 to 2 pass, while -1 or 3 fail. A null list fails any
     * position.
     */
    private boolean isValidPosition(int position) {
        return mp3Infos != null && position >= 0 && position < mp3Infos.size();
    }
}
