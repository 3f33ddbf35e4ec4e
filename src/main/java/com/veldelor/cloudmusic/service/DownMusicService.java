/*
 * Keeps a static queue of download ids and at most one running DownloadMusicTask. onStartCommand
 * turns intents into queue changes. startTask builds the head id's task from its stored row and
 * submits it to the single-thread executor. The shared listener writes each callback back to the
 * store. Once a task ends, the listener drops its id, clears currentTask and calls startTask for
 * the next one. The queue is static, so it outlives an instance and is exposed live through
 * getPrepareTaskList.
 */
package com.veldelor.cloudmusic.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.veldelor.cloudmusic.dao.DownFileStore;
import com.veldelor.cloudmusic.dao.DownloadDBEntity;
import com.veldelor.cloudmusic.impls.DownloadTaskListener;
import com.veldelor.cloudmusic.netconfig.HttpClient;
import com.veldelor.cloudmusic.utils.LogUtils;
import com.veldelor.executor.DownloadMusicTask;
import com.veldelor.executor.DownloadStatus;
import com.veldelor.executor.FileUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Song downloads, the twin of DownMusicService1 (videos) over DownFileStore and DownloadMusicTask:
 * executor.Down adds tasks with the downtaskadd actions, DownloadingFragment lists them and starts
 * them all again, and progress goes out as taskstart / updatedown / taskchanges broadcasts. The
 * task itself writes no row, so this service keeps DownFileStore up to date.
 */
public class DownMusicService extends Service {

    public static final String TASKS_CHANGED = "com.veldelor.cloudmusic.taskchanges";
    public static final String UPDATE_DOWNSTAUS = "com.veldelor.cloudmusic.updatedown";
    public static final String TASK_STARTDOWN = "com.veldelor.cloudmusic.taskstart";
    public static final String ADD_DOWNTASK = "com.veldelor.cloudmusic.downtaskadd";
    public static final String ADD_MULTI_DOWNTASK = "com.veldelor.cloudmusic.multidowntaskadd";
    public static final String START_ALL_DOWNTASK = "com.veldelor.cloudmusic.startalltask";
    public static final String PAUSE_TASK = "com.veldelor.cloudmusic.pausetask";
    public static final String RESUME_START_DOWNTASK = "com.veldelor.cloudmusic.resumestarttask";

    /**
     * Each broadcast is limited to this package with setPackage, so only receivers in this app get
     * it.
     */
    public final static String PACKAGE_NAME = "com.veldelor.cloudmusic";

    private static final String TAG = "DownMusicService";

    /**
     * Queue of download ids; startTask always takes index 0 as the next task.
     */
    private static ArrayList<String> prepareTaskList = new ArrayList<>();

    /**
     * The one task submitted and not yet ended. startTask does nothing while it is non-null, and
     * each ending callback sets it back to null.
     */
    private DownloadMusicTask currentTask;
    private ExecutorService executorService;
    private DownFileStore downFileStore;
    private Context mContext;

    /**
     * One listener serves each task. onPause, onCancel, onCompleted and onError each remove the id
     * from the queue, clear currentTask and call startTask, so the queue advances whatever the
     * outcome.
     */
    private DownloadTaskListener listener = new DownloadTaskListener() {

        @Override
        public void onPrepare(DownloadMusicTask downloadTask) {
            LogUtils.e(TAG, "准备开始下载!");
        }

        @Override
        public void onStart(DownloadMusicTask downloadTask) {
            // The row is written before the broadcast, so the stored status is current by the time
            // receivers hear of it.
            store(downloadTask);
            sendProgress(TASK_STARTDOWN, downloadTask);
        }

        @Override
        public void onDownloading(DownloadMusicTask downloadTask) {
            store(downloadTask);
            sendProgress(UPDATE_DOWNSTAUS, downloadTask);
        }

        @Override
        public void onPause(DownloadMusicTask downloadTask) {
            store(downloadTask);
            sendIntent(TASKS_CHANGED);
            // Removes the id by value, not by position, so the entry goes wherever it sits in the
            // queue.
            prepareTaskList.remove(downloadTask.getId());
            // currentTask must be null before startTask, or its guard returns at once and the
            // queue stalls.
            currentTask = null;
            startTask();
        }

        @Override
        public void onCancel(DownloadMusicTask downloadTask) {
            sendIntent(TASKS_CHANGED);
            prepareTaskList.remove(downloadTask.getId());
            currentTask = null;
            startTask();
        }

        @Override
        public void onCompleted(DownloadMusicTask downloadTask) {
            store(downloadTask);
            sendIntent(TASKS_CHANGED);
            prepareTaskList.remove(downloadTask.getId());
            // Completion is the one outcome that detaches the listener from the finished task.
            downloadTask.removeDownloadListener(listener);
            currentTask = null;
            startTask();
        }

        @Override
        public void onError(DownloadMusicTask downloadTask, int errorCode) {
            LogUtils.e(TAG, "errorCode--" + errorCode);
            store(downloadTask);
            prepareTaskList.remove(downloadTask.getId());
            currentTask = null;
            startTask();
        }
    };

    /**
     * Returns the live static list, not a copy, so any change the caller makes alters the queue
     * itself.
     */
    public static ArrayList<String> getPrepareTaskList() {
        return prepareTaskList;
    }

    /**
     * Writes the task's sizes and status to its row.
     */
    private void store(DownloadMusicTask task) {
        downFileStore.update(new DownloadDBEntity(task.getId(), task.getTotalSize(), task.getCompletedSize(),
                null, null, task.getFileName(), null, task.getDownloadStatus(), 0L));
    }

