/*
 * Hosts the app's bottom tab bar and mirrors the shared player's state onto a spinning cover
 * image. Four tab slots swap fragments inside one container, and the middle slot opens the full
 * player screen instead. Notification buttons arrive as "Notice" events and become intents to
 * PlayerService, choosing the next index from the play mode stored in preferences. PlayerReceiver
 * reads the service's broadcasts into mp3Infos, mCurrentPosition, isPause and currentTime, then
 * fetches song details so duration can drive the one-shot recent-play and play-count requests.
 * Every server reply comes back through handleMsg, keyed by the HandlerCode passed when the
 * request was made.
 */
package com.veldelor.cloudmusic.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.LogUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.AppApplication;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.MusicBaseBean;
import com.veldelor.cloudmusic.model.MusicOnlineBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.VersionBean;
import com.veldelor.cloudmusic.model.VersionTopBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.common.choosePop.OperationDialogFragment;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.home.ScanLoginActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.executor.DataBaseUtil;
import com.veldelor.executor.model.MusicInfo;
import com.veldelor.executor.model.PlaySong;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Requests are sent through UserApi with this activity's handler, so their success replies are
 * dispatched back into handleMsg on the UI thread.
 */
public class TabsActivity extends BaseActivity {

    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.iv_five)
    ImageView ivFive;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.ll_five)
    LinearLayout llFive;
    @BindView(R.id.tabs_frame)
    FrameLayout tabsFrame;
    private ArrayList<Fragment> mFragments;
    private HomeFragment homeFragment;
    private VideoFragment videoFragment;
    private CircleFragment circleFragment;
    private MineFragment mineFragment;
    /**
     * Holds only four entries, for tabs 0 to 3, in the same order as mFragments; the middle cover
     * image is left out because its slot opens the player and never becomes selected.
     */
    private ImageView[] mTabs;
    private TextView[] tTabs;
    /**
     * Index into mFragments, mTabs and tTabs, so it must stay within 0 to 3; it starts from the
     * "jumpType" extra.
     */
    private int currentTabIndex;
    private Intent intent;
    private int play_mode;
    /**
     * Copied from the service's broadcasts; the play button sends a pause request while this is
     * false and a resume or first play while it is true.
     */
    private boolean isPause;
    private Boolean flag;
    public static final String NOTIFICATION_BUTTON1_CLICK = "pre";
    public static final String NOTIFICATION_BUTTON1_CLICK1 = "play";
    public static final String NOTIFICATION_BUTTON1_CLICK2 = "next";
    /**
     * Song length from the detail request; while it is 0, neither the recent-play nor the
     * play-count request can fire.
     */
    private long duration = 0;
    private Random random = new Random();
    /**
     * One animation object is shared by every start and cancel, so settings applied in
     * startRotation carry over to later startAnimation calls.
     */
    private RotateAnimation animation;
    MusicInfo musicInfo;
    List<MusicInfo> musicInfos;
    /**
     * Index into mp3Infos of the song the service reports or that the notification buttons last
     * picked.
     */
    private int mCurrentPosition;
    private List<MusicInfo> mp3Infos;
    private List<PlaySong> list = new ArrayList<>();
    /**
     * True until the first MUSIC_CURRENT broadcast or the first play press, whichever comes first;
     * it gates the one-time setup from the service's state.
     */
    boolean isFirst = true;
    private AppApplication mHPApplication;
    /**
     * Set once the play-count request has been sent for the current song, and cleared on each
     * UPDATE_ACTION so every new track can be counted once.
     */
    private boolean isAddPlayNum=false;
    /**
     * Works like isAddPlayNum for the recent-play request: 0 means not sent yet, 1 means sent; it
     * is reset only for online songs.
     */
    int isAdd=0;
    PlayerReceiver mBroadcastReceiver;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void handleMsg(Message msg) {
        // hideProgress runs for every successful reply, including request codes that have no case
        // below.
        super.handleMsg(msg);
        if (msg.what == HandlerCode.SUCCESS) {
            hideProgress();
            NewsResponse tempResult = (NewsResponse) msg.obj;
            switch (msg.arg1) {
                case HandlerCode.ADD_MUSIC_PLAY:
                    // Tells other listeners that a play was counted so they can reload; the event
                    // name must match what they subscribe to.
                    mRxManager.post("resrsh", "cg");
                    break;
                case HandlerCode.VERSION_INFO:
                    VersionTopBean versionTopBean = GsonUtil.map2Bean((Map) tempResult.getDataObject(), VersionTopBean.class);
                    if (versionTopBean.getInfo() != null) {
                        VersionBean vbean = versionTopBean.getInfo();
                        // Any mismatch counts as a new version, even an older server value,
                        // because the strings are compared for equality and not ordered.
                        if (!vbean.getAndroid_num().equals(UserUtil.getAppVersionName(mContext))){
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "提示");
                            bundle.putString("content", "有新版本，请更新");
                            bundle.putString("rightBtn","更新");
                            bundle.putInt("type",1);
                            OperationDialogFragment dialogFragment = new OperationDialogFragment();//创建DialogFragment对象
                            dialogFragment.setArguments(bundle);//将创建DialogFragment对象时传入的bundle数据设置给该DialogFragment对象
                            dialogFragment.show(getSupportFragmentManager(), "operationDialog");//调用DialogFragment的show()方法显示出来
                            dialogFragment.setOnOperationConfirmListen(new OperationDialogFragment.OnOperationConfirmListen() {
                                @Override
                                public void setOperationConfirm() {
                                    //做确定的操作
                                    if (StringUtil.isNullOrEmpty(vbean.getAndroid_url())){
                                        return;
                                    }else{
                                        Intent intent =new Intent();
                                        // An implicit VIEW intent with the download address lets
                                        // the system choose an app, such as a browser, to open it.
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(vbean.getAndroid_url());
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }

                                }
                            });
                        }
                    }
                    break;

                case HandlerCode.GET_PLAYMUSIC_DETAIL:
                    // Stored in a field so the reply is kept after this case ends; duration falls
                    // back to 0 whenever the bean or its info is missing.
                    musicOnlineBean = GsonUtil.map2Bean((Map) tempResult.getDataObject(), MusicOnlineBean.class);
                    if (musicOnlineBean!=null){
                       MusicBaseBean musicBaseBean= musicOnlineBean.getInfo();
                       if (musicBaseBean!=null){
                           if (!StringUtil.isNullOrEmpty(""+musicBaseBean.getMusic_time())){
                               duration=musicBaseBean.getMusic_time();
                           }else {
                               duration=0;
                           }
                       }else{
                           duration=0;
                       }
                    }else {
                        duration=0;
                    }
                    break;
                    case HandlerCode.SCAN:
                        // Reached only after the scanQr POST in onActivityResult succeeds;
                        // scanResult still holds the code read then.
                        Map<String, Object> parms1=new HashMap<>();
                        parms1.put("unique",scanResult);
                    UiManager.switcher(mContext, parms1, ScanLoginActivity.class);
                    break;
            }
        }



    }

    MusicOnlineBean musicOnlineBean;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent and not the one that
        // first created the activity.
        setIntent(intent);
        // Asks the subscribed screens to reload whenever the activity is brought back with a new
        // intent.
        mRxManager.post("refresh", "cg");
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        mHPApplication=AppApplication.getInstance();
        // When no extra is given the home tab, index 0, is shown first.
        currentTabIndex = this.getIntent().getIntExtra("jumpType", 0);
