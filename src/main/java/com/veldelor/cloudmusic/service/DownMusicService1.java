/*
 * Runs a queue of song downloads one at a time as an Android service. Commands arrive as intent
 * actions in onStartCommand and change the static prepareTaskList of download ids and the records
 * in DownFileStore1. startTask turns the head id into a DownloadMusicTask1 and submits it to a
 * single-thread executor. The listener then advances the queue by clearing currentTask and calling
 * startTask again. Progress and queue changes are broadcast inside the app package, and a custom
 * notification shows a downloaded/total count kept in downTaskCount and downTaskDownloaded.
 */
package com.veldelor.cloudmusic.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.dao.DownFileStore1;
import com.veldelor.cloudmusic.dao.DownloadDBEntity;
import com.veldelor.cloudmusic.impls.DownloadTaskListener1;
import com.veldelor.cloudmusic.netconfig.HttpClient;
import com.veldelor.cloudmusic.ui.mine.DownManageActivity;
import com.veldelor.cloudmusic.utils.LogUtils;
import com.veldelor.cloudmusic.utils.OtherUtils;
import com.veldelor.executor.DownloadMusicTask1;
import com.veldelor.executor.DownloadStatus;
import com.veldelor.executor.FileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载任务
 */
public class DownMusicService1 extends Service {

    /**
     * Broadcast after the queue or the current task changes; it carries no extras.
     */
    public static final String TASKS_CHANGED = "com.veldelor.cloudmusic.taskchanges1";

    /**
     * Progress broadcast sent from onDownloading with the completesize and totalsize extras.
     */
    public static final String UPDATE_DOWNSTAUS = "com.veldelor.cloudmusic.updatedown1";

    /**
     * Sent once from onStart, with the same completesize and totalsize extras as the progress
     * broadcast.
     */
    public static final String TASK_STARTDOWN = "com.veldelor.cloudmusic.taskstart1";

    /**
     * This and the following actions through CANCLE_DOWNTASK are commands that onStartCommand
     * dispatches on.
     */
    public static final String ADD_DOWNTASK = "com.veldelor.cloudmusic.downtaskadd1";

    public static final String ADD_MULTI_DOWNTASK = "com.veldelor.cloudmusic.multidowntaskadd1";

    public static final String START_ALL_DOWNTASK = "com.veldelor.cloudmusic.startalltask1";

    public static final String PAUSE_ALLTASK = "com.veldelor.cloudmusic.pausealltask1";

    public static final String CANCLE_ALL_DOWNTASK = "ccom.veldelor.cloudmusic.caclealltask1";

    public static final String PAUSE_TASK = "com.veldelor.cloudmusic.pausetask1";

    public static final String RESUME_START_DOWNTASK = "com.veldelor.cloudmusic.resumestarttask1";

    public static final String CANCLE_DOWNTASK = "com.veldelor.cloudmusic.cacletask1";

    /**
     * Limits every broadcast here to this app's package, and is the package for the notification's
     * RemoteViews.
     */
    public final static String PACKAGE_NAME = "com.veldelor.cloudmusic";

    /**
     * Replaced with a fresh RemoteViews on every getNotification call.
     */
    private RemoteViews rv;

    private boolean isForeground;

    /**
     * The one task that has been submitted and has not yet finished; while it is non-null,
     * startTask returns without starting another.
     */
    private DownloadMusicTask1 currentTask;// 当前任务

    /**
     * Single thread, so a submitted task runs alone; created in onCreate and shut down in
     * onDestroy.
     */
    private ExecutorService executorService;

    /**
     * Set in onCreate; startTask, the command handlers and every task read and write download
     * records through it.
     */
    private static DownFileStore1 downFileStore1;

    private Context mContext;

    private boolean enabled = true;

    /**
     * Denominator of the notification's progress text; add and resume raise it, pause lowers it,
     * and an empty queue resets it to 0.
     */
    private int downTaskCount = 0;

    /**
     * -1 marks a batch with no notification yet; getNotification turns it into 0 and each
     * completed task adds one.
     */
    private int downTaskDownloaded = -1;

    /**
     * One fixed id, so each notify replaces the previous download notification instead of adding
     * another.
     */
    private int notificationid = 10;

    /**
     * FIFO queue of download ids; the head is the task startTask loads, and it stays in the list
     * until a listener callback, pause or cancle removes it.
     */
    private static ArrayList<String> prepareTaskList = new ArrayList<>();

