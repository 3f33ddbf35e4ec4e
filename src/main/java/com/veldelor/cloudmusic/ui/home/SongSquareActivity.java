/*
 * Runs a song-square screen with three SongFragment tabs and a bottom mini-player bar that both
 * shows and drives PlayerService. onInitView builds the title bar and tabs, registers
 * PlayerReceiver for the service's broadcasts and, when the FIRST preference is 0, fills the bar
 * from the service's first song. Clicks on the bar send intents to PlayerService that carry a MSG
 * code and a position in mp3Infos. The service's broadcasts then update mCurrentPosition, isPause
 * and mp3Infos and redraw the bar through iniView. The receiver registered in onInitView is
 * unregistered in onDestroy.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.veldelor.cloudmusic.ui.home.fragment.SongFragment;
import com.veldelor.cloudmusic.utils.CurrentMusicUtil;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.veldelor.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public class SongSquareActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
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
    @BindView(R.id.search_fl)
    FrameLayout searchFl;


    Intent intent;
    PlayerReceiver playerReceiver;
    private PagerAdapter mPageAdapter;
    private int currentTime;// 当前歌曲的播放时间
    /**
     * Index into mp3Infos of the song the bar shows; it is set from the service's "current" extra
     * and sent as "position" in each command intent.
     */
    private int mCurrentPosition;// 当前播放歌曲的在mp3Infos的位置
    private List<MusicInfo> mp3Infos;
    /**
     * Copy of the FIRST preference read in onInitView; only the value 0 makes the bar load the
     * service's first song at start.
     */
    int first = 0;

    private boolean isPlaying;
    /**
     * True while the service reports playback paused; it decides between pause and continue on
     * play_iv and picks the stop or play_start icon in iniView.
     */
    private boolean isPause;// 是否暂停

    /**
     * Tab titles, filled in the same order as mFragments so each index names its page.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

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
                hintKbTwo();
                finish();
            }
        });
        setTabView();
        playerReceiver = new PlayerReceiver();
        // 实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter();
        // Each action the receiver handles has to be added here; an action left out of the filter
        // never reaches onReceive.
        intentFilter.addAction("com.lzw.action.UPDATE_ACTION");
        intentFilter.addAction("com.lzw.action.MUSIC_CURRENT");
        intentFilter.addAction("com.lzw.action.MUSIC_DURATION");
        intentFilter.addAction("com.lzw.action.MUSIC_PAUSE");
        intentFilter.addAction("com.lzw.action.MUSIC_CONTINUE");
        intentFilter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver, intentFilter);
        playerService = PlayerService.getInstance();
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        // The bar is filled from the service's list only when FIRST is 0; an empty list leaves the
        // bar untouched.
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                iniView(mp3Infos.get(0));
            }
        }
    }

    /**
     * One handler for all five bar views, wired by the binding class; each case either opens a
     * screen, opens the list popup or sends a command intent to PlayerService.
     */
    @OnClick({R.id.ll, R.id.search_fl,
            R.id.more_iv,
            R.id.next_iv,
            R.id.play_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_fl:
                UiManager.switcher(mContext, SearchActivity.class);
                break;
            case R.id.play_iv:
                if (playerService != null) {
                    // isPause false is taken to mean playing, so the click asks the service to
                    // pause the song at mCurrentPosition.
                    if (!isPause) {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
                        startService(intent);
                    } else if (isFirst) {
                        play(mp3Infos.get(0), 0);
                        isFirst = false;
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
                // No list has been loaded yet, so there is nothing to advance through.
                if (mp3Infos == null) {
                    break;
                }
                // With 3 songs at position 2, the index becomes 3, fails the size check and is set
                // back to 2 with a message, so it never stays past the end.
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
                // The popup gets this activity, the current index and the list; nothing opens when
                // the list is null or empty.
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)//手动指定弹窗的位置
                            .hasStatusBarShadow(true) //启用状态栏阴影
                            .asCustom(new MusicListPop(this, mCurrentPosition, mp3Infos)).show();
                }
                break;
            case R.id.ll:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
        }
    }


    /**
     * 播放音乐
     *
     * @param mp3Info  要播放的歌曲
     * @param position 歌曲在列表中的位置
     */
    public void play(MusicInfo mp3Info, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", mp3Info.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContext.startService(intent);
        isPlaying = true;
        isPause = false;
    }

    /**
     * Lets the first MUSIC_CURRENT broadcast, or the first play click made while paused, seed the
     * state once; both paths set it to false.
     */
    boolean isFirst = true;

    /**
     * Redraws the mini-player bar for one song and records it through CurrentMusicUtil; a null
     * song clears the texts and shows the stop icon.
     */
    private void iniView(MusicInfo current) {
        if (current != null) {
            // An empty data path only shows a message; the bar is still filled in below.
            if (StringUtil.isNullOrEmpty(current.data)) {
                showMessage("歌曲播放失败");
            }
            String headerUrl = "";
            if (!StringUtil.isNullOrEmpty(current.getHeader())) {
                headerUrl = current.getHeader();
            }
            // The header, or an empty string when it has none, is loaded as a circle with the logo
            // drawable as the placeholder.
            Glides.getInstance().loadCircle(mContext, headerUrl, iconIv, R.drawable.logo);
            String musicName = current.musicName;
            // The subtitle comes from StringUtil.getArtistAndAlbum with the artist and the song
            // name, and the title falls back to a fixed text when the name is empty.
            String artistAlBum = StringUtil.getArtistAndAlbum(current.artist,
                    musicName);
            titleTv.setText(StringUtil.isNullOrEmpty(musicName) ? "未知"
                    : musicName);
            contentTv.setText(artistAlBum);
            CurrentMusicUtil currentMusic = new CurrentMusicUtil();
            // Stored records are cleared before the insert, so the shown song replaces earlier
            // ones rather than being added to them.
            currentMusic.deleteAll();
            currentMusic.insertInTx(current);
            if (playerService != null) {
                // play_start is shown while the service is playing and stop when paused or when
                // there is no service.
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
        // Binds the @BindView fields and the click handler to this activity's views after the
        // content is set up by the base class.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_song_square;
    }

    private void setTabView() {
        // Only the fragment list is cleared here; titles and fragments are then added in matching
        // order for the PagerAdapter.
        mFragments.clear();
        mTitle.add("推荐");
        mTitle.add("精选");
        mTitle.add("发现");
        mFragments.add(SongFragment.newInstance(0));
        mFragments.add(SongFragment.newInstance(1));
        mFragments.add(SongFragment.newInstance(2));
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        // The tab strip reads its tabs from the pager, so the adapter is set first.
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onInitView so the receiver does not outlive the activity.
        unregisterReceiver(playerReceiver);
    }

    /**
     * Turns the service's broadcasts into bar state: each branch hides the progress indicator, and
     * most copy isPause from the extra and set the play icon.
     */
    public class PlayerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                // MUSIC_CURRENT is acted on only until isFirst is cleared; later ones only hide
                // the progress indicator.
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
                    MusicInfo current = mp3Infos.get(mCurrentPosition);
                    iniView(current);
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
                hideProgress();
                // Unlike MUSIC_CURRENT, every UPDATE_ACTION reloads the list from the service and
                // redraws the bar for the reported index.
                mCurrentPosition = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                MusicInfo current = mp3Infos.get(mCurrentPosition);
                iniView(current);
            }
        }
    }
}