    /**
     * Runs at most one download at a time, taking the head of the queue.
     */
    private synchronized void startTask() {
        // Returns at once when a task is running or nothing is queued, so callers can call this
        // after any queue change.
        if (currentTask != null || prepareTaskList.isEmpty()) {
            return;
        }
        DownloadDBEntity entity = downFileStore.getDownLoadedList(prepareTaskList.get(0));
        if (entity == null) {
            // Drops the id whose row is missing and recurses to the next. Three such ids at the
            // head mean three nested calls before a real task starts.
            prepareTaskList.remove(0);
            startTask();
            return;
        }
        DownloadMusicTask task = DownloadMusicTask.parse(entity, mContext);
        // A finished download is skipped the same way, so queuing a completed id never restarts
        // it.
        if (task.getDownloadStatus() == DownloadStatus.DOWNLOAD_STATUS_COMPLETED) {
            prepareTaskList.remove(0);
            startTask();
            return;
        }
        task.setDownloadStatus(DownloadStatus.DOWNLOAD_STATUS_PREPARE);
        task.setClient(HttpClient.mOkHttpClient);
        task.addDownloadListener(listener);
        // Set before submit, so any later call sees a running task and returns.
        currentTask = task;
        executorService.submit(task);
        sendIntent(TASKS_CHANGED);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // One worker thread keeps downloads sequential and off the main thread.
        executorService = Executors.newSingleThreadExecutor();
        downFileStore = DownFileStore.getInstance();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without an action, is ignored and the default result is returned.
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        switch (action) {
            case ADD_DOWNTASK:
                // Missing extras arrive as null strings, a duration of 0 and isvideo 0, and are
                // stored that way in the new row.
                addDownloadTask(intent.getStringExtra("id"), intent.getStringExtra("name"),
                        intent.getStringExtra("artist"), intent.getStringExtra("url"),
                        intent.getLongExtra("duration", 0), intent.getStringExtra("image"),
                        intent.getIntExtra("isvideo", 0));
                break;
            case ADD_MULTI_DOWNTASK: {
                String[] ids = intent.getStringArrayExtra("ids");
                String[] names = intent.getStringArrayExtra("names");
                String[] artists = intent.getStringArrayExtra("artists");
                long[] durations = intent.getLongArrayExtra("durations");
                ArrayList<String> urls = intent.getStringArrayListExtra("urls");
                // The loop runs to urls.size(), so ids, names, artists and durations must be at
                // least as long; each entry becomes its own task with no image and isvideo 0.
                for (int i = 0; i < urls.size(); i++) {
                    addDownloadTask(ids[i], names[i], artists[i], urls.get(i), durations[i], null, 0);
                }
                break;
            }
            case START_ALL_DOWNTASK:
                // Queues each id the store lists as downloading, skipping ids already queued so
                // none appears twice.
                for (String id : downFileStore.getDownLoadedListAllDowningIds()) {
                    if (!prepareTaskList.contains(id)) {
                        prepareTaskList.add(id);
                    }
                }
                startTask();
                break;
            case PAUSE_TASK: {
                String id = intent.getStringExtra("downloadid");
                // A running task is paused through the task itself, and its onPause callback then
                // dequeues it and starts the next one. A waiting id is simply removed here.
                if (currentTask != null && currentTask.getId().equals(id)) {
                    currentTask.pause();
                } else {
                    prepareTaskList.remove(id);
                    sendIntent(TASKS_CHANGED);
                }
                break;
            }
            case RESUME_START_DOWNTASK: {
                String id = intent.getStringExtra("downloadid");
                // Null, empty or already queued ids are ignored, so resuming twice does not queue
                // the id twice.
                if (id != null && !id.isEmpty() && !prepareTaskList.contains(id)) {
                    prepareTaskList.add(id);
                    sendIntent(TASKS_CHANGED);
                    startTask();
                }
                break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void addDownloadTask(String id, String name, String artist, String url, long duration,
                                 String image, int isvideo) {
        // Each new row starts with total size -1, completed size 0 and INIT status. The file name
        // is built from artist and name, and artist + "" turns a null artist into the text "null".
        DownloadDBEntity entity = new DownloadDBEntity(id, -1L, 0L, url, FileUtils.getMusicDir(),
                FileUtils.getFileName(artist, name), artist + "", DownloadStatus.DOWNLOAD_STATUS_INIT,
                duration, image, isvideo);
        // The insert happens before queuing, so startTask can find the row; if it cannot,
        // startTask drops the id.
        downFileStore.insert(entity);
        if (!prepareTaskList.contains(id)) {
            prepareTaskList.add(id);
        }
        sendIntent(TASKS_CHANGED);
        startTask();
    }

    private void sendProgress(String action, DownloadMusicTask task) {
        Intent intent = new Intent(action);
        // Receivers get the completed and total sizes, for example 512000 of 1024000 when half
        // done; no task id is sent.
        intent.putExtra("completesize", task.getCompletedSize());
        intent.putExtra("totalsize", task.getTotalSize());
        intent.setPackage(PACKAGE_NAME);
        sendBroadcast(intent);
    }

    private void sendIntent(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(PACKAGE_NAME);
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        // Detaching the listener before the pause keeps the pause callback from writing the row or
        // starting another task during teardown.
        if (currentTask != null) {
            currentTask.removeDownloadListener(listener);
            currentTask.pause();
            currentTask = null;
        }
        // shutdownNow interrupts the worker, while the queued ids stay in the static list because
        // it belongs to the class, not the instance.
        executorService.shutdownNow();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means the service cannot be bound, so every request comes through
        // onStartCommand.
        return null;
    }
}