    private NotificationManager mNotificationManager;

    private static final String TAG = "DownMusicService1";

    /**
     * Shared by every task this service starts; each terminal callback drops the task's id, clears
     * currentTask and calls startTask to move on.
     */
    private DownloadTaskListener1 listener = new DownloadTaskListener1() {


        @Override
        public void onPrepare(DownloadMusicTask1 downloadMusicTask) {

            LogUtils.e(TAG, "准备开始下载!");
        }

        @Override
        public void onStart(DownloadMusicTask1 downloadMusicTask) {
            // 开始下载
            Intent i = new Intent(TASK_STARTDOWN);
            i.putExtra("completesize", downloadMusicTask.getCompletedSize());
            i.putExtra("totalsize", downloadMusicTask.getTotalSize());
            i.setPackage(PACKAGE_NAME);
            sendBroadcast(i);
        }

        @Override
        public void onDownloading(DownloadMusicTask1 downloadMusicTask) {
            // 下载任务更新中
            Intent i = new Intent(UPDATE_DOWNSTAUS);
            i.putExtra("completesize", downloadMusicTask.getCompletedSize());
            i.putExtra("totalsize", downloadMusicTask.getTotalSize());
            i.setPackage(PACKAGE_NAME);
            sendBroadcast(i);
        }

        @Override
        public void onPause(DownloadMusicTask1 downloadMusicTask) {
            // 下载暂停
            sendIntent(TASKS_CHANGED);
            // Removing the id stops startTask from picking the paused task up again as the head.
            if (prepareTaskList.size() > 0 && currentTask != null) {
                prepareTaskList.remove(currentTask.getId());
            }
            // Cleared before upDateNotification, so that call returns without posting anything on
            // pause.
            currentTask = null;
            upDateNotification();
            startTask();
        }

        @Override
        public void onCancel(DownloadMusicTask1 downloadMusicTask) {
            // 下载取消
            sendIntent(TASKS_CHANGED);
            if (prepareTaskList.size() > 0 && currentTask != null) {
                prepareTaskList.remove(downloadMusicTask.getId());
            }
            currentTask = null;
            upDateNotification();
            startTask();

        }

        @Override
        public void onCompleted(DownloadMusicTask1 downloadMusicTask) {
            // 下载完成
            sendIntent(TASKS_CHANGED);
            if (prepareTaskList.size() > 0 && currentTask != null) {
                prepareTaskList.remove(downloadMusicTask.getId());
            }
            // The listener is detached only on completion; the other terminal callbacks leave it
            // attached.
            downloadMusicTask.removeDownloadListener(listener);

            // Counted and shown before currentTask is cleared, because upDateNotification posts
            // nothing once currentTask is null; if the queue is now empty it shows the finished
            // message.
            downTaskDownloaded++;
            upDateNotification();
            currentTask = null;

            startTask();

        }

        @Override
        public void onError(DownloadMusicTask1 downloadMusicTask, int errorCode) {

            //下载失败
            LogUtils.e(TAG, "errorCode--" + errorCode);
            if (prepareTaskList.size() > 0 && currentTask != null) {
                prepareTaskList.remove(downloadMusicTask.getId());
            }
            // Unlike the other terminal callbacks, an error sends no TASKS_CHANGED broadcast and
            // does not update the notification.
            currentTask = null;

            startTask();
        }
    };

    /**
     * Returns the live queue itself, so any change a caller makes changes what the service
     * downloads next.
     */
    public static ArrayList<String> getPrepareTaskList() {

        return prepareTaskList;

    }

    /**
     * Formats the current time as an AM/PM marker plus 12-hour hh:mm in the default locale, for
     * the notification's time field.
     */
    public static String showDate() {
        String format = "a hh:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date());

    }