//循环旋转动画
        animation = new RotateAnimation(0,360,
                Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f);
//添加匀速效果
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);

        // Runs before the fragments exist, so it only touches the tab views and the permission
        // request.
        initialView();
        mFragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        videoFragment = new VideoFragment();
        circleFragment = new CircleFragment();
        mineFragment = new MineFragment();
        mFragments.add(homeFragment);
        mFragments.add(videoFragment);
        mFragments.add(circleFragment);
        mFragments.add(mineFragment);
        // Only the starting fragment is added now; the others are added the first time
        // OnTabSelected shows them.
        getSupportFragmentManager().beginTransaction().add(R.id.tabs_frame, mFragments.get(currentTabIndex)).show(mFragments.get(currentTabIndex)).commit();
        mBroadcastReceiver = new PlayerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lzw.action.UPDATE_ACTION");
        intentFilter.addAction("com.lzw.action.MUSIC_CURRENT");
        intentFilter.addAction("com.lzw.action.MUSIC_DURATION");
        intentFilter.addAction("com.lzw.action.MUSIC_PAUSE");
        intentFilter.addAction("com.lzw.action.MUSIC_CONTINUE");
        intentFilter.addAction("com.lzw.action.PATH_ERROR");
        // Screen-off is a system broadcast, so it is listed with the player actions to reach the
        // same receiver.
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        // Unregistered in onDestroy, so the receiver lives exactly as long as this activity.
        registerReceiver(mBroadcastReceiver, intentFilter);
        playerService = PlayerService.getInstance();

        mRxManager.on("Notice", (String s) -> {
            switch (s) {
                case NOTIFICATION_BUTTON1_CLICK:
                    // The mode is read again on every press, so a change made elsewhere applies at
                    // once; when unset it defaults to 1, sequential.
                    play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
                    Log.d("AAA", play_mode + "----play_mode--shang_iv");
                    switch (play_mode) {
                        case 1: //顺序播放

                            if (mp3Infos != null && mp3Infos.size() > 0) {
                                // Sequential previous: at index 0 this goes to -1, the else branch
                                // puts it back to 0 and shows a message, and nothing is played.
                                mCurrentPosition--;
                                if (mCurrentPosition >= 0) {
                                    intent = new Intent();
                                    intent.setAction("com.lzw.media.MUSIC_SERVICE");
                                    intent.setClass(this.mContext, PlayerService.class);
                                    intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                                    intent.putExtra("position", mCurrentPosition);
                                    intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                                    startService(intent);
                                    // The spinner stays until the service's UPDATE_ACTION
                                    // broadcast reaches PlayerReceiver, which hides it.
                                    showProgress("");

                                } else {
                                    mCurrentPosition = 0;
                                    showMessage("没有上一首了");
                                }
                            }
                            break;

                        case 2: //随机播放
                            if (mp3Infos != null && mp3Infos.size() > 0) {
                                if (mp3Infos.size() != 1) {
                                    // nextInt returns 0 to size-1, so the random pick can be the
                                    // song already playing.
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
                        case 3://单集播放
                            if (mp3Infos != null && mp3Infos.size() > 0) {
                                intent = new Intent();
                                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                                intent.setClass(mContext, PlayerService.class);
                                // Single-song mode sends the current index again, which replays
                                // the same track.
                                intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                                intent.putExtra("position", mCurrentPosition);
                                intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                                startService(intent);
                                showProgress("");

                            }

                            break;
                    }
                    break;
                case NOTIFICATION_BUTTON1_CLICK1:
                    if (mp3Infos != null && mp3Infos.size() > 0) {
                        // The current song's data is its playable path or URL; an empty value
                        // means there is nothing to play.
                        if (StringUtil.isNullOrEmpty(mp3Infos.get(mCurrentPosition).data)) {
                            showMessage("歌曲链接出错，无法播放");
                        } else {
                            if (playerService != null) {
                                // Still playing, so this press pauses; the service only needs the
                                // position and the message code.
                                if (!isPause) {
                                    intent = new Intent();
                                    intent.setAction("com.lzw.media.MUSIC_SERVICE");
                                    intent.setClass(mContext, PlayerService.class);
                                    intent.putExtra("position", mCurrentPosition);
                                    intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
                                    startService(intent);
                                } else {
                                    if (isFirst) {
                                        // Nothing has played since launch, so the first song of
                                        // the list loaded in add() is started from the beginning.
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
                    }
                    break;
                case NOTIFICATION_BUTTON1_CLICK2:
                    play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
                    Log.d("AAA", play_mode + "----play_mode--xia_iv");
                    switch (play_mode) {
                        case 1: //顺序播放

                            if (mp3Infos != null && mp3Infos.size() > 0) {
                                // Sequential next: with three songs and index 2 this becomes 3,
                                // which is past the end, so the else branch wraps to index 0.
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

                        case 2: //随机播放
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
                        case 3://单集播放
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

                // Stops the player service before exiting the application so playback does not go
                // on after the app closes.
                case "close":
                    Intent closeIntent = new Intent();
                    closeIntent.setAction("com.lzw.media.MUSIC_SERVICE");
                    closeIntent.setClass(mContext, PlayerService.class);
                    stopService(closeIntent);
                    AppApplication.getInstance().exit();
                    break;
            }
        });

        mRxManager.on("down_music", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                showMessage("音乐下载成功!");
            }
        });

        mRxManager.on("viewPage", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Switches to index 1, the video tab, when another screen posts "viewPage".
                OnTabSelected(1);
            }
        });
        // Checked once per view setup; the reply is handled in the VERSION_INFO case of handleMsg.
        getVersions();
    }

    /**
     * Builds the same play request that the notification branches use and sends it through
     * startService.
     */
    public void play(String path, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", path);
        intent.putExtra("position", position);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContext.startService(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.showLog("Tabs","onCreate");
        // Rows come from PlaySong, ordered by its "date" field; add() runs only when at least one
        // row exists.
        list = DataBaseUtil.getInstanc().getQueryDataSync(PlaySong.class,"date",1);
        if (list.size()>0){
            // add() uses playerService and ivThree, so it must run only after those have been set.
            add();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call made in onInitView.
        unregisterReceiver(mBroadcastReceiver);
    }


    private int currentTime;
    /**
     * Inner class, so it reads and writes the activity's playback fields directly on each
     * broadcast.
     */
    public class PlayerReceiver extends BroadcastReceiver {

        /**
         * 接收到广播.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                // The first progress broadcast after launch loads the service's list and cover,
                // and starts the spin if the song is already playing.
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
                    // mCurrentPosition comes from the "current" extra, which falls back to -1 when
                    // missing.
                    musicInfo = mp3Infos.get(mCurrentPosition);
                    Glides.getInstance().loadCircle(mContext,musicInfo.header,ivThree, R.drawable.logo_circle, 800, 800);
                    if (!isPause) {
                        startRotation();
                    }
                    isFirst = false;
                    if (!musicInfo.islocal) {
                        // Only online songs have server details; the reply sets duration in
                        // handleMsg.
                        getData("" + musicInfo.songId, musicInfo.type);
                    }
                }
                isPause = intent.getBooleanExtra("isPause", false);
                if (musicInfo!=null && !musicInfo.islocal) {
                    currentTime = intent.getIntExtra("currentTime", -1);
                    // Example: with a duration of 240000 and currentTime 239500 the difference is
                    // 500, under 1000, so the recent-play request is sent once for the song.
                    if (duration > 0) {
                        if (duration - currentTime < 1000&&isAdd==0) {
                            addcent(""+musicInfo.songId);
                            isAdd=1;
                        }
                        // The play count is sent once per song, when currentTime reaches 20000.
                        if (currentTime >= 20000 && !isAddPlayNum) {
                            addPlayNum("" + musicInfo.songId);
                            isAddPlayNum = true;
                        }
                    }
                }
            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) {

            } else if (action.equals("com.lzw.action.LOADING")) {

            } else if (action.equals("com.lzw.action.PATH_ERROR")) {

            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {
                    // Stops the spinning cover while playback is paused.
                    animation.cancel();
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {
                // Restarts the cover spin; the duration and repeat values set earlier on the
                // shared animation still apply.
                ivThree.startAnimation(animation);
            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {
                // A new track has started, so the spinner shown by a notification press is removed
                // and the per-song counters reset.
                hideProgress();
                isAddPlayNum=false;

                mCurrentPosition = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                musicInfo = mp3Infos.get(mCurrentPosition);
                Glides.getInstance().loadCircle(mContext,musicInfo.header,ivThree, R.drawable.logo_circle);
                ivThree.startAnimation(animation);
                if (!musicInfo.islocal) {
                    getData("" + musicInfo.songId, musicInfo.type);
                    // Set to 0 until the new detail reply arrives, so the counters cannot fire
                    // using the last song's length.
                    duration=0;
                    isAdd=0;
                }
            } else if (action.equals("android.intent.action.SCREEN_OFF")) {
                // Only while the service reports playback is the full player screen launched;
                // NEW_TASK lets startActivity be called from this receiver callback.
                if (playerService.isPlaying()) {
                    Intent localIntent = new Intent(TabsActivity.this, PlayMusicActivity.class);
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(localIntent);
                }
            }
        }
    }

    /**
     * Converts the stored PlaySong rows into MusicInfo objects for the service; null rows are
     * skipped and missing text fields become empty strings.
     */
    private void add() {
        LogUtil.showLog("Tabs","add");
        // Writes 0 under the "FIRST" key in preferences each time the saved list is loaded.
        PreferencesManager.getInstance().putInt("FIRST",0);
        musicInfos = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            MusicInfo musicInfo = new MusicInfo();
            PlaySong song = list.get(i);
            if (song != null) {
                musicInfo.songId = song.realmGet$songId();
                musicInfo.data = StringUtil.isNullOrEmpty(song.realmGet$data()) ? "" : song.realmGet$data();
                musicInfo.header = StringUtil.isNullOrEmpty(song.realmGet$albumData()) ? "" : song.realmGet$albumData();
                musicInfo.musicName = StringUtil.isNullOrEmpty(song.realmGet$musicName()) ? "" : song.realmGet$musicName();
                musicInfo.artist = StringUtil.isNullOrEmpty(song.realmGet$artist()) ? "" : song.realmGet$artist();
                // The stored duration is turned into text and parsed back to a long.
                musicInfo.duration = StringUtil.isNullOrEmpty("" + song.realmGet$duration()) ? 0 : Long.parseLong("" + song.realmGet$duration());
                musicInfo.lrc = StringUtil.isNullOrEmpty(song.realmGet$lrc()) ? "" : song.realmGet$lrc();
                musicInfo.islocal = song.realmGet$isLocal();
                musicInfo.type=song.realmGet$type();
                musicInfos.add(musicInfo);
            }
        }
        // Gives the service the rebuilt list with position 0 as the starting song.
        playerService.setMp3Infos(musicInfos, 0);
        playerService.setChangePlayList(1000);
        // Shows the first saved song's cover before anything plays.
        Glides.getInstance().loadCircle(mContext,musicInfos.get(0).header, ivThree, R.drawable.logo_circle, 800, 800);
        // Reads the list back from the service so this activity indexes the same list the service
        // holds.
        mp3Infos = playerService.getMp3Infos();
    }

    private void startRotation() {
        // One full turn every 10000 ms, repeated without end, restarting at 0 degrees each turn.
        animation.setDuration(10000);//设置动画持续时间
        animation.setRepeatCount(Animation.INFINITE);//设置重复次数
        animation.setRepeatMode(Animation.RESTART);
        ivThree.startAnimation(animation);
    }

    /**
     * Counts one play of an online song; success comes back as ADD_MUSIC_PLAY in handleMsg.
     */
    private void addPlayNum(String id) {
        Map parms = new HashMap();
        parms.put("topic_id", id);
        // The topic type follows the current song, with 1 used when no song is known yet.
        parms.put("topic_type",musicInfo==null?1:musicInfo.type);
        if (UserUtil.isLogin()) {
            // The token is sent only for signed-in users, so anonymous plays are posted without
            // one.
            parms.put("token", UserUtil.getUserToken());
        }
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_MUSIC_PLAY, HandlerCode.ADD_MUSIC_PLAY, parms, "http://service.example//api/music/addPlayer", (BaseActivity) mContext);
    }


    private void initialView() {

        // Slot 2 is the fourth view and slot 3 the fifth, matching the indices used in
        // onViewClicked.
        mTabs = new ImageView[4];
        tTabs = new TextView[4];
        mTabs[0] = ivOne;
        mTabs[1] = ivTwo;
        mTabs[2] = ivFour;
        mTabs[3] = ivFive;
        tTabs[0] = tvOne;
        tTabs[1] = tvTwo;
        tTabs[2] = tvFour;
        tTabs[3] = tvFive;

        // currentTabIndex is both the old and the new index here, so this only marks the starting
        // tab as selected.
        choosePosition(currentTabIndex);

        checkVideoPermission();
    }

    /**
     * Asks for storage and phone state at startup; granting needs no action, and a denial lists
     * the refused permissions in a message.
     */
    private void checkVideoPermission() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showMessage(permissions.toString() + "权限拒绝");
                    }
                });
    }

    /**
     * Hides the current fragment and shows the target, adding it on its first visit; hide and show
     * keep each fragment's state.
     */
    private void OnTabSelected(int index) {
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(mFragments.get(currentTabIndex));
            if (!mFragments.get(index).isAdded()) {
                trx.add(R.id.tabs_frame, mFragments.get(index));
            }
            trx.show(mFragments.get(index)).commit();
        }
        // Runs even when index equals the current tab, so the highlight is refreshed without any
        // fragment change.
        choosePosition(index);
    }

    /**
     * Clears the old highlight first, then sets the new one and stores the new index, so callers
     * must not update currentTabIndex before calling this.
     */
    private void choosePosition(int index) {
        tTabs[currentTabIndex].setSelected(false);
        mTabs[currentTabIndex].setSelected(false);
        tTabs[index].setSelected(true);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                OnTabSelected(0);
                break;
            case R.id.ll_two:
                OnTabSelected(1);
                break;
            case R.id.ll_three:
                // The middle slot opens the player screen and leaves currentTabIndex unchanged.
                UiManager.switcher(mContext,PlayMusicActivity.class);
                break;
            case R.id.ll_four:
                OnTabSelected(2);
                break;
            case R.id.ll_five:
                OnTabSelected(3);
                break;
        }
    }
    private long exitTime = 0;//退出时间
