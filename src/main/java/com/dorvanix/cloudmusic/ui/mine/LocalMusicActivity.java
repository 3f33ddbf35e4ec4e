/*
 * Shows the local library in three tabs (tracks, singers, videos) above a mini player bar, and
 * drives playback by sending Intents to PlayerService. onInitView builds the tabs, registers
 * PlayerReceiver for the service's broadcasts, and may preload the service's first track into the
 * bar. Taps on the bar's buttons send startService Intents tagged with a MSG code and the current
 * index. The service answers with broadcasts that update mCurrentPosition, isPause and the bar
 * through iniView. The click handler and the receiver share isPause and isFirst, so which branch
 * the play button takes depends on which broadcasts have arrived.
 */
package com.dorvanix.cloudmusic.ui.mine;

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
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicListPop;
import com.dorvanix.cloudmusic.ui.home.PlayMusicActivity;
import com.dorvanix.cloudmusic.ui.mine.fragment.LocalMusicFragment;
import com.dorvanix.cloudmusic.ui.mine.fragment.LocalSingerFragment;
import com.dorvanix.cloudmusic.ui.mine.fragment.LocalVideoFragment;
import com.dorvanix.cloudmusic.utils.CurrentMusicUtil;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles, added in the same order as mFragments so that tab i labels page i.
     */
    private List<String> mTitle = new ArrayList<>();

    private PagerAdapter mPageAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    ImageView playIv,iconIv,nextIv,moreIv;
    LinearLayout midLl;
    TextView titleTv,contentTv;
    LinearLayout ll;
    /**
     * Copy of the "FIRST" preference, 0 when unset; only 0 makes onInitView preload the bar.
     */
    int  first = 0;
    /**
     * mCurrentPosition indexes mp3Infos and is the index sent with the next, 4003 and 4004
     * requests.
     */
    private int currentTime, mCurrentPosition;
    /**
     * Starts true, so the first tap on the play button takes the not-playing branch; play() and
     * the receiver update it later.
     */
    private boolean isPause = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_local_music;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("本地音乐");
        topTitle.setBgColor(3, LocalMusicActivity.this);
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
        playerReceiver=new PlayerReceiver();
        IntentFilter intentFilter=new IntentFilter();
        // These actions come from the player; onDestroy unregisters the receiver to match this
        // registration.
        intentFilter.addAction("com.lzw.action.UPDATE_ACTION");
        intentFilter.addAction("com.lzw.action.MUSIC_CURRENT");//播放进度
        intentFilter.addAction("com.lzw.action.MUSIC_DURATION");//播放时长
        intentFilter.addAction("com.lzw.action.MUSIC_PAUSE");
        intentFilter.addAction("com.lzw.action.MUSIC_CONTINUE");
        intentFilter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver,intentFilter);
        //获取服务
        playerService=PlayerService.getRxMqtt();
        // When the flag is 0 and the service already holds tracks, the bar shows the first one
        // before any broadcast arrives.
        first = PreferencesManager.getInstance().getInt("FIRST",0);
        if(first==0){
            mp3Infos =playerService. getMp3Infos();
            if(mp3Infos.size()>0){
                iniView(mp3Infos.get(0));

            }
        }
    }


    private void setTabView() {
        mFragments.clear();
        mTitle.add("单曲");
        mTitle.add("歌手");
        mTitle.add("视频");
        // Order must match the titles above: index 0 is tracks, 1 singers, 2 videos.
        mFragments.add(LocalMusicFragment.newInstance(0));
        mFragments.add(new LocalSingerFragment());
        mFragments.add(new LocalVideoFragment());
        mPageAdapter = new PagerAdapter(this.getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

    }

    /**
     * Sends the track's data path and the given position to PlayerService with MSG 4001, and sets
     * isPause to false so the bar counts as playing.
     */
    public void play(MusicInfo mp3Info,int position){
        Intent intent1 = new Intent();
        intent1.setAction("com.lzw.media.MUSIC_SERVICE");
        intent1.setClass(mContext, PlayerService.class);
        intent1.putExtra("url", mp3Info.data);
        intent1.putExtra("position", position);
        intent1.putExtra("MSG", 4001);
        startService(intent1);
        isPause = false;
    }

    /**
     * Shared field that each button branch replaces with a fresh Intent before sending.
     */
    Intent intent;
    @OnClick({R.id.ll, R.id.more_iv, R.id.next_iv, R.id.play_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the bar opens the full player screen.
            case R.id.ll:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
            case R.id.more_iv:
                // The list popup opens only when a track list is loaded, and it receives the
                // current index along with the list.
                if(mp3Infos!=null&&mp3Infos.size()>0){
                    //音乐列表弹框MusicListPop
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)//底部
                            .hasStatusBarShadow(true) //启用状态栏阴影
                            .asCustom(new MusicListPop(LocalMusicActivity.this, mCurrentPosition,mp3Infos))
                            .show();
                }

                break;
            case R.id.next_iv:
                if (mp3Infos == null) {
                    break;
                }
                // Example: with 3 tracks at index 2, the index becomes 3, fails the size check, is
                // set back to 2, and the user is told there is no next track; nothing is sent.
                mCurrentPosition++;
                if (mCurrentPosition < mp3Infos.size()) {
                    intent = new Intent();
                    intent.setAction("com.lzw.media.MUSIC_SERVICE");
                    intent.setClass(mContext, PlayerService.class);
                    intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                    intent.putExtra("position", mCurrentPosition);
                    // Sends the next track's data path and its index with MSG 4007.
                    intent.putExtra("MSG", 4007);
                    startService(intent);
                } else{
                    mCurrentPosition = mp3Infos.size() - 1;
                    showMessage("没有下一首了");
                }

                break;
            case R.id.play_iv:

                if (playerService != null) {
                    // While playing (isPause false), the tap sends MSG 4003 for the current index.
                    if (!isPause) {
                        //暂停音乐
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", 4003);
                        startService(intent);
                    } else {
                        // On the first play since the screen opened, this loads the list from the
                        // service if needed, starts index 0 and clears isFirst, so later taps send
                        // MSG 4004 for the current index instead; an empty list sends nothing.
                        if (isFirst) {
                            if (mp3Infos == null) {
                                mp3Infos = playerService.getMp3Infos();
                            }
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
                    }
                }
                break;
        }
    }



    private  void iniView(MusicInfo mp3Info){
        if(mp3Info!=null){
            // An empty data path only shows a failure message; the bar is still filled in below.
            if (StringUtil.isNullOrEmpty(mp3Info.data)) {
                showMessage("歌曲播放失败");
            }
            // Header image is shown as a circle, with default_header as the fallback.
            Glides.getInstance().loadCircle(mContext, StringUtil.isNullOrEmpty(mp3Info.getHeader()) ? "" : mp3Info.getHeader(), iconIv, R.drawable.default_header);
            String album = mp3Info.musicName;
            String artist = mp3Info.artist;
            String title= StringUtil.getArtistAndAlbum(artist,album);
            // The title line shows musicName, or "未知" (unknown) when it is empty; the second line
            // joins artist and that name through getArtistAndAlbum.
            titleTv.setText(StringUtil.isNullOrEmpty(album) ? "未知" : album);
            contentTv.setText(title);

            //更新数据库当前歌曲
            CurrentMusicUtil currentMusicUtil=new CurrentMusicUtil();
            // Deleting first and then inserting leaves the stored current-track table holding just
            // this track.
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(mp3Info);
            if(playerService!=null){
                // The icon follows isPause: play_start while playing, and stop when paused or when
                // there is no service.
                if (!isPause) {
                    playIv.setImageResource(R.drawable.play_start);
                } else {
                    playIv.setImageResource(R.drawable.stop);
                }
            }else{
                playIv.setImageResource(R.drawable.stop);
            }

        }else{
            // A null track empties both text lines and shows the stop icon.
            titleTv.setText("");
            contentTv.setText("");
            playIv.setImageResource(R.drawable.stop);
        }
    }

    PlayerReceiver playerReceiver;
    private List<MusicInfo> mp3Infos;
    boolean isFirst=true;

    /**
     * Maps each player broadcast onto the bar; as an inner class it writes the activity's fields
     * directly.
     */
    public class PlayerReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if(action.equals("com.lzw.action.MUSIC_CURRENT")){
                // Only the first progress broadcast, while isFirst is still true, reads the index
                // and pause state and fills the bar; later ones just hide progress. Clearing
                // isFirst here also makes the play button send MSG 4004 instead of starting index
                // 0.
                if(isFirst){
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause= intent.getBooleanExtra("isPause",false);
                    mp3Infos =playerService.getMp3Infos();
                    MusicInfo mp3Info =mp3Infos.get(mCurrentPosition);
                    iniView(mp3Info);
                    isFirst=false;
                }
                hideProgress();

            }else if(action.equals("com.lzw.action.MUSIC_DURATION")){
                hideProgress();
            }else  if(action.equals("com.lzw.action.LOADING")){
                showProgress("");
            }else  if(action.equals("com.lzw.action.PATH_ERROR")){
                hideProgress();
                // The pause state comes from the broadcast extra, false when the extra is absent,
                // while the icon is always reset to stop.
                isPause= intent.getBooleanExtra("isPause",false);
                playIv.setImageResource(R.drawable.stop);
                showMessage("歌曲播放失败");
            }else  if(action.equals("com.lzw.action.MUSIC_PAUSE")){
                hideProgress();
                isPause= intent.getBooleanExtra("isPause",false);
                playIv.setImageResource(R.drawable.stop);
            }else  if(action.equals("com.lzw.action.MUSIC_CONTINUE")){
                hideProgress();
                isPause= intent.getBooleanExtra("isPause",false);
                playIv.setImageResource(R.drawable.play_start);
            }else if (action.equals("com.lzw.action.UPDATE_ACTION")){
                hideProgress();
                // Each update broadcast re-reads the index, time and pause flag, then re-renders
                // the bar with that entry of the service's list.
                mCurrentPosition = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause= intent.getBooleanExtra("isPause",false);
                mp3Infos =playerService.getMp3Infos();
                Log.d("DASNDKLASKLD",mp3Infos.size()+"=============");
                MusicInfo mp3Info =mp3Infos.get(mCurrentPosition);
                iniView(mp3Info);

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onInitView; without it the receiver would outlive
        // the activity.
        unregisterReceiver(playerReceiver);
    }
}
