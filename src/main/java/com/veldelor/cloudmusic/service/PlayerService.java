/*
 * Runs music playback as an Android foreground service, with one static MediaPlayer playing the
 * queue entry at mCurrentPosition. Playback is driven both by command intents delivered to onStart
 * and by direct calls on the object from getInstance. Each play path resets the player, sets path
 * as its data source and prepares asynchronously; PreparedListener then starts playback and
 * broadcasts the duration, while a Handler loop broadcasts the position every second. On
 * completion the next index is chosen from the persisted play mode, and play() and play1() record
 * the song in a Realm history capped at 50 rows. A custom RemoteViews notification mirrors the
 * current song, and its buttons send broadcasts that ButtonRecvier forwards as "Notice" events
 * through RxManager.
 */
package com.veldelor.cloudmusic.service;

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

import com.veldelor.base.util.LogUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.weight.baserx.RxManager;
import com.veldelor.executor.DataBaseUtil;
import com.veldelor.executor.SPHelper;
import com.veldelor.executor.model.MusicInfo;
import com.veldelor.executor.model.PlaySong;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Keeps the queue, current index, pause flag and notification in fields, and reports state only
 * through broadcasts carrying "current" and "isPause".
 */
public class PlayerService extends Service implements MediaPlayer.OnErrorListener {
    public static final String UPDATE_ACTION = "com.lzw.action.UPDATE_ACTION";//更新动作
    public static final String UPDATE_ACTION1 = "com.lzw.action.UPDATE_ACTION1";//更新动作

    public static final String LOADING = "com.lzw.action.LOADING";//加载动作

    public static final String CTL_ACTION = "com.lzw.action.CTL_ACTION";//控制动作
    public static final String MUSIC_CURRENT = "com.lzw.action.MUSIC_CURRENT";//当前音乐改变动作(用于通知Activity更新)
    public static final String MUSIC_DURATION = "com.lzw.action.MUSIC_DURATION";//新音乐时长获得动作(用于通知Activity更新)
    public static final String PATH_ERROR="com.lzw.action.PATH_ERROR";
    /**
     * Source list ids and the play modes below share the values 1 to 3, so the same int means a
     * list or a mode depending on which field holds it.
     */
    public static final int MY_MUSIC_LIST = 1;
    public static final int LOVE_MUSIC_LIST = 2;
    public static final int RECORD_MUSIC_LIST = 3;
    public static final int MY_LOVE = 4;
    public static final int NEW_SONG = 5;
    public static final int WUQU = 6;
    public static final int BANZOU = 7;
    public static final int GEDAN = 8;
    public static final int DOWN_MUSIC = 9;
    public static final int YUEKU = 10;
    // 播放模式
    public static final int ORDER_PLAY = 1;
    public static final int RANDOM_PLAY = 2;
    public static final int SINGLE_PLAY = 3;
    /**
     * Static, so the value is shared by every PlayerService object, including the one from
     * getInstance.
     */
    private static int changePlayList = 0;
    /**
     * Holds only what getInstance assigns. Several methods re-read the queue from this object, so
     * the list they use is the one held by this singleton.
     */
    static PlayerService mPlayerService;
    ButtonRecvier buttonRecvier;
    private String path;
    private int msg;

    public int getChangePlayList() {
        return changePlayList;
    }

    public void setChangePlayList(int changePlayList) {
        PlayerService.changePlayList = changePlayList;
    }

    /**
     * This removes an item from the shared queue. Removing a song before the current one moves
     * mCurrentPosition back by one, so it still refers to the same song.
     */
    public void del(int position) {
        // The queue is read from the singleton first, so the removal applies to that shared list.
        // For example, with current at 3, removing index 1 leaves current at 2. Removing index 3
        // keeps current at 3, which now names the song that followed.
        mp3Infos = mPlayerService.getMp3Infos();
        mp3Infos.remove(position);
        if (position < mCurrentPosition) {
            mCurrentPosition--;
        }
    }

    /**
     * Double-checked lazy creation under the class lock. The object is built with a plain
     * constructor, not started by the system.
     */
    public static PlayerService getInstance() {
        if (mPlayerService == null) {
            synchronized (PlayerService.class) {
                if (mPlayerService == null) {
                    mPlayerService = new PlayerService();
                }
            }
        }
        return mPlayerService;
    }

