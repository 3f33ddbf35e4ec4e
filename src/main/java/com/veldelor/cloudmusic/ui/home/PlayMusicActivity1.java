/*
 * Runs a now-playing screen that never plays audio itself: each play, pause, seek, skip and
 * quality change is an Intent sent through startService to PlayerService, tagged with an "MSG"
 * code plus "url" and "position". The service's broadcasts reach PlayerReceiver, which updates the
 * seek bar, times, lyrics and play icon, and routes track changes through setView. Song details
 * come from getData, whose reply in handleMsg fills baseBean, the like state, quality choices,
 * cover and lyrics. onInitView must run first: it picks the entry path from the "type" extra and
 * registers the receiver that onDestroy removes.
 */
package com.veldelor.cloudmusic.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.banner.GlideImageLoaderBanner;
import com.veldelor.cloudmusic.AppApplication;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.dao.DownFileStore;
import com.veldelor.cloudmusic.dao.DownloadDBEntity;
import com.veldelor.cloudmusic.model.MusicBaseBean;
import com.veldelor.cloudmusic.model.MusicOnlineBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.YinzhiBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.ui.common.choosePop.GiftPop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicBotPop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicListPop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicListYizhiPop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.veldelor.cloudmusic.ui.common.choosePop.SharePop;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.utils.CurrentMusicUtil;
import com.veldelor.cloudmusic.utils.DownLoadFileUtils;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.executor.DataBaseUtil;
import com.veldelor.executor.FileUtils;
import com.veldelor.executor.model.MusicInfo;
import com.veldelor.executor.model.PlaySong;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.zlm.hp.audio.utils.MediaUtil;
import com.zlm.hp.lyrics.widget.ManyLyricsView;
import com.zlm.libs.widget.MusicSeekBar;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.wcy.lrcview.LrcView;

/**
 * The playlist itself is owned by the shared PlayerService instance; this screen reads it into
 * mp3Infos and tracks only the index it believes is current in mCurrentPosition, which the
 * service's "current" broadcast extra overwrites.
 */
