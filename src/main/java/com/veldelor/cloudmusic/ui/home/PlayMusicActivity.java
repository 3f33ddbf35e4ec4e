/*
 * Drives the full-screen player: it shows the current track's cover, title, lyrics and progress,
 * and turns each control tap into an Intent sent to PlayerService through startService, carrying a
 * url, a queue position and a MSG code. PlayerService's broadcasts reach PlayerReceiver, which
 * moves the seek bar and lyrics, runs the cover rotation and calls setView to rebuild the screen
 * from the service's shared queue. Track details, the user's profile and the list of audio
 * qualities come back from UserApi into handleMsg, keyed by msg.arg1. The "type" extra picks the
 * start path, and mRxManager events let popups call back into this screen.
 */
package com.veldelor.cloudmusic.ui.home;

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

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.LogUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.AppApplication;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.dao.DownFileStore;
import com.veldelor.cloudmusic.dao.DownloadDBEntity;
import com.veldelor.cloudmusic.model.MusicBaseBean;
import com.veldelor.cloudmusic.model.MusicOnlineBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.YinzhiBean;
import com.veldelor.cloudmusic.model.YinzhiListBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.model.mine.MineTopBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.ui.common.choosePop.DownPop;
import com.veldelor.cloudmusic.ui.common.choosePop.GiftPop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicListPop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicListYizhiPop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicListYizhiPop1;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicMorePop1;
import com.veldelor.cloudmusic.ui.common.choosePop.SharePop;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.utils.CurrentMusicUtil;
import com.veldelor.cloudmusic.utils.DownLoadFileUtils;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.BlurBitmapUtil;
import com.veldelor.executor.DataBaseUtil;
import com.veldelor.executor.FileUtils;
import com.veldelor.executor.model.MusicInfo;
import com.veldelor.executor.model.PlaySong;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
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
import rx.functions.Action1;

