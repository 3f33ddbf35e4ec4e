/*
 * Shows the full results for the search query from the "content" extra as six swipeable tabs, each
 * a SearchResultFragment built with type 1 to 6, above a now-playing bar. onInitView builds the
 * title bar and tabs and registers PlayerReceiver. The receiver copies the position, pause state
 * and song list from PlayerService on each player broadcast and redraws the bar via iniView. play
 * is called by the tab fragments to start PlayerService, and it sets the state that iniView uses
 * to pick the play image. Registration happens in onInitView and unregistration in onDestroy.
 */
package com.veldelor.cloudmusic.ui.home;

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

import com.veldelor.base.adapter.PagerAdapter;
import com.veldelor.base.control.Glides;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.home.fragment.SearchResultFragment;
import com.veldelor.cloudmusic.utils.CurrentMusicUtil;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.veldelor.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索最终结果全部
 */
public class SearchResultActivity extends BaseActivity {

    MyTitleView topTitle;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    TextView titleTv;
    TextView contentTv;
    ImageView playIv;
    ImageView nextIv;
    ImageView iconIv;

    /**
     * Parallel lists: the title at index i labels the fragment at index i in the adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private String content = "";
    int first = 0;
    /**
     * True at start, so the bar shows the stop image until play() or a broadcast says playback is
     * running.
     */
    private boolean isPause = true;
    private Boolean flag;
    private boolean isPlaying;
    private int currentTime;
    private List<MusicInfo> mp3Infos;
    private int mCurrentPosition;
    Intent intent;
    PlayerReceiver playerReceiver;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The query text, reused as the title and given to each tab fragment; it is null if the
        // extra was not set.
        content = getIntent().getStringExtra("content");
        playerService = PlayerService.getInstance();

        topTitle.setTitle(content);
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(() -> {
            hintKbTwo();
            finish();
        });

        setTabView();
        playerReceiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");// 更新列表
        filter.addAction("com.lzw.action.MUSIC_CURRENT");// 播放进度
        filter.addAction("com.lzw.action.MUSIC_DURATION");// 歌曲时长
        filter.addAction("com.lzw.action.MUSIC_PAUSE");//暂停
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");//重播
        filter.addAction("com.lzw.action.PATH_ERROR");//播放出错
        // The six actions above make up the filter; onDestroy removes this receiver again.
        registerReceiver(playerReceiver, filter);
        playerService = PlayerService.getInstance();

        // Because of the short-circuit, the service list is only read when FIRST is 0, its
        // default. A non-empty list puts entry 0 into the bar; an empty one leaves the bar
        // untouched.
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        if (first == 0 && (mp3Infos = playerService.getMp3Infos()).size() > 0) {
            iniView(mp3Infos.get(0));
        }
    }

    /**
     * Clearing first keeps repeated calls from doubling the tabs; types 1 to 6 line up with the
     * six titles in the same order.
     */
    private void setTabView() {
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
        // With six pages, the farthest any page can be from the selected one is 5, so a limit of 5
        // keeps all six fragments in memory. Example: on page 0, page 5 is 5 away and is still
        // kept.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the view fields via SearchResultActivity_ViewBinding, which the setup code, iniView
        // and the receiver read.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registerReceiver call made in onInitView.
        unregisterReceiver(playerReceiver);
    }

    /**
     * 供子类所有Fragment调用实现播放功能
     *
     * @param musicInfo 需要播放的歌曲信息
     * @param position  数组中的下标
     */
    public void play(MusicInfo musicInfo, int position) {
        // Hands the song's data path, its position in the list and PLAY_MSG to PlayerService. The
        // flags change immediately rather than on a broadcast, so a following iniView shows
        // play_start.
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", musicInfo.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        startService(intent);
        isPlaying = true;
        isPause = false;
    }

    /**
     * Writes musicInfo into the now-playing bar and stores it as the current song. With null, both
     * texts are emptied and the stop image shown. An empty data path only adds a failure message
     * and does not stop the bar from being filled.
     */
    private void iniView(MusicInfo musicInfo) {
        if (musicInfo != null) {
            if (StringUtil.isNullOrEmpty(musicInfo.data)) {
                showMessage("歌曲播放失败");
            }
            // With no header an empty string is passed instead of null, and R.drawable.logo is the
            // placeholder.
            Glides.getInstance().loadCircle(getApplicationContext(),
                    !StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? musicInfo.getHeader() : "", iconIv, R.drawable.logo);
            // Initial the data
            String name = musicInfo.musicName;
            String artists = musicInfo.artist;
            String content1 = StringUtil.getArtistAndAlbum(artists, name);

            // The title falls back to "未知" for a null or empty name; the second line combines
            // artist and name.
            titleTv.setText(StringUtil.isNullOrEmpty(name) ? "未知" : name);
            contentTv.setText(content1);

            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            // The store is cleared before the insert; reversing the two calls would remove the
            // song just saved.
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(musicInfo);// 保持当前播放的音乐

            // Not paused gives play_start, paused gives stop, and a missing service always gives
            // stop. Example: after play() sets isPause to false, play_start appears.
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

    /**
     * Handles each matching broadcast on the main thread. It updates isPause, mCurrentPosition,
     * currentTime and mp3Infos, which iniView and play share, before redrawing.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                // The bar is redrawn from a progress broadcast only once per activity; after
                // isFirst turns false, these broadcasts only hide the progress.
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
                    // The position picks an entry from the list just fetched again from
                    // PlayerService.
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
                // A missing isPause extra reads as false; the stop image is shown either way.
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

    /**
     * Cleared by PlayerReceiver after the first progress broadcast; it is true again for every new
     * instance.
     */
    boolean isFirst = true;


}
