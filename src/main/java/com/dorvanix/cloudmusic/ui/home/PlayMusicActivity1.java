/*
 * Runs a full-screen player that shows and controls playback handled by PlayerService. Playback
 * commands go to the service as Intents carrying an "MSG" code, a url and a queue position. State
 * comes back through PlayerReceiver broadcasts for progress, pause, resume and track change. Song
 * details (like state, singer, comment count, quality levels, background images, lyrics) arrive in
 * handleMsg as the reply to request type 2051, and like toggles return as 2052. The launch "type"
 * extra picks the start path, and mp3Infos, mCurrentPosition, musicInfo and baseBean are the
 * shared state that every handler reads.
 */
package com.dorvanix.cloudmusic.ui.home;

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

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.banner.GlideImageLoaderBanner;
import com.dorvanix.cloudmusic.AppApplication;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.dao.DownFileStore;
import com.dorvanix.cloudmusic.dao.DownloadDBEntity;
import com.dorvanix.cloudmusic.model.MusicBaseBean;
import com.dorvanix.cloudmusic.model.MusicOnlineBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.YinzhiBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.TabsActivity;
import com.dorvanix.cloudmusic.ui.common.choosePop.GiftPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicBotPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicListPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicListYizhiPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.dorvanix.cloudmusic.ui.common.choosePop.SharePop;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.utils.CurrentMusicUtil;
import com.dorvanix.cloudmusic.utils.DownLoadFileUtils;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.executor.DataBaseUtil;
import com.dorvanix.executor.FileUtils;
import com.dorvanix.executor.model.MusicInfo;
import com.dorvanix.executor.model.PlaySong;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.youth.banner.Banner;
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
 * Most handlers need musicInfo and mp3Infos to be set first, by the type-specific path in
 * onInitView, by setFirstView, or by the first progress broadcast through setView.
 */