    /**
     * Runs at most one download at a time, taking the head of the queue. If the store has no entry
     * for that id, or its task has completed, the id is dropped and the next queued id is tried.
     */
    private void startTask() {
        LogUtils.e(TAG, "DownMusicService1 start task task size = " + prepareTaskList.size());
        if (currentTask != null) {
            LogUtils.e(TAG, "start task wrong, current task is running");
            return;
        }
        // 判断任务链表中是否还有任务
        Log.e("prepareTaskList", prepareTaskList.size() + "");
        if (prepareTaskList.size() > 0) {
            DownloadDBEntity downloadDBEntity = null;
            DownloadMusicTask1 downloadMusicTask = null;
            // The head is read but not removed here; it leaves the queue when its task ends.
            downloadDBEntity = downFileStore1.getDownLoadedList(prepareTaskList.get(0));
            LogUtils.e(TAG, "---dbEntity.id" + (downloadDBEntity == null ? null : downloadDBEntity.getDownloadId()));
            if (downloadDBEntity != null) {
                downloadMusicTask = DownloadMusicTask1.parse(downloadDBEntity, mContext);
            }
            Log.e("downloadMusicTask", (downloadMusicTask == null) + "");
            // With no record, or a record that could not be parsed, the head is dropped and the
            // next id is tried; e.g. for [a, b] with no record for a, a is removed and the
            // recursive call loads b.
            if (downloadMusicTask == null) {
                prepareTaskList.remove(0);
                startTask();
                return;
            }
            if (downloadMusicTask.getDownloadStatus() != DownloadStatus.DOWNLOAD_STATUS_COMPLETED) {
                // Any status other than completed, such as paused or failed, is reset to prepare
                // so the task starts over through its listener.
                downloadMusicTask.setDownloadStatus(DownloadStatus.DOWNLOAD_STATUS_PREPARE);
                downloadMusicTask.setdownFileStore(downFileStore1);
                downloadMusicTask.setClient(HttpClient.mOkHttpClient);
                downloadMusicTask.addDownloadListener(listener);
                executorService.submit(downloadMusicTask);
                // Set after submit; the listener callbacks clear it again.
                currentTask = downloadMusicTask;
                upDateNotification();
                sendIntent(TASKS_CHANGED);
            } else {
                prepareTaskList.remove(0);
                startTask();
            }
        } else {
            //没任务了。。。
            cancleNotification();
        }
    }

    private void cancleNotification() {
        downTaskCount = 0;
        downTaskDownloaded = -1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept as the context passed to DownloadMusicTask1.parse.
        mContext = this;
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        executorService = Executors.newSingleThreadExecutor();
        downFileStore1 = DownFileStore1.getInstance();
    }

