/*
 * Shows a screen with four download tabs and a bottom mini player that mirrors the playback
 * service. onInitView sets up the title bar, builds the tab pager, registers PlayerReceiver for
 * the service's broadcast actions and stores the instance returned by PlayerService.getRxMqtt in
 * playerService. The receiver then updates mCurrentPosition, isPause and mp3Infos and refreshes
 * the player row through iniView. The play and next buttons read that same state to start
 * PlayerService with a command code, so the controls act on whatever the last broadcast reported.
 * onDestroy unregisters the receiver.
 */
package com.dorvanix.cloudmusic.ui.mine;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanix.base.adapter.PagerAdapter;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.home.PlayMusicActivity;
import com.dorvanix.cloudmusic.ui.mine.fragment.DownMusicFragment;
import com.dorvanix.cloudmusic.ui.mine.fragment.DownVideoFragment;
import com.dorvanix.cloudmusic.ui.mine.fragment.DownloadingFragment;
import com.dorvanix.cloudmusic.ui.mine.fragment.DownloadingFragment1;
import com.dorvanix.cloudmusic.utils.CurrentMusicUtil;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.dorvanix.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public class DownManageActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private PagerAdapter mPageAdapter;
    private List<String> mTitle = new ArrayList<>();//标题集合
    private ArrayList<Fragment> mFragments = new ArrayList<>();//页卡视图集合
    @BindView(R.id.mid_ll)
    LinearLayout midLl;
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
    /**
     * Index into mp3Infos of the track the row shows. It comes from the current extra and is moved
     * forward by the next button.
     */
    private int mCurrentPosition;

    private boolean isPlaying;
    /**
     * Mirrors the service's isPause extra and decides both the play icon and which command play_iv
     * sends.
     */
    private boolean isPause;
    private int currentTime;
    /**
     * The track list as last read from playerService. It stays null until the first broadcast that
     * carries a position, which the next button checks.
     */
    private List<MusicInfo> mp3Infos;
    /**
     * Reused for every command sent to the service and replaced on each click.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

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

                hintKbTwo();
                finish();
            }
        });

        setTabView();
        playerReceiver = new PlayerReceiver();
        // Each action added here is one that onReceive has a branch for.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        // This registration pairs with unregisterReceiver in onDestroy, so the two must stay in
        // step if either one moves.
        registerReceiver(playerReceiver, filter);
        // The receiver reads the track list from playerService on each position update, and the
        // play button does nothing while this is null.
        playerService = PlayerService.getRxMqtt();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_local_music;
    }

    private void setTabView() {
        mFragments.clear();
        mTitle.add("音乐");
        mTitle.add("视频");
        mTitle.add("音乐下载");
        mTitle.add("视频下载");
        mFragments.add(DownMusicFragment.newInstance(1));
        // Only the music tab takes an argument; the other three fragments use their default
        // constructors.
        mFragments.add(new DownVideoFragment());
        mFragments.add(new DownloadingFragment());
        mFragments.add(new DownloadingFragment1());

        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * 新建广播接收器
     */
    PlayerReceiver playerReceiver;

    /**
     * Runs on the main thread for each registered broadcast and branches on the action string.
     * Most branches hide the progress indicator and set isPause from the extra, which defaults to
     * false.
     */
    public class PlayerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // MUSIC_CURRENT fills the row only the first time, guarded by isFirst. Later ones just
            // hide the progress indicator and leave position changes to UPDATE_ACTION.
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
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
                // The error case and the pause case both show the stop drawable, while the
                // continue case shows play_start.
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
                // Each UPDATE_ACTION rereads the list from the service, so a changed playlist is
                // picked up together with the new index.
                mCurrentPosition = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                iniView(musicInfo, mp3Infos);
            }
        }
    }

    /**
     * Lets MUSIC_CURRENT fill the row once. It is cleared after the first such broadcast and
     * nothing in this class sets it back.
     */
    boolean isFirst = true;

    /**
     * Fills the mini player from one track: the header image, the title (未知 when empty), the
     * artist-and-album line and the play icon. It also passes the track to CurrentMusicUtil. A
     * null track clears both texts and shows stop.
     */
    private void iniView(MusicInfo musicInfo, List<MusicInfo> mp3Infos) {
        if (null != musicInfo) {
            // An empty data field only shows the failure message, and the rest of the row is still
            // filled.
            if (StringUtil.isNullOrEmpty(musicInfo.data)) {
                showMessage("歌曲播放失败");
            }
            // A null or empty header is passed as an empty string, together with default_header.
            Glides.getInstance().loadCircle(mContext, StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(), iconIv, R.drawable.default_header);
            String title = musicInfo.musicName;
            String content = StringUtil.getArtistAndAlbum(musicInfo.artist, title);
            titleTv.setText(StringUtil.isNullOrEmpty(title) ? "未知" : title);
            contentTv.setText(content);
            CurrentMusicUtil dl = new CurrentMusicUtil();
            // deleteAll runs before insertInTx, so this track is inserted after CurrentMusicUtil's
            // deleteAll call.
            dl.deleteAll();
            dl.insertInTx(musicInfo);
            // Without a service the icon is always stop. With one, it follows isPause: not paused
            // shows play_start, paused shows stop.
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

    @OnClick({R.id.play_iv, R.id.next_iv, R.id.more_iv, R.id.ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play_iv:
                // Nothing happens while playerService is null.
                if (null != playerService) {
                    // Sends 4003 when not paused and 4004 when paused, each with the current
                    // position. This handler leaves the icon as it is, and the icon only changes
                    // when a broadcast comes back.
                    if (!isPause) {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", 4003);
                        startService(intent);
                    } else {
                        //继续播放
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", 4004);
                        startService(intent);

                    }

                }
                break;
            case R.id.next_iv:
                // mp3Infos stays null until a position broadcast has arrived, so next is ignored
                // before then.
                if (mp3Infos == null) {
                    break;
                }
                // Example: with 5 tracks at position 3, the position becomes 4 and that track's
                // data goes out with command 4007. At position 4 the check fails, so the position
                // is pinned to 4 and a message is shown.
                if (mCurrentPosition + 1 < mp3Infos.size()) {
                    mCurrentPosition = mCurrentPosition + 1;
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
            // Tapping the whole row or the more button opens PlayMusicActivity.
            case R.id.ll:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onInitView.
        unregisterReceiver(playerReceiver);
    }
}
