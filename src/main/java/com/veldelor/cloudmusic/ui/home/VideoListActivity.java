/*
 * Shows a screen of seven video category tabs, each a VideoTabFragment in a ViewPager linked to a
 * SlidingTabLayout, above a mini-player bar for the current song. onInitView builds the tabs,
 * registers PlayerReceiver for the player broadcasts and, when the stored FIRST preference is 0,
 * shows the first song of the PlayerService list. The receiver keeps mCurrentPosition, currentTime
 * and isPause in step with the service and redraws the bar through iniView. onViewClicked turns
 * taps on the bar into intents sent with startService. The receiver is registered in onInitView
 * and unregistered in onDestroy, so the two must stay paired.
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
import android.widget.FrameLayout;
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
import com.veldelor.cloudmusic.ui.common.choosePop.MusicListPop;
import com.veldelor.cloudmusic.ui.home.fragment.VideoTabFragment;
import com.veldelor.cloudmusic.utils.CurrentMusicUtil;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.veldelor.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * 影视广场界面
 */
public class VideoListActivity extends BaseActivity {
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
    Intent intent;
    /**
     * Value read from the FIRST preference; only 0 makes onInitView show the first song of the
     * list before any broadcast arrives.
     */
    int first = 0;
    /**
     * Paused state taken from the player broadcasts, false meaning playing; onViewClicked uses it
     * to choose between sending PAUSE_MSG and CONTINUE_MSG.
     */
    private boolean isPause;
    private List<MusicInfo> mp3Infos;
    /**
     * Index into mp3Infos of the song shown in the bar, plus its play time, both copied from
     * broadcast extras, which default to -1 when absent.
     */
    private int mCurrentPosition, currentTime;
    private boolean isPlaying;
    PlayerReceiver playerReceiver;
    private Boolean flag;
    /**
     * True until the first MUSIC_CURRENT broadcast has been applied or the play button has started
     * song 0, so MUSIC_CURRENT fills the bar only once.
     */
    boolean isFirst = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_song_square;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the click listeners through
        // VideoListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("影视广场");
        topTitle.setBgColor(2, this);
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

        playerReceiver = new PlayerReceiver();
        // The receiver gets only the actions added to this filter, so a new broadcast from the
        // player needs a line here as well as a branch in onReceive.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver, filter);
        // Keeps the service instance so the receiver and onViewClicked can read its song list
        // through getMp3Infos.
        playerService = PlayerService.getInstance();
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        // With FIRST at 0 the bar shows the list's first song at once; an empty list leaves the
        // bar as laid out until a broadcast arrives.
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                iniView(mp3Infos.get(0));
            }
        }
    }

    /**
     * Maps each player broadcast onto the bar: hides the progress indicator, switches the play
     * icon on pause, continue and error, and redraws the song details on UPDATE_ACTION and the
     * first MUSIC_CURRENT.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                // MUSIC_CURRENT may arrive many times; only the first one redraws the bar, later
                // ones just hide the progress indicator.
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
                    // The index comes straight from the broadcast extra and is used against the
                    // service's current list, so the sender must send a position inside that list.
                    MusicInfo item = mp3Infos.get(mCurrentPosition);
                    iniView(item);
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
                // Pause and error show the stop image and continue shows play_start, matching
                // iniView, where isPause false shows play_start.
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
                MusicInfo item = mp3Infos.get(mCurrentPosition);
                iniView(item);
            }
        }
    }

    /**
     * Dispatches taps from the five views bound in VideoListActivity_ViewBinding by id; playback
     * changes go to PlayerService as startService intents carrying a position and a MSG code.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.play_iv:
                if (playerService != null) {
                    // Not paused means playing, so the tap asks the service to pause the song at
                    // mCurrentPosition.
                    if (!isPause) {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
                        startService(intent);
                    } else {
                        // If nothing has been played on this screen yet, the tap starts song 0
                        // with PLAY_MSG instead of continuing, and clears isFirst so later taps
                        // send CONTINUE_MSG.
                        if (isFirst) {
                            MusicInfo musicInfo = mp3Infos.get(0);
                            play(musicInfo, 0);
                            isFirst = false;
                            return;
                        }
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
                // Example: with 3 songs and mCurrentPosition 2, it becomes 3, fails the size check
                // and is reset to 2 with a no-next-song message; from 1 it becomes 2 and NEXT_MSG
                // is sent with that song's data as url.
                mCurrentPosition++;
                if (mCurrentPosition < mp3Infos.size()) {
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
            case R.id.more_iv:
                // The popup gets the current index and the whole list; with no songs the tap does
                // nothing.
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .asCustom(new MusicListPop(VideoListActivity.this, mCurrentPosition, mp3Infos)).show();
                }
                break;
            case R.id.ll:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
            case R.id.search_fl:
                UiManager.switcher(mContext, SearchActivity.class);
                break;
        }
    }

    /**
     * Sends PLAY_MSG with the song's data as url and pos as position, then sets isPlaying and
     * clears isPause at once without waiting for a broadcast, so the next play tap sends a pause.
     */
    public void play(MusicInfo mp3Info, int pos) {
        Intent service = new Intent();
        service.setAction("com.lzw.media.MUSIC_SERVICE");
        service.setClass(mContext, PlayerService.class);
        service.putExtra("url", mp3Info.data);
        service.putExtra("position", pos);
        service.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContext.startService(service);
        isPlaying = true;
        isPause = false;
    }

    /**
     * Fills the mini-player bar from one song and stores it as the current music record; a null
     * item blanks both texts and shows the stop icon.
     */
    private void iniView(MusicInfo item) {
        if (item != null) {
            String data = item.data;
            // A song without data is still displayed and stored; only a failure message is added.
            if (StringUtil.isNullOrEmpty(data)) {
                showMessage("歌曲播放失败");
            }
            Glides.getInstance().loadCircle(
                    mContext,
                    StringUtil.isNullOrEmpty(item.getHeader()) ? "" : item.getHeader(),
                    iconIv, R.drawable.logo);
            String artist = item.artist;
            String name = item.musicName;
            String content = StringUtil.getArtistAndAlbum(artist, name);
            titleTv.setText(StringUtil.isNullOrEmpty(name) ? "未知" : name);
            contentTv.setText(content);
            // deleteAll runs before insertInTx so the previous current song is replaced rather
            // than added to.
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(item);
            // The icon mirrors isPause: play_start while playing, stop when paused or when there
            // is no service instance.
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


    private PagerAdapter mPageAdapter;//适配器
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * 设置PageView选项卡
     */
    private void setTabView() {
        mFragments.clear();
        mTitle.add("电视剧");
        mTitle.add("电影");
        mTitle.add("动画片");
        mTitle.add("电视台");
        mTitle.add("戏曲");
        mTitle.add("评书小说");
        mTitle.add("电台");
        mFragments.add(VideoTabFragment.newInstance(0));
        mFragments.add(VideoTabFragment.newInstance(1));
        mFragments.add(VideoTabFragment.newInstance(2));
        mFragments.add(VideoTabFragment.newInstance(3));
        mFragments.add(VideoTabFragment.newInstance(4));
        mFragments.add(VideoTabFragment.newInstance(5));
        mFragments.add(VideoTabFragment.newInstance(6));
        //新建适配器
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        //SlidingTabLayout配合ViewPager
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onInitView, so no player broadcast reaches this
        // activity after it is destroyed.
        unregisterReceiver(playerReceiver);
    }
}