public class PlayMusicActivity1 extends BaseActivity {
    private static final int LOADDATA = 0;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.genduo_ll)
    LinearLayout genduoLl;
    @BindView(R.id.liwu_ll)
    LinearLayout liwuLl;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.shang_iv)
    ImageView shangIv;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.xia_iv)
    ImageView xiaIv;
    @BindView(R.id.sunxu_iv)
    ImageView sunxuIv;
    @BindView(R.id.top)
    View top;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.lrcseekbar)
    MusicSeekBar lrcseekbar;
    @BindView(R.id.song_progress)
    TextView songProgress;

    @BindView(R.id.song_duration)
    TextView songDuration;
    @BindView(R.id.lyricsView)
    ManyLyricsView lyricsView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pinlun_ll)
    LinearLayout pinlunLl;
    @BindView(R.id.like_ll)
    LinearLayout likeLl;
    @BindView(R.id.like_iv)
    ImageView likeIv;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lrcScroll)
    ScrollView lrcScroll;
    @BindView(R.id.lrcContent_tv)
    TextView lrcContentTv;
    @BindView(R.id.singerIcon_iv)
    ImageView singerIconIv;
    @BindView(R.id.lrcView)
    LrcView lrcViewFull;
    @BindView(R.id.bot_ll)
    LinearLayout botLl;
    @BindView(R.id.pro_ll)
    LinearLayout proLl;
    private AppApplication mHPApplication;
    /**
     * Last parsed song-detail reply; stays null until the first GET_PLAYMUSIC_DETAIL success
     * arrives in handleMsg.
     */
    MusicOnlineBean findTopBean;
    /**
     * The info part of the detail reply, set in iniView. The quality URLs, comment count, singer
     * uid, lyric URL and background images all come from here. It is null until a reply arrives,
     * so the click handlers that need it check for null first.
     */
    MusicBaseBean baseBean;
    /**
     * 0 or 1, mirroring the like icon. It is set from the server's is_like flag and flipped
     * locally after each successful like request.
     */
    private int islike = 0;
    /**
     * Background image URLs copied from baseBean for the banner. It is cleared before each refill,
     * so images from the previous song do not pile up.
     */
    private List<String> adList = new ArrayList<>();
    private DownFileStore downFileStore;
    private ArrayList<DownloadDBEntity> entities;
    /**
     * PlaySong rows loaded from the local database on the type 1 path; add() converts them into
     * the service playlist.
     */
    private List<PlaySong> list = new ArrayList<>();
    List<MusicInfo> musicInfos;
    /**
     * Playlist as held by PlayerService. Every handler that indexes it first checks for null and,
     * for most actions, for an empty list, because no list may exist yet when the screen opens.
     */
    private List<MusicInfo> mp3Infos;
    /**
     * Copy of the "FIRST" preference. Only the value 0 lets the default entry path auto-start the
     * first track, and add() writes 0 back.
     */
    int first = 0;
    /**
     * True until the first MUSIC_CURRENT broadcast arrives or the play button starts track 0.
     * While true, pressing play on a paused screen starts a fresh PLAY_MSG instead of sending
     * CONTINUE_MSG.
     */
    private boolean isFirst = true;
    /**
     * Index of the chosen quality inside listYizhi. It is handed to the quality popup so the popup
     * can mark the current choice, comes back through the "change" event, and is reset to 0
     * whenever iniView rebuilds the list.
     */
    private int yinzhiPos = 0;
    /**
     * Quality labels offered for the current song, built in iniView. The order is always standard,
     * then HQ, then SQ, and a label is present only when its URL is non-empty.
     */
    private List<String> listYizhi = new ArrayList<>();
    private Random random = new Random();
    /**
     * Playback position as last reported by the service. It feeds the seek bar, the time text and
     * the lyric view, and is -1 when a broadcast lacks the extra.
     */
    private int currentTime;
    private String id;
    /**
     * Shared field reused for service commands; each command builds a new Intent into it before
     * calling startService, so no extras carry over from an earlier command.
     */
    Intent intent;
    /**
     * True while playback is paused. It is read from the service's broadcasts and decides whether
     * the play button sends PAUSE_MSG or resumes; the icon is music_play while playing and
     * play_zanting while paused.
     */
    private boolean isPause;
    /**
     * When 1, leaving the screen through the back icon or the back key also opens TabsActivity.
     */
    private int jumpType;
    /**
     * Index into mp3Infos of the track this screen treats as current. Previous and next change it
     * before sending PLAY_MSG, and setView overwrites it with the service's value.
     */
    private int mCurrentPosition;
    /**
     * songId of the current online track, used by the "refresh" event to re-request details. It
     * stays 0 until setView or setFirstView sets it.
     */
    private int musicId;
    MusicInfo musicInfo;
    private int play_mode;
    PlayerReceiver playerReceiver;
    /**
     * Entry mode from the launching Intent: 1 opens a song by id and plays it, 2 opens the service
     * playlist at a given position, and any other value resumes or auto-starts. The first
     * MUSIC_CURRENT broadcast sets it back to 0.
     */
    private int type;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_play_music1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Must pair with the registerReceiver call in onInitView; the receiver holds this activity and
     * updates its views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(playerReceiver);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Shared player instance. Its playlist (getMp3Infos) is the list every position sent to
        // the service refers to.
        playerService = PlayerService.getInstance();
        play_mode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
        Log.d("AAA", play_mode + "----play_mode");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            // Loads the stored PlaySong rows; when there are any, add() installs them as the
            // service playlist before this song's details are requested.
            list = DataBaseUtil.getInstanc().getQueryDataSync(PlaySong.class, "date", 1);
            Log.d("AAA", list.size() + "----12312");
            if (list.size() > 0) {
                add();
            }
            // The id is sent to the server. On the type 1 path, handleMsg turns the reply into a
            // MusicInfo, inserts it at playlist index 0 and plays it, which is why the position is
            // set to 0 here.
            id = getIntent().getStringExtra("id");
            jumpType = getIntent().getIntExtra("jumpType", 0);
            getData(id);
            mCurrentPosition = 0;
        }
        // Picks the play-mode icon from the stored preference. An unknown stored value leaves the
        // layout's default icon.
        int play_mode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
        switch (play_mode) {
            case PlayerService.ORDER_PLAY:
                sunxuIv.setImageResource(R.drawable.play_sunxu);
                break;
            case PlayerService.RANDOM_PLAY:
                sunxuIv.setImageResource(R.drawable.random);
                break;
            case PlayerService.SINGLE_PLAY:
                sunxuIv.setImageResource(R.drawable.one);
                break;
        }

        //注册广播
        playerReceiver = new PlayerReceiver();
        // PlayerReceiver acts only on MUSIC_CURRENT, MUSIC_PAUSE, MUSIC_CONTINUE and
        // UPDATE_ACTION; any other registered action only hides the progress dialog, which
        // onReceive does for every broadcast.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lzw.action.UPDATE_ACTION");
        intentFilter.addAction("com.lzw.action.UPDATE_ACTION1");
        intentFilter.addAction("com.lzw.action.MUSIC_CURRENT");
        intentFilter.addAction("com.lzw.action.MUSIC_DURATION");
        intentFilter.addAction("com.lzw.action.MUSIC_PAUSE");
        intentFilter.addAction("com.lzw.action.MUSIC_CONTINUE");
        intentFilter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver, intentFilter);

        // Only the end of a drag sends a seek; progress changes during the drag send nothing, so
        // the service gets one PROGRESS_CHANGE per gesture.
        lrcseekbar.setOnMusicListener(new MusicSeekBar.OnMusicListener() {
            @Override
            public void onProgressChanged(MusicSeekBar musicSeekBar) {

            }

            @Override
            public void onTrackingTouchStart(MusicSeekBar musicSeekBar) {

            }

            @Override
            public void onTrackingTouchFinish(MusicSeekBar musicSeekBar) {
                // Guards against seeking before a playlist exists or with a stale index, since the
                // URL of the current entry is sent along with the seek.
                if (mp3Infos == null || mCurrentPosition >= mp3Infos.size()) return;
                intent = new Intent();
                intent.setClass(mContext, PlayerService.class);
                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                intent.putExtra("MSG", AppConstantUtil.PROGRESS_CHANGE);
                intent.putExtra("position", mCurrentPosition);
                // The bar's value is sent unchanged as the new position; the bar's maximum is the
                // track duration, set in setView, setFirstView or iniView.
                intent.putExtra("progress", musicSeekBar.getProgress());
                startService(intent);
            }

            @Override
            public String getTimeText() {
                return null;
            }

            @Override
            public String getLrcText() {
                return null;
            }


        });

        // Reloads details for musicId. This is a separate event from "refersh", which setView
        // subscribes to and which reads songId from musicInfo at the time it fires.
        mRxManager.on("refresh", new Consumer<String>() {
            @Override
            public void accept(String str) throws Exception {
                getData(musicId + "");
            }
        });
        // Dragging the lyrics to a line and pressing play moves the lyric view at once, then asks
        // the service to seek to that line's time, with the long value cast to int.
        lrcViewFull.setDraggable(true, new LrcView.OnPlayClickListener() {
            @Override
            public boolean onPlayClick(LrcView view, long time) {
                Log.d("AAAA", time + "==========");
                lrcViewFull.updateTime(time);
                if (mp3Infos == null || mCurrentPosition >= mp3Infos.size()) return false;
                intent = new Intent();
                intent.setClass(mContext, PlayerService.class);
                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                intent.putExtra("MSG", AppConstantUtil.PROGRESS_CHANGE);
                intent.putExtra("position", mCurrentPosition);
                intent.putExtra("progress", (int) time);
                startService(intent);

                // Returning false leaves the lyric view to handle the click in its own default way
                // after the seek is sent.
                return false;
            }
        });
        // Fired once a lyric file has been downloaded. It loads the file from the same directory
        // and name pattern that setLrc checks, and switches from the plain-text scroll view to the
        // timed lyric view. It reads musicInfo, so a current track must already be set.
        mRxManager.on("lrcdown", new Consumer<String>() {
            @Override
            public void accept(String str) throws Exception {

                String path = FileUtils.getLrcDir() + musicInfo.musicName + ".lrc";
                File file = new File(path);
                lrcScroll.setVisibility(View.GONE);
                lrcViewFull.setVisibility(View.VISIBLE);
                lrcViewFull.loadLrc(file);
            }
        });
        // Result of the quality popup. The stored position keeps the popup in sync next time, and
        // playback restarts with PLAY_MSG1 using the URL of the chosen tier from baseBean, at the
        // same playlist position.
        mRxManager.on("change", new Consumer<YinzhiBean>() {
            @Override
            public void accept(YinzhiBean yinzhiBean) throws Exception {
                yinzhiPos = yinzhiBean.getPos();
                switch (yinzhiBean.getName()) {
                    case "标准音质":
                        typeTv.setText("标准");
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("url", baseBean.getMusic());
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG1);
                        startService(intent);
                        break;
                    case "HQ音质":
                        typeTv.setText("HQ");
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("url", baseBean.getMusic_HQ());
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG1);
                        startService(intent);
                        break;
                    case "SQ音质":
                        typeTv.setText("SQ");
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("url", baseBean.getMusic_SQ());
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG1);
                        startService(intent);
                        break;
                }
            }
        });
        // Type 1 was fully handled above. Type 2 shows the track at the given position of the
        // service list. Every other value auto-starts only when the "FIRST" preference is 0 and
        // the list is not empty.
        switch (type) {
            case 1:
                break;
            case 2:
                // Local id read as an int, separate from the String field of the same name used on
                // the type 1 path.
                int id = getIntent().getIntExtra("id", 0);
                int position = getIntent().getIntExtra("position", 0);
                // The position extra must index the service's current list, and the first entry is
                // used when the extra is missing.
                musicInfo = playerService.getMp3Infos().get(position);

                if (musicInfo != null) {
                    Glides.getInstance().load(getApplicationContext(), StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(),
                            singerIconIv, R.color.abc_black1);

                    String display_name = musicInfo.musicName;
                    String artist = musicInfo.artist;
                    StringUtil.getArtistAndAlbum(artist, display_name);
                    titleTv.setText(StringUtil.isNullOrEmpty(display_name) ? "未知" : display_name);
                    nameTv.setText(StringUtil.isNullOrEmpty(artist) ? "未知" : artist);
                    // Replaces the stored current-track record: all rows are deleted before the
                    // new one is inserted, so the store keeps exactly one track.
                    CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
                    currentMusicUtil.deleteAll();
                    currentMusicUtil.insertInTx(musicInfo);

                    // isPause still holds its initial false here, so this path shows the playing
                    // icon until a pause broadcast says otherwise.
                    if (playerService != null) {
                        if (!isPause) {
                            playIv.setImageResource(R.drawable.music_play);
                        } else {
                            playIv.setImageResource(R.drawable.play_zanting);
                        }
                    } else {
                        playIv.setImageResource(R.drawable.play_zanting);
                    }
                    songProgress.setText(MediaUtil.formatTime(currentTime));
                    lrcseekbar.setMax((int) musicInfo.duration);
                    songDuration.setText(MediaUtil.formatTime((int) musicInfo.duration));
                    lrcseekbar.setProgress(currentTime);
                }
                Log.d("aaa", id + "------------");
                // Details are requested and playback is started from the URL the caller passed.
                // When the first MUSIC_CURRENT broadcast reaches setView with type 2, setView
                // skips a second detail request.
                getData(id + "");
                play(getIntent().getStringExtra("url"),position);
                break;
            default:
                first =  PreferencesManager.getInstance().getInt("FIRST", 0);
                if(first == 0){
                    // Auto-start path: setFirstView shows entry 0 and plays it immediately.
                    mp3Infos = playerService.getMp3Infos();
                    if (mp3Infos.size() > 0) {
                        setFirstView();
                    }
                }

                break;
        }


    }

    /**
     * Converts the stored PlaySong rows into MusicInfo entries and hands them to the service as
     * its new list at index 0. Null or empty text fields become "", and rows that are null are
     * skipped, so indexes can shift. isPause is set to true so the next play press starts playback
     * instead of sending a pause.
     */
    private void add(){
        // Resets the auto-start flag that the default entry path reads.
        PreferencesManager.getInstance().putInt("FIRST", 0);
        musicInfos = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            MusicInfo musicInfo = new MusicInfo();
            PlaySong playSong = list.get(i);
            if (playSong != null) {
                musicInfo.songId = playSong.realmGet$songId();
                musicInfo.data = StringUtil.isNullOrEmpty(playSong.realmGet$data()) ? "" : playSong.realmGet$data();
                musicInfo.header = StringUtil.isNullOrEmpty(playSong.realmGet$albumData()) ? "" : playSong.realmGet$albumData();
                musicInfo.musicName = StringUtil.isNullOrEmpty(playSong.realmGet$musicName()) ? "" : playSong.realmGet$musicName();
                musicInfo.artist = StringUtil.isNullOrEmpty(playSong.realmGet$artist()) ? "" : playSong.realmGet$artist();
                // The duration is converted to long through its string form; text that does not
                // parse as a number throws here.
                musicInfo.duration = StringUtil.isNullOrEmpty(playSong.realmGet$duration() + "") ?
                        0 : Long.parseLong(playSong.realmGet$duration() + "");
                musicInfo.lrc = StringUtil.isNullOrEmpty(playSong.realmGet$lrc()) ? "" : playSong.realmGet$lrc();
                musicInfo.islocal = playSong.realmGet$isLocal();
                musicInfos.add(musicInfo);
            }
        }
        playerService.setMp3Infos(musicInfos, 0);
        playerService.setChangePlayList(1000);
        isPause = true;
    }

    /**
     * One handler serves every tappable control. Actions tied to a song return early or show a
     * message when no current track exists or when the track is local, since local files have no
     * server id for gifts, comments, likes, shares or downloads.
     */
    @OnClick({R.id.like_ll, R.id.pro_ll, R.id.pinlun_ll, R.id.down_ll, R.id.share_iv, R.id.back_iv, R.id.name_tv, R.id.type_tv, R.id.genduo_ll, R.id.liwu_ll, R.id.more_iv, R.id.shang_iv, R.id.play_iv, R.id.xia_iv, R.id.sunxu_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // Back from a deep link first reopens the tab screen, then closes this one; the
                // back key does the same in onKeyDown.
                if (jumpType == 1) {
                    UiManager.switcher(mContext, TabsActivity.class);
                }
                finish();
                break;
            case R.id.more_iv:
                // The list popup gets the current index and the live service list, so it can show
                // which entry is playing.
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .asCustom(new MusicListPop(this, mCurrentPosition, mp3Infos))
                            .show();
                }
                break;
            case R.id.liwu_ll:
                // A login check runs before the track checks, so a logged-out user is sent to log
                // in even when no track is loaded.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (musicInfo == null) {
                    return;
                }
                if (musicInfo.islocal) {
                    showMessage("该音乐为本地音乐，不能打赏");
                } else {
                    if (UserUtil.isLogin()) {

                        // The gift popup receives the song id cast to int, with 1 as its second
                        // argument.
                        new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new GiftPop(this, (int) musicInfo.songId, 1))
                                .show();
                    } else {
                        UiManager.switcher(mContext, LoginActivity.class);
                    }
                }
                break;
            case R.id.genduo_ll:
                if (musicInfo == null) {
                    return;
                }
                if (musicInfo.islocal) {
                    showMessage("该音乐为本地音乐");
                } else {
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new MusicBotPop(this, musicInfo))
                            .show();
                }
                break;
            case R.id.type_tv:
                // Local tracks have no alternate qualities, so the popup is not shown for them.
                // The selection comes back through the "change" event.
                if(musicInfo == null || musicInfo.islocal) return;
                new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(false)
                        .asCustom(new MusicListYizhiPop(this, yinzhiPos,listYizhi))
                        .show();
                break;
            case R.id.name_tv:
                if (musicInfo != null) {
                    if (musicInfo.islocal) {
                        showMessage("本地音乐");
                    } else {
                        // The singer screen is keyed by the uploader uid from the server reply, so
                        // nothing opens before details have loaded.
                        if (baseBean != null) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", baseBean.getUid());
                            UiManager.switcher(mContext, map, SingerDetailActivity.class);
                        }
                    }
                }
                break;
            case R.id.play_iv:
                // Play toggles on isPause: while playing it sends PAUSE_MSG; while paused it plays
                // entry 0 fresh on the first press, otherwise it sends CONTINUE_MSG. The icon is
                // not changed here; it changes when the service's MUSIC_PAUSE or MUSIC_CONTINUE
                // broadcast arrives.
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    if (StringUtil.isNullOrEmpty(mp3Infos.get(mCurrentPosition).data)) {
                        showMessage("歌曲链接出错，无法播放");
                        return;
                    }
                    if (playerService != null) {
                        if (!isPause) {
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
                            startService(intent);
                        } else {
                            if (isFirst) {
                                play(mp3Infos.get(0).data, 0);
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
                    }
                }
                break;
            case R.id.shang_iv:
                // The mode is re-read from preferences on each press, so a change made elsewhere
                // takes effect at once.
                play_mode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
                Log.d("AAA", play_mode + "----play_mode--shang_iv");
                switch (play_mode) {
                    case PlayerService.ORDER_PLAY:
                        if (mp3Infos != null && mp3Infos.size() > 0) {
                            // Previous in order mode does not wrap. With 5 tracks at index 3 it
                            // plays index 2; at index 0 the index drops to -1, is reset to 0 and
                            // only a message is shown.
                            mCurrentPosition--;
                            if (mCurrentPosition >= 0) {
                                intent = new Intent();
                                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                                intent.setClass(mContext, PlayerService.class);
                                intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                                intent.putExtra("position", mCurrentPosition);
                                intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                                startService(intent);
                                // The progress dialog shown here closes when the next service
                                // broadcast reaches PlayerReceiver.
                                showProgress("");
                            } else {
                                mCurrentPosition = 0;
                                showMessage("没有上一首了");
                            }
                        }
                        break;
                    case PlayerService.RANDOM_PLAY:
                        if (mp3Infos != null && mp3Infos.size() > 0) {
                            if (mp3Infos.size() != 1) {
                                // Random mode draws any index from 0 to size minus 1, which can be
                                // the current track again; a one-track list always replays index
                                // 0.
                                mCurrentPosition = random.nextInt(mp3Infos.size());
                            } else {
                                mCurrentPosition = 0;
                            }
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                            startService(intent);
                            showProgress("");
                        }
                        break;
                    case PlayerService.SINGLE_PLAY:
                        // Single-repeat mode restarts the current entry for both previous and
                        // next.
                        if (mp3Infos != null && mp3Infos.size() > 0) {

                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                            startService(intent);
                            showProgress("");
                        }
                        break;
                }
                break;
            case R.id.xia_iv:
                play_mode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
                Log.d("AAA", play_mode + "----play_mode--xia_iv");
                switch (play_mode) {
                    case PlayerService.ORDER_PLAY:
                        if (mp3Infos != null && mp3Infos.size() > 0) {
                            // Next in order mode wraps. With 3 tracks at index 2 the index becomes
                            // 3, which is past the end, so it resets to 0 and plays the first
                            // track.
                            mCurrentPosition++;
                            if (mCurrentPosition < mp3Infos.size()) {
                                intent = new Intent();
                                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                                intent.setClass(mContext, PlayerService.class);
                                intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                                intent.putExtra("position", mCurrentPosition);
                                intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                                startService(intent);
                                showProgress("");
                            } else {
                                mCurrentPosition = 0;
                                intent = new Intent();
                                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                                intent.setClass(mContext, PlayerService.class);
                                intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                                intent.putExtra("position", mCurrentPosition);
                                intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                                startService(intent);
                                showProgress("");
                            }
                        }
                        break;
                    case PlayerService.RANDOM_PLAY:
                        if (mp3Infos != null && mp3Infos.size() > 0) {
                            if (mp3Infos.size() != 1) {
                                mCurrentPosition = random.nextInt(mp3Infos.size());
                            } else {
                                mCurrentPosition = 0;
                            }
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                            startService(intent);
                            showProgress("");
                        }
                        break;
                    case PlayerService.SINGLE_PLAY:
                        if (mp3Infos != null && mp3Infos.size() > 0) {

                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                            startService(intent);
                            showProgress("");
                        }
                        break;
                }
                break;
            case R.id.sunxu_iv:
                // Cycles order, then random, then single repeat, then back to order. Each step
                // updates the icon, the service and the stored preference together so they stay in
                // agreement; a stored value outside the three modes changes nothing.
                play_mode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
                switch (play_mode) {
                    case PlayerService.ORDER_PLAY:
                        sunxuIv.setImageResource(R.drawable.random);
                        playerService.setPlay_mode(PlayerService.RANDOM_PLAY);
                        PreferencesManager.getInstance().putInt("play_mode", PlayerService.RANDOM_PLAY);
                        showMessage("随机播放");
                        break;
                    case PlayerService.RANDOM_PLAY:
                        sunxuIv.setImageResource(R.drawable.one);
                        playerService.setPlay_mode(PlayerService.SINGLE_PLAY);
                        PreferencesManager.getInstance().putInt("play_mode", PlayerService.SINGLE_PLAY);
                        showMessage("单曲循环");
                        break;
                    case PlayerService.SINGLE_PLAY:
                        sunxuIv.setImageResource(R.drawable.play_sunxu);
                        playerService.setPlay_mode(PlayerService.ORDER_PLAY);
                        PreferencesManager.getInstance().putInt("play_mode", PlayerService.ORDER_PLAY);
                        showMessage("顺序播放");
                        break;
                }
                break;
            case R.id.pinlun_ll:
                if (musicInfo == null) {
                    return;
                }
                if (musicInfo.islocal) {
                    showMessage("该音乐为本地音乐，不能评论");
                } else {
                    // Comments need the server record. The comment screen gets the whole bean, its
                    // id, and type 1 when the track's own type is 1, otherwise 5.
                    if (baseBean != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("data", baseBean);
                        map.put("id", baseBean.getId());
                        map.put("type", musicInfo.type != 1 ? 5 : 1);
                        UiManager.switcher(mContext, map, MusicCommentActivity1.class);
                    }
                }
                break;
            case R.id.like_ll:
                if (musicInfo == null) {
                    return;
                }
                if (musicInfo.islocal) {
                    showMessage("本地音乐，无需再添加喜欢了");
                } else {
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    // The id is turned into text only for the emptiness check. The request result
                    // arrives in handleMsg as ADD_LIKE, which flips the icon.
                    String songId = musicInfo.songId + "";
                    if (!StringUtil.isNullOrEmpty(songId)) {
                        addLike((int) musicInfo.songId);
                    } else {
                        showMessage("添加喜欢失败");
                    }
                }
                break;
            case R.id.share_iv:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(this, LoginActivity.class);
                    return;
                }
                if (musicInfo != null) {
                    if (musicInfo.islocal) {
                        showMessage("本地音乐无法分享");
                    } else {
                        // Share data is taken from the playing MusicInfo rather than baseBean, so
                        // sharing works before the details have loaded.
                        SongsInfoBean songsInfoBean = new SongsInfoBean();
                        songsInfoBean.setMusic(musicInfo.data);
                        songsInfoBean.setName(musicInfo.musicName);
                        songsInfoBean.setImg(musicInfo.header);
                        songsInfoBean.setSinger(musicInfo.artist);
                        songsInfoBean.setId((int) musicInfo.songId);
                        new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new SharePop(this, 1, songsInfoBean))
                                .show();
                    }
                }
                break;
            case R.id.down_ll:
                if (musicInfo == null) {
                    return;
                }
                if (musicInfo.islocal) {
                    showMessage("本地音乐，无需下载");
                } else {
                    // Download data is copied from baseBean when it exists; before details load,
                    // the popup receives an empty SongsInfoBean.
                    SongsInfoBean songsInfoBean = new SongsInfoBean();
                    if (baseBean != null) {
                        songsInfoBean.setId(baseBean.getId());
                        songsInfoBean.setImg(baseBean.getImg());
                        songsInfoBean.setName(baseBean.getName());
                        songsInfoBean.setMusic(baseBean.getMusic());
                        songsInfoBean.setSinger(baseBean.getSinger());
                        songsInfoBean.setUid(baseBean.getUid());
                    }
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .asCustom(new MusicMorePop(this, 1, songsInfoBean))
                            .show();
                }
                break;
        }
    }


    /**
     * @param url 音频文件的路径
     */
    public void play(String url, int playPosition) {
        // Asks the service to start playback of url with PLAY_MSG. The position tells the service
        // which playlist entry is now current, and it comes back in later broadcasts.
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", url);
        intent.putExtra("position", playPosition);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContext.startService(intent); //调用service
    }

    /**
     * Same request as play, but tagged with PLAY_MSG_FIRST so the service can treat it as an
     * initial start.
     */
    public void play1(String url, int playPosition) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", url);
        intent.putExtra("position", playPosition);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG_FIRST);
        mContext.startService(intent); //调用service
    }

    /**
     * Requests the song details for id; the reply comes back through the handler as a message
     * whose arg1 is GET_PLAYMUSIC_DETAIL. Logged-out requests also carry no_check set to false.
     */
    private void getData(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.getMethod(handler, mContext, HandlerCode.GET_PLAYMUSIC_DETAIL, HandlerCode.GET_PLAYMUSIC_DETAIL, map, "http://api.example/api/music/musicPlay", (BaseActivity) mContext);
    }

    /**
     * Sends a like for a song (topic type 1). The progress dialog shown here is closed in
     * handleMsg on both the success and FAIL paths.
     */
    private void addLike(int likeId) {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", likeId);
        map.put("topic_type", 1);
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_LIKE, HandlerCode.ADD_LIKE, map, "http://api.example/api/home/likeAdd", (BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        // Failure replies show the server's message when one is present. A cast or read error is
        // swallowed, so an unexpected reply only closes the progress dialog.
        if (msg.what == HandlerCode.FAIL) {
            hideProgress();
            if (msg.obj != null) {
                try {
                    showMessage(((NewsResponse) msg.obj).getMsg());

                } catch (Exception e) {

                }
            }
        }
        // A 111 message reloads the lyric file and returns before the 4002 handling below.
        if (msg.what == 111) {
            Log.d("aaaaaaaa", "UPLOAD_FILE_SUCCESS");
            String path = FileUtils.getLrcDir() + musicInfo.musicName + ".lrc";
            File file = new File(path);
            lrcScroll.setVisibility(View.GONE);
            lrcViewFull.setVisibility(View.VISIBLE);
            lrcViewFull.loadLrc(file);
            return;
        }
        NewsResponse response;
        // Anything other than a success reply stops here, before the reply is cast to
        // NewsResponse.
        if (msg.what != HandlerCode.SUCCESS) {
            return;
        }
        hideProgress();
        response = (NewsResponse) msg.obj;
        switch (msg.arg1) {
            case HandlerCode.ADD_LIKE:
                showMessage(response.getMsg());
                // The local flag flips without re-reading server state: a first success on a song
                // not yet liked turns the icon on, and the next success turns it off. The "like"
                // event lets other screens refresh their lists.
                if (islike == 0) {
                    islike = 1;
                    likeIv.setImageDrawable(getResources().getDrawable(R.drawable.like_yes));
                } else {
                    islike = 0;
                    likeIv.setImageDrawable(getResources().getDrawable(R.drawable.like));
                }
                mRxManager.post("like", "cg");
                break;
            case HandlerCode.GET_PLAYMUSIC_DETAIL:
                // The reply's data map is converted into the bean; a conversion that yields null
                // leaves the screen unchanged.
                findTopBean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), MusicOnlineBean.class);
                if (findTopBean == null) return;
                // On the type 1 path the track exists only on the server, so its MusicInfo is
                // built here, with empty fields turned into "". It is inserted into the service
                // list at index 0, the local list is refreshed, and playback starts at index 0.
                if (type == 1) {
                    MusicBaseBean info = findTopBean.getInfo();
                    musicInfo = new MusicInfo();
                    musicInfo.songId = info.getId();
                    musicInfo.data = StringUtil.isNullOrEmpty(info.getMusic()) ? "" : info.getMusic();
                    musicInfo.header = StringUtil.isNullOrEmpty(info.getImg()) ? "" : info.getImg();
                    musicInfo.musicName = StringUtil.isNullOrEmpty(info.getName()) ? "" : info.getName();
                    musicInfo.artist = StringUtil.isNullOrEmpty(info.getSinger()) ? "" : info.getSinger();
                    musicInfo.duration = StringUtil.isNullOrEmpty(info.getMusic_time() + "") ?
                            0 : Long.parseLong(info.getMusic_time() + "");
                    musicInfo.lrc = StringUtil.isNullOrEmpty(info.getLrc()) ? "" : info.getLrc();
                    musicInfo.islocal = false;
                    playerService.add(musicInfo, 0);
                    mp3Infos = playerService.getMp3Infos();
                    Log.d("AAA", mp3Infos.size() + "----12312");
                    play(musicInfo.data, 0);
                }
                iniView(findTopBean);
                break;
        }
    }

    /**
     * Fills the screen from the detail reply. It sets the like state, then, when info exists, the
     * comment count, duration, quality list, banner or cover, and lyrics. Without info it only
     * shows the cover from the current MusicInfo.
     */
    private void iniView(MusicOnlineBean findBean) {
        baseBean = findBean.getInfo();
        boolean is_like = findBean.isIs_like();
        if (is_like) {
            islike = 1;
            likeIv.setImageResource(R.drawable.like_yes);
        } else {
            islike = 0;
            likeIv.setImageResource(R.drawable.like);
        }
        if (baseBean != null) {
            nameTv.setText(StringUtil.isNullOrEmpty(baseBean.getSinger()) ? "未知" : baseBean.getSinger());
            numTv.setText(StringUtil.isNullOrEmpty(baseBean.getComment_num()) ? "" : NumberUtil.moneyNoZero(baseBean.getComment_num()));
            if (!StringUtil.isNullOrEmpty(baseBean.getMusic_time() + "")) {
                // The server's duration replaces the one from the playlist entry as the bar
                // maximum and the displayed length.
                lrcseekbar.setMax((int) baseBean.getMusic_time());
                songDuration.setText(MediaUtil.formatTime((int) baseBean.getMusic_time()));
            }
            listYizhi.clear();
            yinzhiPos = 0;
            typeTv.setVisibility(View.GONE);
            // Qualities are listed only as an unbroken chain from the best-known base. With
            // standard and SQ but no HQ, the list is just the standard label. The label text shows
            // the first tier found.
            if ((baseBean.getMusic() != null && !StringUtil.isNullOrEmpty(baseBean.getMusic()))) {
                typeTv.setText("标准");
                listYizhi.add("标准音质");
                if ((baseBean.getMusic_HQ() != null && !StringUtil.isNullOrEmpty(baseBean.getMusic_HQ()))) {
                    listYizhi.add("HQ音质");
                    if (baseBean.getMusic_SQ() != null && !StringUtil.isNullOrEmpty(baseBean.getMusic_SQ())) {
                        listYizhi.add("SQ音质");
                    }
                }
            } else {
                if (baseBean.getMusic_HQ() != null && !StringUtil.isNullOrEmpty(baseBean.getMusic_HQ())) {
                    typeTv.setText("HQ");
                    listYizhi.add("HQ音质");
                    if (baseBean.getMusic_SQ() != null && !StringUtil.isNullOrEmpty(baseBean.getMusic_SQ())) {
                        listYizhi.add("SQ音质");
                    }
                } else {
                    if (baseBean.getMusic_SQ() != null && !StringUtil.isNullOrEmpty(baseBean.getMusic_SQ())) {
                        typeTv.setText("SQ");
                        listYizhi.add("SQ音质");
                    }

                }
            }
            // Background images, when present, replace the single cover with a rotating banner;
            // otherwise the track's header image is loaded into the cover view.
            if (baseBean.getBackground() != null && baseBean.getBackground().length > 0) {
                banner.setVisibility(View.VISIBLE);
                singerIconIv.setVisibility(View.GONE);
                adList.clear();
                for (int i = 0; i < baseBean.getBackground().length; i++) {
                    adList.add(baseBean.getBackground()[i]);
                }
                setLunBoData();
            } else {
                banner.setVisibility(View.GONE);
                singerIconIv.setVisibility(View.VISIBLE);
                Glides.getInstance().load(getApplicationContext(), StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(),
                        singerIconIv, R.color.abc_black1);
            }
            // Lyrics are set up only once the server info is known, because setLrc may need its
            // lyric URL or plain lyric text.
            setLrc();
        } else {
            banner.setVisibility(View.GONE);
            singerIconIv.setVisibility(View.VISIBLE);
            Glides.getInstance().load(getApplicationContext(), StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(),
                    singerIconIv, R.color.abc_black1);
        }
    }

    /**
     * Starts the banner with a 10000 ms delay between images and no indicator. Nothing happens
     * when the list is empty, so a missing background never starts an empty banner.
     */
    private void setLunBoData() {
        if (adList != null && adList.size() > 0) {
            banner.setImageLoader(new GlideImageLoaderBanner(true));
            banner.setImages(adList);
            banner.setDelayTime(10000);
            banner.setBannerAnimation(Transformer.Default);
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.start();
        }
    }

    /**
     * Chooses among four lyric displays for online tracks: an existing local .lrc file, a download
     * started from the server's lyric URL, the server's plain lyric text in the scroll view, or a
     * no-lyrics label. Local tracks always get the label. The file name is the song name, so the
     * file is found again on later visits.
     */
    private void setLrc() {
        String path = FileUtils.getLrcDir() + musicInfo.musicName + ".lrc";
        if (!musicInfo.islocal) {
            if (path != null && !TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    lrcScroll.setVisibility(View.GONE);
                    lrcViewFull.setVisibility(View.VISIBLE);
                    lrcViewFull.loadLrc(file);
                    // The larger text size applies only to the line currently playing, and only
                    // when a downloaded file is loaded.
                    lrcViewFull.setCurrentTextSize(54.0F);
                } else {
                    if (baseBean != null) {
                        if (baseBean.getLrc() != null && !StringUtil.isNullOrEmpty(baseBean.getLrc())) {
                            lrcScroll.setVisibility(View.GONE);
                            lrcViewFull.setLabel("歌词加载中");
                            lrcViewFull.setVisibility(View.VISIBLE);
                            // The download goes to the app's lyric folder under the song name; the
                            // "lrcdown" event and message 111 handlers later load the file from
                            // the same directory.
                            DownLoadFileUtils.downloadFile(this, baseBean.getLrc(), DownLoadFileUtils.customLocalStoragePath("/JXMusic/Lyric"), baseBean.getName(), "");
                        } else {
                            if (baseBean.getLyric() != null && !StringUtil.isNullOrEmpty(baseBean.getLyric())) {
                                lrcScroll.setVisibility(View.VISIBLE);
                                lrcContentTv.setText(baseBean.getLyric());
                                lrcViewFull.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        lrcScroll.setVisibility(View.GONE);
                        lrcViewFull.setLabel("暂无歌词！");
                        lrcViewFull.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            lrcScroll.setVisibility(View.GONE);
            lrcViewFull.setLabel("暂无歌词！");
            lrcViewFull.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The back key behaves like the back icon and consumes the event, so the default back handling
     * never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (jumpType == 1) {
                UiManager.switcher(mContext, TabsActivity.class);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Translates service broadcasts into screen state. The progress dialog is hidden on every
     * broadcast, since any reply means the last command was handled.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideProgress();
            String action = intent.getAction();
            // Periodic position update. It moves the bar, the time text and the lyric highlight,
            // and refreshes isPause.
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {

                currentTime = intent.getIntExtra("currentTime", -1);
                lrcseekbar.setProgress(currentTime);
                isPause = intent.getBooleanExtra("isPause", false);
                lrcViewFull.updateTime(currentTime);

                songProgress.setText(MediaUtil.formatTime(currentTime));
                //初始化
                if (isFirst) {

                    // The first position update also fills in the track view through setView.
                    // Setting type to 0 afterwards means later UPDATE_ACTION broadcasts always
                    // request fresh details for online tracks.
                    setView(intent);
                    isFirst = false;
                    type = 0;
                }
            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.play_zanting);
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.music_play);
            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {
                // Sent when the service changes tracks; the view is rebuilt for the new current
                // index.
                setView(intent);
            }
        }
    }

    /**
     * Rebuilds the track view from a service broadcast. The extras "current", "currentTime" and
     * "isPause" give the index into the service list, the position and the paused state. The
     * current-track record is then replaced in storage.
     */
    private void setView(final Intent intent) {
        mp3Infos = playerService.getMp3Infos();
        mCurrentPosition = intent.getIntExtra("current", -1);
        currentTime = intent.getIntExtra("currentTime", -1);
        isPause = intent.getBooleanExtra("isPause", true);
        int play_mode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
        switch (play_mode) {
            case PlayerService.ORDER_PLAY:
                sunxuIv.setImageResource(R.drawable.play_sunxu);
                break;
            case PlayerService.RANDOM_PLAY:
                sunxuIv.setImageResource(R.drawable.random);
                break;
            case PlayerService.SINGLE_PLAY:
                sunxuIv.setImageResource(R.drawable.one);
                break;
        }
        musicInfo = mp3Infos.get(mCurrentPosition);
        if (musicInfo != null) {
            String display_name = musicInfo.musicName;
            String artist = musicInfo.artist;
            StringUtil.getArtistAndAlbum(artist, display_name);
            titleTv.setText(StringUtil.isNullOrEmpty(display_name) ? "未知" : display_name);
            nameTv.setText(StringUtil.isNullOrEmpty(artist) ? "未知" : artist);
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(musicInfo);

            if (playerService != null) {
                if (!isPause) {
                    playIv.setImageResource(R.drawable.music_play);
                } else {
                    playIv.setImageResource(R.drawable.play_zanting);
                }
            } else {
                playIv.setImageResource(R.drawable.play_zanting);
            }
            songProgress.setText(MediaUtil.formatTime(currentTime));
            lrcseekbar.setMax((int) musicInfo.duration);
            songDuration.setText(MediaUtil.formatTime((int) musicInfo.duration));
            lrcseekbar.setProgress(currentTime);
        } else {
            titleTv.setText("未知");
            nameTv.setText("未知");
            playIv.setImageResource(R.drawable.play_zanting);
            songProgress.setText("00:00");
            lrcseekbar.setMax(-1);
            songDuration.setText("00:00");
            lrcseekbar.setProgress(currentTime);
        }
        // For online tracks, details are fetched unless the entry path already asked. Type 1
        // requested by id in onInitView and is reset here; type 2 requested in onInitView and only
        // records musicId. Local tracks need no request: they clear the count, show the liked
        // icon, hide the quality label and get the no-lyrics label.
        if (!musicInfo.islocal) {
            if (type == 1) {
                type = 0;
            } else {
                musicId = (int) musicInfo.songId;
                if (type != 2) {
                    getData((int) musicInfo.songId + "");
                }
            }
        } else {
            numTv.setText("");
            likeIv.setImageResource(R.drawable.like_yes);
            typeTv.setVisibility(View.GONE);
            setLrc();
        }
        // Subscribes only once per activity, because setView runs on every track change and each
        // extra subscription would repeat the request.
        if (!refershSubscribed) {
            refershSubscribed = true;
            mRxManager.on("refersh", new Consumer<String>() {
                @Override
                public void accept(String str) throws Exception {

                    if (!musicInfo.islocal) {
                        getData((int) musicInfo.songId + "");
                    }
                }
            });
        }
    }
    /**
     * Set the first time setView subscribes to "refersh".
     */
    private boolean refershSubscribed;

    /**
     * Auto-start version of setView: the current track is forced to entry 0 at position 0 and not
     * paused. The cover is loaded, and play is sent right away before the detail request, so the
     * icon shows playing even before the service's first broadcast.
     */
    private void setFirstView() {
        mp3Infos = playerService.getMp3Infos();
        mCurrentPosition = 0;
        currentTime = 0;
        isPause = false;
        int play_mode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
        switch (play_mode) {
            case PlayerService.ORDER_PLAY:
                sunxuIv.setImageResource(R.drawable.play_sunxu);
                break;
            case PlayerService.RANDOM_PLAY:
                sunxuIv.setImageResource(R.drawable.random);
                break;
            case PlayerService.SINGLE_PLAY:
                sunxuIv.setImageResource(R.drawable.one);
                break;
        }
        musicInfo = mp3Infos.get(mCurrentPosition);
        if (musicInfo != null) {
            Glides.getInstance().load(mContext, StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(),
                    singerIconIv, R.color.abc_black1);
            String display_name = musicInfo.musicName;
            String artist = musicInfo.artist;
            StringUtil.getArtistAndAlbum(artist, display_name);
            titleTv.setText(StringUtil.isNullOrEmpty(display_name) ? "未知" : display_name);
            nameTv.setText(StringUtil.isNullOrEmpty(artist) ? "未知" : artist);
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(musicInfo);

            if (playerService != null) {
                if (!isPause) {
                    playIv.setImageResource(R.drawable.music_play);
                } else {
                    playIv.setImageResource(R.drawable.play_zanting);
                }
            } else {
                playIv.setImageResource(R.drawable.play_zanting);
            }
            songProgress.setText(MediaUtil.formatTime(currentTime));
            lrcseekbar.setMax((int) musicInfo.duration);
            songDuration.setText(MediaUtil.formatTime((int) musicInfo.duration));
            lrcseekbar.setProgress(currentTime);
            play(musicInfo.data, 0);
        } else {
            titleTv.setText("未知");
            nameTv.setText("未知");
            playIv.setImageResource(R.drawable.play_zanting);
            songProgress.setText("00:00");
            lrcseekbar.setMax(-1);
            songDuration.setText("00:00");
            lrcseekbar.setProgress(currentTime);
        }
        // Unlike setView, this always requests details for an online track, because no entry path
        // has requested them yet on the auto-start route.
        if (!musicInfo.islocal) {
            musicId = (int) musicInfo.songId;
            getData((int) musicInfo.songId + "");
        } else {
            numTv.setText("");
            likeIv.setImageResource(R.drawable.like_yes);
            typeTv.setVisibility(View.GONE);
            setLrc();
        }

    }
}
