/*
 * Runs the app's main screen: four fragment tabs under a bottom bar, plus a centre button whose
 * spinning cover art stands for the song playing in PlayerService. Playback state reaches the
 * screen as broadcasts to PlayerReceiver, which copies the service's song list, position and pause
 * flag into fields. Notification button presses arrive as "Notice" events on mRxManager and are
 * turned into intents back to the service, using those same fields. Network requests go out
 * through UserApi with a request code, and their replies return through handleMsg, keyed on
 * msg.arg1. The replies fill duration, which the receiver then uses to report play counts.
 */
package com.dorvanix.cloudmusic.ui;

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
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.LogUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.AppApplication;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.MusicBaseBean;
import com.dorvanix.cloudmusic.model.MusicOnlineBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.VersionBean;
import com.dorvanix.cloudmusic.model.VersionTopBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.common.choosePop.OperationDialogFragment;
import com.dorvanix.cloudmusic.ui.home.PlayMusicActivity;
import com.dorvanix.cloudmusic.ui.home.ScanLoginActivity;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.executor.DataBaseUtil;
import com.dorvanix.executor.model.MusicInfo;
import com.dorvanix.executor.model.PlaySong;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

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
    @BindView(R.id.tabs_frame)
    FrameLayout tabsFrame;
    @BindView(R.id.iv_three)
    ImageView ivThree;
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

    /**
     * The order of mFragments matters: index 0 to 3 is home, video, circle and mine. These indices
     * match the tab arrays built in initialView and the values that OnTabSelected receives.
     */
    private HomeFragment homeFragment;
    private VideoFragment videoFragment;
    private CircleFragment serviceFragment;
    private MineFragment mineFragment;
    private ArrayList<Fragment> mFragments;
    /**
     * Indexes mFragments, mTabs and tTabs alike, so it must stay within 0..3; choosePosition is
     * the one place that changes it.
     */
    private int currentTabIndex;
    private ImageView[] mTabs;
    private TextView[] tTabs;

    /**
     * These three strings, together with "close", are the values the "Notice" subscription in
     * onInitView switches on.
     */
    public static final String NOTIFICATION_BUTTON1_CLICK = "pre";
    public static final String NOTIFICATION_BUTTON1_CLICK1 = "play";
    public static final String NOTIFICATION_BUTTON1_CLICK2 = "next";
    /**
     * Playback position taken from the "currentTime" broadcast extra; it defaults to -1 when the
     * extra is absent.
     */
    private int currentTime;
    /**
     * Set from the song detail reply; 0 means not known yet, and while it is 0 the receiver skips
     * all play counting.
     */
    private long duration = 0;
    private Boolean flag;

    /**
     * Kept between the scan-login POST and its reply, because handleMsg reads it again to open
     * ScanLoginActivity.
     */
    private String scanResult;

    /**
     * Only msg.what 4002 is handled, and every such reply first hides the progress dialog.
     * msg.arg1 is the request code given to UserApi: 2051 is song detail, 1053 is version, 2102 is
     * scan login and 2130 is play count. Other codes, such as 2015 from addcent, match no case.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        if (msg.what == 4002) {
            hideProgress();
            NewsResponse response = (NewsResponse) msg.obj;
            switch (msg.arg1) {
                case 2051:
                    // Turns the reply's data map into a MusicOnlineBean and keeps it in
                    // findTopBean.
                    findTopBean = (MusicOnlineBean) GsonUtil.map2Bean((Map) response.getDataObject(), MusicOnlineBean.class);
                    // Every missing level (bean, then info) resets duration to 0, so a bad reply
                    // turns play counting off for the song instead of leaving the previous song's
                    // length in place.
                    if (findTopBean != null) {
                        MusicBaseBean infoBean = findTopBean.getInfo();
                        if (infoBean != null) {
                            if (!StringUtil.isNullOrEmpty("" + infoBean.getMusic_time())) {
                                duration = infoBean.getMusic_time();
                            } else {
                                duration = 0;
                            }
                        } else {
                            duration = 0;
                        }
                    } else {
                        duration = 0;
                    }
                    break;
                case 1053:
                    VersionTopBean topBean = (VersionTopBean) GsonUtil.map2Bean((Map) response.getDataObject(), VersionTopBean.class);
                    if (topBean.getInfo() != null) {
                        final VersionBean versionBean = topBean.getInfo();
                        // Compares the server's android_num with the installed version name as
                        // plain strings, so any difference shows the dialog, whether the server
                        // number is older or newer.
                        if (!versionBean.getAndroid_num().equals(UserUtil.getAppVersionName(mContext))) {
                            Bundle args = new Bundle();
                            args.putString("title", "提示");
                            args.putString("content", "有新版本，请更新");
                            args.putString("rightBtn", "更新");
                            args.putInt("type", 1);
                            OperationDialogFragment operationDialogFragment = new OperationDialogFragment();
                            operationDialogFragment.setArguments(args);
                            operationDialogFragment.show(getSupportFragmentManager(), "operationDialog");
                            // When the dialog is confirmed, android_url is opened with an
                            // ACTION_VIEW intent. If the url is null or empty, confirming does
                            // nothing.
                            operationDialogFragment.setOnOperationConfirmListen(new OperationDialogFragment.OnOperationConfirmListen() {
                                @Override
                                public void setOperationConfirm() {
                                    if (!StringUtil.isNullOrEmpty(versionBean.getAndroid_url())) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(versionBean.getAndroid_url());
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                    break;
                // The reply body is not inspected: any 4002 reply to the scan request opens
                // ScanLoginActivity, passing the scanned value under "unique".
                case 2102:
                    Map<String, String> params = new HashMap<>();
                    params.put("unique", scanResult);
                    UiManager.switcher(mContext, params, ScanLoginActivity.class);
                    break;
                // After a play count is recorded, the event "resrsh" is posted with "cg" for
                // whoever subscribes to it.
                case 2130:
                    mRxManager.post("resrsh", "cg");
                    break;
            }
        }

    }

    /**
     * setIntent makes later getIntent calls see the new extras, not the ones from launch; the
     * "refresh" event then tells subscribers to reload.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mRxManager.post("refresh", "cg");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_tabs;
    }


    /**
     * The service's song list, copied in by the receiver and by add(); mCurrentPosition indexes
     * it.
     */
    private List<MusicInfo> mp3Infos;
    private int play_mode;
    private AppApplication mHPApplication;
    /**
     * Moved by the prev/next handlers and overwritten by the service's "current" extra whenever a
     * valid MUSIC_CURRENT (first time) or UPDATE_ACTION broadcast arrives.
     */
    private int mCurrentPosition;
    MusicInfo musicInfo;
    MusicOnlineBean findTopBean;
    private RotateAnimation animation;
    /**
     * Mirrors the service's "isPause" extra; the play button uses it to decide which MSG code to
     * send.
     */
    private boolean isPause;

    //音乐播放
    List<MusicInfo> musicInfos;
    /**
     * A single Intent field reused by the Notice handlers; each press builds a new one before
     * calling startService.
     */
    private Intent intent;
    private Random random = new Random();
    /**
     * Saved PlaySong records loaded in onCreate; add() turns them into the service's starting
     * playlist.
     */
    private List<PlaySong> list = new ArrayList<>();
    PlayerReceiver mRecevier;


    /**
     * Restores the saved play queue: the PlaySong rows are queried with the "date" field argument
     * and 1. add() is called only when at least one row exists, because add() reads the first
     * entry's cover.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.showLog("Tabs", "onCreate");
        list = DataBaseUtil.getInstanc().getQueryDataSync(PlaySong.class, "date", 1);
        if (list.size() > 0) {
            add();
        }
    }

    /**
     * Unregisters the receiver that onInitView registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mRecevier);
    }

    /**
     * Builds the tabs, registers for playback broadcasts, subscribes to bus events, and finally
     * starts the version check.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        mHPApplication = AppApplication.getInstance();


        // 初始选中的标签页
        currentTabIndex = getIntent().getIntExtra("jumpType", 0);
        // Rotates the cover about its own centre from 0 to 360 degrees. The linear interpolator
        // keeps the speed constant, so each repeat joins the next without easing. indatae sets the
        // duration and repeat, and this one animation object is shared by the pause, continue and
        // update branches of the receiver.
        animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);
        // Runs before the fragments exist, since it only needs the bound views and
        // currentTabIndex.
        initialView();
        mFragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        videoFragment = new VideoFragment();
        serviceFragment = new CircleFragment();
        mineFragment = new MineFragment();

        mFragments.add(homeFragment);
        mFragments.add(videoFragment);
        mFragments.add(serviceFragment);
        mFragments.add(mineFragment);

        // Only the starting fragment is added now; OnTabSelected adds the others the first time
        // they are shown.
        getSupportFragmentManager().beginTransaction().add(R.id.tabs_frame, mFragments.get(currentTabIndex))
                .show(mFragments.get(currentTabIndex)).commit();

        //实例化BroadcastReceiver子类 &设置Intent Filter
        mRecevier = new PlayerReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.lzw.action.UPDATE_ACTION");
        mFilter.addAction("com.lzw.action.MUSIC_CURRENT");
        mFilter.addAction("com.lzw.action.MUSIC_DURATION");
        mFilter.addAction("com.lzw.action.MUSIC_PAUSE");
        mFilter.addAction("com.lzw.action.MUSIC_CONTINUE");
        mFilter.addAction("com.lzw.action.PATH_ERROR");
        // Screen-off is included so the receiver can bring up PlayMusicActivity when the screen
        // turns off while music plays.
        mFilter.addAction(Intent.ACTION_SCREEN_OFF);

        //注册广播接收
        registerReceiver(mRecevier, mFilter);

        // The service instance comes from a static accessor. The receiver, add() and the play
        // button call methods on it directly instead of binding.
        playerService = PlayerService.getRxMqtt();//获取服务信息
        // Handles notification buttons, which arrive as "Notice" bus events carrying "pre",
        // "play", "next" or "close".
        mRxManager.on("Notice", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                switch (s) {
                    case NOTIFICATION_BUTTON1_CLICK://前一首
                        // The mode is read from preferences on each press and defaults to 1. Mode
                        // 1 steps through the list in order, 2 picks a random song, and 3 replays
                        // the current song.
                        play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
                        Log.d("AAA", play_mode + "----play_mode--shang_iv");
                        switch (play_mode) {
                            case 1:
                                if (mp3Infos != null && mp3Infos.size() > 0) {
                                    // Mode 1, previous: with 5 songs at position 2, the position
                                    // becomes 1 and that song's url is sent. At position 0 it
                                    // would go to -1, so it is put back to 0, a message is shown
                                    // and nothing is sent.
                                    mCurrentPosition--;

                                    if (mCurrentPosition >= 0) {
                                        intent = new Intent();
                                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                                        intent.setClass(mContext, PlayerService.class);
                                        intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                                        intent.putExtra("position", mCurrentPosition);
                                        intent.putExtra("MSG", 4001);
                                        startService(intent);
                                        // The progress dialog shown here is hidden when
                                        // UPDATE_ACTION arrives from the service, or by any
                                        // network reply.
                                        showProgress("");
                                    } else {
                                        //已是第一首
                                        mCurrentPosition = 0;
                                        showMessage("没有上一首了");
                                    }

                                }
                                break;
                            case 2:
                                if (mp3Infos != null && mp3Infos.size() > 0) {
                                    //随机选一首
                                    if (mp3Infos.size() != 1) {
                                        // nextInt can return the current index again, so random
                                        // mode may replay the same song. With a single song the
                                        // index is 0.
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
                                // Mode 3 sends the current position's url again with MSG 4001,
                                // which starts it from the service's side.
                                if (mp3Infos != null && mp3Infos.size() > 0) {
                                    //重播当前歌曲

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
                    case NOTIFICATION_BUTTON1_CLICK1://播放按钮
                        // Does nothing when the list is empty. It stops early, with a message, if
                        // the current song has no url.
                        if (mp3Infos != null && mp3Infos.size() > 0) {
                            if (StringUtil.isNullOrEmpty(mp3Infos.get(mCurrentPosition).data)) {
                                showMessage("歌曲链接出错，无法播放");
                                return;
                            }
                            if (playerService != null) {
                                // While not paused, MSG 4003 is sent with only the position. While
                                // paused, the first press before any MUSIC_CURRENT has been
                                // handled starts song 0 through play(); later presses send MSG
                                // 4004.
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
                    case NOTIFICATION_BUTTON1_CLICK2://下一首

                        play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
                        Log.d("AAA", play_mode + "----play_mode--xia_iv");
                        switch (play_mode) {
                            case 1:
                                if (mp3Infos != null && mp3Infos.size() > 0) {
                                    // Mode 1, next: with 5 songs at position 4, the position
                                    // becomes 5, which is not below 5, so it wraps to 0 and the
                                    // first song is sent.
                                    mCurrentPosition++;

                                    if (mCurrentPosition < mp3Infos.size()) {//在中间
                                        intent = new Intent();
                                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                                        intent.setClass(mContext, PlayerService.class);
                                        intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                                        intent.putExtra("position", mCurrentPosition);
                                        intent.putExtra("MSG", 4001);
                                        startService(intent);
                                        showProgress("");
                                    } else {//到尾部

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
                                    //随机选一首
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
                                    //重播当前歌曲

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
                    // Stops the player service and then calls the application's exit.
                    case "close"://关闭
                        Intent intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        stopService(intent);
                        AppApplication.getInstance().exit();
                        break;
                }
            }
        });
        mRxManager.on("down_music", new Consumer<String>() {
            @Override
            public void accept(String msg) throws Exception {
                showMessage("音乐下载成功!");
            }
        });

        // The "viewPage" event jumps to tab 1, the video fragment, going through the same path as
        // a tap.
        mRxManager.on("viewPage", new Consumer<String>() {
            @Override
            public void accept(String msg) throws Exception {
                OnTabSelected(1);
            }
        });
        // The version request uses code 1053; handleMsg shows the update dialog from its reply.
        getVersions();
    }


    //播放
    public void play(String data, int mCurrentPosition) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", data);
        intent.putExtra("position", mCurrentPosition);
        intent.putExtra("MSG", 4001);
        mContext.startService(intent);
    }

    /**
     * An inner, non-static class so it can write the activity's playback fields and views
     * directly.
     */
    public class PlayerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //当前播放进度
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {

                if (isFirst) {

                    List<MusicInfo> infos = playerService.getMp3Infos();
                    int current = intent.getIntExtra("current", -1);
                    if (infos == null || current < 0 || current >= infos.size()) {
                        return;
                    }
                    mCurrentPosition = current;
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = infos;
                    musicInfo = mp3Infos.get(mCurrentPosition);
                    // Loads the cover cropped to a circle at 800 by 800, with logo_circle as the
                    // placeholder.
                    Glides.getInstance().loadCircle(mContext, musicInfo.header, ivThree, R.drawable.logo_circle, 800, 800);
                    // Spins the cover only if the service reports it is playing.
                    if (!isPause) {
                        indatae();
                    }
                    isFirst = false;
                    // Online songs fetch details (request 2051) to learn duration; local songs
                    // skip this, since they are never counted.
                    if (!musicInfo.islocal) {
                        getData("" + musicInfo.songId, musicInfo.type);
                    }
                }
                // Runs on every tick. Nothing below runs for local songs, or before any song has
                // been adopted.
                isPause = intent.getBooleanExtra("isPause", false);
                if (musicInfo == null || musicInfo.islocal) {
                    return;
                }
                currentTime = intent.getIntExtra("currentTime", -1);
                // Both counters wait until the detail reply has set a positive duration. For
                // example, with duration 215000 and currentTime 214500, the gap of 500 is under
                // 1000, so addcent fires once and isAdd becomes 1.
                if (duration > 0) {
                    if (duration - currentTime < 1000 && isAdd == 0) {
                        addcent("" + musicInfo.songId);
                        isAdd = 1;
                    }
                    // The play count is sent once, when currentTime first reaches 20000. The flag
                    // stops repeats until UPDATE_ACTION clears it for the next song.
                    if (currentTime >= 20 * 1000 && !isAddPlayNum) {
                        addPlayNum("" + musicInfo.songId);
                        isAddPlayNum = true;
                    }

                }
            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) {

            } else if (action.equals("com.lzw.action.PATH_ERROR")) {

            } else if (action.equals("com.lzw.action.LOADING")) {

            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {
                // Cancelling stops the cover's rotation; MUSIC_CONTINUE restarts the same
                // animation.
                animation.cancel();
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {
                ivThree.startAnimation(animation);
            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {
                hideProgress();
                isAddPlayNum = false;
                List<MusicInfo> infos = playerService.getMp3Infos();
                int current = intent.getIntExtra("current", -1);
                if (infos == null || current < 0 || current >= infos.size()) {
                    return;
                }
                mCurrentPosition = current;
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = infos;
                musicInfo = mp3Infos.get(mCurrentPosition);
                Glides.getInstance().loadCircle(mContext, musicInfo.header, ivThree, R.drawable.logo_circle);
                ivThree.startAnimation(animation);
                // For online songs, duration goes back to 0 until the new detail reply arrives,
                // and isAdd is cleared so the near-end call can fire for this song.
                if (!musicInfo.islocal) {
                    getData("" + musicInfo.songId, musicInfo.type);
                    duration = 0;
                    isAdd = 0;
                }
            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                // If music is playing when the screen turns off, PlayMusicActivity is started.
                // NEW_TASK is added because the start comes from inside a receiver.
                if (playerService.isPlaying()) {

                    Intent openlock = new Intent(TabsActivity.this, PlayMusicActivity.class);
                    openlock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(openlock);
                }
            }
        }
    }

    /**
     * Converts saved PlaySong rows into MusicInfo. Rows that are null are skipped, and null or
     * empty text fields become "". The list goes to the service at position 0, and mp3Infos is
     * then read back from the service, so both sides share one list.
     */
    private void add() {
        LogUtil.showLog("Tabs", "add");
        // Resets the "FIRST" preference to 0 each time a saved queue is restored.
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
                // The duration is turned into a string and parsed back into a long; 0 is used when
                // that string is empty.
                musicInfo.duration = StringUtil.isNullOrEmpty("" + playSong.realmGet$duration()) ? 0 : Long.parseLong("" + playSong.realmGet$duration());
                musicInfo.lrc = StringUtil.isNullOrEmpty(playSong.realmGet$lrc()) ? "" : playSong.realmGet$lrc();
                musicInfo.islocal = playSong.realmGet$isLocal();
                musicInfo.type = playSong.realmGet$type();
                musicInfos.add(musicInfo);
            }

        }
        playerService.setMp3Infos(musicInfos, 0);
        // Passes 1000 to the service's setChangePlayList right after the list is set.
        playerService.setChangePlayList(1000);
        Glides.getInstance().loadCircle(mContext, musicInfos.get(0).header, ivThree, R.drawable.logo_circle, 800, 800);
        mp3Infos = playerService.getMp3Infos();
    }

    /**
     * One full turn takes 10000 ms and restarts without end, until MUSIC_PAUSE cancels it.
     */
    private void indatae() {
        animation.setDuration(10000);//设置动画持续时间

        animation.setRepeatCount(Animation.INFINITE);//设置重复次数
        animation.setRepeatMode(Animation.RESTART);
        ivThree.startAnimation(animation);
    }

    /**
     * Records a play for the song. topic_type comes from the current song, or is 1 when there is
     * none, and the token is added only for a logged-in user. The reply is code 2130.
     */
    private void addPlayNum(String topId) {
        Map<String, Object> rqMap = new HashMap<>();
        /**
         * topic_id 歌曲id
         */
        rqMap.put("topic_id", topId);
        rqMap.put("topic_type", musicInfo == null ? 1 : musicInfo.type);
        if (UserUtil.isLogin()) {
            rqMap.put("token", UserUtil.getUserToken());
        }
        UserApi.postMethod(handler, mContext, 2130, 2130, rqMap, "http://api.example//api/music/addPlayer", ((BaseActivity) mContext));

    }

    /**
     * Stays true until the first valid MUSIC_CURRENT is handled, or until the first play press
     * starts song 0. It decides whether the receiver adopts the service's state.
     */
    boolean isFirst = true;

    /**
     * The centre button (ivThree) is not a tab. Array slots 0 to 3 map to views one, two, four and
     * five, in the same order as mFragments.
     */
    private void initialView() {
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
        choosePosition(currentTabIndex);
    }

    /**
     * Hiding and showing, instead of replacing, keeps each fragment's views and state. Tapping the
     * current tab runs no transaction, but choosePosition still runs.
     */
    private void OnTabSelected(int index) {
        if (this.currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(mFragments.get(this.currentTabIndex));
            if (!mFragments.get(index).isAdded()) {
                trx.add(R.id.tabs_frame, mFragments.get(index));
            }
            trx.show(mFragments.get(index)).commit();
        }
        choosePosition(index);

    }

    /**
     * Deselects the old index before selecting the new one. On the first call from initialView
     * both are the same index, so that tab simply ends up selected.
     */
    private void choosePosition(int index) {
        tTabs[this.currentTabIndex].setSelected(false);
        mTabs[this.currentTabIndex].setSelected(false);
        tTabs[index].setSelected(true);
        mTabs[index].setSelected(true);
        this.currentTabIndex = index;
    }

    /**
     * ll_three opens the full player screen instead of switching tabs.
     */
    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                OnTabSelected(0);
                break;
            case R.id.ll_two:
                OnTabSelected(1);
                break;
            case R.id.ll_four:
                OnTabSelected(2);
                break;
            case R.id.ll_five:
                OnTabSelected(3);
                break;
            case R.id.ll_three:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
        }
    }

    //实现再次退出
    private long exitTime = 0;

    /**
     * Two back presses within 2000 ms exit. For example, a press at t shows the toast, and a
     * second at t+1500 stops the service, finishes, and ends the process with System.exit(0). A
     * second press at t+2500 only shows the toast again. Returning true keeps the default back
     * handling from closing the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent();
                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                intent.setClass(mContext, PlayerService.class);
                stopService(intent);
                finish();
                System.exit(0);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports the song under "id" as played through to its end, with request code 2015; handleMsg
     * has no case for it beyond hiding progress.
     */
    private void addcent(String shopId) {
        Map<String, Object> rqMap = new HashMap<>();
        rqMap.put("id", shopId);
        UserApi.getMethod(handler, mContext, 2015, 2015, rqMap, "http://api.example/api/home/latelyPlay", ((BaseActivity) mContext));
    }


    /**
     * Per-song flags: isAddPlayNum guards the 20000 play count and isAdd guards the near-end call.
     * The receiver sets both and UPDATE_ACTION clears them.
     */
    private boolean isAddPlayNum = false;
    int isAdd = 0;

    /**
     * Fetches song details for duration. When the user is not logged in, "no_check" is sent as
     * false. The reply is code 2051.
     */
    private void getData(String id, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        map.put("type", type);
        UserApi.getMethod(handler, mContext, 2051, 2051, map, "http://api.example/api/music/musicPlay", ((BaseActivity) mContext));
    }


    /**
     * Sends no parameters; the reply (1053) carries android_num and android_url.
     */
    private void getVersions() {
        UserApi.getMethod(handler, mContext, 1053, 1053, null, "http://api.example//api/home/version", ((BaseActivity) mContext));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtil.showLog("ScanResult", "requestCode:" + requestCode + " resultCode:" + resultCode);
        /**
         * 获取解析结果
         */
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            if (result.getContents() == null) {
                LogUtil.showLog("ScanResult", "扫码失败或未扫码返回");
            } else {
                String contents = result.getContents();
                LogUtil.showLog("ScanResult", "扫码结果：" + contents);
                // The scanned text is read as a JSON map. Only "type" equal to "scan" with a
                // non-empty "content" goes on. For example, {"type":"scan","content":"abc"} stores
                // "abc" in scanResult and POSTs it as "unique" with the user token, using request
                // code 2102.
                Map<String, Object> scanResultMap = GsonUtil.getObject(contents, Map.class);

                Object scanType = scanResultMap == null ? null : scanResultMap.get("type");
                String scanTypes = scanType == null ? "" : scanType.toString();

                if (!TextUtils.isEmpty(scanTypes)) {

                    if (scanTypes.equals("scan")) {

                        Object scanContent = scanResultMap.get("content");
                        scanResult = scanContent == null ? "" : scanContent.toString();

                        if (TextUtils.isEmpty(scanResult)) return;

                        Map<String, Object> params = new HashMap<>();
                        params.put("unique", scanResult);
                        params.put("token", UserUtil.getUserToken());

                        UserApi.postMethod(handler, mContext, 2102, 2102, params, "http://api.example//api/login/scanQr", this);

                    }
                }


            }
        }
    }
}