    @Override
    public void onDestroy() {
        // shutdownNow also interrupts a download that is still running.
        executorService.shutdownNow();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e(TAG, "onStartCommand  startID" + startId);
        // A null intent, as on a sticky restart, removes the download notification; getAction on
        // it then throws, the catch leaves action null, and the method returns early.
        if (intent == null) {
            mNotificationManager.cancel(notificationid);
        }
        String action = null;
        try {
            action = intent.getAction();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (action == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        switch (action) {
            case ADD_DOWNTASK: {
                Log.d("AAAAA",ADD_DOWNTASK+"========");
                String id = intent.getStringExtra("id");
                String songname = intent.getStringExtra("name");
                String artists = intent.getStringExtra("artist");
                String url = intent.getStringExtra("url");
                String image = intent.getStringExtra("image");
                long duration = intent.getLongExtra("duration", 0);
                int isvideo = intent.getIntExtra("isvideo", 0);
                // The image extra is passed as the record's albid argument; isvideo defaults to 0.
                addDownloadTask(id, songname, artists, url, duration, image, isvideo);
                break;
            }
            case ADD_MULTI_DOWNTASK: {

                String[] id = intent.getStringArrayExtra("ids");
                String[] songname = intent.getStringArrayExtra("names");
                String[] artists = intent.getStringArrayExtra("artists");
                long[] duration = intent.getLongArrayExtra("durations");
                ArrayList<String> urls = intent.getStringArrayListExtra("urls");
                ArrayList<String> images = intent.getStringArrayListExtra("images");
                // The size of the urls list sets how many tasks are added, so the other arrays and
                // the images list need at least that many entries.
                addDownloadTask(id, songname, artists, urls, duration, images);
                break;
            }
            case START_ALL_DOWNTASK: {
                String[] downLoadListAllDowningIds = downFileStore1.getDownLoadedListAllDowningIds();
                for (int i = 0; i < downLoadListAllDowningIds.length; i++) {
                    // Only ids not already queued are appended, so no download is queued twice by
                    // this command.
                    if (!prepareTaskList.contains(downLoadListAllDowningIds[i])) {
                        prepareTaskList.add(downLoadListAllDowningIds[i]);
                    }
                }
                startTask();
                break;
            }
            case PAUSE_ALLTASK: {
                // With more than one id queued, the queue is cut down to the current task's id;
                // pause then removes that too, leaving it empty.
                if (prepareTaskList.size() > 1) {
                    prepareTaskList.clear();
                    if (currentTask != null) {
                        prepareTaskList.add(currentTask.getId());
                    }
                }
                if (currentTask != null) {
                    pause(currentTask.getId());
                }
                break;

            }
            case CANCLE_ALL_DOWNTASK: {
                if (prepareTaskList.size() > 1) {
                    prepareTaskList.clear();
                    if (currentTask != null) {
                        prepareTaskList.add(currentTask.getId());
                    }
                }
                // Nothing is cancelled or deleted when no task is running, even if ids are queued.
                if (currentTask != null) {
                    cancle(currentTask.getId());
                    //取消正在下载，是要把正在下载中的所有任务取消掉。
                    downFileStore1.deleteDowningTasks();
                    sendIntent(TASKS_CHANGED);
                }
                break;
            }
            case PAUSE_TASK: {
                String downloadid = intent.getStringExtra("downloadid");
                pause(downloadid);
                break;
            }
            case RESUME_START_DOWNTASK: {
                String downloadid = intent.getStringExtra("downloadid");
                resume(downloadid);
                break;
            }
            case CANCLE_DOWNTASK: {
                String downloadid = intent.getStringExtra("downloadid");
                cancle(downloadid);
                break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 删除某任务
     *
     * @param downloadId
     */
    private void cancle(String downloadId) {
        // The running task is told to cancel only when its id matches; a merely queued id is just
        // removed below.
        if (currentTask != null && downloadId.equals(currentTask.getId())) {
            currentTask.cancel();
        }
        if (prepareTaskList.contains(downloadId)) {
            prepareTaskList.remove(downloadId);
        }
        // An empty queue clears currentTask here, so a later add can start at once.
        if (prepareTaskList.size() == 0) {
            currentTask = null;
        }
        // The record is deleted whether or not the task was running or queued.
        downFileStore1.deleteTask(downloadId);
        upDateNotification();
        sendIntent(TASKS_CHANGED);
    }

    /**
     * 开始下载某任务
     *
     * @param downloadid
     */
    private void resume(String downloadid) {
        // Null or empty ids are ignored, and then the counter and queue stay unchanged.
        if (downloadid == null || downloadid.equals("")) {
            return;
        }
        downTaskCount++;
        // Appended at the tail, so the resumed task runs after every id already queued.
        prepareTaskList.add(downloadid);
        upDateNotification();
        sendIntent(TASKS_CHANGED);
        if (currentTask == null) {
            startTask();
        }
    }

    public void pause(String downloadid) {
        // Lowered on every call, even when the id is not queued.
        downTaskCount--;
        if (currentTask != null && downloadid.equals(currentTask.getId())) {
            currentTask.pause();
        }
        // Removes only the first occurrence of the id.
        prepareTaskList.remove(downloadid);
        upDateNotification();
        sendIntent(TASKS_CHANGED);
    }

    private void addDownloadTask(String id, String songname, String artists, String url, long duration) {
        // New record with INIT status in the music directory, its file name built from artist and
        // song name; the id is queued and started at once only if no task is running.
        DownloadDBEntity downloadDBEntity = new DownloadDBEntity(id, -1L, 0L, url, FileUtils.getMusicDir(), FileUtils.getFileName(artists, songname), artists + "", DownloadStatus.DOWNLOAD_STATUS_INIT, duration);
        downFileStore1.insert(downloadDBEntity);
        Log.d("AAAAA",ADD_DOWNTASK+"========addDownloadTask");
        prepareTaskList.add(downloadDBEntity.getDownloadId());
        downTaskCount++;
        upDateNotification();
        if (currentTask != null) {
            return;
        }
        startTask();
    }

    private void addDownloadTask(final String id, final String songname, final String artists, String url, long duration, final String albid, int isvideo) {
        // Same as the shorter overload, but the record also stores albid and isvideo.
        DownloadDBEntity downloadDBEntity = new DownloadDBEntity(id, (long) -1, (long) 0, url, FileUtils.getMusicDir(), FileUtils.getFileName(artists, songname), artists + "", DownloadStatus.DOWNLOAD_STATUS_INIT, duration, albid, isvideo);
        Log.d("AAAAA",isvideo+"========addDownloadTask");
        downFileStore1.insert(downloadDBEntity);
        prepareTaskList.add(downloadDBEntity.getDownloadId());
        downTaskCount++;
        upDateNotification();
        if (currentTask != null) {
            return;
        }
        startTask();
    }

    private void addDownloadTask(String[] ids, String[] songnames, String[] artistslist, ArrayList<String> urlist, long[] durations) {

        int length = urlist.size();
        for (int i = 0; i < length; i++) {
            // Records use the given song name directly as the file name instead of
            // FileUtils.getFileName.
            DownloadDBEntity downloadDBEntity = new DownloadDBEntity(ids[i], (long) 0, (long) 0, urlist.get(i), FileUtils.getMusicDir(), songnames[i], artistslist[i], DownloadStatus.DOWNLOAD_STATUS_INIT, durations[i]);
            downFileStore1.insert(downloadDBEntity);
            prepareTaskList.add(downloadDBEntity.getDownloadId());
            downTaskCount++;
        }
        upDateNotification();
        if (currentTask != null) {
            return;
        }
        Log.e("currentTask", "" + currentTask);
        // Reached only when no task is running; the whole batch is queued before the first one
        // starts.
        startTask();
    }

    private void addDownloadTask(String[] ids, String[] songnames, String[] artistslist, ArrayList<String> urlist, long[] durations, ArrayList<String> albids) {

        int length = urlist.size();
        for (int i = 0; i < length; i++) {
            // isvideo is always 0 for batch-added records.
            DownloadDBEntity downloadDBEntity = new DownloadDBEntity(ids[i], (long) 0, (long) 0, urlist.get(i), FileUtils.getMusicDir(), songnames[i], artistslist[i], DownloadStatus.DOWNLOAD_STATUS_INIT, durations[i], albids.get(i), 0);
            downFileStore1.insert(downloadDBEntity);
            prepareTaskList.add(downloadDBEntity.getDownloadId());
            downTaskCount++;
        }
        upDateNotification();
        if (currentTask != null) {
            return;
        }
        Log.e("currentTask", "" + currentTask);
        startTask();
    }

    private void sendIntent(String strintent) {
        Intent intent = new Intent();
        intent.setAction(strintent);
        intent.setPackage(PACKAGE_NAME);
        sendBroadcast(intent);
    }

    private Notification getNotification(boolean ready) {

        // A count of 0 is replaced by the queue length, so a notification never shows a zero total
        // while ids are queued.
        if (downTaskCount == 0 && prepareTaskList != null) {
            downTaskCount = prepareTaskList.size();
        }

        if (downTaskDownloaded == -1) {
            downTaskDownloaded = 0;
        }
        int layoutid = R.layout.notification_down_music;
        rv = new RemoteViews(PACKAGE_NAME, layoutid);
        int iconid = R.mipmap.ic_launcher;
        rv.setImageViewResource(R.id.image, iconid);
        Intent i = new Intent(this, DownManageActivity.class);
        // NEW_TASK is needed to start the activity from the service context when the notification
        // is tapped.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        // ready is true only for the last task of the queue finishing; otherwise progress reads
        // e.g. 1/3 after the first of three queued songs completes.
        if (ready) {
            rv.setTextViewText(R.id.title, "JsMusic");
            // Assumes currentTask is non-null; upDateNotification checks this before calling.
            rv.setTextViewText(R.id.text, currentTask.getFileName() + "，下载完成");
            rv.setTextViewText(R.id.time, showDate());

        } else {
            rv.setTextViewText(R.id.title, "下载进度：" + downTaskDownloaded + "/" + downTaskCount);
            rv.setTextViewText(R.id.text, "正在下载：" + currentTask.getFileName());
            rv.setTextViewText(R.id.time, showDate());
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(DownMusicService1.this).setContent(rv).setSmallIcon(R.drawable.ic_notification).setContentIntent(pendingIntent);

        // for 4.2:
        if (OtherUtils.isJellyBeanMR1()) {
            builder.setShowWhen(false);
        }
        return builder.build();
    }

    private void upDateNotification() {
        if (currentTask == null) {
            return;
        }
        // The finished message is chosen only when the current task is completed and no ids
        // remain; onCompleted removes its id first, so the last completion matches.
        mNotificationManager.notify(notificationid, getNotification(currentTask.getDownloadStatus() == DownloadStatus.DOWNLOAD_STATUS_COMPLETED && prepareTaskList.isEmpty()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bound; it is driven only through startService intents.
        return null;
    }
}