    /**
     * Both callbacks are empty, so binding through this connection has no effect on the service.
     */
    private static ServiceConnection conn = new StudentServiceConnection();

    private static class StudentServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    RemoteViews bigView;
    /**
     * Static, so the static ButtonRecvier can post through it without a service reference.
     */
    private static RxManager rxManager = new RxManager();

    //通知栏控制器按钮广播
    public static final String PAUSE = "pause";
    public static final String PREV = "pre";
    public static final String PLAY = "play";
    public static final String NEXT = "next";
    public static final String CLOSE = "close";
    public static final String PROGRESS = "progress";

    Intent sendIntent;
    private Notification notification;
    Intent intent;
    private boolean isPause;
    private int currentTime;
    private int duration;
    private int mCurrentPosition; // 当前播放歌曲在列表中的位置
    private List<MusicInfo> mp3Infos = new ArrayList<>();
    private static MediaPlayer mediaPlayer;// 媒体播放器
    private static NotificationManager notificationManager;
    /**
     * Message 1 reads the player position, broadcasts it with the index and pause flag, then
     * re-queues itself after 1000 ms. The loop stops only when mediaPlayer is null, which
     * onDestroy sets.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                if (mediaPlayer != null) {
                    currentTime = mediaPlayer.getCurrentPosition();// 获取当前音乐播放的位置
                    //发当前音乐播放的位置
                    Intent intent = new Intent();
                    intent.setAction(MUSIC_CURRENT);
                    intent.putExtra("currentTime", currentTime);
                    intent.putExtra("current", mCurrentPosition);
                    intent.putExtra("isPause", isPause);
                    sendBroadcast(intent);// 发送广播
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }

        }
    };

    public List<MusicInfo> getMp3Infos() {
        return mp3Infos;
    }

    /**
     * The old list is emptied before the reference is swapped, so any other holder of the old list
     * sees it empty. The new list is stored as given, not copied, and later changes by the caller
     * show up in the queue.
     */
    public void setMp3Infos(List<MusicInfo> mp3Infos, int currentPosition) {
        Log.d("PlayerService", mp3Infos.size() + "======mp3Infos1===== setMp3Infos");
        this.mCurrentPosition = currentPosition;
        this.mp3Infos.clear();
        this.mp3Infos = mp3Infos;
        Log.d("PlayerService", this.mp3Infos.size() + "======mp3Infos===== setMp3Infos");
    }

    /**
     * Throws IndexOutOfBoundsException when the queue is empty or the index is out of range, for
     * example -1 when the start intent had no "position".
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
     * Overwritten from the "play_mode" preference in onCreate, play, play1 and on completion, so a
     * value set through setPlay_mode lasts only until the next re-read.
     */
    private int play_mode = ORDER_PLAY;// 默认为顺序播放

    private Random random = new Random(); // 加载一个随机数
    private int isFirst = 0;
    private long firstTime = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("service", "service created");

        // The player must exist before commple runs, because commple returns without registering
        // the completion listener when mediaPlayer is null.
        mediaPlayer = new MediaPlayer();
        play_mode = PreferencesManager.getInstance().getInt("play_mode", ORDER_PLAY);

        commple();
        //普通的广播
        buttonRecvier = new ButtonRecvier();
        IntentFilter filter = new IntentFilter();
        filter.addAction(PREV);
        filter.addAction(PLAY);
        filter.addAction(NEXT);
        filter.addAction(CLOSE);
        registerReceiver(buttonRecvier, filter);
        notificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 (O). The channel is created before startForeground so the
        // notification built with this channel id can be shown, and its sound is cleared so the
        // frequent re-posts stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }

        // Uses notification id 1, the same id every later notify call re-posts, so updates replace
        // the foreground notification instead of adding new ones.
        startForeground(1, getNotification());
    }

    public void commple() {
        if (mediaPlayer == null) {
            return;
        }
        // The mode is re-read from preferences each time a track ends, so a mode change made
        // elsewhere takes effect on the next completion. Each branch broadcasts UPDATE_ACTION and
        // plays the chosen path, or sends PATH_ERROR with isPause true when the entry has no path.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                play_mode = PreferencesManager.getInstance().getInt("play_mode", ORDER_PLAY);
                // 播放完后，根据不同的播放模式设置不同的下一首动作
                mp3Infos = mPlayerService.getMp3Infos();
                switch (play_mode) {
                    // Advances by one and wraps past the end. With 5 songs and current at 4, the
                    // index becomes 5, which fails the size check, so playback restarts at index
                    // 0.
                    case ORDER_PLAY:
                        mCurrentPosition += 1;
                        if (mCurrentPosition <= mp3Infos.size() - 1) {// 不是最后一首歌
                            path = mp3Infos.get(mCurrentPosition).data;
                            if (!StringUtil.isNullOrEmpty(path)) {
                                sendIntent = new Intent(UPDATE_ACTION);
                                sendIntent.putExtra("current", mCurrentPosition);
                                sendBroadcast(sendIntent); // 通知Activity更新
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
                        } else {// 是最后一首歌
                            mCurrentPosition = 0;
                            path = mp3Infos.get(0).data;
                            if (!StringUtil.isNullOrEmpty(path)) {
                                mediaPlayer.seekTo(0);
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
                        }
                        break;
                    // nextInt needs a queue size above zero. The random pick can repeat the song
                    // that just ended.
                    case RANDOM_PLAY:
                        mCurrentPosition = random.nextInt(mp3Infos.size());
                        path = mp3Infos.get(mCurrentPosition).data;
                        if (!StringUtil.isNullOrEmpty(path)) {
                            sendIntent = new Intent(UPDATE_ACTION);
                            sendIntent.putExtra("current", mCurrentPosition);
                            sendBroadcast(sendIntent); // 通知Activity更新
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
                    // Keeps the index and replays the same entry from the start.
                    case SINGLE_PLAY:
                        path = mp3Infos.get(mCurrentPosition).data;
                        if (!StringUtil.isNullOrEmpty(path)) {
                            sendIntent = new Intent(UPDATE_ACTION);
                            sendIntent.putExtra("current", mCurrentPosition);
                            sendBroadcast(sendIntent); // 通知Activity更新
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
                }
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // 播放音频出错后执行
        mp.reset(); // 把各项参数恢复到初始状态
        return false;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // A null intent comes from the system restarting the service, and the service then stops
        // itself rather than playing.
        if (intent == null) {
            stopSelf();
        } else {
            path = intent.getStringExtra("url");// 歌曲路径
            msg = intent.getIntExtra("MSG", 0);// 播放指令
            // Defaults to -1 when the extra is absent, which later makes any lookup in the queue
            // fail.
            mCurrentPosition = intent.getIntExtra("position", -1);// 当前播放歌曲的在mp3Infos的位置
            // Command codes are handled as follows. 4001, 4007 and 4008 play with async buffering.
            // 4009 plays with async buffering. 4010 loads without sending UPDATE_ACTION. 4003
            // pauses, 4004 resumes and 4006 stops. 4005 seeks to the "progress" extra. 4002 only
            // starts the progress broadcasts.
            if (msg == AppConstantUtil.PLAY_MSG) { // 直接播放音乐
                play(0);
            } else if (msg == AppConstantUtil.PLAY_MSG1) { // 直接播放音乐
                play1(0);
            } else if (msg == AppConstantUtil.PAUSE_MSG) { // 暂停
                pause();
            } else if (msg == AppConstantUtil.NEXT_MSG) {
                play(0);
            } else if (msg == AppConstantUtil.PRE_MSG) {
                play(0);
            } else if (msg == AppConstantUtil.STOP_MSG) { // 停止
                stop();
            } else if (msg == AppConstantUtil.CONTINUE_MSG) { // 继续
                resume();
            } else if (msg == AppConstantUtil.PLAY_MSG_FIRST) {
                Log.d("PlayerService", msg + "======onStart=====");
                playFirst();
            } else if (msg == AppConstantUtil.PROGRESS_CHANGE) {//进度改变
                // Seeks to -1 when the "progress" extra is missing.
                currentTime = intent.getIntExtra("progress", -1);
                seekTo(currentTime);
            } else if (msg == AppConstantUtil.PLAYING_MSG) {
                handler.sendEmptyMessage(1);
            }
            super.onStart(intent, startId);
        }
    }

    /**
     * 播放音乐
     *
     * @param position 准备完成后跳转到的播放进度（毫秒）
     */
    public void play(int position) {
        // Playback is stopped before the reset so a new source can replace a running one.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop(); // 停止音乐
            isPause = true;
        }

        if (!StringUtil.isNullOrEmpty(path)) {
            mp3Infos = mPlayerService.getMp3Infos();
            // Sets the "FIRST" preference to 1 whenever a non-empty path is played.
            PreferencesManager.getInstance().putInt("FIRST", 1);
            if (mp3Infos != null && mp3Infos.size() > 0) {
                saveToDatabase(mp3Infos.get(mCurrentPosition));
            }
            play_mode = PreferencesManager.getInstance().getInt("play_mode", ORDER_PLAY);
            try {
                // reset must come before setDataSource, which is only allowed from the Idle state.
                mediaPlayer.reset();// 把各项参数恢复到初始状态
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepareAsync(); // 进行缓冲
                mediaPlayer.setOnPreparedListener(new PreparedListener(position));// 注册一个监听器

                // Starts the one-second position broadcasts as soon as preparation begins.
                handler.sendEmptyMessage(1);

                intent = new Intent();
                intent.setAction(UPDATE_ACTION);
                // Set to false before preparation finishes, so listeners are told playback is on
                // while the track is still buffering.
                isPause = false;
                Log.d("aaaaa", mCurrentPosition + "====mCurrentPosition+sevicr");
                intent.putExtra("current", mCurrentPosition);
                intent.putExtra("isPause", isPause);
                sendBroadcast(intent); // 通知Activity更新
                // Reads the queue entry at mCurrentPosition, so the index must match path for the
                // notification to show the song being played.
                final MusicInfo music = mp3Infos.get(mCurrentPosition);
                bigView.setTextViewText(R.id.tv_song_name, !StringUtil.isNullOrEmpty(music.musicName) ? music.musicName : "未知");//标题
                bigView.setTextViewText(R.id.tv_song_singer, !StringUtil.isNullOrEmpty(music.artist) ? music.artist : "未知");//副标题
                // Remote songs load their cover in the background through set(). Local songs show
                // the app logo right away.
                if (!music.islocal) {
                    set(music.getHeader());
                } else {
                    bigView.setImageViewResource(R.id.iv, R.drawable.logo);
                    notificationManager.notify(1, notification);
                }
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
     * 播放音乐（异步缓冲）
     *
     * @param position 准备完成后跳转到的播放进度（毫秒）
     */
    private void play1(int position) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop(); // 停止音乐
            isPause = true;
        }

        if (!StringUtil.isNullOrEmpty(path)) {
            // Unlike play(), this path does not write the "FIRST" preference.
            String url = path;
            mp3Infos = mPlayerService.getMp3Infos();
            if (mp3Infos != null && mp3Infos.size() > 0) {
                saveToDatabase(mp3Infos.get(mCurrentPosition));
            }
            play_mode = PreferencesManager.getInstance().getInt("play_mode", ORDER_PLAY);
            try {
                mediaPlayer.reset();// 把各项参数恢复到初始状态
                mediaPlayer.setDataSource(url);
                // prepareAsync() buffers without blocking the calling thread. This path
                // broadcasts UPDATE_ACTION1 instead of UPDATE_ACTION and does not touch the
                // notification.
                mediaPlayer.prepareAsync(); // 进行缓冲
                mediaPlayer.setOnPreparedListener(new PreparedListener(position));// 注册一个监听器

                handler.sendEmptyMessage(1);

                intent = new Intent();
                intent.setAction(UPDATE_ACTION1);
                isPause = false;
                Log.d("aaaaa", mCurrentPosition + "====mCurrentPosition+sevicr");
                intent.putExtra("current", mCurrentPosition);
                intent.putExtra("isPause", isPause);
                sendBroadcast(intent); // 通知Activity更新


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
     * 加载音乐，不发送更新广播
     */
    private void playFirst() {
        // Prepares and starts the track without saving history, starting the progress loop,
        // broadcasting UPDATE_ACTION or changing the notification.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop(); // 停止音乐
            isPause = true;
        }
        Log.d("PlayerService", "playFirst======onStart=====");
        if (!StringUtil.isNullOrEmpty(path)) {
            String url = path;
            mp3Infos = mPlayerService.getMp3Infos();
            try {
                mediaPlayer.reset();// 把各项参数恢复到初始状态
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync(); // 进行缓冲
                mediaPlayer.setOnPreparedListener(new PreparedListener(0));// 注册一个监听器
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
     * Runs the lookup and the insert or update inside one Realm transaction. A new row copies the
     * song fields and the stored "uid". An existing row only gets a fresh date in whole seconds,
     * and a type of 0 becomes 1. Any exception is printed and swallowed.
     */
    public static void saveToDatabase(MusicInfo musicInfo) {

        try {
            if (musicInfo == null) {
                return;
            } else {
                if (DataBaseUtil.getInstanc().realm != null) {
                    DataBaseUtil.getInstanc().realm.beginTransaction();
                    PlaySong song = DataBaseUtil.getInstanc().getQueryFirstDataSync(PlaySong.class, "songId", musicInfo.songId);
                    LogUtil.showLog("PlayerService", "song==null " + (song == null));
                    if (song == null) {
                        song = DataBaseUtil.getInstanc().realm.createObject(PlaySong.class);
                        song.realmSet$songId(musicInfo.songId);
                        song.realmSet$albumData(musicInfo.header);
                        song.realmSet$duration(musicInfo.duration);
                        song.realmSet$musicName(musicInfo.musicName);
                        song.realmSet$artist(musicInfo.artist);
                        song.realmSet$data(musicInfo.data);
                        song.realmSet$lrc(musicInfo.lrc);
                        song.realmSet$isLocal(musicInfo.islocal);
                        song.realmSet$userId(SPHelper.getInstance().getString("uid"));
                        song.setDate(System.currentTimeMillis() / 1000);
                        song.realmSet$type(musicInfo.type == 0 ? 1 : musicInfo.type);
                    } else {
                        song.setDate(System.currentTimeMillis() / 1000);
                        song.setType(song.getType() == 0 ? 1 : song.getType());
                    }
                    DataBaseUtil.getInstanc().realm.commitTransaction();
                    // Trims the history after the commit. Rows from index 50 onward in the
                    // returned list are deleted asynchronously from the end backwards; with 53
                    // rows, indices 52, 51 and 50 are removed.
                    List<PlaySong> playSongs = DataBaseUtil.getInstanc().getQueryDataSync(PlaySong.class, "date", 1);
                    Log.d("AAAAA", playSongs.size() + "==========播放记录数量");
                    if (playSongs.size() > 50) {
                        for (int i = playSongs.size() - 1; i >= 50; i--) {
                            DataBaseUtil.getInstanc().deleteDataItemAsync(PlaySong.class, "songId", playSongs.get(i).getSongId(), null);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上一首
     */
    public void prev() {
        // Wraps from the first song to the last. With 5 songs and current at 0, the index becomes
        // 4.
        if (mCurrentPosition - 1 < 0) {
            mCurrentPosition = mp3Infos.size() - 1;
        } else {
            mCurrentPosition -= 1;
        }
        path = mp3Infos.get(mCurrentPosition).data;
        play(0);
    }

    /**
     * 下一首
     */
    public void next() {
        // Does not wrap; at the end it stays on the last song. With 5 songs and current at 4, the
        // index goes to 5 and is clamped back to 4, so the last song replays.
        mCurrentPosition += 1;
        if (mCurrentPosition == mp3Infos.size()) {
            mCurrentPosition = mp3Infos.size() - 1;
        }
        path = mp3Infos.get(mCurrentPosition).data;
        play(0);
    }

    /**
     * Carries the start offset for one preparation; a new listener is registered on every play so
     * each track gets its own offset.
     */
    private final class PreparedListener implements MediaPlayer.OnPreparedListener {
        private int currentTime;

        public PreparedListener(int currentTime) {
            this.currentTime = currentTime;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Playback starts before the seek, and the seek is skipped for an offset of 0, so the
            // track plays from the beginning.
            mediaPlayer.start(); // 开始播放
            if (currentTime > 0) { // 如果音乐不是从头播放
                mediaPlayer.seekTo(currentTime);
            }
            // Records the offset passed in, not the position reached, for getFirstTime.
            firstTime = currentTime;
            Intent intent = new Intent();
            intent.setAction(MUSIC_DURATION);
            // Stored in the field as well as broadcast with MUSIC_DURATION.
            duration = mediaPlayer.getDuration();
            intent.putExtra("duration", duration); // 通过Intent来传递歌曲的总长度
            sendBroadcast(intent);
        }
    }

    public void seekTo(int mSeconds) {
        if (mediaPlayer != null) {
            // Ignored once onDestroy has released the player and set it to null.
            mediaPlayer.seekTo(mSeconds);
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        // Does nothing when the player is not playing, so there is no broadcast and the icon is
        // left unchanged.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause(); // 暂停
            isPause = true;
            Intent intent = new Intent();
            intent.setAction("com.lzw.action.MUSIC_PAUSE");
            intent.putExtra("current", mCurrentPosition);
            intent.putExtra("isPause", isPause);
            sendBroadcast(intent); // 通知Activity更新
            // Shows the play_start_notice icon in the notification while paused and re-posts it
            // under id 1.
            bigView.setImageViewResource(R.id.play_iv, R.drawable.play_start_notice);
            notificationManager.notify(1, notification);
        }
    }

    /**
     * 开始
     */
    public void resume() {
        // Calls start without checking the player state, then switches the icon back to play_start
        // and re-posts the notification.
        if (mediaPlayer != null) {
            mediaPlayer.start(); // 开始
            isPause = false;
            Intent intent = new Intent();
            intent.setAction("com.lzw.action.MUSIC_CONTINUE");
            intent.putExtra("current", mCurrentPosition);
            intent.putExtra("isPause", isPause);
            sendBroadcast(intent); // 通知Activity更新
            bigView.setImageViewResource(R.id.play_iv, R.drawable.play_start);
            notificationManager.notify(1, notification);
        }
    }

    /**
     * 停止
     */
    public void stop() {
        if (mediaPlayer != null) {
            // A stopped MediaPlayer must be prepared again before start can work. This prepare
            // runs synchronously on the calling thread, and its failure is only printed.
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
        // Releasing frees the player's native resources. Setting the field to null also ends the
        // Handler's position loop.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        ub();
    }


    // 注销通知栏按钮广播
    public void ub() {
        // Pairs with the registerReceiver call in onCreate.
        if (buttonRecvier != null) {
            unregisterReceiver(buttonRecvier);
        }
    }

    /**
     * 判断音乐是否正在播放
     *
     * @return 正在播放时为true
     */
    public boolean isPlaying() {
        // Returns false once the player has been released.
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    //播放或者通知栏控制器的按钮监听的广播
    public static class ButtonRecvier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Maps each notification button action to a matching "Notice" event and does not touch
            // the service itself.
            if (intent.getAction().equals(PREV) && intent != null) {//上一首
                rxManager.post("Notice", "pre");
            } else if (intent.getAction().equals(PLAY) && intent != null) {//播放
                rxManager.post("Notice", "play");
            } else if (intent.getAction().equals(NEXT) && intent != null) {//下一首
                rxManager.post("Notice", "next");
            } else if (intent.getAction().equals(CLOSE) && intent != null) {//关闭
                rxManager.post("Notice", "close");
            }
        }
    }

    private String notificationId = "keepapplifeId";
    private String notificationName = "keepapplifeName";

    /**
     * Builds the notification and keeps it and bigView in fields, because later updates change
     * bigView and re-post this same object.
     */
    private Notification getNotification() {
        bigView = new RemoteViews("com.veldelor.cloudmusic", R.layout.notification1);
        Intent preIntent = new Intent(PREV);// 上一首按钮
        // All four button PendingIntents use request code 0 but carry different actions, so the
        // system keeps them as separate intents.
        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(this, 0, preIntent, 0);
        bigView.setOnClickPendingIntent(R.id.pre_iv, pendingIntent1); // 上
        // 一首按钮点击后通过pendingIntent来发送广播
        Intent playIntent = new Intent(PLAY);
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(this, 0, playIntent, 0);
        bigView.setOnClickPendingIntent(R.id.play_iv, pendingIntent2);// 播放按钮的点击的时候，会发送到广播
        Intent nextIntent = new Intent(NEXT);// 下一首按钮
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, nextIntent, 0);
        bigView.setOnClickPendingIntent(R.id.next_iv, pendingIntent);// 下一首按钮点击后发送广播
        Intent closeIntent = new Intent(CLOSE);// 关闭按钮
        PendingIntent pendingIntent4 = PendingIntent.getBroadcast(this, 0, closeIntent, 0);
        bigView.setOnClickPendingIntent(R.id.close_iv, pendingIntent4);// 关闭按钮点击后发送广播

        Intent intent = new Intent(getApplicationContext(), TabsActivity.class); //activity要指向的目标
        // Tapping the notification body opens TabsActivity. FLAG_UPDATE_CURRENT replaces the
        // extras of an existing matching PendingIntent.
        PendingIntent pendingIntent3 = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (mPlayerService != null) {
            mp3Infos = mPlayerService.getMp3Infos();
        }
        // With an empty queue the notification shows only the paused icon and no song text.
        if (mp3Infos.size() > 0) {
            // Needs mCurrentPosition to be a valid index into the non-empty queue.
            final MusicInfo music = mp3Infos.get(mCurrentPosition);
            bigView.setTextViewText(R.id.tv_song_name, !StringUtil.isNullOrEmpty(music.musicName) ? music.musicName : "未知");//标题
            bigView.setTextViewText(R.id.tv_song_singer, !StringUtil.isNullOrEmpty(music.artist) ? music.artist : "未知");//副标题
            if (!music.islocal) {
                set(music.getHeader());
            } else {
                bigView.setImageViewResource(R.id.iv, R.drawable.logo);
            }
            bigView.setImageViewResource(R.id.play_iv, R.drawable.play_start_notice);

        } else {
            bigView.setImageViewResource(R.id.play_iv, R.drawable.play_start_notice);
        }

        // Ongoing, so the user cannot swipe it away. setOnlyAlertOnce limits alerts to the first
        // post, so later notify calls under id 1 stay quiet.
        Notification.Builder mBuilder = new Notification.Builder(this)
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(pendingIntent3)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContent(bigView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must match the channel created in onCreate on API 26 and above.
            mBuilder.setChannelId(notificationId);
        }
        notification = mBuilder.build();
        return notification;
    }

    /**
     * Downloads the cover off the main thread; onPostExecute runs back on the main thread to
     * update bigView and re-post notification id 1.
     */
    public void set(String url) {
        new AsyncTask<String, Void,
                Bitmap>() {

            @Override
            protected Bitmap doInBackground(String... params) {
                Bitmap bitmap = null;
                HttpURLConnection conn = null;
                try {
                    URL bitmapUrl = new URL(params[0]);
                    conn = (HttpURLConnection) bitmapUrl.openConnection();

                    // Connecting and reading each time out after 6000 ms. Only an HTTP 200 response is
                    // decoded. Any other status, a decode failure or an IOException yields null,
                    // and the cover is then left as it was.
                    conn.setConnectTimeout(6000);//设置超时
                    conn.setReadTimeout(6000);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);//不缓存
                    conn.connect();
                    int responseCode = conn.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        InputStream is = conn.getInputStream();//获得图片的数据流
                        bitmap = BitmapFactory.decodeStream(is);
                        // The stream is closed here after decoding, and disconnect in the finally
                        // block runs on every path, including errors.
                        is.close();
                    }
                    return bitmap;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return null;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // A null bitmap leaves the previous cover in place and skips the re-post.
                if (bitmap != null) {
                    bigView.setImageViewBitmap(R.id.iv, bitmap);
                    notificationManager.notify(1, notification);
                }
            }
        }.execute(url);
    }

    public void add(MusicInfo musicInfo, int mCurrentPosition) {
        mp3Infos = mPlayerService.getMp3Infos();
        // Inserts into the shared queue at the given index and shifts later entries up by one. The
        // index must lie between 0 and the queue size, and mCurrentPosition is left as it is.
        mp3Infos.add(mCurrentPosition, musicInfo);
    }

    /**
     * Returns the start offset used by the last completed preparation, which is 0 for a playback
     * started from the beginning.
     */
    public long getFirstTime() {
        return firstTime;
    }

}