public class PlayMusicActivity extends BaseActivity {
    @BindView(R.id.play_fl)
    FrameLayout playFl;
    @BindView(R.id.Lrc_view2)
    FrameLayout LrcView2;
    @BindView(R.id.Lrc_view1)
    FrameLayout LrcView1;
    @BindView(R.id.top)
    View top;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.singer_icon_iv)
    ImageView singerIconIv;
    @BindView(R.id.play_center_iv)
    ImageView playCenterIv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.lrc_view_full)
    LrcView lrcViewFull;
    @BindView(R.id.lrc_tv)
    TextView lrcTv;
    @BindView(R.id.shang_iv)
    ImageView shangIv;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.xia_iv)
    ImageView xiaIv;
    @BindView(R.id.lrcseekbar)
    MusicSeekBar lrcseekbar;
    @BindView(R.id.songProgress)
    TextView songProgress;
    @BindView(R.id.songDuration)
    TextView songDuration;
    @BindView(R.id.sunxu_iv)
    ImageView sunxuIv;
    @BindView(R.id.like_iv)
    ImageView likeIv;
    @BindView(R.id.like_ll)
    LinearLayout likeLl;
    @BindView(R.id.pinlun_ll)
    LinearLayout pinlunLl;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.bot_ll)
    LinearLayout botLl;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.genduo_ll)
    LinearLayout genduoLl;
    @BindView(R.id.liwu_ll)
    LinearLayout liwuLl;
    @BindView(R.id.pro_ll)
    LinearLayout proLl;
    /**
     * Index into mp3Infos of the track on screen; next and previous move it, and setView
     * overwrites it with the "current" extra from the service.
     */
    private int mCurrentPosition;
    /**
     * Start mode from the launching intent: 1 fetches a song by id and queues it, 2 resumes an
     * already queued item, anything else may restart the first queued song. It is reset to 0 after
     * the first progress broadcast.
     */
    private int type;
    /**
     * Last pause state seen; the play button sends PAUSE_MSG while this is false and CONTINUE_MSG
     * (or a fresh play) while it is true.
     */
    private boolean isPause;
    /**
     * Stays true until the first MUSIC_CURRENT broadcast or the first play tap, so the first of
     * these can rebuild the screen or start item 0 from scratch.
     */
    private boolean isFirst = true;
    /**
     * Last playback position from a MUSIC_CURRENT broadcast, shown in songProgress and the seek
     * bar.
     */
    private int currentTime;
    /**
     * The service's play queue as returned by playerService.getMp3Infos(); every next, previous,
     * seek and play tap indexes into it with mCurrentPosition.
     */
    private List<MusicInfo> mp3Infos;
    PlayerReceiver playerReceiver;
    MusicInfo musicInfo;
    /**
     * Endless rotation of the cover frame, built in initLrcView1, started while playing and
     * cancelled on pause.
     */
    private RotateAnimation animation;
    /**
     * Play mode, re-read from preferences before each next, previous and mode tap so the service
     * and this screen agree.
     */
    private int play_mode;
    private AppApplication mHPApplication;
    /**
     * PlaySong rows read from the database, ordered by "date", that add() turns into the service
     * queue.
     */
    private List<PlaySong> list = new ArrayList<>();
    /**
     * 1 when the current track is liked and 0 otherwise; kept in step with baseBean.isIs_like() by
     * iniView and the "like" event.
     */
    private int          islike   = 0;
    /**
     * Background image urls for the banner, refilled from the track detail in iniView.
     */
    private List<String> adList   = new ArrayList<>();
    /**
     * Position of the selected quality in listYinZhi, handed to MusicListYizhiPop so it can mark
     * the current choice.
     */
    private int          yinzhiPos=0;
    /**
     * Quality labels; iniView fills it for the chooser and the YINZHI response refills it for the
     * download popup.
     */
    private List<String> listYinZhi = new ArrayList<>();
    /**
     * Urls that match listYinZhi position by position; only the YINZHI response fills it.
     */
    private List<String> listYinZhiUrl = new ArrayList<>();
    Intent intent;
    // 随机数对象
    private Random random = new Random();
    /**
     * Server detail of the current track; null until a GET_PLAYMUSIC_DETAIL response arrives, and
     * the quality switch, like toggle and download paths read it.
     */
    MusicBaseBean baseBean;
    private DownFileStore downFileStore;
    private ArrayList<DownloadDBEntity> entities;
    /**
     * Profile from the GET_MINE response; downloading stops early while it is null, since
     * membership decides the price.
     */
    private UserDataBean userDataBean;
    /**
     * Song id used by the "refresh" event to fetch the detail again.
     */
    private int musicId;
    /**
     * When 1, leaving this screen opens TabsActivity before finishing.
     */
    private int jumpType;
    private String id;
    private static final int LOADDATA=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Splits on msg.what (success, failure, or code 111 for a lyric reload); on success msg.arg1
     * names which request answered.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse tempResponse = (NewsResponse) msg.obj;

                switch (msg.arg1) {
                    case HandlerCode.GET_PLAYMUSIC_DETAIL:
                        // Turns the response map into a MusicOnlineBean; a null bean or info
                        // leaves the screen unchanged.
                        MusicOnlineBean  bean= GsonUtil.map2Bean((Map<String, Object>) tempResponse.getDataObject(), MusicOnlineBean.class);
                        if (bean != null) {
                            if (bean.getInfo() != null) {
                                baseBean=bean.getInfo();
                                // Saved so the "refresh" event can fetch this same song again.
                                musicId=baseBean.getId();
                                        // Only for start mode 1: the fetched song becomes a
                                        // MusicInfo, goes into the service queue at index 0 and is
                                        // played at position 0. Missing fields become empty
                                        // strings so later isNullOrEmpty checks and the player get
                                        // non-null values.
                                        if (type == 1) {
                                            baseBean=bean.getInfo();
                                            musicInfo=new MusicInfo();
                                            musicInfo.songId=baseBean.getId();
                                            musicInfo.data=!StringUtil.isNullOrEmpty(baseBean.getMusic())?baseBean.getMusic():"";
                                            musicInfo.header=!StringUtil.isNullOrEmpty(baseBean.getImg())?baseBean.getImg():"";
                                            musicInfo.musicName=!StringUtil.isNullOrEmpty(baseBean.getName())?baseBean.getName():"";
                                            musicInfo.artist=!StringUtil.isNullOrEmpty(baseBean.getSinger())?baseBean.getSinger():"";
                                            musicInfo.duration=baseBean.getMusic_time();
                                            musicInfo.lrc=!StringUtil.isNullOrEmpty(baseBean.getLrc())?baseBean.getLrc():"";
                                            musicInfo.islocal=false;
                                            playerService.add(musicInfo, 0);
                                            // Re-read after add so the local queue reference
                                            // includes the song just inserted before play is sent.
                                            mp3Infos = playerService.getMp3Infos();
                                            Log.d("AAA", mp3Infos.size() + "----12312");
                                            play(musicInfo.data, 0);
                                        }
                                // Every detail response, in any mode, refreshes the like state,
                                // artist, comment count, qualities, background and lyrics.
                                iniView(baseBean);
                            }
                        }
                        break;
                    case HandlerCode.GET_MINE:
                        // Keeps only the user info; the download tap needs it to choose between
                        // member and normal price.
                        MineTopBean bean1=GsonUtil.map2Bean((Map<String, Object>)  tempResponse.getDataObject(), MineTopBean.class);
                        if (bean1 != null) {
                            userDataBean = bean1.getUser_info();

                        }
                        break;
                    case HandlerCode.YINZHI:
                        // Rebuilds the label and url lists in the fixed order standard, HQ, SQ,
                        // skipping empty entries; with only music and SQ set, labels become [标准音质,
                        // SQ音质] and urls sit at the same two positions.
                        YinzhiListBean  yinzhiListBean =GsonUtil.map2Bean((Map<String, Object>)  tempResponse.getDataObject(),YinzhiListBean.class);
                        listYinZhi.clear();
                        listYinZhiUrl.clear();
                        if(yinzhiListBean!=null) {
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
                        // The download quality popup needs the detail for the id and follow state,
                        // and the queued MusicInfo for cover, name, url and artist.
                        if(baseBean!=null){
                            SongsInfoBean infoBean=new SongsInfoBean();
                            infoBean.setId(baseBean.getId());
                            infoBean.setImg(musicInfo.header);
                            infoBean.setName(musicInfo.musicName);
                            infoBean.setMusic(musicInfo.data);
                            infoBean.setSinger(musicInfo.artist);
                            infoBean.setType(musicInfo.type);
                            infoBean.setIs_follow(baseBean.isIs_follow());
                            new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom)
                                    .hasStatusBarShadow(false)
                                    .asCustom(new MusicListYizhiPop1(this, 0,listYinZhi,listYinZhiUrl,infoBean))
                                    .show();
                        }
                        break;
                }
                break;
            // Shows the server's message when msg.obj is a NewsResponse; the catch swallows
            // anything else. There is no break, so control falls into case 111 and the local lyric
            // file is still tried.
            case HandlerCode.FAIL:
                hideProgress();
                if(msg.obj!=null){
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    }catch (Exception e){

                    }

                }
                // 请求失败后继续尝试加载本地歌词
            case 111:
                // Loads the lyric file named after the track, from the lyric directory, into the
                // full lyric view; nothing happens without a current track.
                Log.d("aaaaaaaa","UPLOAD_FILE_SUCCESS");
                if(musicInfo==null)return;
                String loadUrl=FileUtils.getLrcDir()+musicInfo.musicName+".lrc";
                File file1=new File(loadUrl);
                lrcViewFull.loadLrc(file1);
                break;

        }
    }

    /**
     * Order matters: read the start mode, take the service singleton, show the play mode icon,
     * size the cover, register the receiver, wire the seek bar, lyric drag and Rx events, run the
     * start mode path, and last fetch the profile.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        type=getIntent().getIntExtra("type",0);
        playerService = PlayerService.getInstance();
        // Play mode defaults to ORDER_PLAY when no preference was stored; the icon is picked from
        // it.
        this.play_mode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
        Log.d("AAA", this.play_mode + "----play_mode  type-----"+type);
        switch (this.play_mode) {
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
        initLrcView1();
        // Registered for every player action below and unregistered in onDestroy; the receiver
        // updates views, so it must exist before the service starts broadcasting.
        playerReceiver = new PlayerReceiver();
        // 注册广播
        IntentFilter filter = new IntentFilter();
        // 歌曲更新动作
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.UPDATE_ACTION1");
        // 音乐当前时间改变动作
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        // 音乐暂停
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        // 音乐继续播放
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        //音乐播放失败
        filter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver, filter);
        // Mode 1: a non-empty stored list replaces the service queue through add(), then the
        // detail for the "id" extra is requested; its response inserts the song at index 0 and
        // plays it, which is why the position is set to 0.
        if (type== 1) {
            list = DataBaseUtil.getInstanc().getQueryDataSync(PlaySong.class,"date",1);
            Log.d("AAA", list.size() + "----12312");
            if (list.size() > 0) {
                add();
            }
            id=getIntent().getStringExtra("id");
            jumpType=getIntent().getIntExtra("jumpType",0);
            LogUtil.showLog("AAA","id "+id+" type "+type+" jumpType "+jumpType );
            getData(id);
            mCurrentPosition = 0;
        }
        lrcseekbar.setOnMusicListener(new MusicSeekBar.OnMusicListener() {
            @Override
            public void onProgressChanged(MusicSeekBar musicSeekBar) {

            }

            @Override
            public void onTrackingTouchStart(MusicSeekBar musicSeekBar) {

            }

            @Override
            public void onTrackingTouchFinish(MusicSeekBar musicSeekBar) {
                // Seeking sends PROGRESS_CHANGE with the seek bar value and the current url and
                // position; the guard skips it when there is no queue or the position is past its
                // end.
                if (mp3Infos == null || mCurrentPosition >= mp3Infos.size()) return;
                intent = new Intent();
                intent.setClass(mContext, PlayerService.class);
                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                intent.putExtra("MSG", AppConstantUtil.PROGRESS_CHANGE);
                intent.putExtra("position", mCurrentPosition);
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
        //开启拖动模式
        lrcViewFull.setDraggable(true, (view, time) -> {
            // Lyric drag: the view jumps to the dragged time and the same PROGRESS_CHANGE seek is
            // sent with the time cast to int; returning false reports the drag as not consumed.
            Log.d("AAAA",time+"==========");
            //当歌词被用户上下拖动的时候回调该方法,从time可以获得歌词拖动到的时间,然后把播放器的进度调整到time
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
            return false;
        });
        //歌词点击回调
        lrcViewFull.setOnClickListener(view -> {
                // Tapping the lyrics shows Lrc_view1 and hides Lrc_view2, the reverse of tapping
                // play_fl.
                LrcView1.setVisibility(View.VISIBLE);
                LrcView2.setVisibility(View.INVISIBLE);
        });
        mRxManager.on("refresh", (Action1<String>) s -> {
            // Refetches the detail for musicId; before any detail arrived this sends "0".
            getData(musicId+"");
        });
        mRxManager.on("lrcdown", (Action1<String>) s -> {
            // Reloads the lyric file after a download, using the same directory and musicName path
            // as setLrc and case 111; it needs musicInfo to be set.
            String loadUrl=FileUtils.getLrcDir()+musicInfo.musicName+".lrc";
            File file1=new File(loadUrl);
            lrcViewFull.loadLrc(file1);
        });
        //切换音质
        mRxManager.on("change", new Action1<YinzhiBean>() {
            @Override
            public void call(YinzhiBean yinzhiBean) {
                // A quality picked in the chooser: the position is stored, the short label shown,
                // and the service restarts the current position with that quality's url from
                // baseBean using PLAY_MSG1. Names must match the labels built in iniView exactly;
                // any other name only updates yinzhiPos.
                yinzhiPos=yinzhiBean.getPos();
                switch (yinzhiBean.getName()){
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
        //喜欢
        mRxManager.on("like", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Flips the like flag from islike, then syncs islike and the icon; for example
                // islike 1 sets is_like false, so islike becomes 0 and the outline icon shows.
                // baseBean must already be loaded.
                baseBean.setIs_like(!(islike==1));
                if(baseBean.isIs_like()){
                    islike=1;
                    likeIv.setImageResource(R.drawable.like_yes);
                }else {
                    islike=0;
                    likeIv.setImageResource(R.drawable.like);

                }
            }
        });
        // 更新当前播放位置
        switch (type){
            // Mode 1 already started its work above.
            case 1:

                break;
            // Mode 2 resumes a queued item: it reads the item at "position" from the service
            // queue, fills the screen, stores it as the current music, fetches its detail and
            // plays the intent's "url" at that position.
            case 2:
                // A local int read of the "id" extra, separate from the String field filled in
                // mode 1.
                int id=getIntent().getIntExtra("id",0);
                int currentPos=getIntent().getIntExtra("position",0);
                musicInfo= playerService.getMp3Infos().get(currentPos);
                if (musicInfo != null) {
                    BlurBitmapUtil.loadBlur(mContext, singerIconIv, !StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? musicInfo.getHeader() : "", 17.3f, R.color.black69);
                    Glides.getInstance().loadCircle(getApplicationContext(), !StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? musicInfo.getHeader() : "", playCenterIv, R.color.transparent);
                    // singer holds the track title and name the artist, so titleTv shows the title
                    // and nameTv the artist.
                    String singer = musicInfo.musicName;
                    String name = musicInfo.artist;
                    StringUtil.getArtistAndAlbum(name, singer);
                    titleTv.setText(StringUtil.isNullOrEmpty(singer) ? "未知" : singer);
                    nameTv.setText(StringUtil.isNullOrEmpty(name) ? "未知" : name);
                    CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
                    // Clears the stored current-music rows before inserting this track.
                    currentMusicUtil.deleteAll();
                    currentMusicUtil.insertInTx(musicInfo);
                    if(playerService != null){
                        if (!isPause) {
                            playIv.setImageResource(R.drawable.music_play);
                        } else {
                            playIv.setImageResource(R.drawable.play_zanting);
                        }
                    }else {
                        playIv.setImageResource(R.drawable.play_zanting);
                    }
                    songProgress.setText(MediaUtil.formatTime(currentTime));
                    // The seek bar's maximum is the track duration, so progress values from the
                    // service map straight onto it.
                    lrcseekbar.setMax((int) musicInfo.duration);
                    songDuration.setText(MediaUtil.formatTime((int) musicInfo.duration));
                    lrcseekbar.setProgress(currentTime);
                }
                Log.d("aaa",id+"------------");
                getData(id+"");
                play(getIntent().getStringExtra("url"),currentPos);
                // Tracks of type 2 have no download button.
                if(musicInfo.type==2){
                    downLl.setVisibility(View.GONE);
                }
                break;
            // Any other mode: when the FIRST preference is 0 and the queue has items, setFirstView
            // restarts the first one; add() is what writes FIRST as 0.
            default:
                first= PreferencesManager.getInstance().getInt("FIRST",0);
                LogUtil.showLog("aaa","first="+first);
                if(first==0){
                    mp3Infos = playerService.getMp3Infos();
                    if(mp3Infos.size()>0) {
                        LogUtil.showLog("aaa","mp3Infos.size()="+mp3Infos.size());
                        setFirstView();
                        }
                }
                break;
        }
        // The profile is fetched in every mode; getData() itself skips the request when nobody is
        // logged in.
        getData();
    }
    int first=0;
    /**
     * Restarts the queue from the top: position 0, time 0, not paused, item 0 on screen and sent
     * to the service with PLAY_MSG. Online tracks then fetch their detail; local ones show a
     * filled like icon, hide the quality label and go through setLrc, which shows the no-lyrics
     * label for them.
     */
    private void setFirstView() {
      mp3Infos = playerService.getMp3Infos();
        mCurrentPosition=0;
        currentTime=0;
        isPause=false;
        int mode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
        switch (mode) {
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
        // Callers only come here with a non-empty queue, so index 0 exists.
        musicInfo = mp3Infos.get(mCurrentPosition);
        // 更新当前播放位置
        if (musicInfo != null) {
            if(musicInfo.type==2){
                downLl.setVisibility(View.GONE);
            }
            BlurBitmapUtil.loadBlur(mContext, singerIconIv, !StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? musicInfo.getHeader() : "", 17.3f, R.color.black69);
            Glides.getInstance().loadCircle(mContext, !StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? musicInfo.getHeader() : "", playCenterIv, R.color.transparent);
            String singer = musicInfo.musicName;
            String name = musicInfo.artist;
            StringUtil.getArtistAndAlbum(name, singer);
            titleTv.setText(!StringUtil.isNullOrEmpty(singer) ? singer : "未知");
            nameTv.setText(!StringUtil.isNullOrEmpty(name) ? name : "未知");
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(musicInfo);
            if(playerService != null){
                if (!isPause) {
                    playIv.setImageResource(R.drawable.music_play);
                } else {
                    playIv.setImageResource(R.drawable.play_zanting);
                }
            }else {
                playIv.setImageResource(R.drawable.play_zanting);
            }
            songProgress.setText(MediaUtil.formatTime(currentTime));
            lrcseekbar.setMax((int) musicInfo.duration);
            songDuration.setText(MediaUtil.formatTime((int) musicInfo.duration));
            lrcseekbar.setProgress(currentTime);
            play(musicInfo.data, mCurrentPosition);
            // The song id is kept in musicId so "refresh" refetches the same track.
            if(!musicInfo.islocal){
                musicId= (int) musicInfo.songId;
                getData((int) musicInfo.songId+"");
            }else {
                numTv.setText("");
                likeIv.setImageResource(R.drawable.like_yes);
                typeTv.setVisibility(View.GONE);
                setLrc();
            }

        }else {
            // Placeholder screen when the queue holds null at index 0: unknown title and artist,
            // zero times and a paused icon.
            titleTv.setText("未知");
            nameTv.setText("未知");
            playIv.setImageResource(R.drawable.play_zanting);
            songProgress.setText("00:00");
            lrcseekbar.setMax(-1);
            songDuration.setText("00:00");
            lrcseekbar.setProgress(currentTime);
        }
    }

    /**
     * Applies a fetched detail to the screen: like state, artist, comment count, duration, the
     * quality list, the background and then the lyrics.
     */
    private void iniView(MusicBaseBean bean) {
        if(bean!=null){
            if(bean.isIs_like()){
                islike=1;
                likeIv.setImageResource(R.drawable.like_yes);
            }else {
                islike=0;
                likeIv.setImageResource(R.drawable.like);

            }
            nameTv.setText(!StringUtil.isNullOrEmpty(bean.getSinger())?bean.getSinger():"未知");
            numTv.setText(!StringUtil.isNullOrEmpty(bean.getComment_num())? NumberUtil.moneyNoZero(bean.getComment_num()):"");
            lrcseekbar.setMax((int) bean.getMusic_time());
            songDuration.setText(MediaUtil.formatTime((int) bean.getMusic_time()));
            // The quality list is rebuilt and the choice reset to the first entry; the label text
            // is set below while its visibility stays GONE in this method.
            listYinZhi.clear();
            yinzhiPos=0;
            typeTv.setVisibility(View.GONE);
            // The entries nest: HQ is listed only after standard or alone, and SQ only after HQ or
            // alone; with music_url and SQ but no HQ the list is just [标准音质].
            if(bean.getMusic_url()!=null&&!StringUtil.isNullOrEmpty(bean.getMusic_url())){
                typeTv.setText("标准");
                listYinZhi.add("标准音质");
                if(bean.getMusic_HQ()!=null&&!StringUtil.isNullOrEmpty(bean.getMusic_HQ())){
                    listYinZhi.add("HQ音质");
                    if(bean.getMusic_SQ()!=null&&!StringUtil.isNullOrEmpty(bean.getMusic_SQ())){
                        listYinZhi.add("SQ音质");
                    }
                }
            }else if(bean.getMusic_HQ()!=null&&!StringUtil.isNullOrEmpty(bean.getMusic_HQ())){
                typeTv.setText("HQ");
                listYinZhi.add("HQ音质");
                if(bean.getMusic_SQ()!=null&&!StringUtil.isNullOrEmpty(bean.getMusic_SQ())){
                    listYinZhi.add("SQ音质");
                }
            }else if(bean.getMusic_SQ()!=null&&!StringUtil.isNullOrEmpty(bean.getMusic_SQ())){
                typeTv.setText("SQ");
                listYinZhi.add("SQ音质");
            }

                // Background images replace the blurred cover with the banner; without them the
                // blurred header and a round centre image are shown. Both branches read
                // musicInfo's header, so musicInfo must be set.
                if(bean.getBackground()!=null&&bean.getBackground().length>0){
                    banner.setVisibility(View.VISIBLE);
                    singerIconIv.setVisibility(View.GONE);
                    adList.clear();
                    for (int i = 0; i <bean.getBackground().length ; i++) {
                        adList.add(bean.getBackground()[i]);
                    }
                    setLunBoData();
                }else {
                    banner.setVisibility(View.GONE);
                    singerIconIv.setVisibility(View.VISIBLE);
                    BlurBitmapUtil.loadBlur(mContext, singerIconIv, !StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? musicInfo.getHeader() : "", 17.3f, R.color.black69);
                    Glides.getInstance().loadCircle(getApplicationContext(), !StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? musicInfo.getHeader() : "", playCenterIv, R.color.transparent);
                }
             // Lyrics are picked after the detail is stored, so setLrc can use baseBean's lyric
             // url or text.
             setLrc();
        }else {
            banner.setVisibility(View.GONE);
            singerIconIv.setVisibility(View.VISIBLE);
            BlurBitmapUtil.loadBlur(mContext, singerIconIv, !StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? musicInfo.getHeader() : "", 17.3f, R.color.black69);
            Glides.getInstance().loadCircle(getApplicationContext(), !StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? musicInfo.getHeader() : "", playCenterIv, R.color.transparent);
        }

    }

    /**
     * 设置轮播图的显示
     */
    private void setLunBoData() {
        // Starts the banner only when there are images: each one is blurred like the cover, slides
        // change every 10000 ms with the default transform and no indicator.
        if (adList != null && adList.size() > 0) {
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    //因为这里定义的数据只存放的图片地址的集合 所以直接强转String
                    BlurBitmapUtil.loadBlur(context, imageView, (String) path, 17.3f, R.color.black69);
                }
            });
            banner.setImages(adList);
            banner.setDelayTime(10000);
            banner.setBannerAnimation(Transformer.Default);
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.start();
        }
    }

    /**
     * Builds a 10-second linear rotation around the view centre that restarts forever, then sizes
     * the cover frame to a square a third of the screen height and the centre image to 0.67 of
     * that; a 1920 px screen gives 640 and 428 (640 × 0.67 = 428.8, cut to 428).
     */
    private void initLrcView1() {
        //构造一个RotateAnimation对象
        animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);
        // 设置动画持续周期
        animation.setDuration(1000 * 10);
        // 动画重复次数
        animation.setRepeatCount(Animation.INFINITE);
        // 动画重复模式
        animation.setRepeatMode(Animation.RESTART);
        int height1 = ScreenUtil.getScreenHeight(this)/3;
        int height2 = (int) (height1*0.67);
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) playFl.getLayoutParams();
        params1.width=height1;
        params1.height=height1;
        playFl.setLayoutParams(params1);
        FrameLayout.LayoutParams params11 = (FrameLayout.LayoutParams) playCenterIv.getLayoutParams();
        params11.width=height2;
        params11.height=height2;
        playCenterIv.setLayoutParams(params11);
    }
    /**
     * Online tracks use a saved lyric file named after musicName when it exists. Otherwise a lyric
     * url in the detail starts a download into /JXMusic/Lyric and shows a loading label, with
     * reloading done through the "lrcdown" event and code 111, which read the same path; else the
     * embedded lyric text is loaded. Local tracks and a missing detail show the no-lyrics label.
     */
    private void setLrc(){
        if(!musicInfo.islocal){
            String loadUrl= FileUtils.getLrcDir()+musicInfo.musicName+".lrc";
            if(!TextUtils.isEmpty(loadUrl)) {
                File file = new File(loadUrl);
                if (file.exists()) {
                    lrcViewFull.loadLrc(file);
                    // The larger text size is set only when a file is loaded here.
                    lrcViewFull.setCurrentTextSize(54f);
                }else {
                    if (baseBean != null) {
                        if (baseBean.getLrc() != null && !StringUtil.isNullOrEmpty(baseBean.getLrc())) {
                            lrcTv.setText("歌词加载中");
                            lrcViewFull.setLabel("歌词加载中");
                            DownLoadFileUtils.downloadFile(this, baseBean.getLrc(), DownLoadFileUtils.customLocalStoragePath("/JXMusic/Lyric"), baseBean.getName(), "");
                        } else if (baseBean.getLyric() != null && !StringUtil.isNullOrEmpty(baseBean.getLyric())) {
                            lrcViewFull.loadLrc(baseBean.getLyric());
                        }
                    } else {
                        lrcViewFull.setLabel("暂无歌词！");
                        lrcTv.setText("暂无歌词！");
                    }
                }
            }
        }else {
            lrcViewFull.setLabel("暂无歌词！");
            lrcTv.setText("暂无歌词！");
        }

    }
    /**
     *  传递过来的Song集合数据重新装换MusicInfo集合，
     * 然后把集合数据添加到播放的mp3Infos集合里面。
     */
    List<MusicInfo> musicInfos;
    /**
     * Rebuilds the service queue from the stored PlaySong rows, skipping null rows and replacing
     * empty text fields with empty strings. Duration goes through a string and back; 215000
     * becomes "215000" and then 215000L. The queue starts at index 0, and isPause is set so the
     * first play tap starts item 0 instead of resuming.
     */
    private void add() {
        // Writing 0 here lets a later launch in the default mode restart the first queued song.
        PreferencesManager.getInstance().putInt("FIRST",0);
        musicInfos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MusicInfo info = new MusicInfo();
            PlaySong song = list.get(i);
            if(song != null) {
                info.songId=song.realmGet$songId();
                info.data=!StringUtil.isNullOrEmpty(song.realmGet$data())?song.realmGet$data():"";
                info.header=!StringUtil.isNullOrEmpty(song.realmGet$albumData())?song.realmGet$albumData():"";
                info.musicName=!StringUtil.isNullOrEmpty(song.realmGet$musicName())?song.realmGet$musicName():"";
                info.artist=!StringUtil.isNullOrEmpty(song.realmGet$artist())?song.realmGet$artist():"";
                info.duration=  !StringUtil.isNullOrEmpty(song.realmGet$duration()+"")?Long.parseLong(song.realmGet$duration()+""):0;
                info.lrc = !StringUtil.isNullOrEmpty(song.realmGet$lrc())?song.realmGet$lrc():"";
                info.islocal=song.realmGet$isLocal();
                musicInfos.add(info);
            }
        }
        playerService.setMp3Infos(musicInfos,0);
        // Tells the service the play list changed; 1000 is the value it receives.
        playerService.setChangePlayList(1000);
        isPause=true;
    }

    /**
     * One handler for all bound controls, split by view id.
     */
    @OnClick({R.id.genduo_ll, R.id.rank_ll, R.id.liwu_ll, R.id.jiashi_ll, R.id.Lrc_view2, R.id.back_iv, R.id.play_fl, R.id.type_tv, R.id.shang_iv, R.id.play_iv, R.id.xia_iv, R.id.sunxu_iv, R.id.like_ll, R.id.pinlun_ll,R.id.down_ll, R.id.more_iv, R.id.share_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // rank_ll and genduo_ll open the same more-actions popup in mode 2; with no detail
            // loaded the popup gets an empty SongsInfoBean. isCompany is "1" for local tracks and
            // "0" otherwise.
            case R.id.rank_ll:
               if(musicInfo==null)return;
                SongsInfoBean infoBean=new SongsInfoBean();
                if(baseBean!=null){
                    infoBean.setId(baseBean.getId());
                    infoBean.setImg(musicInfo.header);
                    infoBean.setName(musicInfo.musicName);
                    infoBean.setMusic(musicInfo.data);
                    infoBean.setSinger(musicInfo.artist);
                    infoBean.setIsCompany(musicInfo.islocal?"1":"0");
                    infoBean.setType(musicInfo.type);
                    infoBean.setUid(baseBean.getUid());
                    infoBean.setIs_follow(baseBean.isIs_follow());

                }
                new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(true)
                        .asCustom(new MusicMorePop1(this, 2, infoBean))
                        .show();
                break;
            case R.id.genduo_ll:
                if(musicInfo==null)return;
                SongsInfoBean infoBean1=new SongsInfoBean();
                if(baseBean!=null){
                    infoBean1.setId(baseBean.getId());
                    infoBean1.setImg(musicInfo.header);
                    infoBean1.setName(musicInfo.musicName);
                    infoBean1.setMusic(musicInfo.data);
                    infoBean1.setSinger(musicInfo.artist);
                    infoBean1.setIsCompany(musicInfo.islocal?"1":"0");
                    infoBean1.setType(musicInfo.type);
                    infoBean1.setUid(baseBean.getUid());
                    infoBean1.setIs_follow(baseBean.isIs_follow());

                }
                new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(true)
                        .asCustom(new MusicMorePop1(this, 2, infoBean1))
                        .show();
                break;
            // Gifts need a login and an online track; GiftPop gets the song id and 1 for type 1
            // tracks, 3 for any other type.
            case R.id.liwu_ll:
                if(!UserUtil.isLogin()){
                    UiManager.switcher(mContext,LoginActivity.class);
                    return;
                }
                if(musicInfo==null)return;
                if(musicInfo.islocal){
                    showMessage("该音乐为本地音乐，不能打赏");
                    return;
                }
                if(!UserUtil.isLogin()){
                    UiManager.switcher(mContext,LoginActivity.class);
                    return;
                }
                new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(false)
                        .asCustom(new GiftPop(this,(int) musicInfo.songId,musicInfo.type==1?1:3))
                        .show();
                break;
            // Sharing needs a login and an online track, and passes only the url, name, cover,
            // artist and id.
            case R.id.share_iv:
                if(!UserUtil.isLogin()){
                    UiManager.switcher(this,LoginActivity.class);
                    return;
                }
                if(musicInfo!=null) {
                    if(musicInfo.islocal){
                        showMessage("本地音乐无法分享");
                        return;
                    }
                    SongsInfoBean infoBean2=new SongsInfoBean();
                    infoBean2.setMusic(musicInfo.data);
                    infoBean2.setName(musicInfo.musicName);
                    infoBean2.setImg(musicInfo.header);
                    infoBean2.setSinger(musicInfo.artist);
                    infoBean2.setId((int) musicInfo.songId);
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new SharePop(this,1,infoBean2))
                            .show();
                }
                break;
            // Opens JiaShiActivity with the name, artist, like flag and track type (under the
            // "isChinese" key), falling back to "未知", false and 0 when no track is set.
            case R.id.jiashi_ll:
                Map<String, Object> map = new HashMap<>();
                map.put("name", musicInfo!=null?musicInfo.musicName:"未知");
                map.put("singer", musicInfo!=null?musicInfo.artist:"未知");
                map.put("isLike", musicInfo!=null&&islike==1?true:false);
                map.put("isChinese", musicInfo!=null?musicInfo.type:0);
                UiManager.switcher(mContext, map, JiaShiActivity.class);
                break;
            case R.id.more_iv:
                // The queue popup gets the current index so it can mark the playing row.
                if(mp3Infos!=null&&mp3Infos.size()>0) {
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .asCustom(new MusicListPop(this, mCurrentPosition,this.mp3Infos))
                            .show();
                }
                break;
            // Comments need an online track and the loaded detail; the comment screen gets type 1
            // for type 1 tracks and 5 for others.
            case R.id.pinlun_ll:
                if(musicInfo==null)return;
                if(musicInfo.islocal){
                showMessage("该音乐为本地音乐，不能评论");
                return;
            }
                if(baseBean!=null) {
                    map = new HashMap<>();
                    map.put("data",baseBean);
                    map.put("id", (int)musicInfo.songId);
                    map.put("type", musicInfo.type==1?1:5);
                    UiManager.switcher(mContext, map, MusicCommentActivity1.class);
                }

                break;
            // Like needs a track and a login; the popup opens in mode 1 with the current like
            // state when the detail is loaded.
            case R.id.like_ll:
                if(musicInfo==null)return;
                if(!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                SongsInfoBean infoBean3=new SongsInfoBean();
                if(baseBean!=null){
                    infoBean3.setId(baseBean.getId());
                    infoBean3.setImg(musicInfo.header);
                    infoBean3.setName(musicInfo.musicName);
                    infoBean3.setMusic(musicInfo.data);
                    infoBean3.setSinger(musicInfo.artist);
                    infoBean3.setIsCompany(musicInfo.islocal?"1":"0");
                    infoBean3.setType(musicInfo.type);
                    infoBean3.setLike(baseBean.isIs_like());
                    infoBean3.setType(musicInfo.type);
                    infoBean3.setIs_follow(baseBean.isIs_follow());
                }
                new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(true)
                        .asCustom(new MusicMorePop1(this, 1, infoBean3))
                        .show();
                break;
            case R.id.back_iv:
                // Same exit path as the back key: mode 1 launches open TabsActivity first.
                if(jumpType==1){
                    UiManager.switcher(mContext, TabsActivity.class);
                }
                finish();
                break;
            case R.id.down_ll:
                if(musicInfo==null)return;
                // Downloads are for online tracks only and need a login, the profile and the
                // detail.
                if(!musicInfo.islocal){
                    //判断是否登陆
                    if(!UserUtil.isLogin()){
                        UiManager.switcher(mContext,LoginActivity.class);
                        return;
                    }
                    if(userDataBean==null||baseBean==null)return;
                    downFileStore = DownFileStore.getInstance();
                    //查询已经下载成功的数据
                    entities = downFileStore.getDownLoadedListAll();
                    //只要取到对应Id到音频，就停止运行
                    if (entities != null) {
                        if (entities.size() > 0) {
                            for (int i = 0; i < entities.size(); i++) {

                                if (entities.get(i).getIsVideo() == 0) {
                                    //在下载表中匹配正在播放的歌曲id
                                    int musicId = Integer.parseInt(entities.get(i).getDownloadId());
                                    if (baseBean.getId() == musicId) {
                                        showMessage("该歌曲已经下载过了");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    String price;
                    // Members pay member_price: is_member "1" (after NumberUtil.moneyNoZero) picks
                    // it, while an empty or other value picks price.
                    if(StringUtil.isNullOrEmpty(userDataBean.getIs_member())||!NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")){
                        price=baseBean.getPrice();
                    }else {
                        price=baseBean.getMember_price();
                    }
                    // A price of "0" skips the purchase popup and asks for the quality list; the
                    // YINZHI response then opens the quality popup.
                    if(price.equals("0")){
                        yinzhi(baseBean.getId());
                        return;
                    }
                    SongsInfoBean bean=new SongsInfoBean();
                    bean.setId(baseBean.getId());
                    bean.setImg(musicInfo.header);
                    bean.setName(musicInfo.musicName);
                    bean.setMusic(musicInfo.data);
                    bean.setSinger(musicInfo.artist);
                    bean.setIsCompany(musicInfo.islocal?"1":"0");
                    bean.setType(musicInfo.type);
                    bean.setIs_follow(baseBean.isIs_follow());
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new DownPop(this, bean,price))
                            .show();
                }else {
                    showMessage("本地音乐，无需下载");
                }

                break;
            // Next track by mode. Each branch shows a progress dialog that the next broadcast
            // hides, since onReceive calls hideProgress first.
            case R.id.xia_iv:
                play_mode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
                Log.d("AAA", play_mode + "----play_mode--xia_iv");
                switch (play_mode) {
                    case PlayerService.ORDER_PLAY:
                        if (mp3Infos != null && mp3Infos.size() > 0) {
                            // Order mode wraps around: with 3 songs at index 2, the index becomes
                            // 3, which is not below 3, so play restarts at 0.
                            if (++mCurrentPosition < mp3Infos.size()) {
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
                                // Random mode picks any index, the current one included; a
                                // one-song queue stays at 0.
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
                        // Single mode replays the current index.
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
            // Play and pause: an empty url is refused; while playing it sends PAUSE_MSG. While
            // paused, the first tap plays item 0 from scratch and later taps send CONTINUE_MSG.
            // The icon changes when PlayerReceiver gets MUSIC_PAUSE or MUSIC_CONTINUE.
            case R.id.play_iv:
                if(mp3Infos!=null&&mp3Infos.size()>0) {
                    if (StringUtil.isNullOrEmpty(mp3Infos.get(mCurrentPosition).data)) {
                        showMessage("歌曲链接出错，无法播放");
                        return;
                    }
                    if(playerService != null){
                        if (!isPause) {
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
                            startService(intent);
                        } else {
                            if(isFirst){
                                play(mp3Infos.get(0).data, 0);
                                isFirst=false;
                            }else {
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
            // Cycles the mode order, random, single, order, telling the service and saving the
            // choice so the next launch shows the same icon.
            case R.id.sunxu_iv:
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
            case R.id.shang_iv:
                play_mode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
                Log.d("AAA", play_mode + "----play_mode--shang_iv");
                switch (play_mode) {
                    case PlayerService.ORDER_PLAY:
                        if (mp3Infos != null && mp3Infos.size() > 0) {
                            // Order mode does not wrap backwards: at index 0 the index drops to
                            // -1, is reset to 0 and the no-previous message is shown.
                            if (--mCurrentPosition >= 0) {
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
                                showMessage("没有上一首了");

                            }
                        }

                        break;
                    case PlayerService.RANDOM_PLAY:
                        // Random and single mode pick the previous track exactly as for next.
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
            case R.id.type_tv:
                // The quality chooser is for online tracks; its choice comes back through the
                // "change" event.
                if(musicInfo==null||musicInfo.islocal)return;
                new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(false)
                        .asCustom(new MusicListYizhiPop(this, yinzhiPos,listYinZhi))
                        .show();
                break;
            // Lrc_view2 and play_fl swap which of the two frames is visible.
            case R.id.Lrc_view2:
                LrcView1.setVisibility(View.VISIBLE);
                LrcView2.setVisibility(View.INVISIBLE);
                break;
            case R.id.play_fl:
                LrcView1.setVisibility(View.INVISIBLE);
                LrcView2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Requests the detail of a song: logged-in users send their token, others send no_check false,
     * and the type comes from the current track or 1 when there is none. The answer arrives in
     * handleMsg as GET_PLAYMUSIC_DETAIL.
     */
    private void getData(String id) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
        if(!UserUtil.isLogin()){
            map.put("no_check", false);
        }else {
            map.put("token", UserUtil.getUserToken());
        }
        map.put("type", musicInfo==null?1:musicInfo.type);
        UserApi.getMethod(handler, mContext, HandlerCode.GET_PLAYMUSIC_DETAIL, HandlerCode.GET_PLAYMUSIC_DETAIL, map, "http://player.example/api/music/musicPlay", (BaseActivity) mContext);
        }
    /**
     * Requests the profile only when logged in; the answer arrives as GET_MINE.
     */
    private void getData() {
        if(UserUtil.isLogin()) {
            UserApi.getMethod(handler, mContext, HandlerCode.GET_MINE, HandlerCode.GET_MINE, null, "http://player.example/api/home/index", (BaseActivity) mContext);
        }
    }


    /**
     * Rebuilds the screen from a service broadcast using its "current", "currentTime" and
     * "isPause" extras, re-reading the queue first so the index matches the service's list.
     */
    private void setView(Intent intent) {
        mp3Infos = playerService.getMp3Infos();
        mCurrentPosition = intent.getIntExtra("current", -1);
        currentTime = intent.getIntExtra("currentTime", -1);
        int mode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
        switch (mode) {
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
        // 更新当前播放位置
        if (musicInfo != null) {
            BlurBitmapUtil.loadBlur(mContext, singerIconIv, !StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? musicInfo.getHeader() : "", 17.3f, R.color.black69);
            Glides.getInstance().loadCircle(getApplicationContext(), !StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? musicInfo.getHeader() : "", playCenterIv, R.color.transparent);
            String singer = musicInfo.musicName;
            String name = musicInfo.artist;
            StringUtil.getArtistAndAlbum(name, singer);
            titleTv.setText(StringUtil.isNullOrEmpty(singer) ? "未知" : singer);
            nameTv.setText(StringUtil.isNullOrEmpty(name) ? "未知" : name);
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(musicInfo);
            if(playerService != null) {
                // Pause state comes from the broadcast and defaults to paused when the extra is
                // missing.
                isPause = intent.getBooleanExtra("isPause", true);
                if (!isPause) {
                    playIv.setImageResource(R.drawable.music_play);
                } else {
                    playIv.setImageResource(R.drawable.play_zanting);
                }
            }else {
                playIv.setImageResource(R.drawable.play_zanting);
            }
            songProgress.setText(MediaUtil.formatTime(currentTime));
            lrcseekbar.setMax((int) musicInfo.duration);
            songDuration.setText(MediaUtil.formatTime((int) musicInfo.duration));
            lrcseekbar.setProgress(currentTime);
            // Detail fetching depends on the start mode: mode 1 skips once and resets to 0 because
            // its detail was already requested in onInitView; mode 2 only records musicId; any
            // other mode fetches the detail.
            if(!musicInfo.islocal){
                if(type!=1){
                    musicId= (int) musicInfo.songId;
                    if(type!=2) {
                        getData((int) musicInfo.songId+"");
                    }
                }else {
                    type=0;
                }
            }else {
                numTv.setText("");
                likeIv.setImageResource(R.drawable.like_yes);
                typeTv.setVisibility(View.GONE);
                setLrc();
            }
            // Tracks of type 2 hide both the download and like buttons, and other types show them
            // again.
            downLl.setVisibility(musicInfo.type==2?View.GONE:View.VISIBLE);
            likeLl.setVisibility(musicInfo.type==2?View.GONE:View.VISIBLE);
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
        // more than once; the handler reads musicInfo when the event fires, so it always uses the
        // latest track.
        if (!refershSubscribed) {
            refershSubscribed = true;
            mRxManager.on("refersh", (Action1<String>) s -> {
                if(!musicInfo.islocal){
                    getData((int) musicInfo.songId+"");
                }
            });
        }
    }
    private boolean refershSubscribed;


    // 广播接收器
    public class PlayerReceiver extends BroadcastReceiver {

        /**
         * Hides any progress dialog for every action, then updates the views for the action
         * received.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            hideProgress();
            String action = intent.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {// 控制控件跟随音乐的进度向前滚(包括歌词滚动)
                // Progress ticks move the seek bar, lyrics and time text, and start the rotation
                // only while playing and not already started.
                currentTime = intent.getIntExtra("currentTime", -1);
                lrcseekbar.setProgress(currentTime);
                isPause = intent.getBooleanExtra("isPause", false);
                lrcViewFull.updateTime(currentTime);
                songProgress.setText(MediaUtil.formatTime(currentTime));
                if(!isPause) {
                    if(!animation.hasStarted()) {
                        playFl.startAnimation(animation);
                    }
                }
                // The first tick rebuilds the whole screen from the service's state and clears
                // isFirst and the start mode.
                if(isFirst){
                    setView(intent);
                    isFirst=false;
                    type=0;
                }
                // Mirrors the lyric line now current in the single-line text view.
                lrcTv.setText(lrcViewFull.getCurrentText());
            }else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {// 暂停
                hideProgress();
                // The rotation is cancelled only when the broadcast says paused, while the icon
                // switches to paused either way.
                isPause = intent.getBooleanExtra("isPause", false);
                if(isPause){
                    animation.cancel();
                }
                playIv.setImageResource(R.drawable.play_zanting);
            }else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {// 继续播放
                hideProgress();
                playIv.setImageResource(R.drawable.music_play);
                playFl.startAnimation(animation);
            }else if (action.equals("com.lzw.action.MUSIC_DURATION")) {
            }else if (action.equals("com.lzw.action.UPDATE_ACTION")) {

                // A new track restarts the rotation and rebuilds the screen from the broadcast
                // extras.
                playFl.startAnimation(animation);
                setView(intent);
            }else if (action.equals("com.lzw.action.UPDATE_ACTION1")) {

            }

        }

    }


    /**
     * 选择歌曲播放音乐。
     */
    public void play(String url,int currentPos) {
        // Sends PLAY_MSG with the url and queue position to PlayerService.
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", url);
        intent.putExtra("position", currentPos);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContext.startService(intent);
    }
    /**
     * Same as play but sends PLAY_MSG_FIRST.
     */
    public void play1(String url,int currentPos) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", url);
        intent.putExtra("position", currentPos);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG_FIRST);
        mContext.startService(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the back button: mode 1 launches return to TabsActivity, and the
        // key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(jumpType==1){
                UiManager.switcher(mContext, TabsActivity.class);
            }
            finish();
            return true;
        } else {

            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_play_music;
    }

    /**
     * Unregisters the receiver registered in onInitView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(playerReceiver);
    }
    //音质查询
    private void yinzhi(int id){
        // Asks for the qualities of a song; the YINZHI response fills the label and url lists and
        // opens the download quality popup.
        Map<String, Object> map=new HashMap<>();
        map.put("id",id);
        UserApi.getMethod(handler,mContext, HandlerCode.YINZHI, HandlerCode.YINZHI, map, "http://player.example//api/music/quality", (BaseActivity) mContext);
    }

}
