/*
 * Runs the now-playing screen. It reads the play queue from PlayerService and controls playback by
 * starting that service with intents that carry a numeric "MSG" code, a url and a queue position.
 * PlayerReceiver takes the service's broadcasts and uses them to move the seek bar, the lyrics,
 * the spinning disc and the labels. Song details, user info and audio-quality lists are fetched
 * through UserApi, and the replies reach handleMsg keyed by request code. The "type" extra picks
 * the entry path: 1 loads stored history and fetches one song by id, 2 opens an existing queue
 * entry, and any other value replays the queue's first entry. mCurrentPosition, mp3Infos,
 * musicInfo, baseBean and isPause are shared state, and click handlers and broadcasts both
 * overwrite them.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.LogUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.AppApplication;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.dao.DownFileStore;
import com.dorvanix.cloudmusic.dao.DownloadDBEntity;
import com.dorvanix.cloudmusic.model.MusicBaseBean;
import com.dorvanix.cloudmusic.model.MusicOnlineBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.YinzhiBean;
import com.dorvanix.cloudmusic.model.YinzhiListBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.model.mine.MineTopBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.TabsActivity;
import com.dorvanix.cloudmusic.ui.common.choosePop.DownPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.GiftPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicListPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicListYizhiPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicListYizhiPop1;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicMorePop1;
import com.dorvanix.cloudmusic.ui.common.choosePop.SharePop;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.utils.CurrentMusicUtil;
import com.dorvanix.cloudmusic.utils.DownLoadFileUtils;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.BlurBitmapUtil;
import com.dorvanix.executor.DataBaseUtil;
import com.dorvanix.executor.FileUtils;
import com.dorvanix.executor.model.MusicInfo;
import com.dorvanix.executor.model.PlaySong;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.zlm.hp.audio.utils.MediaUtil;
import com.zlm.libs.widget.MusicSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.wcy.lrcview.LrcView;

public class PlayMusicActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.top)
    View top;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.play_fl)
    FrameLayout playFl;
    @BindView(R.id.play_center_iv)
    ImageView playCenterIv;
    @BindView(R.id.like_iv)
    ImageView likeIv;
    @BindView(R.id.like_ll)
    LinearLayout likeLl;
    @BindView(R.id.pinlun_ll)
    LinearLayout pinlunLl;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    @BindView(R.id.liwu_ll)
    LinearLayout liwuLl;
    @BindView(R.id.genduo_ll)
    LinearLayout genduoLl;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.pro_ll)
    LinearLayout proLl;
    @BindView(R.id.bot_ll)
    LinearLayout botLl;
    @BindView(R.id.sunxu_iv)
    ImageView sunxuIv;
    @BindView(R.id.shang_iv)
    ImageView shangIv;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.xia_iv)
    ImageView xiaIv;
    @BindView(R.id.lrc_view_full)
    LrcView lrcViewFull;
    @BindView(R.id.Lrc_view1)
    FrameLayout LrcView1;
    @BindView(R.id.Lrc_view2)
    FrameLayout LrcView2;

    /**
     * 当前歌曲的位置
     */
    private int mCurrentPosition;
    private static final int LOADDATA = 0;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.lrc_tv)
    TextView lrcTv;
    @BindView(R.id.lrcseekbar)
    MusicSeekBar lrcseekbar;
    /**
     * Registered in onInitView for seven player actions and unregistered in onDestroy, so it only
     * delivers updates while this screen exists.
     */
    PlayerReceiver playerReceiver;

    @BindView(R.id.songProgress)
    TextView songProgress;
    @BindView(R.id.songDuration)
    TextView songDuration;

    @BindView(R.id.singer_icon_iv)
    ImageView singerIconIv;
    /**
     * The track the screen currently shows. setFirstView, setView, the type-2 path and (for type
     * 1) the 2051 reply replace it. Most click handlers return early while it is null.
     */
    MusicInfo musicInfo;
    /**
     * Playback order as stored under the "play_mode" preference, default 1. The toasts in the
     * sunxu_iv handler pair 1 with 顺序播放, 2 with 随机播放 and 3 with 单曲循环. Values outside 1 to 3 leave
     * the order icon unchanged.
     */
    private int play_mode;
    /**
     * Shared intent that the seek, drag, quality and button handlers rebuild each time. play() and
     * PlayerReceiver.onReceive use their own local intent instead.
     */
    Intent intent;

    private AppApplication mHPApplication;

    @BindView(R.id.banner)
    Banner banner;
    /**
     * Mirrors the service's "isPause" extra. On the play button it decides whether MSG 4003 is
     * sent, or MSG 4004 (or a first play) when it is true. add() sets it to true so the first tap
     * after loading history takes the paused branch.
     */
    private boolean isPause;
    /**
     * Copy of the "FIRST" preference. Only when it is 0 does the default entry path replay the
     * queue from index 0. add() writes 0 to it.
     */
    int first = 0;
    /**
     * When 1, leaving by the back icon or the back key opens TabsActivity before this activity
     * finishes.
     */
    private int jumpType;

    /**
     * The service's current queue. It is fetched again from playerService.getMp3Infos() on every
     * setView and setFirstView call, so indexes in mCurrentPosition always refer to the service's
     * list.
     */
    private List<MusicInfo> mp3Infos;
    /**
     * History rows from add(), converted to MusicInfo and handed to the service as its new queue.
     */
    List<MusicInfo> musicInfos;

    /**
     * User info from the 2044 reply. Downloads stop silently while it is null, because the member
     * price choice reads it.
     */
    private UserDataBean userDataBean;
    /**
     * Song detail from the 2051 reply. The quality, like, comment, download and lyric logic read
     * it, and it stays from the previous song until the next 2051 reply arrives.
     */
    MusicBaseBean baseBean;
    /**
     * 1 when the song is liked and 0 otherwise. It is kept in step with baseBean by iniView and by
     * the "like" event.
     */
    private int islike = 0;

    /**
     * Background image addresses copied from baseBean.getBackground() for the banner.
     */
    private List<String> adList = new ArrayList<>();
    /**
     * Entry mode from the intent. It is cleared to 0 after the first progress broadcast, and by
     * setView when it is 1, so later track changes fetch details normally.
     */
    private int type;
    /**
     * Index of the chosen quality in listYinZhi. It is passed to MusicListYizhiPop as the
     * preselected entry and reset to 0 by iniView.
     */
    private int yinzhiPos = 0;
    /**
     * Quality labels. The 2093 reply fills this list in step with listYinZhiUrl, so label i
     * belongs to url i. iniView rebuilds only this list.
     */
    private List<String> listYinZhi = new ArrayList<>();
    /**
     * Quality urls, parallel to listYinZhi, filled only by the 2093 reply.
     */
    private List<String> listYinZhiUrl = new ArrayList<>();

    /**
     * Picks the next or previous index when play_mode is 2.
     */
    private Random random = new Random();

    /**
     * 歌曲列表
     */
    private List<PlaySong> list = new ArrayList<>();

    /**
     * String song id from the intent, used for the first detail request in the type-1 path.
     */
    private String id;
    /**
     * Numeric id of the song whose details were last requested or received. The "refresh" event
     * fetches details again for it.
     */
    private int musicId;

    /**
     * Endless rotation of the disc. initLrcView1 creates it, and the receiver starts or cancels
     * it.
     */
    private RotateAnimation animation;
    /**
     * True until the first progress broadcast runs setView. The play button also checks it to
     * start index 0 with MSG 4001 instead of sending MSG 4004.
     */
    private boolean isFirst = true;
    /**
     * Last playback position reported by the service. It defaults to -1 when a broadcast lacks the
     * extra.
     */
    private int currentTime;
    /**
     * Downloaded records loaded on each download tap to block downloading a song twice.
     */
    private ArrayList<DownloadDBEntity> entities;
    private DownFileStore downFileStore;


    /**
     * Handles replies to the UserApi requests made by getData and yinzhi, plus message 111, which
     * loads the lyric file from disk.
     */
    @Override
    protected void handleMsg(Message message) {
        super.handleMsg(message);
        // what selects the outcome. For 4002, arg1 then selects which request answered, and those
        // cases match the codes passed to UserApi.getMethod.
        switch (message.what) {
            // Hides the progress dialog and shows the server's message when obj is a NewsResponse.
            // A failed cast is swallowed. There is no break, so control falls into case 111 and
            // the lyric file is still loaded.
            case 4001:
                hideProgress();
                if (message.obj != null) {
                    try {
                        NewsResponse newsResponse = (NewsResponse) message.obj;
                        showMessage(newsResponse.getMsg());
                    } catch (Exception e) {
                    }
                }
                // This switch has no cases, so arg1 has no effect on this path.
                switch (message.arg1) {

                }
                // 出错后同样继续加载歌词文件
            case 111:
                // Reached directly or by falling through from 4001. It returns before touching the
                // lyric view when no track is shown.
                Log.d("aaaaaaaa", "UPLOAD_FILE_SUCCESS");
                if (musicInfo == null) {
                    return;
                }
                // The lyric file is named after the track, e.g. musicName "Hello" gives
                // getLrcDir() + "Hello.lrc". setLrc and the "lrcdown" event use the same path.
                String path = FileUtils.getLrcDir() + musicInfo.musicName + ".lrc";
                File file = new File(path);
                lrcViewFull.loadLrc(file);

                break;
            case 4002:
                // A successful reply. getDataObject() is a map that GsonUtil turns into the bean
                // for the request code in arg1.
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) message.obj;

                switch (message.arg1) {
                    case 2051://音乐或视频详情

                        MusicOnlineBean musicOnlineBean = (MusicOnlineBean) GsonUtil.map2Bean((Map) newsResponse.getDataObject(), MusicOnlineBean.class);
                        if (musicOnlineBean != null) {
                            if (musicOnlineBean.getInfo() != null) {
                                // Every detail reply replaces baseBean and musicId, whatever the
                                // entry mode, so later quality and like actions use this song.
                                baseBean = musicOnlineBean.getInfo();
                                musicId = baseBean.getId();
                                // Only the type-1 path turns the detail into a queue entry. Any
                                // missing text field becomes "" so later isNullOrEmpty checks and
                                // string joins never see null.
                                if (type == 1) {
                                    baseBean = musicOnlineBean.getInfo();
                                    musicInfo = new MusicInfo();
                                    musicInfo.songId = baseBean.getId();
                                    musicInfo.data = !StringUtil.isNullOrEmpty(baseBean.getMusic()) ? baseBean.getMusic() : "";
                                    musicInfo.header = !StringUtil.isNullOrEmpty(baseBean.getImg()) ? baseBean.getImg() : "";
                                    musicInfo.musicName = !StringUtil.isNullOrEmpty(baseBean.getName()) ? baseBean.getName() : "";
                                    musicInfo.artist = !StringUtil.isNullOrEmpty(baseBean.getSinger()) ? baseBean.getSinger() : "";
                                    musicInfo.duration = baseBean.getMusic_time();
                                    musicInfo.lrc = !StringUtil.isNullOrEmpty(baseBean.getLrc()) ? baseBean.getLrc() : "";
                                    musicInfo.islocal = false;
                                    // Inserts the song at index 0 of the service queue, the same
                                    // index onInitView stored in mCurrentPosition for this path.
                                    playerService.add(musicInfo, 0);

                                    mp3Infos = playerService.getMp3Infos();
                                    Log.d("AAA", mp3Infos.size() + "----12312");

                                    // Starts the new entry at queue position 0.
                                    play(musicInfo.data, 0);
                                }

                                // Runs for every detail reply, so the like icon, comment count,
                                // duration, quality labels, background and lyrics all follow the
                                // latest song.
                                iniView(baseBean);

                            }

                        }
                        break;


                    case 2044://用户信息
                        MineTopBean mineTopBean = (MineTopBean) GsonUtil.map2Bean((Map) newsResponse.getDataObject(), MineTopBean.class);
                        if (mineTopBean != null) {
                            // Kept for the download flow, which reads the membership flag from it.
                            userDataBean = mineTopBean.getUser_info();
                        }
                        break;
                    case 2093://音质
                        YinzhiListBean yinzhiListBean = (YinzhiListBean) GsonUtil.map2Bean((Map) newsResponse.getDataObject(), YinzhiListBean.class);
                        // Both lists are cleared even when the bean fails to parse, so a failed
                        // reply leaves no stale urls.
                        listYinZhi.clear();
                        listYinZhiUrl.clear();
                        if (yinzhiListBean != null) {
                            // Qualities are added in a fixed order and empty ones are skipped.
                            // E.g. with only Music and Music_SQ set, the labels are [标准音质, SQ音质]
                            // and the urls are [music, sq].
                            if (yinzhiListBean.getMusic() != null && !StringUtil.isNullOrEmpty(yinzhiListBean.getMusic())) {
                                listYinZhi.add("标准音质");
                                listYinZhiUrl.add(yinzhiListBean.getMusic());
                            }
                            if (yinzhiListBean.getMusic_HQ() != null && !StringUtil.isNullOrEmpty(yinzhiListBean.getMusic_HQ())) {
                                listYinZhi.add("HQ音质");
                                listYinZhiUrl.add(yinzhiListBean.getMusic_HQ());
                            }
                            if (yinzhiListBean.getMusic_SQ() != null && !StringUtil.isNullOrEmpty(yinzhiListBean.getMusic_SQ())) {
                                listYinZhi.add("SQ音质");
                                listYinZhiUrl.add(yinzhiListBean.getMusic_SQ());
                            }
                        }
                        // The popup opens only once a detail reply has set baseBean. Its card
                        // takes the id from baseBean and the text fields from musicInfo.
                        if (baseBean != null) {
                            SongsInfoBean songsInfoBean = new SongsInfoBean();
                            songsInfoBean.setId(baseBean.getId());
                            songsInfoBean.setImg(musicInfo.header);
                            songsInfoBean.setName(musicInfo.musicName);
                            songsInfoBean.setMusic(musicInfo.data);
                            songsInfoBean.setSinger(musicInfo.artist);
                            songsInfoBean.setType(musicInfo.type);
                            songsInfoBean.setIs_follow(baseBean.isIs_follow());
                            new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom)
                                    .hasStatusBarShadow(false)
                                    .asCustom(new MusicListYizhiPop1(this, 0, listYinZhi, listYinZhiUrl, songsInfoBean)).show();
                        }

                        break;
                }
                break;
        }
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        // Defaults to 0, which takes the default branch of the switch below.
        type = getIntent().getIntExtra("type", 0);
        // Gets the service instance once. All queue reads, play-mode changes and list replacements
        // below go through it.
        playerService = PlayerService.getRxMqtt();
        play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
        Log.d("AAA", play_mode + "----play_mode  type-----" + type);
        // Sets the order icon from the stored mode before any track is shown.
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

        // Creates the rotation and sizes the disc before the receiver is registered, because
        // progress broadcasts start that animation.
        initLrcView1();
        playerReceiver = new PlayerReceiver();
        // MUSIC_DURATION and UPDATE_ACTION1 are registered, but their branches in PlayerReceiver
        // do nothing.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.UPDATE_ACTION1");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver, filter);
        if (type == 1) {
            // Loads stored play history through DataBaseUtil with the arguments "date" and 1. If
            // any rows exist, add() makes them the service queue before the requested song is
            // fetched.
            list = DataBaseUtil.getInstanc().getQueryDataSync(PlaySong.class, "date", 1);
            Log.d("AAA", list.size() + "----12312");
            if (list.size() > 0) {
                add();
            }
            id = getIntent().getStringExtra("id");
            jumpType = getIntent().getIntExtra("jumpType", 0);
            LogUtil.showLog("AAA", "id " + id + " type " + type + " jumpType " + jumpType);
            // The song itself is queued and played only when the 2051 reply arrives in handleMsg.
            getData(id);
            mCurrentPosition = 0;
        }

        // Only the end of a drag acts. Moving the thumb does not seek until the finger lifts.
        lrcseekbar.setOnMusicListener(new MusicSeekBar.OnMusicListener() {
            @Override
            public void onProgressChanged(MusicSeekBar musicSeekBar) {

            }

            @Override
            public void onTrackingTouchStart(MusicSeekBar musicSeekBar) {

            }

            @Override
            public void onTrackingTouchFinish(MusicSeekBar musicSeekBar) {
                // Guard for an empty queue or a position past its end.
                if (mp3Infos == null || mCurrentPosition >= mp3Infos.size()) return;
                intent = new Intent();
                intent.setClass(mContext, PlayerService.class);
                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                // Seeks by sending MSG 4005 with the current url and position and the bar's
                // progress value.
                intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                intent.putExtra("MSG", 4005);
                intent.putExtra("position", mCurrentPosition);
                intent.putExtra("progress", musicSeekBar.getProgress());
                startService(intent);
            }

            /**
             * 歌词
             *
             * @return
             */
            @Override
            public String getLrcText() {
                return null;
            }

            /**
             * 时间以及歌词
             *
             * @return
             */
            @Override
            public String getTimeText() {
                return null;
            }
        });

        // Dragging the full lyrics moves the highlighted line at once, then sends the same MSG
        // 4005 as the seek bar, with the dragged time cast to int. The listener always returns
        // false.
        lrcViewFull.setDraggable(true, (view, time) -> {
            Log.d("AAAA", time + "==========");
            lrcViewFull.updateTime(time);
            if (mp3Infos == null || mCurrentPosition >= mp3Infos.size()) return false;
            intent = new Intent();
            intent.setClass(mContext, PlayerService.class);
            intent.setAction("com.lzw.media.MUSIC_SERVICE");
            intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
            intent.putExtra("MSG", 4005);
            intent.putExtra("position", mCurrentPosition);
            intent.putExtra("progress", (int) time);
            startService(intent);
            return false;
        });
        // A tap on the full lyrics brings the disc panel back. Tapping play_fl does the opposite.
        lrcViewFull.setOnClickListener(v -> {
            LrcView1.setVisibility(View.VISIBLE);
            LrcView2.setVisibility(View.INVISIBLE);
        });

        // Fetches details again for the last requested or received song id.
        mRxManager.on("refresh", s ->
        {
            getData(musicId + "");
        });

        // Reloads the lyric file from the name-based path used by case 111. It reads musicInfo at
        // event time.
        mRxManager.on("lrcdown", s ->
        {
            String path = FileUtils.getLrcDir() + musicInfo.musicName + ".lrc";
            File file = new File(path);
            lrcViewFull.loadLrc(file);
        });

        // Applies a quality choice. The label switches to the short name, and MSG 4009 goes to the
        // service with that quality's url from baseBean and the current position. Names other than
        // the three listed do nothing.
        mRxManager.on("change", (YinzhiBean yinzhiBean) ->
        {
            yinzhiPos = yinzhiBean.getPos();

            switch (yinzhiBean.getName()) {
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
        });

        mRxManager.on("like", o ->
        {
            // Flips the like state from islike, then syncs islike and the icon. E.g. islike 1 sets
            // is_like false, so islike becomes 0 and the icon becomes "like".
            baseBean.setIs_like(!(islike == 1));
            if (baseBean.isIs_like()) {
                islike = 1;
                likeIv.setImageResource(R.drawable.like_yes);
            } else {
                islike = 0;
                likeIv.setImageResource(R.drawable.like);
            }

        });

        // The default branch covers type 0 and every value other than 1 and 2.
        switch (type) {
            default:
                first = PreferencesManager.getInstance().getInt("FIRST", 0);
                LogUtil.showLog("aaa", "first=" + first);
                // Replays the queue from its first entry only when FIRST is 0 and the service
                // already holds at least one track.
                if (first == 0) {
                    mp3Infos = playerService.getMp3Infos();
                    if (mp3Infos.size() > 0) {
                        LogUtil.showLog("aaa", "mp3Infos.size()=" + mp3Infos.size());
                        setFirstView();
                    }
                }
                break;
            case 1:
                break;
            case 2://查看详情
                // Local id and position from the intent. The local id hides the String field of
                // the same name.
                int id = getIntent().getIntExtra("id", 0);
                int position = getIntent().getIntExtra("position", 0);
                // Opens the queue entry at the given position. The position must lie inside the
                // service's queue.
                musicInfo = playerService.getMp3Infos().get(position);
                if (musicInfo != null) {

                    // Draws a blurred background and a circular cover, using "" when the track has
                    // no header image.
                    BlurBitmapUtil.loadBlur(mContext, singerIconIv, StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(), 17.3f, R.color.black69);
                    Glides.getInstance().loadCircle(getApplicationContext(), StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(), playCenterIv, R.color.transparent);

                    String title = musicInfo.musicName;
                    String artist = musicInfo.artist;
                    StringUtil.getArtistAndAlbum(artist, title);

                    titleTv.setText(StringUtil.isNullOrEmpty(title) ? "未知" : title);
                    nameTv.setText(StringUtil.isNullOrEmpty(artist) ? "未知" : artist);

                    // Clears the stored current track and writes this one, so one current-track
                    // record is kept.
                    CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
                    currentMusicUtil.deleteAll();
                    currentMusicUtil.insertInTx(musicInfo);


                    if (playerService != null) {
                        // Chooses the play button icon from the pause flag as it stands at this
                        // point.
                        if (!isPause) {
                            playIv.setImageResource(R.drawable.music_play);
                        } else {
                            playIv.setImageResource(R.drawable.play_zanting);
                        }
                    } else {
                        playIv.setImageResource(R.drawable.play_zanting);
                    }
                    songProgress.setText(MediaUtil.formatTime(currentTime));
                    // The seek bar range equals the track duration, so progress values from the
                    // service map directly onto it.
                    lrcseekbar.setMax((int) musicInfo.duration);
                    songDuration.setText(MediaUtil.formatTime((int) musicInfo.duration));
                    lrcseekbar.setProgress(currentTime);
                }
                Log.d("aaa", id + "------------");
                // Because type is 2, the reply only updates baseBean and the view. It does not add
                // the song to the queue again.
                getData(id + "");
                // Plays the url passed in the intent at the chosen position.
                play(getIntent().getStringExtra("url"), position);
                if (musicInfo.type == 2) {
                    // Tracks of type 2 have no download button.
                    downLl.setVisibility(View.GONE);
                }
                break;
        }

        // Loads user info for downloads. It does nothing when no user is logged in.
        getData();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Starts the service queue from index 0. It resets position, time and pause state, fills the
     * screen from the first entry, records it as current and sends play. The caller must ensure
     * the queue is not empty.
     */
    private void setFirstView() {
        mp3Infos = playerService.getMp3Infos();
        mCurrentPosition = 0;
        currentTime = 0;
        isPause = false;
        // Reads the mode again into a local that hides the field, so this method leaves the
        // play_mode field unchanged.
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

            if (musicInfo.type == 2) {
                downLl.setVisibility(View.GONE);
            }
            BlurBitmapUtil.loadBlur(mContext, singerIconIv, StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(), 17.3f, R.color.black69);
            Glides.getInstance().loadCircle(mContext, StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(), playCenterIv, R.color.transparent);

            String title = musicInfo.musicName;
            String artist = musicInfo.artist;
            StringUtil.getArtistAndAlbum(artist, title);

            titleTv.setText(StringUtil.isNullOrEmpty(title) ? "未知" : title);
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
            // Online tracks get a detail request, which later fills likes, qualities and lyrics.
            // Local tracks show a liked icon, hide the quality label and show the no-lyrics text
            // through setLrc.
            if (!musicInfo.islocal) {
                musicId = (int) musicInfo.songId;
                getData((int) musicInfo.songId + "");
            } else {
                numTv.setText("");
                likeIv.setImageResource(R.drawable.like_yes);
                typeTv.setVisibility(View.GONE);
                setLrc();
            }

        } else {
            titleTv.setText("未知");
            nameTv.setText("未知");

            playIv.setImageResource(R.drawable.play_zanting);
            songProgress.setText("00:00");
            // With no track, the bar gets a max of -1 and zeroed time labels.
            lrcseekbar.setMax(-1);
            songDuration.setText("00:00");
            lrcseekbar.setProgress(currentTime);
        }
    }

    /**
     * Fills the screen from server details: like state, singer, comment count, duration, quality
     * labels, background and lyrics. With no details, only the cover from musicInfo is drawn.
     */
    private void iniView(MusicBaseBean baseBean) {
        if (baseBean != null) {
            if (baseBean.isIs_like()) {
                islike = 1;
                likeIv.setImageResource(R.drawable.like_yes);
            } else {
                islike = 0;
                likeIv.setImageResource(R.drawable.like);
            }


            nameTv.setText(StringUtil.isNullOrEmpty(baseBean.getSinger()) ? "未知" : baseBean.getSinger());
            // The comment count is formatted by NumberUtil.moneyNoZero and left blank when
            // missing.
            numTv.setText(StringUtil.isNullOrEmpty(baseBean.getComment_num()) ? "" : NumberUtil.moneyNoZero(baseBean.getComment_num()));

            // Duration comes from the server's music_time, overriding the queue entry's duration.
            lrcseekbar.setMax((int) baseBean.getMusic_time());
            songDuration.setText(MediaUtil.formatTime((int) baseBean.getMusic_time()));
            // Rebuilds only the labels and resets the selection to the first entry. The url list
            // from a 2093 reply is not touched here.
            listYinZhi.clear();
            yinzhiPos = 0;

            // The quality label is hidden here, even though the branches below still set its text.
            typeTv.setVisibility(View.GONE);
            // Labels nest. HQ is listed only when Music_url is set or when it is the first quality
            // present, and SQ only after the quality before it. E.g. Music_url and SQ set with HQ
            // empty gives just [标准音质].
            if (baseBean.getMusic_url() != null && !StringUtil.isNullOrEmpty(baseBean.getMusic_url())) {
                typeTv.setText("标准");
                listYinZhi.add("标准音质");

                if (baseBean.getMusic_HQ() != null && !StringUtil.isNullOrEmpty(baseBean.getMusic_HQ())) {
                    listYinZhi.add("HQ音质");
                    if (baseBean.getMusic_SQ() != null && !StringUtil.isNullOrEmpty(baseBean.getMusic_SQ())) {
                        listYinZhi.add("SQ音质");
                    }
                }
            } else {
                if (baseBean.getMusic_HQ() != null && !StringUtil.isNullOrEmpty(baseBean.getMusic_HQ())) {
                    typeTv.setText("HQ");
                    listYinZhi.add("HQ音质");

                    if (baseBean.getMusic_SQ() != null && !StringUtil.isNullOrEmpty(baseBean.getMusic_SQ())) {
                        listYinZhi.add("SQ音质");
                    }
                } else {
                    if (baseBean.getMusic_SQ() != null && !StringUtil.isNullOrEmpty(baseBean.getMusic_SQ())) {
                        typeTv.setText("SQ");
                        listYinZhi.add("SQ音质");
                    }
                }
            }
            // A non-empty background array swaps the blurred icon for the banner. Otherwise the
            // blurred cover from musicInfo is shown again.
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
                BlurBitmapUtil.loadBlur(mContext, singerIconIv, StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(), 17.3f, R.color.black69);
                Glides.getInstance().loadCircle(getApplicationContext(), StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(), playCenterIv, R.color.transparent);
            }

            // Loads lyrics after every detail reply, because setLrc reads the new baseBean.
            setLrc();

        } else {
            banner.setVisibility(View.GONE);
            singerIconIv.setVisibility(View.VISIBLE);
            BlurBitmapUtil.loadBlur(mContext, singerIconIv, StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(), 17.3f, R.color.black69);
            Glides.getInstance().loadCircle(getApplicationContext(), StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(), playCenterIv, R.color.transparent);
        }

    }

    /**
     * Sets up the banner from adList. It does nothing when the list is empty, so an earlier banner
     * stays as it was.
     */
    private void setLunBoData() {

        if (adList != null && adList.size() > 0) {
            //设置图片加载器
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Each banner page gets the same blur as the single background image, so
                    // switching between the two looks alike.
                    BlurBitmapUtil.loadBlur(context, imageView, (String) path, 17.3f, R.color.black69);
                }
            });
            //设置图片集合
            banner.setImages(adList);
            //设置轮播时间
            banner.setDelayTime(10000);
            banner.setBannerAnimation(Transformer.Default);
            //设置banner样式与指示器位置
            banner.setBannerStyle(0);
            banner.setIndicatorGravity(6);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }

    }

    private void initLrcView1() {
        //旋转动画
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //线性（匀速变化）
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        // One full turn every 10 seconds, repeating from 0 degrees without reversing.
        animation.setDuration(10000); //设置动画持续时间
        animation.setRepeatCount(Animation.INFINITE); //设置重复次数
        animation.setRepeatMode(Animation.RESTART);  //重复模式

        // The disc side is one third of the screen height, and the cover is 67% of that side. E.g.
        // a 1920-pixel-high screen gives 640, and (int)(640 * 0.67) = 428 for the cover.
        int width = ScreenUtil.getScreenHeight(PlayMusicActivity.this) / 3;
        int width1 = (int) (width * 0.67);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playFl.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        playFl.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) playCenterIv.getLayoutParams();
        layoutParams1.width = width1;
        layoutParams1.height = width1;
        playCenterIv.setLayoutParams(layoutParams1);
    }

    /**
     * Only online tracks can have lyrics. A cached file is shown at once. Otherwise a lyric url
     * starts a download, inline lyric text is loaded directly, and missing details show the
     * no-lyrics label.
     */
    private void setLrc() {
        if (!musicInfo.islocal) {
            String path = com.dorvanix.executor.FileUtils.getLrcDir() + musicInfo.musicName + ".lrc";
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    lrcViewFull.loadLrc(file);
                    // The cached file is shown with a larger current line. The other branches
                    // leave the size as it is.
                    lrcViewFull.setCurrentTextSize(54f);
                } else {
                    if (baseBean != null) {
                        if (baseBean.getLrc() != null && !StringUtil.isNullOrEmpty(baseBean.getLrc())) {
                            // Shows a loading label while the file downloads. Loading from disk
                            // happens in case 111 and the "lrcdown" event, not here.
                            lrcTv.setText("歌词加载中");
                            lrcViewFull.setLabel("歌词加载中");
                            // The download is saved under the song's name in the /JXMusic/Lyric
                            // storage folder.
                            DownLoadFileUtils.downloadFile(this, baseBean.getLrc(), DownLoadFileUtils.customLocalStoragePath(
                                    "/JXMusic/Lyric"), baseBean.getName(), "");
                        } else {
                            if (baseBean.getLyric() != null && !StringUtil.isNullOrEmpty(baseBean.getLyric())) {
                                // Inline lyric text is used only when the song has no lyric url.
                                lrcViewFull.loadLrc(baseBean.getLyric());
                            }
                        }
                    } else {
                        lrcViewFull.setLabel("暂无歌词！");
                        lrcTv.setText("暂无歌词！");
                    }
                }
            }
        } else {
            lrcViewFull.setLabel("暂无歌词！");
            lrcTv.setText("暂无歌词！");
        }

    }


    /**
     * Replaces the service queue with the stored history. It also resets FIRST to 0, passes 1000
     * to setChangePlayList, and marks the player as paused so the first play tap takes the paused
     * branch.
     */
    private void add() {
        PreferencesManager.getInstance().putInt("FIRST", 0);
        musicInfos = new ArrayList<>();
        for (int k = 0; k < list.size(); k++) {
            MusicInfo musicInfo = new MusicInfo();
            PlaySong playSong = list.get(k);
            // Null rows are skipped, so the new queue can be shorter than the history list.
            if (playSong != null) {
                musicInfo.songId = playSong.realmGet$songId();
                musicInfo.data = !StringUtil.isNullOrEmpty(playSong.realmGet$data()) ? playSong.realmGet$data() : "";
                musicInfo.header = !StringUtil.isNullOrEmpty(playSong.realmGet$albumData()) ? playSong.realmGet$albumData() : "";
                musicInfo.musicName = !StringUtil.isNullOrEmpty(playSong.realmGet$musicName()) ? playSong.realmGet$musicName() : "";
                musicInfo.artist = !StringUtil.isNullOrEmpty(playSong.realmGet$artist()) ? playSong.realmGet$artist() : "";
                // Duration goes through a string and back to long, e.g. 215000 becomes "215000"
                // and then 215000L.
                musicInfo.duration = !StringUtil.isNullOrEmpty(playSong.realmGet$duration() + "") ? Long.parseLong(playSong.realmGet$duration() + "") : 0;
                musicInfo.lrc = !StringUtil.isNullOrEmpty(playSong.realmGet$lrc()) ? playSong.realmGet$lrc() : "";
                musicInfo.islocal = playSong.realmGet$isLocal();
                musicInfos.add(musicInfo);
            }
        }
        // Installs the queue starting at index 0.
        playerService.setMp3Infos(musicInfos, 0);
        playerService.setChangePlayList(1000);
        isPause = true;
    }


    /**
     * Applies the service's broadcasts to the screen. Because it is registered without a handler,
     * onReceive runs on the main thread and can touch views directly.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast closes the progress dialog that the previous and next buttons opened.
            hideProgress();

            String action = intent.getAction();
            //播放音乐更新进度条
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                // Progress moves the bar, the lyric highlight and the time label together. A
                // missing extra gives -1.
                currentTime = intent.getIntExtra("currentTime", -1);
                lrcseekbar.setProgress(currentTime);
                isPause = intent.getBooleanExtra("isPause", false);
                lrcViewFull.updateTime(currentTime);
                songProgress.setText(MediaUtil.formatTime(currentTime));
                // Starts the rotation only while playing and only if it is not already running, so
                // repeated progress broadcasts don't restart the turn.
                if (!isPause) {

                    if (!animation.hasStarted()) {
                        playFl.startAnimation(animation);
                    }

                }
                // The first progress broadcast also fills the whole screen through setView. After
                // that, type is cleared so later track changes fetch details normally.
                if (isFirst) {
                    setView(intent);
                    isFirst = false;
                    type = 0;
                }
                // The one-line lyric mirrors the line the full view highlights after updateTime.
                lrcTv.setText(lrcViewFull.getCurrentText());
            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {//音乐暂停
                hideProgress();
                // The disc stops only when the broadcast says it is paused, but the icon always
                // switches to play_zanting.
                isPause = intent.getBooleanExtra("isPause", false);
                if (isPause) {
                    animation.cancel();
                }
                playIv.setImageResource(R.drawable.play_zanting);
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {
                hideProgress();
                playIv.setImageResource(R.drawable.music_play);
                // Resuming restarts the rotation from the start of a turn.
                playFl.startAnimation(animation);
            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) {//音乐时间

            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {
                // A track change restarts the rotation and refills the screen from the "current"
                // and "currentTime" extras.
                playFl.startAnimation(animation);
                setView(intent);
            } else if (action.equals("com.lzw.action.UPDATE_ACTION1")) {

            }
        }
    }

    /**
     * Refreshes the screen for the queue entry the service names in "current". It also decides
     * whether details must be fetched, and subscribes the "refersh" event once.
     */
    private void setView(Intent intent) {
        mp3Infos = playerService.getMp3Infos();
        mCurrentPosition = intent.getIntExtra("current", -1);
        currentTime = intent.getIntExtra("currentTime", -1);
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
        // "current" must be a valid index into the queue just fetched from the service.
        musicInfo = mp3Infos.get(mCurrentPosition);
        if (musicInfo != null) {

            BlurBitmapUtil.loadBlur(mContext, singerIconIv, StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(), 17.3f, R.color.black69);
            Glides.getInstance().loadCircle(getApplicationContext(), StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(), playCenterIv, R.color.transparent);


            String title = musicInfo.musicName;
            String artist = musicInfo.artist;
            StringUtil.getArtistAndAlbum(artist, title);

            titleTv.setText(StringUtil.isNullOrEmpty(title) ? "未知" : title);
            nameTv.setText(StringUtil.isNullOrEmpty(artist) ? "未知" : artist);

            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(musicInfo);


            if (playerService != null) {
                // Unlike the progress branch, a missing isPause extra counts as paused here.
                isPause = intent.getBooleanExtra("isPause", true);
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


            if (!musicInfo.islocal) {
                // Type 1 consumes its flag without a request, because onInitView already asked for
                // this song. Type 2 skips the request because onInitView did it too. All other
                // cases fetch details by songId.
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

            // Type 2 tracks hide both the download and like rows. Other tracks show them again,
            // because the rows keep their state across track changes.
            downLl.setVisibility(musicInfo.type == 2 ? View.GONE : View.VISIBLE);
            likeLl.setVisibility(musicInfo.type == 2 ? View.GONE : View.VISIBLE);
        } else {
            titleTv.setText("未知");
            nameTv.setText("未知");

            playIv.setImageResource(R.drawable.play_zanting);
            songProgress.setText("00:00");
            lrcseekbar.setMax(-1);
            songDuration.setText("00:00");
            lrcseekbar.setProgress(currentTime);
        }

        // setView runs on every track change, so the flag keeps "refersh" from being subscribed
        // more than once. The handler reads musicInfo when the event fires.
        if (!refershSubscribed) {
            refershSubscribed = true;
            mRxManager.on("refersh", s ->
            {
                if (!musicInfo.islocal) {
                    getData((int) musicInfo.songId + "");
                }
            });
        }


    }
    private boolean refershSubscribed;

    /**
     * Starts or switches playback with MSG 4001, the url and the queue position. It builds its own
     * intent and leaves the shared field alone.
     */
    public void play(String url, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", url);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 4001);
        mContext.startService(intent);
    }

    /**
     * Same as play, but sends MSG 4010.
     */
    public void play1(String url, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", url);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 4010);
        mContext.startService(intent);
    }

    /**
     * A single handler for every button. rank_ll and jiashi_ll have no bound fields and are
     * reached only through this annotation.
     */
    @OnClick({R.id.back_iv, R.id.share_iv, R.id.more_iv, R.id.play_fl, R.id.like_ll, R.id.pinlun_ll, R.id.down_ll, R.id.liwu_ll, R.id.genduo_ll, R.id.rank_ll, R.id.jiashi_ll, R.id.sunxu_iv, R.id.shang_iv, R.id.play_iv, R.id.xia_iv, R.id.Lrc_view2, R.id.type_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // Same exit rule as onKeyDown: jumpType 1 goes back through TabsActivity.
                if (jumpType == 1) {
                    UiManager.switcher(mContext, TabsActivity.class);
                }
                finish();
                break;
            case R.id.share_iv:
                // Login comes first, so a logged-out user is sent to LoginActivity even with no
                // track shown.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(PlayMusicActivity.this, LoginActivity.class);
                    return;
                }

                if (musicInfo == null) {
                    return;
                }
                if (!musicInfo.islocal) {
                    SongsInfoBean songsInfoBean = new SongsInfoBean();
                    songsInfoBean.setMusic(musicInfo.data);
                    songsInfoBean.setName(musicInfo.musicName);
                    songsInfoBean.setImg(musicInfo.header);
                    songsInfoBean.setSinger(musicInfo.artist);
                    songsInfoBean.setId((int) musicInfo.songId);
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new SharePop(PlayMusicActivity.this, 1, songsInfoBean)).show();
                } else {
                    showMessage("本地音乐无法分享");
                }

                break;
            case R.id.more_iv:
                // Opens the queue popup with the current index selected. It does nothing for an
                // empty queue.
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .asCustom(new MusicListPop(PlayMusicActivity.this, mCurrentPosition, mp3Infos)).show();
                }
                break;
            case R.id.play_fl:
                // Shows the full lyrics panel in place of the disc.
                LrcView1.setVisibility(View.INVISIBLE);
                LrcView2.setVisibility(View.VISIBLE);
                break;
            case R.id.like_ll:
                if (musicInfo == null) {
                    return;
                }
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }

                // The card stays empty when no details have arrived, but the popup still opens in
                // mode 1.
                SongsInfoBean songsInfoBean = new SongsInfoBean();
                if (baseBean != null) {
                    songsInfoBean.setId(baseBean.getId());
                    songsInfoBean.setImg(musicInfo.header);
                    songsInfoBean.setName(musicInfo.musicName);
                    songsInfoBean.setMusic(musicInfo.data);
                    songsInfoBean.setSinger(musicInfo.artist);
                    songsInfoBean.setIsCompany(musicInfo.islocal ? "1" : "0");
                    songsInfoBean.setType(musicInfo.type);
                    songsInfoBean.setLike(baseBean.isIs_like());
                    songsInfoBean.setType(musicInfo.type);
                    songsInfoBean.setIs_follow(baseBean.isIs_follow());
                }

                new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(true)
                        .asCustom(new MusicMorePop1(this, 1, songsInfoBean)).show();
                break;
            case R.id.pinlun_ll:
                if (musicInfo == null) {
                    return;
                }
                // Comments need details. The target type is 1 for tracks of type 1 and 5 for all
                // others.
                if (!musicInfo.islocal) {
                    if (baseBean != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("data", baseBean);
                        map.put("id", (int) musicInfo.songId);
                        map.put("type", musicInfo.type == 1 ? 1 : 5);
                        UiManager.switcher(mContext, map, MusicCommentActivity1.class);
                    }
                } else {
                    showMessage("该音乐为本地音乐，不能评论");
                }

                break;
            case R.id.down_ll:
                if (musicInfo == null) {
                    return;
                }

                // The checks run in order: track present, online, logged in, user info loaded,
                // details loaded. Each failed check ends the tap, and only the local and login
                // checks give feedback.
                if (!musicInfo.islocal) {
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    if (userDataBean == null) {
                        return;
                    }
                    if (baseBean == null) {
                        return;
                    }

                    downFileStore = DownFileStore.getInstance();
                    entities = downFileStore.getDownLoadedListAll();
                    // Only non-video records are compared. Their download id must parse as an int,
                    // or Integer.parseInt throws.
                    if (entities != null && entities.size() > 0) {
                        for (int i = 0; i < entities.size(); i++) {
                            if (entities.get(i).getIsVideo() == 0) {
                                if (baseBean.getId() == Integer.parseInt(entities.get(i).getDownloadId())) {
                                    showMessage("该歌曲已经下载过了");
                                    return;
                                }
                            }
                        }
                    }

                    String user_price;
                    // Members pay member_price and others pay price. E.g. is_member "1" selects
                    // member_price.
                    if (!StringUtil.isNullOrEmpty(userDataBean.getIs_member()) && NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                        user_price = baseBean.getMember_price();
                    } else {
                        user_price = baseBean.getPrice();
                    }

                    // A price of "0" skips the purchase popup and requests the quality list. The
                    // 2093 reply then opens MusicListYizhiPop1.
                    if (user_price.equals("0")) {
                        yinzhi(baseBean.getId());
                        return;
                    }

                    SongsInfoBean songsInfoBean2 = new SongsInfoBean();
                    songsInfoBean2.setId(baseBean.getId());
                    songsInfoBean2.setImg(musicInfo.header);
                    songsInfoBean2.setName(musicInfo.musicName);
                    songsInfoBean2.setMusic(musicInfo.data);
                    songsInfoBean2.setSinger(musicInfo.artist);
                    songsInfoBean2.setIsCompany(musicInfo.islocal ? "1" : "0");
                    songsInfoBean2.setType(musicInfo.type);
                    songsInfoBean2.setIs_follow(baseBean.isIs_follow());
                    // Paid songs open DownPop with the card and the price the user must pay.
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new DownPop(this, songsInfoBean2, user_price)).show();
                } else {
                    showMessage("本地音乐，无需下载");
                }


                break;
            case R.id.liwu_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (musicInfo == null) {
                    return;
                }
                // Local tracks can't receive gifts. GiftPop gets the song id, plus 1 for type-1
                // tracks and 3 otherwise.
                if (!musicInfo.islocal) {
                    if (UserUtil.isLogin()) {
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new GiftPop(PlayMusicActivity.this, (int) musicInfo.songId, musicInfo.type == 1 ? 1 : 3)).show();

                    } else {
                        UiManager.switcher(mContext, LoginActivity.class);
                    }
                } else {
                    showMessage("该音乐为本地音乐，不能打赏");
                }
                break;
            case R.id.genduo_ll:
            // Both buttons open MusicMorePop1 in mode 2. The card includes the uploader's uid when
            // details are present.
            case R.id.rank_ll:
                if (musicInfo == null) {
                    return;
                }
                SongsInfoBean songsInfoBean1 = new SongsInfoBean();
                if (baseBean != null) {
                    songsInfoBean1.setId(baseBean.getId());
                    songsInfoBean1.setImg(musicInfo.header);
                    songsInfoBean1.setName(musicInfo.musicName);
                    songsInfoBean1.setMusic(musicInfo.data);
                    songsInfoBean1.setSinger(musicInfo.artist);
                    songsInfoBean1.setIsCompany(musicInfo.islocal ? "1" : "0");
                    songsInfoBean1.setType(musicInfo.type);
                    songsInfoBean1.setUid(baseBean.getUid());
                    songsInfoBean1.setIs_follow(baseBean.isIs_follow());
                }
                new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(true)
                        .asCustom(new MusicMorePop1(this, 2, songsInfoBean1)).show();
                break;
            case R.id.jiashi_ll:
                // Works even with no track, using 未知 and false or 0 as fallbacks.
                Map<String, Object> map = new HashMap<>();
                map.put("name", musicInfo != null ? musicInfo.musicName : "未知");
                map.put("singer", musicInfo != null ? musicInfo.artist : "未知");
                map.put("isLike", (musicInfo != null && islike == 1) ? true : false);
                map.put("isChinese", musicInfo != null ? musicInfo.type : 0);
                UiManager.switcher(mContext, map, JiaShiActivity.class);
                break;
            case R.id.sunxu_iv:
                // Cycles 1 to 2, 2 to 3 and 3 to 1. The icon, the service, the preference and a
                // toast are all updated. Other stored values do nothing.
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
            case R.id.shang_iv:
                play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
                Log.d("AAA", play_mode + "----play_mode--shang_iv");
                // Order mode steps back without wrapping: from index 0 it reaches -1, goes back to
                // 0 and shows a toast. Random mode picks any index in [0, size), possibly the same
                // one. Single mode restarts the current index.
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
                                // The dialog stays up until the next broadcast from the service
                                // hides it.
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
            case R.id.play_iv:
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    // Refuses to play an entry whose url is empty.
                    if (StringUtil.isNullOrEmpty(mp3Infos.get(mCurrentPosition).data)) {
                        showMessage("歌曲链接出错，无法播放");
                        return;
                    }
                    if (playerService != null) {
                        // Not paused sends MSG 4003. Paused sends MSG 4004, except on the first
                        // tap before any progress broadcast, which plays index 0 with MSG 4001.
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
                }
                break;
            case R.id.xia_iv:
                play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
                Log.d("AAA", play_mode + "----play_mode--xia_iv");
                // Same modes as the previous button, except that order mode wraps. E.g. with 3
                // tracks, index 2 becomes 3, which is out of range, so playback goes back to index
                // 0.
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

            case R.id.Lrc_view2:
                // Returns from the full lyrics to the disc panel.
                LrcView1.setVisibility(View.VISIBLE);
                LrcView2.setVisibility(View.INVISIBLE);
                break;
            case R.id.type_tv:
                // Only online tracks offer a quality choice. The popup gets the current selection
                // index and the label list from iniView.
                if (musicInfo != null) {
                    if (!musicInfo.islocal) {
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new MusicListYizhiPop(this, yinzhiPos, listYinZhi)).show();
                    }
                }


                break;
        }
    }


    /**
     * 单曲查询
     */
    private void getData(String id) {
        // Requests song details under code 2051. Logged-out users send no_check false instead of a
        // token. The type is 1 when no track is known yet, and otherwise the current track's type.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        } else {
            map.put("token", UserUtil.getUserToken());
        }
        map.put("type", musicInfo == null ? 1 : musicInfo.type);
        UserApi.getMethod(handler, mContext, 2051, 2051, map, "http://api.example/api/music/musicPlay", (BaseActivity) mContext);
    }


    /**
     * Requests the user info under code 2044, and only when a user is logged in.
     */
    private void getData() {
        if (!UserUtil.isLogin()) {
            return;
        }
        UserApi.getMethod(handler, mContext, 2044, 2044, null, "http://api.example/api/home/index", (BaseActivity) mContext);
    }

    /**
     * 按下键盘上返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key like the back icon and consumes the event so the default handling
        // does not also run.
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
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onInitView.
        unregisterReceiver(playerReceiver);

    }

    /**
     * Requests the quality list under code 2093. handleMsg fills both quality lists from the reply
     * and opens the picker.
     */
    private void yinzhi(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        UserApi.getMethod(handler, mContext, 2093, 2093, map, "http://api.example//api/music/quality", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_play_music;
    }
}