public class PlayMusicActivity1 extends BaseActivity {
    private static final int LOADDATA = 0x0;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.top)
    View top;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.singer_icon_iv)
    ImageView singerIconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.like_iv)
    ImageView likeIv;
    @BindView(R.id.like_ll)
    LinearLayout likeLl;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.genduo_ll)
    LinearLayout genduoLl;
    @BindView(R.id.pinlun_ll)
    LinearLayout pinlunLl;
    @BindView(R.id.liwu_ll)
    LinearLayout liwuLl;
    @BindView(R.id.pro_ll)
    LinearLayout proLl;
    @BindView(R.id.song_progress)
    TextView songProgress;
    @BindView(R.id.lrcseekbar)
    MusicSeekBar lrcseekbar;
    @BindView(R.id.song_duration)
    TextView songDuration;
    @BindView(R.id.sunxu_iv)
    ImageView sunxuIv;
    @BindView(R.id.shang_iv)
    ImageView shangIv;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.xia_iv)
    ImageView xiaIv;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.manyLyricsView)
    ManyLyricsView lyricsView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.lrcScroll)
    ScrollView lrcScroll;
    @BindView(R.id.lrcView)
    LrcView lrcViewFull;
    @BindView(R.id.lrcContentTv)
    TextView lrcContentTv;
    LinearLayout botLl;
    /**
     * 1 when the shown song is liked, 0 otherwise. iniView sets it from the server's is_like flag,
     * and each successful 2052 reply flips it locally without asking the server again.
     */
    private int islike = 0;
    /**
     * 广告条数据
     */
    private List<String> adList = new ArrayList<>();
    /**
     * Play mode read from the "play_mode" preference (default 1). The sunxu button cycles it 1 → 2
     * → 3 → 1: sequential, random, then single repeat, as its toasts and icons show.
     */
    private int play_mode;
    /**
     * Stored PlaySong rows, loaded only when type is 1 and turned into service queue entries by
     * add().
     */
    private List<PlaySong> list = new ArrayList<>();
    /**
     * Copy of the "FIRST" preference, read on the default launch path. add() writes 0 to that
     * preference.
     */
    int first = 0;

    /**
     * Last playback time reported by a MUSIC_CURRENT broadcast. It is in the same unit as the
     * seekbar maximum, which comes from the track duration.
     */
    private int currentTime;
    /**
     * Index into mp3Infos of the shown track. Seek, play/pause, previous, next and quality changes
     * all send this index to the service. setView overwrites it from the broadcast "current"
     * extra.
     */
    private int mCurrentPosition;
    private DownFileStore downFileStore;
    private ArrayList<DownloadDBEntity> entities;
    /**
     * Local view of the service's queue, refreshed from playerService.getMp3Infos() before most
     * uses.
     */
    private List<MusicInfo> mp3Infos;
    /**
     * The track shown on screen. Its islocal flag blocks the online-only actions (like, download,
     * comments, gifts, share, quality) for local files.
     */
    MusicInfo musicInfo;
    private AppApplication mHPApplication;
    /**
     * Mirrors the service's pause flag. While paused, the play button sends a resume command;
     * otherwise it sends a pause command.
     */
    private boolean isPause;
    PlayerReceiver playerReceiver;
    Intent intent;
    /**
     * When 1, leaving the screen (back icon or hardware back) first opens TabsActivity and then
     * finishes.
     */
    private int jumpType;
    private String id;
    /**
     * findTopBean is the latest 2051 reply and baseBean is its info part. Quality switching,
     * downloads, comments and the singer link read from baseBean, so those actions depend on a
     * reply having arrived.
     */
    MusicOnlineBean findTopBean;
    MusicBaseBean baseBean;
    /**
     * Song id used by the "refresh" bus event to fetch details again. setView (for types other
     * than 1) and setFirstView set it for online tracks.
     */
    private int musicId;
    /**
     * Stays true until the first MUSIC_CURRENT broadcast rebuilds the screen through setView, or
     * until the play button starts queue index 0 from scratch.
     */
    private boolean isFirst = true;
    /**
     * Index of the selected quality within listYizhi. It is passed to the quality popup and reset
     * to 0 for each new song in iniView.
     */
    private int yinzhiPos = 0;
    /**
     * Quality labels available for the current song, always in the order standard, HQ, SQ. The
     * "change" handler switches on these exact strings.
     */
    private List<String> listYizhi = new ArrayList<>();
    /**
     * Queue entries built by add() from the database rows and handed to the service as its new
     * list.
     */
    List<MusicInfo> musicInfos;
    /**
     * Launch mode from the intent: 1 fetches a song by id, 2 opens an existing queue entry, and
     * anything else restores the queue. The first progress broadcast resets it to 0.
     */
    private int type;
    private Random random = new Random();

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Code 4001 shows the server's message text when the object is a NewsResponse; if the
            // cast fails, the exception is dropped and nothing is shown.
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {

                    }
                }
                int requestType = msg.arg1;
                break;

            // Loads the lyric file named after the current track from the lyric directory, built
            // the same way as the path checked in setLrc. For a track named "Abc" that is
            // getLrcDir() + "Abc.lrc".
            case 111:
                Log.d("aaaaaaaa", "UPLOAD_FILE_SUCCESS");
                String filePath = FileUtils.getLrcDir() + musicInfo.musicName + ".lrc";
                File file = new File(filePath);
                lrcScroll.setVisibility(View.GONE);
                lrcViewFull.setVisibility(View.VISIBLE);
                lrcViewFull.loadLrc(file);
                break;
            // Code 4002 carries a NewsResponse in obj and, in arg1, the request type that getData
            // (2051) or addLike (2052) passed to UserApi.
            case 4002:
                hideProgress();
                NewsResponse response2 = (NewsResponse) msg.obj;
                int requestType2 = msg.arg1;
                switch (requestType2) {
                    case 2051:
                        // The data object arrives as an untyped map and is converted field by
                        // field into MusicOnlineBean.
                        findTopBean = (MusicOnlineBean) GsonUtil.map2Bean((Map<String, Object>) response2.getDataObject(), MusicOnlineBean.class);
                        if (findTopBean != null) {
                            // Only the type 1 launch adds the fetched song to the service queue.
                            // It becomes a MusicInfo at position 0 and starts playing at once;
                            // mCurrentPosition was already set to 0 in onInitView, so both match.
                            if (type == 1) {
                                MusicBaseBean info = findTopBean.getInfo();
                                musicInfo = new MusicInfo();
                                musicInfo.songId = info.getId();
                                musicInfo.data = !StringUtil.isNullOrEmpty(info.getMusic()) ? info.getMusic() : "";
                                musicInfo.header = !StringUtil.isNullOrEmpty(info.getImg()) ? info.getImg() : "";
                                musicInfo.musicName = !StringUtil.isNullOrEmpty(info.getName()) ? info.getName() : "";
                                musicInfo.artist = !StringUtil.isNullOrEmpty(info.getSinger()) ? info.getSinger() : "";
                                // The duration goes through its string form and then through
                                // Long.parseLong; when that string is empty the value falls back
                                // to 0.
                                musicInfo.duration = !StringUtil.isNullOrEmpty(info.getMusic_time() + "") ? Long.parseLong(info.getMusic_time() + "") : 0;
                                musicInfo.lrc = !StringUtil.isNullOrEmpty(info.getLrc()) ? info.getLrc() : "";
                                musicInfo.islocal = false;
                                playerService.add(musicInfo, 0);
                                mp3Infos = playerService.getMp3Infos();
                                Log.d("AAA", mp3Infos.size()+"----12312");
                                play(musicInfo.data, 0);
                            }
                            // The screen is refreshed from every 2051 reply, whatever the launch
                            // type, so the like state and quality list always follow the latest
                            // fetch.
                            iniView(findTopBean);
                        }
                        break;
                    // A successful like toggle flips the icon from the local islocal-independent
                    // flag and then posts "like" with the value "cg" on the Rx bus.
                    case 2052:
                        showMessage(response2.getMsg());
                        if (islike == 0) {
                            islike = 1;
                            likeIv.setImageDrawable(getResources().getDrawable(R.drawable.like_yes));
                        } else {
                            islike = 0;
                            likeIv.setImageDrawable(getResources().getDrawable(R.drawable.like));
                        }
                        mRxManager.post("like", "cg");
                        break;
                }
                break;
        }
    }

    /**
     * Fills the screen from the server's song info. It sets the like icon, singer, comment count,
     * duration, quality list, then either the background banner or the cover image, and finally
     * the lyrics. setLrc runs only when info is present.
     */
    private void iniView(MusicOnlineBean bean) {
        baseBean = bean.getInfo();
        boolean like = bean.isIs_like();
        if (like) {
            islike = 1;
            likeIv.setImageResource(R.drawable.like_yes);
        } else {
            islike = 0;
            likeIv.setImageResource(R.drawable.like);
        }
        if (baseBean != null) {
            // An empty singer falls back to the literal "未知". The comment count is formatted by
            // NumberUtil.moneyNoZero when present and left blank otherwise.
            nameTv.setText(!StringUtil.isNullOrEmpty(baseBean.getSinger()) ? baseBean.getSinger() : "未知");
            numTv.setText(!StringUtil.isNullOrEmpty(baseBean.getComment_num()) ? NumberUtil.moneyNoZero(baseBean.getComment_num()) : "");
            if (!StringUtil.isNullOrEmpty(baseBean.getMusic_time() + "")) {
                // The server's music_time is cast to int and becomes both the seekbar maximum and
                // the duration label, overriding whatever setView set from musicInfo.
                lrcseekbar.setMax((int) baseBean.getMusic_time());
                songDuration.setText(MediaUtil.formatTime((int) baseBean.getMusic_time()));
            }
            // The quality list is rebuilt from scratch, and SQ is only reached after HQ when a
            // standard URL exists. Example: standard and SQ URLs with no HQ URL give ["标准音质"] and
            // the label "标准"; standard, HQ and SQ give all three labels.
            listYizhi.clear();
            yinzhiPos = 0;
            // The quality label is hidden here; the branches below only change its text.
            typeTv.setVisibility(View.GONE);
            if (baseBean.getMusic() != null && !StringUtil.isNullOrEmpty(baseBean.getMusic())) {
                typeTv.setText("标准");
                listYizhi.add("标准音质");
                if (baseBean.getMusic_HQ() != null && !StringUtil.isNullOrEmpty(baseBean.getMusic_HQ())) {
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
            // A non-empty background array switches to the rotating banner. Otherwise the single
            // cover image is loaded from musicInfo's header, not from baseBean, so musicInfo must
            // already be set.
            if (baseBean.getBackground() != null && baseBean.getBackground().length > 0) {
                banner.setVisibility(View.VISIBLE);
                singerIconIv.setVisibility(View.GONE);
                adList.clear();
                for (int k = 0; k < baseBean.getBackground().length; k++) {
                    adList.add(baseBean.getBackground()[k]);
                }
                setLunBoData();
            } else {
                banner.setVisibility(View.GONE);
                singerIconIv.setVisibility(View.VISIBLE);
                Glides.getInstance().load(getApplicationContext(),
                        !StringUtil.isNullOrEmpty(musicInfo.getHeader())
                                ? musicInfo.getHeader() : "",
                        singerIconIv, R.color.abc_black1);
            }
            setLrc();

        } else {
            // With no info section, only the cover image from musicInfo is shown, and the lyrics
            // and quality list are left as they were.
            banner.setVisibility(View.GONE);
            singerIconIv.setVisibility(View.VISIBLE);
            Glides.getInstance().load(getApplicationContext(),
                    !StringUtil.isNullOrEmpty(musicInfo.getHeader())
                            ? musicInfo.getHeader() : "",
                    singerIconIv, R.color.abc_black1);
        }
    }

    /**
     * Starts the banner over adList with 10000 ms between slides. Style and indicator gravity are
     * passed as the raw values 0 and 6. Nothing happens when the list is empty.
     */
    private void setLunBoData() {
        if (adList != null && adList.size() > 0) {
            banner.setImageLoader(new GlideImageLoaderBanner(true));
            banner.setImages(adList);
            banner.setDelayTime(10000);
            banner.setBannerAnimation(Transformer.Default);
            banner.setBannerStyle(0);
            banner.setIndicatorGravity(6);
            banner.start();
        }
    }

    /**
     * Chooses a lyric source. For an online track it uses the cached .lrc file at the lyric
     * directory path if it exists; otherwise it downloads from the info's lrc URL and shows a
     * loading label, or failing that shows the plain lyric text in the scroll view. Local tracks
     * and missing info show the "暂无歌词！" label.
     */
    private void setLrc() {
        String filePath = FileUtils.getLrcDir() + musicInfo.musicName + ".lrc";
        if (!musicInfo.islocal) {
            if (filePath != null && !TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists()) {
                    lrcScroll.setVisibility(View.GONE);
                    lrcViewFull.setVisibility(View.VISIBLE);
                    lrcViewFull.loadLrc(file);
                    // Cached lyrics are drawn at text size 54, a size applied only on this path.
                    lrcViewFull.setCurrentTextSize(54);
                } else {
                    if (baseBean != null) {
                        if (baseBean.getLrc() != null && !StringUtil.isNullOrEmpty(baseBean.getLrc())) {
                            lrcScroll.setVisibility(View.GONE);
                            lrcViewFull.setLabel("歌词加载中");
                            lrcViewFull.setVisibility(View.VISIBLE);
                            // The download is stored under a custom "/JXMusic/Lyric" path with the
                            // song name. The "lrcdown" bus handler and message 111 in this class
                            // load the file afterwards from the lyric directory path above.
                            DownLoadFileUtils.downloadFile(this, baseBean.getLrc(),
                                    DownLoadFileUtils.customLocalStoragePath("/JXMusic/Lyric"), baseBean.getName(), "");
                        } else {
                            // When neither a cached file nor a lrc URL exists, the plain lyric
                            // text is shown. If that is empty too, both views keep their earlier
                            // visibility.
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
     * Turns the stored PlaySong rows into MusicInfo entries, replaces the service queue with them
     * starting at index 0, and marks the screen as paused. Null rows are skipped, so musicInfos
     * can be shorter than list.
     */
    private void add() {
        // Writes 0 to the "FIRST" preference; the default launch path in onInitView restores the
        // queue only while this value is 0.
        PreferencesManager.getInstance().putInt("FIRST", 0);
        musicInfos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MusicInfo localMusicInfo = new MusicInfo();
            PlaySong realmPlaySong = list.get(i);
            if (realmPlaySong != null) {
                localMusicInfo.songId = realmPlaySong.realmGet$songId();
                localMusicInfo.data = !StringUtil.isNullOrEmpty(realmPlaySong.realmGet$data()) ? realmPlaySong.realmGet$data() : "";
                localMusicInfo.header = !StringUtil.isNullOrEmpty(realmPlaySong.realmGet$albumData()) ? realmPlaySong.realmGet$albumData() : "";
                localMusicInfo.musicName = !StringUtil.isNullOrEmpty(realmPlaySong.realmGet$musicName()) ? realmPlaySong.realmGet$musicName() : "";
                localMusicInfo.artist = !StringUtil.isNullOrEmpty(realmPlaySong.realmGet$artist()) ? realmPlaySong.realmGet$artist() : "";
                localMusicInfo.duration = !StringUtil.isNullOrEmpty(realmPlaySong.realmGet$duration() + "") ? Long.parseLong(realmPlaySong.realmGet$duration() + "") : 0;
                localMusicInfo.lrc = !StringUtil.isNullOrEmpty(realmPlaySong.realmGet$lrc()) ? realmPlaySong.realmGet$lrc() : "";
                localMusicInfo.islocal = realmPlaySong.realmGet$isLocal();
                musicInfos.add(localMusicInfo);
            }
        }
        // setMp3Infos receives the new list with index 0, and setChangePlayList is called with
        // 1000 as given.
        playerService.setMp3Infos(musicInfos, 0);
        playerService.setChangePlayList(1000);
            // Marking the screen paused means the first press of the play button, while isFirst is
            // still true, starts queue index 0 with a fresh play command.
            isPause = true;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // This service instance is used for direct queue and mode calls, while play, pause, seek
        // and quality commands go through startService Intents.
        playerService = PlayerService.getRxMqtt();
        play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
        Log.d("AAA", play_mode+"----play_mode");
        type = getIntent().getIntExtra("type", 0);
        // For type 1 the stored play list, queried by "date" with argument 1, replaces the service
        // queue when non-empty. The song named by the "id" extra is then fetched, and its 2051
        // reply inserts it at index 0 and plays it.
        if (type == 1) {
            list = DataBaseUtil.getInstanc().getQueryDataSync(PlaySong.class, "date", 1);
            Log.d("AAA", list.size()+"----12312");
            if (list.size() > 0) {
                add();
            }
            id = getIntent().getStringExtra("id");
            jumpType = getIntent().getIntExtra("jumpType", 0);
            getData(id);
            mCurrentPosition = 0;
        }
        // Shows the icon for the stored play mode. A value other than 1, 2 or 3 leaves the icon
        // unchanged.
        int play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
        switch (play_mode) {
            case 1:
                sunxuIv.setImageResource(R.drawable.play_sunxu);
                break;
            case 2:
                sunxuIv.setImageResource(R.drawable.random);
                break;
            case 3:
                sunxuIv.setImageResource(R.drawable.one);
                break;
        }

        // The receiver registered here for the seven player actions is unregistered in onDestroy.
        // PATH_ERROR has no branch of its own in onReceive.
        playerReceiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.UPDATE_ACTION1");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver, filter);
        lrcseekbar.setOnMusicListener(new MusicSeekBar.OnMusicListener() {
            @Override
            public String getTimeText() {
                return null;
            }

            @Override
            public void onTrackingTouchStart(MusicSeekBar seekBar) {

            }

            // When the user releases the seekbar, the current track's url, its position and the
            // seekbar progress are sent with MSG 4005. Nothing is sent while the queue is missing
            // or the position is past its end.
            @Override
            public void onTrackingTouchFinish(MusicSeekBar seekBar) {
                if (mp3Infos == null || mCurrentPosition >= mp3Infos.size()) return;
                intent = new Intent();
                intent.setClass(mContext, PlayerService.class);
                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                intent.putExtra("MSG", 4005);
                intent.putExtra("position", mCurrentPosition);
                intent.putExtra("progress", seekBar.getProgress());
                startService(intent);
            }

            @Override
            public String getLrcText() {
                return null;
            }

            @Override
            public void onProgressChanged(MusicSeekBar seekBar) {

            }
        });
        // A "refresh" event fetches details again for musicId. The handler reads the field when it
        // runs, so it uses whichever id was set last.
        mRxManager.on("refresh", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getData(musicId + "");
            }
        });

        // Pressing play on a dragged lyric line moves the lyric view to that time and sends the
        // same MSG 4005 command as the seekbar, with the time cast to int as the progress. It
        // always returns false.
        lrcViewFull.setDraggable(true, new LrcView.OnPlayClickListener() {
            @Override
            public boolean onPlayClick(LrcView view, long time) {
                Log.d("AAAA", time+"==========");
                lrcViewFull.updateTime(time);
                if (mp3Infos == null || mCurrentPosition >= mp3Infos.size()) return false;
                intent = new Intent();
                intent.setClass(mContext, PlayerService.class);
                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                intent.putExtra("MSG", 4005);
                intent.putExtra("position", mCurrentPosition);
                intent.putExtra("progress", (int)time);
                startService(intent);
                return false;
            }
        });
        // Loads the lyric file for the current track when a "lrcdown" event arrives, using the
        // same lyric directory path as setLrc and message 111.
        mRxManager.on("lrcdown", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                String filePath = FileUtils.getLrcDir() + musicInfo.musicName + ".lrc";
                File file = new File(filePath);
                lrcScroll.setVisibility(View.GONE);
                lrcViewFull.setVisibility(View.VISIBLE);
                lrcViewFull.loadLrc(file);
            }
        });
        // Applies a quality picked in the quality popup. The chosen label selects the matching URL
        // from baseBean, which is sent with the current position and MSG 4009; baseBean must be
        // set. A label outside the three known ones changes only yinzhiPos.
        mRxManager.on("change", new Consumer<YinzhiBean>() {
            @Override
            public void accept(YinzhiBean bean) throws Exception {
                yinzhiPos = bean.getPos();
                String name = bean.getName();
                switch (name) {
                    case "标准音质":
                        typeTv.setText("标准");
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("url", baseBean.getMusic());
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", 4009);
                        startService(intent);
                        break;
                    case "HQ音质":
                        typeTv.setText("HQ");
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("url", baseBean.getMusic_HQ());
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", 4009);
                        startService(intent);
                        break;
                    case "SQ音质":
                        typeTv.setText("SQ");
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("url", baseBean.getMusic_SQ());
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", 4009);
                        startService(intent);
                        break;
                }
            }
        });

        switch (type) {
            case 1:
                break;
            case 2:
                // This local musicId shadows the field, so the field keeps its earlier value on
                // this path and the fetch below uses the intent's id directly.
                int musicId = getIntent().getIntExtra("id", 0);
                int position1 = getIntent().getIntExtra("position", 0);
                // The "position" extra indexes the service queue, so it must lie within
                // playerService.getMp3Infos().
                musicInfo = playerService.getMp3Infos().get(position1);
                if (musicInfo != null) {
                    Glides.getInstance().load(getApplicationContext(),
                            !StringUtil.isNullOrEmpty(musicInfo.getHeader())
                                    ? musicInfo.getHeader() : "",
                            singerIconIv, R.color.abc_black1);
                    String musicName = musicInfo.musicName;
                    String artist = musicInfo.artist;
                    StringUtil.getArtistAndAlbum(artist, musicName);
                    titleTv.setText(!StringUtil.isNullOrEmpty(musicName) ? musicName : "未知");
                    nameTv.setText(!StringUtil.isNullOrEmpty(artist) ? artist : "未知");
                    // Clearing and then inserting keeps the stored current-track table at just
                    // this one entry.
                    CurrentMusicUtil instance = new CurrentMusicUtil();
                    instance.deleteAll();
                    instance.insertInTx(musicInfo);
                    if (playerService != null) {
                        // Shows music_play while playing and play_zanting while paused. Here
                        // isPause is still its default false, so the playing icon appears.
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
                Log.d("aaa", musicId+"------------");
                // Fetches details for the intent's id and then plays the intent's "url" at
                // position1 with MSG 4001.
                getData(musicId + "");
                play(getIntent().getStringExtra("url"), position1);
                break;
            default:
                // Without a type, the queue is restored only when "FIRST" is 0 and the service
                // already holds songs; then setFirstView shows and starts index 0.
                first = PreferencesManager.getInstance().getInt("FIRST", 0);
                if (first == 0) {
                    mp3Infos = playerService.getMp3Infos();
                    if (mp3Infos.size() > 0){
                        setFirstView();
                    }
                }
                break;
        }


    }

    /**
     * Rebuilds the screen from a player broadcast, reading "current" as the queue index,
     * "currentTime" and "isPause". It runs for the first MUSIC_CURRENT broadcast and for every
     * UPDATE_ACTION broadcast.
     */
    private void setView(Intent intent) {
        mp3Infos = playerService.getMp3Infos();
        mCurrentPosition = intent.getIntExtra("current", -1);
        currentTime = intent.getIntExtra("currentTime", -1);
        isPause = intent.getBooleanExtra("isPause", true);
        int play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
        switch (play_mode) {
            case 1:
                sunxuIv.setImageResource(R.drawable.play_sunxu);
                break;
            case 2:
                sunxuIv.setImageResource(R.drawable.random);
                break;
            case 3:
                sunxuIv.setImageResource(R.drawable.one);
                break;
        }
        // Both the current index and the queue come from the service, so the broadcast's "current"
        // must fall within that queue.
        musicInfo = mp3Infos.get(mCurrentPosition);
        if (musicInfo != null) {
            String musicName = musicInfo.musicName;
            String artist = musicInfo.artist;
            StringUtil.getArtistAndAlbum(artist, musicName);
            titleTv.setText(!StringUtil.isNullOrEmpty(musicName) ? musicName : "未知");
            nameTv.setText(!StringUtil.isNullOrEmpty(artist) ? artist : "未知");
            CurrentMusicUtil instance = new CurrentMusicUtil();
            instance.deleteAll();
            instance.insertInTx(musicInfo);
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
            // With no track, the seekbar maximum is set to -1 and both time labels to "00:00".
            lrcseekbar.setMax(-1);
            songDuration.setText("00:00");
            lrcseekbar.setProgress(currentTime);
        }
        // For online tracks, type 1 only resets type to 0, because its 2051 reply already filled
        // the screen. Type 2 records the id without fetching, because onInitView already asked.
        // Any other type fetches the details. Local tracks clear the comment count, show the liked
        // icon, hide the quality label and go straight to setLrc.
        if (!musicInfo.islocal) {
            if (type != 1) {
                musicId = (int) musicInfo.songId;
                if (type != 2) {
                    getData((int) musicInfo.songId + "");
                }
            } else {
                type = 0;
            }
        } else {
            numTv.setText("");
            likeIv.setImageResource(R.drawable.like_yes);
            typeTv.setVisibility(View.GONE);
            setLrc();
        }
        // The flag subscribes the "refersh" handler only once, because setView runs on every
        // UPDATE_ACTION broadcast and each call would otherwise add another handler that sends its
        // own request.
        if (!refershSubscribed) {
            refershSubscribed = true;
            mRxManager.on("refersh", new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    if (!musicInfo.islocal) {
                        getData((int) musicInfo.songId + "");
                    }
                }
            });
        }

    }
    private boolean refershSubscribed;

    /**
     * Starts the restored queue from index 0 at time 0 and marks it playing. It fills the screen
     * as setView does, sends play with index 0, and fetches details for an online track or sets up
     * the local-track view.
     */
    private void setFirstView() {
        mp3Infos = playerService.getMp3Infos();
        mCurrentPosition = 0;
        currentTime = 0;
        isPause = false;
        int play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
        switch (play_mode) {
            case 1:
                sunxuIv.setImageResource(R.drawable.play_sunxu);
                break;
            case 2:
                sunxuIv.setImageResource(R.drawable.random);
                break;
            case 3:
                sunxuIv.setImageResource(R.drawable.one);
                break;
        }
        musicInfo = mp3Infos.get(mCurrentPosition);
        if (musicInfo != null) {
            Glides.getInstance().load(mContext,
                    !StringUtil.isNullOrEmpty(musicInfo.getHeader())
                            ? musicInfo.getHeader() : "",
                    singerIconIv, R.color.abc_black1);
            String musicName = musicInfo.musicName;
            String artist = musicInfo.artist;
            StringUtil.getArtistAndAlbum(artist, musicName);
            titleTv.setText(!StringUtil.isNullOrEmpty(musicName) ? musicName : "未知");
            nameTv.setText(!StringUtil.isNullOrEmpty(artist) ? artist : "未知");
            CurrentMusicUtil instance = new CurrentMusicUtil();
            instance.deleteAll();
            instance.insertInTx(musicInfo);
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
            // Playback starts here, after the screen is filled, and only when a track exists at
            // index 0.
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

    /**
     * Turns the service's broadcasts into screen updates. Every broadcast first hides the progress
     * spinner that the previous and next buttons show, so for MUSIC_DURATION, UPDATE_ACTION1 and
     * PATH_ERROR that is the only effect.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent1) {
            hideProgress();
            String action = intent1.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) { // 发送更新进度的广播
                // Progress updates move the seekbar, the lyric highlight and the time label
                // together, all from the same currentTime value.
                currentTime = intent1.getIntExtra("currentTime", -1);
                lrcseekbar.setProgress(currentTime);
                isPause = intent1.getBooleanExtra("isPause", false);
                lrcViewFull.updateTime(currentTime);
                songProgress.setText(MediaUtil.formatTime(currentTime));
                // Only the first progress broadcast rebuilds the whole screen. type is reset after
                // setView, so setView still sees the launch type when it decides whether to fetch
                // details.
                if (isFirst) {
                    setView(intent1);
                    isFirst = false;
                    type = 0;
                }
            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) { // 发送暂停消息的广播
                hideProgress();
                // The icon is set to paused from the action alone; isPause takes the extra's
                // value, or false when it is absent.
                isPause = intent1.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.play_zanting);
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) { // 发送继续播放的广播
                hideProgress();
                isPause = intent1.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.music_play);
            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) { // 发送音乐总时长的广播
            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {
                // A track change rebuilds the screen from the broadcast's index and time.
                setView(intent1);
            } else if (action.equals("com.lzw.action.UPDATE_ACTION1")) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler to the views of the layout from
        // getLayoutResource.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onInitView registered.
        unregisterReceiver(playerReceiver);
    }

    @OnClick({R.id.back_iv, R.id.type_tv, R.id.like_ll, R.id.down_ll, R.id.genduo_ll, R.id.pinlun_ll, R.id.liwu_ll,
            R.id.sunxu_iv, R.id.shang_iv, R.id.play_iv, R.id.xia_iv, R.id.share_iv, R.id.more_iv, R.id.name_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opening the singer page needs the fetched info, because the singer id comes from
            // baseBean's uid.
            case R.id.name_tv:
                if (musicInfo != null) {
                    if (!musicInfo.islocal) {
                        if (baseBean != null) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", baseBean.getUid());
                            UiManager.switcher(mContext, map, SingerDetailActivity.class);
                        }
                    } else {
                        showMessage("本地音乐");
                    }
                }
                break;
            // Shows the queue popup with the current index so the playing entry can be marked.
            case R.id.more_iv:
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(true) //
                            .asCustom(new MusicListPop(this, mCurrentPosition, mp3Infos)).show();
                }
                break;
            case R.id.back_iv:
                if (jumpType == 1) {
                    UiManager.switcher(mContext, TabsActivity.class);
                }
                finish();
                break;
            // Opens the quality picker over listYizhi with yinzhiPos selected. The "change" bus
            // handler in onInitView applies whatever the user picks.
            case R.id.type_tv:
                if (musicInfo != null) {
                    if (!musicInfo.islocal) {
                        new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false) //
                                .asCustom(new MusicListYizhiPop(this, yinzhiPos, listYizhi)).show();
                    }
                }
                break;
            // Liking needs a login and an online track. The reply comes back as request type 2052
            // in handleMsg, which flips the icon.
            case R.id.like_ll:
                if (musicInfo != null) {
                    if (!musicInfo.islocal) {
                        if (UserUtil.isLogin()) {
                            if (!StringUtil.isNullOrEmpty(musicInfo.songId + "")) {
                                addLike((int) musicInfo.songId);
                            } else {
                                showMessage("添加喜欢失败");
                            }
                        } else {
                            UiManager.switcher(mContext, LoginActivity.class);
                        }
                    } else {
                        showMessage("本地音乐，无需再添加喜欢了");
                    }
                }

                break;
            // The download popup gets a SongsInfoBean filled from baseBean. When no info has
            // arrived the bean is passed empty.
            case R.id.down_ll:
                if (musicInfo != null) {
                    if (!musicInfo.islocal) {
                        SongsInfoBean bean = new SongsInfoBean();
                        if (baseBean != null) {
                            bean.setId(baseBean.getId());
                            bean.setImg(baseBean.getImg());
                            bean.setName(baseBean.getName());
                            bean.setMusic(baseBean.getMusic());
                            bean.setSinger(baseBean.getSinger());
                            bean.setUid(baseBean.getUid());
                        }
                        new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(true) //
                                .asCustom(new MusicMorePop(PlayMusicActivity1.this, 1, bean)).show();
                    } else {
                        showMessage("本地音乐，无需下载");
                    }
                }
                break;
            case R.id.genduo_ll:
                if (musicInfo != null) {
                    if (!musicInfo.islocal) {
                        new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false) //
                                .asCustom(new MusicBotPop(this, musicInfo)).show();
                    } else {
                        showMessage("该音乐为本地音乐");
                    }
                }
                break;
            // Opens comments for the fetched song, with type 1 when musicInfo.type is 1 and type 5
            // otherwise.
            case R.id.pinlun_ll:
                if (musicInfo != null) {
                    if (!musicInfo.islocal) {
                        if (baseBean != null) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("data", baseBean);
                            map.put("id", baseBean.getId());
                            map.put("type", musicInfo.type == 1 ? 1 : 5);
                            UiManager.switcher(mContext, map, MusicCommentActivity1.class);
                        }
                    } else {
                        showMessage("该音乐为本地音乐，不能评论");
                    }
                }
                break;
            // Gifts need a login and an online track, and the popup receives the song id with 1.
            case R.id.liwu_ll:
                if (UserUtil.isLogin()) {
                    if (musicInfo != null) {
                        if (!musicInfo.islocal) {
                            if (UserUtil.isLogin()) {
                                new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false) //
                                        .asCustom(new GiftPop(this, (int) musicInfo.songId, 1)).show();
                            } else {
                                UiManager.switcher(mContext, LoginActivity.class);
                            }
                        } else {
                            showMessage("该音乐为本地音乐，不能打赏");
                        }
                    }
                } else {
                    UiManager.switcher(mContext, LoginActivity.class);
                }

                break;
            // Share data is taken from musicInfo rather than baseBean, so it works before the
            // detail fetch returns, but it still requires a login.
            case R.id.share_iv:
                if (UserUtil.isLogin()) {
                    if (musicInfo != null) {
                        if (!musicInfo.islocal) {
                            SongsInfoBean bean = new SongsInfoBean();
                            bean.setMusic(musicInfo.data);
                            bean.setName(musicInfo.musicName);
                            bean.setImg(musicInfo.header);
                            bean.setSinger(musicInfo.artist);
                            bean.setId((int) musicInfo.songId);
                            new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false) //
                                    .asCustom(new SharePop(this, 1, bean)).show();
                        } else {
                            showMessage("本地音乐无法分享");
                        }
                    }
                } else {
                    UiManager.switcher(this, LoginActivity.class);
                }
                break;
            // Cycles the mode 1 → 2 → 3 → 1. It updates the service and the preference together,
            // because the previous and next buttons read the mode from the preference.
            case R.id.sunxu_iv:
                play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
                switch (play_mode) {
                    case 1:
                        sunxuIv.setImageResource(R.drawable.random);
                        playerService.setPlay_mode(2);
                        PreferencesManager.getInstance().putInt("play_mode", 2);
                        showMessage("随机播放");
                        break;
                    case 2:
                        sunxuIv.setImageResource(R.drawable.one);
                        playerService.setPlay_mode(3);
                        PreferencesManager.getInstance().putInt("play_mode", 3);
                        showMessage("单曲循环");
                        break;
                    case 3:
                        sunxuIv.setImageResource(R.drawable.play_sunxu);
                        playerService.setPlay_mode(1);
                        PreferencesManager.getInstance().putInt("play_mode", 1);
                        showMessage("顺序播放");
                        break;

                }
                break;
            // Previous follows the stored mode. Mode 1 steps back and stops at the start: at index
            // 0 it goes to -1, resets to 0, shows a message and sends nothing. Mode 2 picks a
            // random index, and mode 3 replays the current index. Every sent command is MSG 4001
            // and shows a spinner that the next broadcast hides.
            case R.id.shang_iv:
                play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
                Log.d("AAA", play_mode+"----play_mode--shang_iv");
                switch (play_mode) {
                    case 1:
                        if (mp3Infos != null && mp3Infos.size() > 0) {
                            mCurrentPosition--;
                            if (mCurrentPosition >= 0) {
                                intent = new Intent();
                                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                                intent.setClass(mContext, PlayerService.class);
                                intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                                intent.putExtra("position", mCurrentPosition);
                                intent.putExtra("MSG", 4001);
                                startService(intent);
                                showProgress("");
                            } else {
                                mCurrentPosition = 0;
                                showMessage("没有上一首了");
                            }
                        }
                        break;
                    case 2:
                        if (mp3Infos != null && mp3Infos.size() > 0) {
                            if (mp3Infos.size() != 1) {
                                // Random.nextInt(size) returns a value from 0 to size-1 and may
                                // repeat the current index; a one-song queue always stays at 0.
                                mCurrentPosition = random.nextInt(mp3Infos.size());
                            } else {
                                mCurrentPosition = 0;
                            }
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", 4001);
                            startService(intent);
                            showProgress("");
                        }
                        break;
                    case 3:
                        if (mp3Infos != null && mp3Infos.size() > 0) {
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", 4001);
                            startService(intent);
                            showProgress("");
                        }

                        break;
                }

                break;
            // Toggles playback for the current index, which must have a non-empty url. While
            // playing it sends MSG 4003. While paused, the first press after launch plays queue
            // index 0 fresh and later presses send MSG 4004.
            case R.id.play_iv:
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    if (!StringUtil.isNullOrEmpty(mp3Infos.get(mCurrentPosition).data)) {
                        if (playerService != null) {
                            if (!isPause) {
                                intent = new Intent();
                                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                                intent.setClass(mContext, PlayerService.class);
                                intent.putExtra("position", mCurrentPosition);
                                intent.putExtra("MSG", 4003);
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
                                    intent.putExtra("MSG", 4004);
                                    startService(intent);
                                }
                            }
                        }
                    } else {
                        showMessage("歌曲链接出错，无法播放");
                    }
                }
                break;
            // Next follows the stored mode. Mode 1 wraps around: with 3 songs at index 2 it moves
            // to 3, which is not below the size of 3, so it goes back to 0 and plays that. Mode 2
            // is random, and mode 3 replays the current index.
            case R.id.xia_iv:
                play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
                Log.d("AAA", play_mode+"----play_mode--xia_iv");
                switch (play_mode) {
                    case 1:
                        if (mp3Infos != null && mp3Infos.size() > 0) {
                            mCurrentPosition++;
                            if (mCurrentPosition < mp3Infos.size()) {
                                intent = new Intent();
                                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                                intent.setClass(mContext, PlayerService.class);
                                intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                                intent.putExtra("position", mCurrentPosition);
                                intent.putExtra("MSG", 4001);
                                startService(intent);
                                showProgress("");
                            } else {
                                mCurrentPosition = 0;
                                intent = new Intent();
                                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                                intent.setClass(mContext, PlayerService.class);
                                intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                                intent.putExtra("position", mCurrentPosition);
                                intent.putExtra("MSG", 4001);
                                startService(intent);
                                showProgress("");
                            }
                        }
                        break;
                    case 2:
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
                            intent.putExtra("MSG", 4001);
                            startService(intent);
                            showProgress("");
                        }
                        break;
                    case 3:
                        if (mp3Infos != null && mp3Infos.size() > 0) {
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", 4001);
                            startService(intent);
                            showProgress("");
                        }

                        break;
                }
                break;
        }
    }

    /**
     * Builds the MSG 4001 command with a url and queue position, the same command the previous and
     * next buttons build inline. It uses a local Intent, so the shared intent field is left alone.
     */
    public void play(String path, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", path);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 4001);
        mContext.startService(intent);
    }

    /**
     * Sends the same url and position as play but with MSG 4010.
     */
    public void play1(String path, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", path);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 4010);
        mContext.startService(intent);
    }


    /**
     * Requests song details for the given id with request type 2051, so the reply reaches
     * handleMsg under that code. For a guest, "no_check" is added as false.
     */
    private void getData(String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.getMethod(handler, mContext, 2051, 2051, map, "http://music.example/api/music/musicPlay", (BaseActivity) mContext);

    }

    /**
     * Sends a like toggle for the song, with topic_type 1 and request type 2052. The spinner shown
     * here is hidden in handleMsg when the reply arrives.
     */
    private void addLike(int id) {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", id);
        map.put("topic_type", 1);
        UserApi.postMethod(handler, mContext, 2052, 2052, map, "http://music.example/api/home/likeAdd", (BaseActivity) mContext);
    }

    //监听物理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Matches the back icon: with jumpType 1 it opens TabsActivity first, then finishes. It
        // returns true so the system's default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (jumpType == 1) {
                UiManager.switcher(mContext, TabsActivity.class);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutResource() {
        // Layout inflated for this screen, whose view ids the @BindView fields and the @OnClick
        // list refer to.
        return R.layout.activity_play_music1;
    }
}
