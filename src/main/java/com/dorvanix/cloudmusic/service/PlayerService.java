/*
 * Runs music playback as a foreground service around one static MediaPlayer. Start intents drive
 * it: their integer MSG extra selects play, pause, resume, stop, seek or a progress ticker. The
 * playlist and current index are read from the shared static instance. Each play path resets the
 * player and prepares it asynchronously, then lets PreparedListener start playback and broadcast
 * the duration. When a track completes, the play mode picks the next index. Progress, track
 * changes and path errors go out as broadcasts carrying the index and pause flag. A custom
 * RemoteViews notification mirrors the current song and forwards its button taps as RxManager
 * events. Each track passed to play is recorded in a Realm history that is trimmed to 50 entries
 * after every save.
 */
package com.dorvanix.cloudmusic.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import com.dorvanix.base.util.LogUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.ui.TabsActivity;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.dorvanix.executor.DataBaseUtil;
import com.dorvanix.executor.SPHelper;
import com.dorvanix.executor.model.MusicInfo;
import com.dorvanix.executor.model.PlaySong;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PlayerService extends Service implements
        MediaPlayer.OnErrorListener {

    /**
     * Action strings for the broadcasts this service sends; receivers must match these exact
     * values, and every broadcast built here carries the list index under "current".
     */
    public static final String CTL_ACTION = "com.lzw.action.CTL_ACTION";
    public static final String UPDATE_ACTION = "com.lzw.action.UPDATE_ACTION";
    public static final String UPDATE_ACTION1 = "com.lzw.action.UPDATE_ACTION1";
    public static final String MUSIC_CURRENT = "com.lzw.action.MUSIC_CURRENT";
    public static final String MUSIC_DURATION = "com.lzw.action.MUSIC_DURATION";
    public static final String PATH_ERROR = "com.lzw.action.PATH_ERROR";
    public static final String LOADING = "com.lzw.action.LOADING";
    /**
     * Play modes chosen by the completion listener; the active one is reread from the "play_mode"
     * preference (default 1, order play) before each use, so setPlay_mode alone does not change
     * what completion does.
     */
    public static final int ORDER_PLAY = 1;
    public static final int RANDOM_PLAY = 2;
    public static final int SINGLE_PLAY = 3;
    /**
     * Playlist source codes stored in changePlayList; 0 means no source has been chosen yet.
     */
    public static final int MY_MUSIC_LIST = 1;          //我收藏的歌单
    public static final int LOVE_MUSIC_LIST = 2;        //我喜欢的
    public static final int RECORD_MUSIC_LIST = 3;      //听歌记录歌单
    public static final int MY_LOVE = 4;

    public static final int NEW_SONG = 5;
    public static final int WUQU = 6;
    public static final int BANZOU = 7;
    public static final int GEDAN = 8;
    public static final int DOWN_MUSIC = 9;
    public static final int YUEKU = 10;
    private int isFirst = 0;

    public List<MusicInfo> getMp3Infos() {
        return mp3Infos;
    }

    /**
     * The active playlist; most methods replace this reference with mPlayerService.getMp3Infos()
     * before use, so the list held by the shared static instance is the one that counts.
     */
    private List<MusicInfo> mp3Infos = new ArrayList<>();
    private String path; //  音乐路径
    private int msg;     // 播放信息
    private boolean isPause; //暂停状态
    private int currentTime; //当前播放进度
    private int duration;    //播放长度
    /**
     * Index into mp3Infos of the track being played; onStart overwrites it from the "position"
     * extra, defaulting to -1 when absent.
     */
    private int mCurrentPosition;
    /**
     * Static, so every PlayerService object sees the same value even though the setter writes it
     * through this.
     */
    private static int changePlayList; //歌单类型，0是默认未选择
    /**
     * Message 1 is a self-rescheduling ticker: it broadcasts the position in milliseconds, the
     * index and the pause flag, then posts itself again after 1000 ms. It stops only once
     * mediaPlayer is null, which happens in onDestroy.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (mediaPlayer != null) {
                        currentTime = mediaPlayer.getCurrentPosition(); // 获取当前音乐播放的位置
                        Intent intent = new Intent();
                        intent.setAction(MUSIC_CURRENT);
                        intent.putExtra("currentTime", currentTime);
                        intent.putExtra("current", mCurrentPosition);
                        intent.putExtra("isPause", isPause);
                        sendBroadcast(intent); // 发送播放进度广播
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
            }
        }
    };


    /**
     * Reused for UPDATE_ACTION broadcasts from the completion listener; a new Intent is assigned
     * before each send.
     */
    Intent sendIntent; //用于发送广播
    private int play_mode = PlayerService.ORDER_PLAY; //播放模式顺序
    Intent intent;

    public int getChangePlayList() {
        return changePlayList;
    }

    public void setChangePlayList(int changePlayList) {
        this.changePlayList = changePlayList;
    }

    //删除指定歌曲
    public void del(int index) {
        mp3Infos = mPlayerService.getMp3Infos();
        mp3Infos.remove(index);
        if (index < mCurrentPosition) {
            mCurrentPosition--;
        }
    }

    /**
     * Lazily creates the shared instance with double-checked locking on the class object, and
     * returns the same object on later calls.
     */
    public static PlayerService getRxMqtt() {
        if (mPlayerService == null) {
            synchronized (PlayerService.class) {
                if (mPlayerService == null) {
                    mPlayerService = new PlayerService();
                }
            }
        }
        return mPlayerService;
    }

    private Random random = new Random();

    /**
     * Shared instance whose playlist the playback methods read; it is set only by getRxMqtt.
     */
    static PlayerService mPlayerService;

    /**
     * Points mp3Infos at the caller's list, not a copy, so later edits by the caller show up here.
     * The old list is cleared first, which also empties it for anyone else still holding it. index
     * becomes the current position without a range check.
     */
    public void setMp3Infos(List<MusicInfo> mp3Infos, int index) {
        Log.d("PlayerService", mp3Infos.size() + "======mp3Infos1===== setMp3Infos");
        mCurrentPosition = index;
        this.mp3Infos.clear();
        this.mp3Infos = mp3Infos;
        Log.d("PlayerService", this.mp3Infos.size() + "======mp3Infos===== setMp3Infos");


    }

    /**
     * Throws if the list is empty or mCurrentPosition is out of range, for instance -1 after an
     * onStart with no position extra.
     */
    public MusicInfo getMp3Info() {
        return mp3Infos.get(mCurrentPosition);
    }

    public int getmCurrentPosition() {
        return mCurrentPosition;
    }


    public void setmCurrentPosition(int mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
    }

    public int getPlay_mode() {
        return play_mode;
    }

    public void setPlay_mode(int play_mode) {
        this.play_mode = play_mode;
    }

    /**
     * Static, so the player outlives individual PlayerService objects until onDestroy releases it
     * and sets it to null.
     */
    private static MediaPlayer mediaPlayer;

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d("service", "service created");
        // The player and its completion listener must exist before commple runs, since commple
        // returns early when mediaPlayer is null.
        mediaPlayer = new MediaPlayer();
        play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
        commple();
        //实例化广播接受者并且对BUTTON变量赋值
        buttonRecvier = new ButtonRecvier();
        // Registers for the four notification button actions; ub unregisters the same receiver in
        // onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(PlayerService.PREV);
        filter.addAction(PlayerService.PLAY);
        filter.addAction(PlayerService.NEXT);
        filter.addAction(PlayerService.CLOSE);
        //注册接受广播
        registerReceiver(buttonRecvier, filter);
        //实例化notificationManager
        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        //在该服务启动时所有地方显示Notification
        // 如果设备版本不低于 O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later a notification needs a channel. The channel's sound is
            // switched off so that frequent notify calls stay silent.
            NotificationChannel mChannel = new NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH);
            // 关闭提示音
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }
        // Foreground id 1 matches every later notify(1, notification), so those updates replace
        // this same notification instead of adding new ones.
        startForeground(1, getNotification());
    }

    /**
     * Installs the completion listener that picks the next track. Every mode broadcasts
     * UPDATE_ACTION and calls play(0) when the chosen entry has a non-empty path; otherwise it
     * marks the service paused and broadcasts PATH_ERROR.
     */
    public void commple() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(player -> {
            play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
            mp3Infos = mPlayerService.getMp3Infos();
            switch (play_mode) {
                case PlayerService.ORDER_PLAY:
                    // Order mode advances by one and wraps at the end. With 3 tracks and position
                    // 2, the index becomes 3, fails the check against 2, and is reset to 0.
                    mCurrentPosition += 1;
                    int pos = mp3Infos.size();
                    if (mCurrentPosition <= pos - 1) {
                        path = mp3Infos.get(mCurrentPosition).data;


                        if (!StringUtil.isNullOrEmpty(path)) {
                            sendIntent = new Intent(UPDATE_ACTION);
                            sendIntent.putExtra("current", mCurrentPosition);
                            sendBroadcast(sendIntent);

                            play(0);
                        } else {
                            isPause = true;
                            Intent intent = new Intent();
                            intent.setAction(PATH_ERROR);
                            intent.putExtra("current", mCurrentPosition);
                            intent.putExtra("isPause", isPause);
                            sendBroadcast(intent);
                        }

                    } else {
                        mCurrentPosition = 0;//循环播放
                        path = mp3Infos.get(mCurrentPosition).data;
                        if (!StringUtil.isNullOrEmpty(path)) {
                            mediaPlayer.seekTo(0);
                            sendIntent = new Intent(UPDATE_ACTION);
                            sendIntent.putExtra("current", mCurrentPosition);
                            sendBroadcast(sendIntent);
                            play(0);

                        } else {
                            isPause = true;
                            Intent intent = new Intent();
                            intent.setAction(PATH_ERROR);
                            intent.putExtra("current", mCurrentPosition);
                            intent.putExtra("isPause", isPause);
                            sendBroadcast(intent);
                        }

                    }
                    break;
                case PlayerService.RANDOM_PLAY:
                    // Picks any index from 0 to size-1, so the same track can be chosen again;
                    // nextInt throws if the list is empty.
                    mCurrentPosition = random.nextInt(mp3Infos.size());

                    path = mp3Infos.get(mCurrentPosition).data;
                    if (!StringUtil.isNullOrEmpty(path)) {
                        sendIntent = new Intent(UPDATE_ACTION);
                        sendIntent.putExtra("current", mCurrentPosition);
                        sendBroadcast(sendIntent);
                        path = mp3Infos.get(mCurrentPosition).data;
                        play(0);
                    } else {
                        isPause = true;
                        Intent intent = new Intent();
                        intent.setAction(PATH_ERROR);
                        intent.putExtra("current", mCurrentPosition);
                        intent.putExtra("isPause", isPause);
                        sendBroadcast(intent);
                    }
                    break;
                case PlayerService.SINGLE_PLAY:
                    // Single mode keeps mCurrentPosition and replays the same entry.
                    path = mp3Infos.get(mCurrentPosition).data;
                    if (!StringUtil.isNullOrEmpty(path)) {
                        sendIntent = new Intent(UPDATE_ACTION);
                        sendIntent.putExtra("current", mCurrentPosition);
                        sendBroadcast(sendIntent);
                        path = mp3Infos.get(mCurrentPosition).data;
                        play(0);
                    } else {
                        isPause = true;
                        Intent intent = new Intent();
                        intent.setAction(PATH_ERROR);
                        intent.putExtra("current", mCurrentPosition);
                        intent.putExtra("isPause", isPause);
                        sendBroadcast(intent);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Resets the player to its idle state after an error; returning false tells MediaPlayer
        // the error was not handled, so it also calls the completion listener.
        mp.reset();

        return false;
    }

    private static ServiceConnection conn = new StudentServiceConnection();
    /**
     * Static so that the static receiver class below can post events through it.
     */
    private static RxManager rxManager = new RxManager();

    private static class StudentServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName cn, IBinder ib) {
        }

        @Override
        public void onServiceDisconnected(ComponentName cn) {
        }
    }

    /**
     * 广播接受者
     */
    public static class ButtonRecvier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(PREV) && intent != null) {
                rxManager.post("Notice", PREV);
            } else if (intent.getAction().equals(PLAY) && intent != null) {
                rxManager.post("Notice", PLAY);
            } else if (intent.getAction().equals(NEXT) && intent != null) {
                rxManager.post("Notice", NEXT);
            } else if (intent.getAction().equals(CLOSE) && intent != null) {
                rxManager.post("Notice", CLOSE);
            }

        }
    }

    public static final String PREV = "pre"; // Notification中Intent的action 播放上一个
    public static final String PLAY = "play"; // Notification中Intent的action 暂停/播放
    public static final String NEXT = "next"; // Notification中Intent的action 播放下一个
    public static final String CLOSE = "close"; //关闭

    @Override
    public void onStart(Intent intent, int startId) {

        if (intent == null) {
            stopSelf();
        } else {
            path = intent.getStringExtra("url"); // 歌曲路径
            msg = intent.getIntExtra("MSG", 0); // 播放信息
            mCurrentPosition = intent.getIntExtra("position", -1);
            if (msg == 4001) {
                play(0);       //正常播放
            } else if (msg == 4009) {
                play1(0);
            } else if (msg == 4003) {
                pause();
            } else if (msg == 4007) {
                play(0);
            } else if (msg == 4008) {
                play(0);
            } else if (msg == 4006) {
                stop();

            } else if (msg == 4004) {
                resume();
            } else if (msg == 4010) {
                Log.d("PlayerService", msg + "======onStart=====");
                playFirst();
            } else if (msg == 4005) {
                currentTime = intent.getIntExtra("progress", -1);
                seekTo(currentTime);
            } else if (msg == 4002) {

                // Starts a progress ticker without loading a track; each tick reschedules itself.
                handler.sendEmptyMessage(1);

            }

            super.onStart(intent, startId);
        }
    }

    /**
     * Main play path: stops any current playback, then records the track in history and sets the
     * "FIRST" preference to 1. It then resets the player, sets path as the source and prepares
     * asynchronously, and PreparedListener starts playback at currentTime. It also starts the
     * ticker, broadcasts UPDATE_ACTION and refreshes the notification. An empty path or any
     * exception while loading ends in a PATH_ERROR broadcast with isPause true.
     */
    public void play(int currentTime) {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            isPause = true;
        }
        if (!StringUtil.isNullOrEmpty(path)) {

            mp3Infos = mPlayerService.getMp3Infos();
            PreferencesManager.getInstance().putInt("FIRST", 1);
            if (mp3Infos != null && mp3Infos.size() > 0) {
                // Saves the entry at mCurrentPosition, not the entry path came from, so callers
                // must keep the two in step.
                saveToDatabase(mp3Infos.get(mCurrentPosition));
            }

            play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
            try {
                mediaPlayer.reset();// 把各项参数恢复到初始状态
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepareAsync(); // 进行缓冲
                // Setting the listener after prepareAsync still works because the prepared
                // callback is delivered later on the looper thread, not inside this call.
                mediaPlayer.setOnPreparedListener(new PreparedListener(
                        currentTime));//注册一个监听器
                handler.sendEmptyMessage(1);
                intent = new Intent();
                intent.setAction(UPDATE_ACTION);
                isPause = false;
                Log.d("aaaaa", mCurrentPosition + "====mCurrentPosition+sevicr");
                intent.putExtra("current", mCurrentPosition);
                intent.putExtra("isPause", isPause);
                sendBroadcast(intent); // 发送通知播放广播改变通知栏
                //更新通知栏
                MusicInfo info = mp3Infos.get(mCurrentPosition);
                // Missing names or artists show as "未知" in the notification.
                bigView.setTextViewText(R.id.tv_song_name, !StringUtil.isNullOrEmpty(info.musicName) ? info.musicName : "未知");
                bigView.setTextViewText(R.id.tv_song_singer, !StringUtil.isNullOrEmpty(info.artist) ? info.artist : "未知");
                // Remote tracks load their cover art in the background and re-notify when it
                // arrives; local tracks get the app logo right away.
                if (!info.islocal) {
                    set(info.getHeader());
                } else {
                    bigView.setImageViewResource(R.id.iv, R.drawable.logo);
                    notificationManager.notify(1, notification);
                }

                // play_start marks the playing state in the notification; pause switches the icon
                // to play_start_notice.
                bigView.setImageViewResource(R.id.play_iv, R.drawable.play_start);
                notificationManager.notify(1, notification);

            } catch (Exception e) {
                e.printStackTrace();
                isPause = true;
                intent = new Intent(PATH_ERROR);
                intent.putExtra("current", mCurrentPosition);
                intent.putExtra("isPause", isPause);
                sendBroadcast(intent);
            }
        } else {
            isPause = true;
            intent = new Intent();
            intent.setAction(PATH_ERROR);
            intent.putExtra("current", mCurrentPosition);
            intent.putExtra("isPause", isPause);
            sendBroadcast(intent);
        }
    }

    /**
     * 播放音乐，调用音乐
     */
    private void play1(int currentTime) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            isPause = true;
        }
        if (!StringUtil.isNullOrEmpty(path)) {

            mp3Infos = mPlayerService.getMp3Infos();

            if (mp3Infos != null && mp3Infos.size() > 0) {
                saveToDatabase(mp3Infos.get(mCurrentPosition));
            }

            play_mode = PreferencesManager.getInstance().getInt("play_mode", 1);
            try {
                mediaPlayer.reset();// 把各项参数恢复到初始状态
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepareAsync(); // 进行缓冲
                mediaPlayer.setOnPreparedListener(new PreparedListener(
                        currentTime));//注册一个监听器
                handler.sendEmptyMessage(1);
                intent = new Intent();
                intent.setAction(UPDATE_ACTION1);
                isPause = false;
                Log.d("aaaaa", mCurrentPosition + "====mCurrentPosition+sevicr");
                intent.putExtra("current", mCurrentPosition);
                intent.putExtra("isPause", isPause);
                sendBroadcast(intent); // 发送通知播放广播改变通知栏
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            isPause = true;
            intent = new Intent();
            intent.setAction(PATH_ERROR);
            intent.putExtra("current", mCurrentPosition);
            intent.putExtra("isPause", isPause);
            sendBroadcast(intent);
        }
    }

    private long firstTime = 0;

    /**
     * Loads and starts the track at path with no history save, ticker or UPDATE broadcast; only an
     * empty path produces a PATH_ERROR broadcast.
     */
    private void playFirst() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            isPause = true;
        }
        Log.d("PlayerService", "playFirst======onStart=====");
        if (!StringUtil.isNullOrEmpty(path)) {
            mp3Infos = mPlayerService.getMp3Infos();
            try {
                mediaPlayer.reset();// 把各项参数恢复到初始状态
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepareAsync(); // 进行缓冲

                mediaPlayer
                        .setOnPreparedListener(new PreparedListener(0));//注册一个监听器
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            isPause = true;
            intent = new Intent();
            intent.setAction(PATH_ERROR);
            intent.putExtra("current", mCurrentPosition);
            intent.putExtra("isPause", isPause);
            sendBroadcast(intent);
        }
    }

    /**
     * Adds the track to play history inside one Realm transaction, or refreshes it if it is
     * already there. It then trims the history, and any exception is printed and swallowed.
     * Returns at once if info is null or no Realm instance is open.
     */
    public static void saveToDatabase(MusicInfo info) {
        if (info == null) {
            return;
        }
        try {
            if (DataBaseUtil.getInstanc().realm == null) {
                return;
            }
            DataBaseUtil.getInstanc().realm.beginTransaction();
            // History is keyed by songId, so replaying a song updates its existing row instead of
            // adding a duplicate.
            PlaySong song = DataBaseUtil.getInstanc().getQueryFirstDataSync(PlaySong.class, "songId", info.songId);
            LogUtil.showLog("PlayerService", "song==null " + (song == null));
            if (song == null) {
                song = DataBaseUtil.getInstanc().realm.createObject(PlaySong.class);
                song.realmSet$songId(info.songId);
                song.realmSet$albumData(info.header);
                song.realmSet$duration(info.duration);
                song.realmSet$musicName(info.musicName);
                song.realmSet$artist(info.artist);
                song.realmSet$data(info.data);
                song.realmSet$lrc(info.lrc);
                song.realmSet$isLocal(info.islocal);
                song.realmSet$userId(SPHelper.getInstance().getString("uid"));
                // Dates are stored in seconds since the epoch, not milliseconds.
                song.setDate(System.currentTimeMillis() / 1000);
                // A type of 0 is stored as 1, both for new rows and for rows already saved.
                song.realmSet$type(info.type == 0 ? 1 : info.type);
            } else {
                song.setDate(System.currentTimeMillis() / 1000);
                song.setType(song.getType() == 0 ? 1 : song.getType());
            }
            DataBaseUtil.getInstanc().realm.commitTransaction();

            List<PlaySong> list2 = DataBaseUtil.getInstanc().getQueryDataSync(PlaySong.class, "date", 1);
            Log.d("AAAAA", list2.size() + "==========播放记录数量");
            // Keeps the first 50 rows in the order the date query returns and deletes the rest
            // asynchronously by songId. With 53 rows, indices 52, 51 and 50 are removed.
            if (list2.size() > 50) {
                for (int i = list2.size() - 1; i >= 50; i--) {
                    DataBaseUtil.getInstanc().deleteDataItemAsync(PlaySong.class, "songId", list2.get(i).getSongId(), null);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Moves back one track and wraps from the first to the last. With 4 tracks at position 0 the
     * index becomes 3. An empty list makes the index -1 and the get throws.
     */
    public void prev() {
        if (mCurrentPosition - 1 < 0) {
            mCurrentPosition = mp3Infos.size() - 1;
        } else {
            mCurrentPosition = mCurrentPosition - 1;
        }
        path = mp3Infos.get(mCurrentPosition).data;
        play(0);
    }

    /**
     * Moves forward one track but stops at the end instead of wrapping. With 4 tracks at position
     * 3 the index goes to 4, equals the size, is set back to 3, and the last track replays.
     */
    public void next() {
        mCurrentPosition = mCurrentPosition + 1;
        if (mCurrentPosition == mp3Infos.size()) {
            mCurrentPosition = mp3Infos.size() - 1;
        }
        path = mp3Infos.get(mCurrentPosition).data;
        play(0);
    }

    /**
     * 实现一个OnPrepareLister接口,当音乐准备好的时候开始播放
     */
    private final class PreparedListener implements MediaPlayer.OnPreparedListener {
        private int currentTime;

        public PreparedListener(int currentTime) {
            this.currentTime = currentTime;
        }

        public void onPrepared(MediaPlayer mp) {
            mediaPlayer.start(); // 开始播放

            if (currentTime > 0) { // 如果音乐不是从头播放
                mediaPlayer.seekTo(currentTime);

            }
            firstTime = currentTime;

            Intent intent = new Intent();
            intent.setAction(MUSIC_DURATION);
            duration = mediaPlayer.getDuration();
            intent.putExtra("duration", duration); //通过Intent来传递歌曲的总长度
            sendBroadcast(intent);
        }
    }

    /**
     * Offset in milliseconds; ignored once the player has been released.
     */
    public void seekTo(int msec) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
        }
    }

    public long getFirstTime() {
        return firstTime;
    }

    /**
     * 暂停音乐
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause(); // 暂停
            isPause = true;
            Intent intent = new Intent();
            intent.setAction("com.lzw.action.MUSIC_PAUSE");
            intent.putExtra("current", mCurrentPosition);
            intent.putExtra("isPause", isPause);
            sendBroadcast(intent);
            bigView.setImageViewResource(R.id.play_iv, R.drawable.play_start_notice);
            notificationManager.notify(1, notification);
        }
    }

    //继续播放
    public void resume() {
        if (mediaPlayer != null) {
            mediaPlayer.start();// 播放
            isPause = false;
            Intent intent = new Intent();
            intent.setAction("com.lzw.action.MUSIC_CONTINUE");
            intent.putExtra("current", mCurrentPosition);
            intent.putExtra("isPause", isPause);
            sendBroadcast(intent);
            bigView.setImageViewResource(R.id.play_iv, R.drawable.play_start);
            notificationManager.notify(1, notification);

        }


    }

    /**
     * 停止音乐
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            try {
                mediaPlayer.prepare(); // 在调用stop后如果需要再次通过start进行播放,需要之前调用prepare函数
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.d("AAAAAAAAAA", "onDestroy+++++++++++++");
        if (mediaPlayer != null) {

            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        ub();
    }

    /**
     * Unregisters only when the receiver was created, which happens in onCreate.
     */
    public void ub() {
        if (buttonRecvier != null) unregisterReceiver(buttonRecvier);
    }

    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        } else {
            return false;
        }
    }


    private static NotificationManager notificationManager;
    private Notification notification;
    ButtonRecvier buttonRecvier;
    RemoteViews bigView;
    /**
     * Channel id and name for the Android O notification channel; the builder must use the same
     * id.
     */
    private String notificationId = "keepapplifeId";
    private String notificationName = "keepapplifeName";
    /**
     * 初始化布局加载
     */
    private Notification getNotification() {

        bigView = new RemoteViews("com.dorvanix.cloudmusic", R.layout.notification1);
        //分别给按钮添加点击事件
        Intent prev = new Intent(PREV);
        PendingIntent pintent_prev = PendingIntent.getBroadcast(this, 0, prev, 0);
        bigView.setOnClickPendingIntent(R.id.pre_iv, pintent_prev);

        Intent play = new Intent(PLAY);
        PendingIntent pintent_play = PendingIntent.getBroadcast(this, 0, play, 0);
        bigView.setOnClickPendingIntent(R.id.play_iv, pintent_play);

        Intent next = new Intent(NEXT);
        PendingIntent pintent_next = PendingIntent.getBroadcast(this, 0, next, 0);
        bigView.setOnClickPendingIntent(R.id.next_iv, pintent_next);

        Intent close = new Intent(CLOSE);
        PendingIntent pintent_close = PendingIntent.getBroadcast(this, 0, close, 0);
        bigView.setOnClickPendingIntent(R.id.close_iv, pintent_close);

        //点击整个通知时打开主界面
        Intent intent = new Intent(getApplicationContext(), TabsActivity.class);
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // mp3Infos is replaced only when the shared instance exists, so on a fresh start an empty
        // list leaves just the paused icon.
        if (mPlayerService != null) {
            mp3Infos = mPlayerService.getMp3Infos();

        }
        if (mp3Infos.size() > 0) {
            MusicInfo info = mp3Infos.get(mCurrentPosition);
            bigView.setTextViewText(R.id.tv_song_name, !StringUtil.isNullOrEmpty(info.musicName) ? info.musicName : "未知");
            bigView.setTextViewText(R.id.tv_song_singer, !StringUtil.isNullOrEmpty(info.artist) ? info.artist : "未知");
            if (!info.islocal) {
                set(info.getHeader());
            } else {
                bigView.setImageViewResource(R.id.iv, R.drawable.logo);
            }
            // A freshly built notification always shows the paused-state icon until play or resume
            // changes it.
            bigView.setImageViewResource(R.id.play_iv, R.drawable.play_start_notice);
        } else {
            bigView.setImageViewResource(R.id.play_iv, R.drawable.play_start_notice);
        }

        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.drawable.logo) //设置图标
                .setContentIntent(pIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContent(bigView);

        //如果设备版本 >= O（版本号26）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(notificationId);

        }
        notification = builder.build();

        return notification;

    }

    /**
     * 设置图片
     */
    public void set(String string) {

        new AsyncTask<String, Void, Bitmap>() {

            protected Bitmap doInBackground(String... params) {
                Bitmap mBitmap = null;
                HttpURLConnection conn = null;
                try {

                    URL url = new URL(params[0]);
                    conn = (HttpURLConnection) url
                            .openConnection();
                    conn.setConnectTimeout(6000);    //设置超时
                    conn.setReadTimeout(6000);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);       //不缓存
                    conn.connect();
                    // Other status codes leave mBitmap null, so onPostExecute skips the update.
                    if (conn.getResponseCode() == 200) {
                        InputStream is = conn.getInputStream();
                        try {
                            mBitmap = BitmapFactory.decodeStream(is);
                        } finally {
                            is.close();
                        }

                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                return mBitmap;
            }

            protected void onPostExecute(Bitmap result) {
                super.onPostExecute(result);
                if (result != null) {
                    bigView.setImageViewBitmap(R.id.iv, result);
                    notificationManager.notify(1, notification);
                }
            }


        }.execute(string);

    }

    /**
     * Inserts info into the shared list at postion, which must be between 0 and the list size or
     * add throws; mCurrentPosition is left unchanged.
     */
    public void add(MusicInfo info, int postion) {
        mp3Infos = mPlayerService.getMp3Infos();
        mp3Infos.add(postion, info);
    }
}
