/*
 * Shows the track the player service is playing, with play/pause, previous/next and play-mode
 * buttons, a like button and the track's name and singer labels. Buttons send intents to
 * PlayerService through startService. PlayerReceiver takes the service's broadcasts and updates
 * the shared fields mp3Infos, mCurrentPosition, musicInfo and isPause, then redraws through
 * iniView. Like status is fetched and likes are posted through UserApi, and the replies come back
 * through handleMsg. The receiver is registered in onInitView and must be unregistered in
 * onDestroy.
 */
package com.veldelor.cloudmusic.ui.home;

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

import butterknife.ButterKnife;

import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.MusicOnlineBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.utils.CurrentMusicUtil;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.executor.model.MusicInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class JiaShiActivity extends BaseActivity {
    /**
     * Picks a track index for previous/next when the play mode is RANDOM_PLAY.
     */
    private Random random = new Random();
    ImageView bgIv;
    ImageView closeIv;
    ImageView likeIv;
    ImageView sunxuIv;
    ImageView shangIv;
    ImageView playIv;
    ImageView xiaIv;
    TextView nameTv;
    TextView sangerTv;
    /**
     * Stays true until the first MUSIC_CURRENT broadcast is handled or play is pressed while
     * paused, so the first sync with the service happens once.
     */
    private boolean isFirst = true;
    /**
     * Mirrors the service's paused state, taken from broadcasts; it decides whether the play
     * button sends PAUSE_MSG or CONTINUE_MSG and which icon is shown.
     */
    private boolean isPause;
    private Intent intent;
    /**
     * Playlist taken from PlayerService; null until the first sync, and indexed by
     * mCurrentPosition.
     */
    private List<MusicInfo> mp3Infos;
    /**
     * Index into mp3Infos; set from the broadcasts' "current" extra or moved by the previous/next
     * buttons.
     */
    private int mCurrentPosition;
    /**
     * Track shown on screen; only the receiver sets it, so it is null until a track broadcast
     * arrives.
     */
    private MusicInfo musicInfo;
    /**
     * Cached copy of the "play_mode" preference; it is re-read before each use rather than
     * trusted.
     */
    private int playMode;
    private String name , singer ;
    private boolean isLike ;
    /**
     * Taken from the launch intent; the value 1 shows the like button and any other value hides
     * it.
     */
    private int isChinese;
    /**
     * The "FIRST" preference; 0 means the first playlist entry is shown at once instead of waiting
     * for a broadcast.
     */
    private int first;
    PlayerReceiver playerReceiver;

    /**
     * Handles replies posted to handler by UserApi: msg.what tells failure from success, and on
     * success msg.arg1 says which request answered.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:// 加载数据异常
                hideProgress();
                if (msg.obj != null) {
                    // The cast sits in a try so that an obj which is not a NewsResponse is ignored
                    // instead of crashing.
                    try {
                        NewsResponse message = (NewsResponse) msg.obj;
                        showMessage(message.getMsg());
                    } catch (Exception e) {
                    }
                }
                break;
            case HandlerCode.SUCCESS:// 加载数据成功
                hideProgress();
                NewsResponse message = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.ADD_LIKE://   添加喜欢
                        showMessage(message.getMsg());
                        // A successful like call flips the local flag instead of reading state
                        // from the reply, so each success toggles the icon; the "like" event lets
                        // subscribers on mRxManager react.
                        isLike = !isLike;
                        likeIv.setImageDrawable(getResources().getDrawable(isLike ? R.drawable.like_yes : R.drawable.like));
                        mRxManager.post("like", "cg");
                        break;
                    case HandlerCode.GET_PLAYMUSIC_DETAIL:
                        // The reply's data object arrives as a Map and is converted to
                        // MusicOnlineBean; a null bean or info leaves the like icon as it was.
                        MusicOnlineBean bean = GsonUtil.map2Bean((Map) message.getDataObject(), MusicOnlineBean.class);
                        if (bean != null && bean.getInfo() != null) {
                            isLike = bean.getInfo().isIs_like();
                            likeIv.setImageDrawable(getResources().getDrawable(isLike ? R.drawable.like_yes : R.drawable.like));
                        }
                        break;

                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Restores the play-mode icon from the stored mode; an unknown stored value leaves the
        // icon unchanged.
        playMode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
        Log.d("AAA", playMode + "----play_mode");
        switch (playMode) {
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
        // Listens for seven actions, but the receiver acts only on MUSIC_CURRENT, MUSIC_PAUSE,
        // MUSIC_CONTINUE and UPDATE_ACTION.
        playerReceiver = new PlayerReceiver();
        //注册广播接受者
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.UPDATE_ACTION1");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver, filter);
        playerService = PlayerService.getInstance();
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        // With "FIRST" at 0, entry 0 of the service playlist is drawn right away; an empty
        // playlist skips this.
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                iniView(mp3Infos.get(0));
            }
        }
        // These extras are applied after iniView, so the launch intent's name, singer and like
        // state overwrite what the first entry set, until a later like-status reply replaces
        // isLike.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onInitView; without it the receiver would outlive the
        // activity.
        unregisterReceiver(playerReceiver);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_jia_shi;
    }

    /**
     * Single click handler for all six bound buttons, dispatched by view id.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.like_iv:

                // musicInfo comes only from broadcasts, so liking does nothing before the first
                // track broadcast.
                if (musicInfo == null) {
                    return;
                }
                // Online tracks need a logged-in user, and LoginActivity opens otherwise; local
                // tracks only get a message.
                if (!musicInfo.islocal) {
                    if (! UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    if (!StringUtil.isNullOrEmpty("" + musicInfo.songId)) {
                        // songId is cast to int for the like request.
                        addLike((int) musicInfo.songId);
                    } else {
                        showMessage("添加喜欢失败");
                    }
                } else {
                    showMessage("本地音乐，无需再添加喜欢了");
                }


                break;
            case R.id.sunxu_iv:
                // Cycles ORDER → RANDOM → SINGLE → ORDER, updating the icon, the service and the
                // preference together so the next read of "play_mode" matches.
                playMode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
                switch (playMode) {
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
                // Previous track; an empty or unloaded playlist is ignored.
                if (mp3Infos == null || mp3Infos.size() == 0) {

                    return;
                }
                // Mode is re-read from preferences so a change made through the mode button is
                // honored.
                playMode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
                Log.d("AAA", playMode + "----play_mode--shang_iv");
                switch (playMode) {

                    case PlayerService.ORDER_PLAY:
                        //顺序播放
                        if (--mCurrentPosition >= 0) {
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                            startService(intent);
                            // The spinner stays until the receiver's next broadcast calls
                            // hideProgress.
                            showProgress("");
                        } else {
                            mCurrentPosition = 0;
                            showMessage("没有上一首了");
                        }
                        break;
                    case PlayerService.RANDOM_PLAY:
                        //随机播放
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
                        break;
                    // Single-loop mode replays the current index.
                    case PlayerService.SINGLE_PLAY:
                        //单曲循环
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                        startService(intent);
                        showProgress("");
                        break;
                }
                break;
            case R.id.play_iv:
                // Same empty-playlist guard as previous/next.
                if (mp3Infos == null || mp3Infos.size() == 0) {
                    return;
                }
                // The current entry must have a non-empty data path before any play or pause
                // intent is sent.
                if (StringUtil.isNullOrEmpty(mp3Infos.get(mCurrentPosition).data)) {
                    showMessage("歌曲链接出错，无法播放");
                    return;
                }
                //播放或暂停
                if (playerService != null) {
                    //如果正在播放点击时变为暂停，否则变为播放
                    if (!isPause) {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
                        startService(intent);
                    } else {
                        // While isFirst is still true no track broadcast has been handled, so
                        // playback starts fresh from entry 0 through play() instead of continuing.
                        if (isFirst) {//如果是第一次运行
                            play(mp3Infos.get(0).data, 0);
                            isFirst = false;
                        } else {
                            //暂停时点击则继续播放
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", AppConstantUtil.CONTINUE_MSG);
                            startService(intent);
                        }
                    }
                }
                break;
            case R.id.xia_iv:
                if (mp3Infos == null || mp3Infos.size() == 0) {
                    return;
                }
                // Next track: same mode handling as previous, but order mode wraps around instead
                // of stopping.
                playMode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
                Log.d("AAA", playMode + "----play_mode--shang_iv");
                switch (playMode) {

                    case PlayerService.ORDER_PLAY:
                        //顺序播放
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
                        break;
                    case PlayerService.RANDOM_PLAY:
                        //随机播放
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
                        break;
                    case PlayerService.SINGLE_PLAY:
                        //单曲循环
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                        startService(intent);
                        showProgress("");
                        break;
                }
                break;
        }
    }

    /**
     * 初始化view
     */
    private void iniView(MusicInfo musicInfo) {

        // Redraws the screen for one track: mode icon, labels, play icon and like icon; it also
        // stores the track through CurrentMusicUtil and, for online tracks, asks the server for
        // like status.
        playMode = PreferencesManager.getInstance().getInt("play_mode", PlayerService.ORDER_PLAY);
        switch (playMode) {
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

        if (musicInfo != null) {
            // An empty data path only shows a warning; the labels are still filled in.
            if (StringUtil.isNullOrEmpty(musicInfo.data)) {
                showMessage("歌曲播放失败");
            }
            // Empty name or artist is shown as unknown.
            name = StringUtil.isNullOrEmpty(musicInfo.musicName) ? "未知" : musicInfo.musicName;
            singer = StringUtil.isNullOrEmpty(musicInfo.artist) ? "未知" : musicInfo.artist;

            nameTv.setText(name);
            sangerTv.setText(singer);
            CurrentMusicUtil util = new CurrentMusicUtil();
            // deleteAll runs before insertInTx, so the insert follows the clearing.
            util.deleteAll();
            util.insertInTx(musicInfo);
            // The play icon follows isPause; with no service it shows the paused icon.
            if (playerService != null) {
                if (!isPause) {
                    playIv.setImageResource(R.drawable.music_play);
                } else {
                    playIv.setImageResource(R.drawable.play_zanting);
                }
            } else {
                playIv.setImageResource(R.drawable.play_zanting);
            }

            // Online tracks fetch like status, and the reply lands in handleMsg under
            // GET_PLAYMUSIC_DETAIL; local tracks always show the filled like icon.
            if (!musicInfo.islocal) {
                getData("" + (int) musicInfo.songId, musicInfo.type);
            } else {
                likeIv.setImageResource(R.drawable.like_yes);
            }
        } else {
            // A null track resets the labels and icons to an empty state.
            nameTv.setText("未知");
            sangerTv.setText("未知");
            likeIv.setImageResource(R.drawable.like);
            playIv.setImageResource(R.drawable.play_zanting);
        }

    }

    /**
     * Posts topic_id with topic_type 1; the reply arrives in handleMsg as ADD_LIKE, which hides
     * the progress shown here.
     */
    private void addLike(int id) {
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        params.put("topic_id", id);
        params.put("topic_type", 1);
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_LIKE, HandlerCode.ADD_LIKE, params, "http://media.service.example/api/home/likeAdd", (BaseActivity) mContext);
    }

    /**
     * Requests like status for a song without showing progress; logged-out users get an extra
     * no_check=false parameter.
     */
    private void getData(String songId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", songId);
        if (!UserUtil.isLogin()) {
            params.put("no_check", false);
        }
        params.put("type", type);
        UserApi.getMethod(handler, mContext, HandlerCode.GET_PLAYMUSIC_DETAIL, HandlerCode.GET_PLAYMUSIC_DETAIL,
                params, "http://media.service.example/api/music/musicPlay", (BaseActivity) mContext);
    }

    /**
     * 播放
     *
     * @param url      播放的音频路径
     * @param position 播放的位置
     */
    public void play(String url, int position) {
        // Builds the same PLAY_MSG intent as previous/next, carrying the url and position; only
        // the first press of the play button uses it.
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", url);
        intent.putExtra("position", position);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContext.startService(intent);
    }

    /**
     * Inner receiver that reads and writes the activity's fields directly; each broadcast first
     * hides any progress spinner.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideProgress();
            /**
             * 获取各种变量
             */
            String action = intent.getAction();
            /**
             * 实现界面的改变
             */
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                //界面改变取值

                if (isFirst) {
                    // MUSIC_CURRENT is acted on only while isFirst is true; once the first sync is
                    // done, later ones are ignored.
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();

                    musicInfo = mp3Infos.get(mCurrentPosition);
                    isPause = intent.getBooleanExtra("isPause", true);
                    iniView(musicInfo);
                    isFirst = false;

                }

            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {
                hideProgress();
                // Pause and continue broadcasts carry the new isPause value and switch the play
                // icon to match.
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.play_zanting);
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.music_play);
            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) {

            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {
                //切换新歌时的广播
                mCurrentPosition = intent.getIntExtra("current", -1);
                // A new-track broadcast always re-reads the playlist and position and redraws,
                // whatever isFirst is; iniView also asks for like status again.
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                musicInfo = mp3Infos.get(mCurrentPosition);
                iniView(musicInfo);
            } else if (action.equals("com.lzw.action.UPDATE_ACTION1")) {

            }
        }
    }
}