//定义双击退出逻辑代码
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下返回键
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with exitTime 0, a press at 5000 ms gives a gap over 2000, so a toast is
            // shown and 5000 is stored; a press at 6500 gives 1500 and exits.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent();
                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                intent.setClass(mContext, PlayerService.class);
                // Stops the player service before finishing so playback ends with the app, and
                // System.exit then ends the process.
                stopService(intent);
                finish();
                System.exit(0);
            }
            // Returning true consumes the back press, so the default handling never finishes the
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the recent-play request; handleMsg has no ADD_RECENT case, so a success only hides the
     * progress view.
     */
    private void addcent(String id){
        Map parms=new HashMap();
        parms.put("id",id);
        UserApi.getMethod(handler,mContext,HandlerCode.ADD_RECENT,HandlerCode.ADD_RECENT,parms,"http://service.example/api/home/latelyPlay",(BaseActivity) mContext);

    }
    private void getData(String id,int type) {
        Map parms = new HashMap();
        parms.put("id", id);
        if (!UserUtil.isLogin()){
            // Callers who are not signed in send no_check as false alongside the song id.
            parms.put("no_check",false);
        }
        parms.put("type",type);
        // The reply sets duration in the GET_PLAYMUSIC_DETAIL case of handleMsg.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_PLAYMUSIC_DETAIL, HandlerCode.GET_PLAYMUSIC_DETAIL, parms, "http://service.example/api/music/musicPlay", (BaseActivity) mContext);
    }

    private void getVersions() {
        // No parameters are sent; the reply is compared with the local version name in handleMsg.
        UserApi.getMethod(handler, mContext, HandlerCode.VERSION_INFO, HandlerCode.VERSION_INFO, null, "http://service.example//api/home/version", (BaseActivity) mContext);
    }

    /**
     * Kept in a field between the scanQr POST here and its SCAN reply in handleMsg, which passes
     * it on to ScanLoginActivity.
     */
    private String scanResult ;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.showLog("ScanResult", "requestCode:" + requestCode + " resultCode:" + resultCode);
        // parseActivityResult returns null for results that did not come from a scan, so other
        // activity results are left alone.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // handle scan result
            if (result.getContents() == null) {
                LogUtil.showLog("ScanResult", "扫码失败或未扫码返回");
            } else {
                String codeContent = result.getContents();
                LogUtil.showLog("ScanResult", "扫码结果：" + codeContent);
                // The scanned text is read as a JSON object; only a "type" of "scan" is acted on,
                // and any other code is ignored.
                Map<String, Object> codeMap = GsonUtil.getObject(codeContent, Map.class);
                String type = codeMap == null || codeMap.get("type") == null ? "" : codeMap.get("type").toString();
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("scan")) {
                        scanResult = codeMap.get("content").toString();
                        // An empty content value sends no request.
                        if (TextUtils.isEmpty(scanResult)) {
                            return;
                        }
                        Map parms = new HashMap();
                        parms.put("unique", scanResult);
                        parms.put("token", UserUtil.getUserToken());
                        // The signed-in user's token is sent with the code, and the SCAN reply
                        // then opens the login confirmation screen.
                        UserApi.postMethod(handler, mContext, HandlerCode.SCAN, HandlerCode.SCAN, parms, "http://service.example//api/login/scanQr", this);
                    }
                }
            }
        }
    }
}
