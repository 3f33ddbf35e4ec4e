/*
 * Runs a full-screen player screen that mirrors and steers playback held by PlayerService.
 * onInitView sets the play-mode icon from the stored preference and registers PlayerReceiver for
 * the service's broadcasts. It then fills title, singer and like state from the launching intent.
 * The MUSIC_CURRENT and UPDATE_ACTION broadcasts later replace mCurrentPosition, mp3Infos and
 * musicInfo with the service's own list and redraw through iniView. Button taps pick a new
 * position from the play mode and start the service with an intent carrying url, position and an
 * MSG code, and the service answers only by broadcast. Like state is read and changed through
 * UserApi requests, whose results arrive in handleMsg.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.MusicOnlineBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.utils.CurrentMusicUtil;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.executor.model.MusicInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class JiaShiActivity extends BaseActivity {

    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.like_iv)
    ImageView likeIv;
    @BindView(R.id.sunxu_iv)
    ImageView sunxuIv;
    @BindView(R.id.shang_iv)
    ImageView shangIv;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.xia_iv)
    ImageView xiaIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.sanger_tv)
    TextView sangerTv;
    /**
     * Index into mp3Infos of the track shown. It is set from the service's "current" extra and
     * moved by the previous and next buttons.
     */
    private int mCurrentPosition;
    private String name, singer;
    /**
     * Taken from the "isChinese" extra: 1 shows the like button, and any other value hides it.
     */
    private int isChinese;
    /**
     * Local like flag mirrored by likeIv. It is loaded from the intent or the musicPlay reply, and
     * flipped after each successful like request.
     */
    private boolean isLike;
    /**
     * Reused for each command the click handler sends to PlayerService, and overwritten on every
     * send.
     */
    private Intent intent;
    /**
     * The service's playlist. It is filled in onInitView when FIRST is 0, or by a broadcast with a
     * valid position. The previous, play and next buttons return early while it is null or empty.
     */
    private List<MusicInfo> mp3Infos;
    /**
     * Track currently shown. The like button does nothing while it is null.
     */
    private MusicInfo musicInfo;
    /**
     * Changes on the MUSIC_CURRENT, UPDATE_ACTION, MUSIC_PAUSE and MUSIC_CONTINUE broadcasts.
     */
    private boolean isPause;
    /**
     * Stored "FIRST" preference. Only 0 makes onInitView load the playlist straight from the
     * service.
     */
    private int first;
    /**
     * 1 sequential, 2 random, 3 single loop. It is persisted as "play_mode" and re-read from
     * preferences before each use, so the stored value is what counts.
     */
    private int playMode;
    private Random random = new Random();
    /**
     * Cleared by the first handled MUSIC_CURRENT broadcast or by the first play tap while paused.
     * While it is true, play starts item 0 afresh. Once it is false, later MUSIC_CURRENT
     * broadcasts are ignored.
     */
    private boolean isFirst = true;
    /**
     * Registered in onInitView and unregistered in onDestroy.
     */
    PlayerReceiver playerReceive;

    /**
     * Receives UserApi results through the handler. 4001 hides progress and shows the server
     * message when obj is a NewsResponse, and a failed cast is ignored. 4002 dispatches on arg1,
     * which carries the request code 2051 (getData) or 2052 (addLike).
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        NewsResponse newsResponse = (NewsResponse) msg.obj;
                        showMessage(newsResponse.getMsg());
                    } catch (Exception e) {
                    }
                }
                switch (msg.arg1) {

                }
                break;
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2051:
                        // The data object is treated as a Map and converted to MusicOnlineBean.
                        // Only info.is_like is used, and the icon is left as is when the bean or
                        // its info is null.
                        MusicOnlineBean musicOnlineBean = GsonUtil.map2Bean((Map) response.getDataObject(), MusicOnlineBean.class);
                        if (musicOnlineBean != null) {
                            if (musicOnlineBean.getInfo() != null) {
                                isLike = musicOnlineBean.getInfo().isIs_like();
                                likeIv.setImageDrawable(getResources().getDrawable(isLike ? R.drawable.like_yes : R.drawable.like));
                            }
                        }
                        break;
                    case 2052:
                        showMessage(response.getMsg());
                        // The reply carries no like state, so the local flag is flipped. Each
                        // success therefore toggles the icon.
                        isLike = !isLike;
                        likeIv.setImageDrawable(getResources().getDrawable(isLike ? R.drawable.like_yes : R.drawable.like));
                        // Tells other subscribers on the "like" key that like state changed.
                        mRxManager.post("like", "cg");
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_jia_shi;
    }

    /**
     * Order matters. The receiver is registered before any state is read, so service broadcasts
     * are not missed. The intent extras are applied last, so they overwrite the name, singer and
     * like icon that iniView may have set when FIRST was 0.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        playMode = PreferencesManager.getInstance().getInt("play_mode", 1);
        Log.d("AAA", playMode + "----play_mode");
        switch (playMode) {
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
        playerReceive = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.UPDATE_ACTION1");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceive, filter);
        // Held as a direct instance; the playlist is read from it synchronously rather than
        // waiting for a broadcast.
        playerService = PlayerService.getRxMqtt();
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                iniView(mp3Infos.get(0));
            }
        }
        name = getIntent().getStringExtra("name");
        singer = getIntent().getStringExtra("singer");
        isLike = getIntent().getBooleanExtra("isLike", false);
        isChinese = getIntent().getIntExtra("isChinese", 0);
        likeIv.setVisibility(isChinese == 1 ? View.VISIBLE : View.GONE);
        sangerTv.setText(singer);
        nameTv.setText(name);
        likeIv.setImageResource(isLike ? R.drawable.like_yes : R.drawable.like);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Pairs with the registerReceiver call in onInitView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(playerReceive);
    }

    /**
     * Handles all six buttons, which are wired in JiaShiActivity_ViewBinding.
     */
    @OnClick({R.id.close_iv, R.id.like_iv, R.id.sunxu_iv, R.id.shang_iv, R.id.play_iv, R.id.xia_iv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                finish();
                break;
            // Local tracks and logged-out users never reach addLike; the latter are sent to the
            // login screen instead.
            case R.id.like_iv:
                if (musicInfo == null) return;
                if (musicInfo.islocal) {
                    showMessage("本地音乐，无需再添加喜欢了");
                    return;
                }
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (!StringUtil.isNullOrEmpty(musicInfo.songId + "")) {
                    // The id is narrowed to int for the request map.
                    addLike((int) musicInfo.songId);
                } else {
                    showMessage("添加喜欢失败");
                }
                break;
            case R.id.sunxu_iv:
                // cycles: sequential -> random -> single loop -> sequential
                playMode = PreferencesManager.getInstance().getInt("play_mode", 1);
                switch (playMode) {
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
            // Previous track. Mode 1 steps back and stops at the start. Mode 2 picks a random
            // index. Mode 3 replays the same position. Each send uses MSG 4001 with url and
            // position and shows progress, which the next broadcast hides.
            case R.id.shang_iv:
                if (mp3Infos == null || mp3Infos.size() == 0) return;
                playMode = PreferencesManager.getInstance().getInt("play_mode", 1);
                Log.d("AAA", playMode + "----play_mode--shang_iv");
                switch (playMode) {
                    case 1:
                        // Example: at position 0 the decrement gives -1. The position is reset to
                        // 0, the message shows, and no intent is sent.
                        if (--mCurrentPosition < 0) {
                            mCurrentPosition = 0;
                            showMessage("没有上一首了");
                            return;
                        }
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", 4001);
                        startService(intent);
                        showProgress("");
                        break;
                    case 2:
                        if (mp3Infos.size() != 1) {
                            // nextInt(size) returns 0 to size-1, so it may repeat the current
                            // track.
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
                        break;
                    case 3:
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", 4001);
                        startService(intent);
                        showProgress("");
                        break;

                }
                break;
            // Play/pause toggle. While playing it sends MSG 4003, and while paused it sends MSG
            // 4004. On the first paused tap it instead starts item 0 through play with MSG 4001.
            // The icon is not changed here; MUSIC_PAUSE and MUSIC_CONTINUE redraw it.
            case R.id.play_iv:
                if (mp3Infos == null || mp3Infos.size() == 0) return;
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
                break;
            // Next track. Mode 1 wraps to the start, mode 2 picks a random index, and mode 3
            // repeats the same position.
            case R.id.xia_iv:
                if (mp3Infos == null || mp3Infos.size() == 0) return;
                playMode = PreferencesManager.getInstance().getInt("play_mode", 1);
                Log.d("AAA", playMode + "----play_mode--shang_iv");
                switch (playMode) {
                    case 1:
                        // Example: with 3 tracks at position 2, the increment gives 3, which is
                        // not below 3. The else branch then restarts at 0.
                        if (++mCurrentPosition < mp3Infos.size()) {
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", 4001);
                            startService(intent);
                            showProgress("");
                            break;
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
                        break;
                    case 2:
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
                        break;
                    case 3:
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", 4001);
                        startService(intent);
                        showProgress("");
                        break;

                }

                break;
        }
    }

    /**
     * Redraws the screen for one track. It sets the mode icon and the text, using a fallback label
     * when the name or artist is empty. It records the track as current, sets the play icon from
     * isPause, and handles like state. A null track resets every view to defaults.
     */
    private void iniView(MusicInfo musicInfo) {
        playMode = PreferencesManager.getInstance().getInt("play_mode", 1);
        switch (playMode) {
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
        if (musicInfo != null) {
            if (StringUtil.isNullOrEmpty(musicInfo.data)) {
                showMessage("歌曲播放失败");
            }
            name = !StringUtil.isNullOrEmpty(musicInfo.musicName) ? musicInfo.musicName : "未知";
            singer = !StringUtil.isNullOrEmpty(musicInfo.artist) ? musicInfo.artist : "未知";
            nameTv.setText(name);
            sangerTv.setText(singer);
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            // Clearing first leaves the store holding only this one track.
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
            // Online tracks ask the server for like state, and the 2051 reply later sets the icon.
            // Local tracks always show the liked icon.
            if (!musicInfo.islocal) {
                getData((int) musicInfo.songId + "", musicInfo.type);
            } else {
                likeIv.setImageResource(R.drawable.like_yes);
            }
        } else {
            sangerTv.setText("未知");
            nameTv.setText("未知");
            likeIv.setImageResource(R.drawable.like);
            playIv.setImageResource(R.drawable.play_zanting);
        }
    }

    /**
     * Posts the like with topic_type fixed at 1. Progress stays up until handleMsg gets the 2052
     * reply or a failure.
     */
    private void addLike(int topic_id) {
        showProgress("");
        Map map = new HashMap();
        map.put("topic_id", topic_id);
        map.put("topic_type", 1);
        UserApi.postMethod(handler, mContext, 2052, 2052, map, "http://api.example/api/home/likeAdd", (BaseActivity) mContext);
    }

    /**
     * Requests track details for the like icon. The no_check entry is added only when no user is
     * logged in.
     */
    private void getData(String music_id, int type) {
        Map map = new HashMap();
        map.put("id", music_id);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        map.put("type", type);
        UserApi.getMethod(handler, mContext, 2051, 2051, map, "http://api.example/api/music/musicPlay", (BaseActivity) mContext);
    }

    /**
     * Starts a track with the same intent shape the click handlers use. It shows no progress.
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
     * Translates PlayerService broadcasts into screen state. Every broadcast first hides progress,
     * so any reply ends the spinner started by a tap.
     */
    public class PlayerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            hideProgress();
            String action = intent.getAction();
            // MUSIC_CURRENT is honoured only while isFirst is true, so it seeds the screen once.
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                // only the first update initializes the view
                if (!isFirst) {
                    return;
                }
                int current = intent.getIntExtra("current", -1);
                List<MusicInfo> infos = playerService.getMp3Infos();
                // A missing extra (-1), or a position outside the service list, is dropped and
                // leaves the current state untouched.
                if (!isValidPosition(infos, current)) {
                    return;
                }
                mCurrentPosition = current;
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = infos;
                musicInfo = mp3Infos.get(mCurrentPosition);
                // This second read is the value kept, so an absent extra counts as paused here.
                isPause = intent.getBooleanExtra("isPause", true);
                iniView(musicInfo);
                isFirst = false;
            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.play_zanting);
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.music_play);
            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) {
                //歌曲的总时长
            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {
                int current = intent.getIntExtra("current", -1);
                List<MusicInfo> infos = playerService.getMp3Infos();
                if (!isValidPosition(infos, current)) {
                    return;
                }
                mCurrentPosition = current;
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = infos;
                musicInfo = mp3Infos.get(mCurrentPosition);
                iniView(musicInfo);
            } else if (action.equals("com.lzw.action.UPDATE_ACTION1")) {
            }
        }

        /**
         * Rejects a null list and any index outside 0 to size-1. Example: for 4 tracks, 0 to 3
         * pass and 4 fails.
         */
        private boolean isValidPosition(List<MusicInfo> infos, int position) {
            return infos != null && position >= 0 && position < infos.size();
        }

    }
}
