/*
 * run() does one download on the calling thread in stages. It sets PREPARE, requests the missing
 * bytes, sets START, writes a read loop through a RandomAccessFile, then ends in PAUSE, CANCEL or
 * COMPLETED, or ERROR on a failed response or any exception. Each stage sets downloadStatus, most
 * call store(), and each reports to a copy of the listener list taken under its lock. pause() and
 * cancel() only set the volatile stopStatus, which the loop checks.
 */
package com.veldelor.executor;

import android.content.Context;

import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.dao.DownloadDBEntity;
import com.veldelor.cloudmusic.impls.DownloadTaskListener;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One song download (DownloadMusicTask1 is the same download, keeping its store row). It fetches url with OkHttp (the client given to setClient, else UserApi's)
 * into saveDirPath + fileName + the url's extension, resuming from completedSize with a Range
 * request, and reports each stage (DownloadStatus) to its listeners. pause() and cancel() stop the
 * loop between two reads; a cancel also deletes the partial file.
 */
public class DownloadMusicTask implements Runnable {

    private static final int BUFFER_SIZE = 8 * 1024;
    /** Progress is reported at most this often while downloading (ms). */
    private static final long NOTIFY_INTERVAL = 500;

    protected String id;
    protected long totalSize;
    protected long completedSize;
    protected String url;
    protected String saveDirPath;
    protected String fileName;
    /**
     * Volatile, so threads that call getDownloadStatus see each stage as run() sets it.
     */
    protected volatile int downloadStatus = DownloadStatus.DOWNLOAD_STATUS_INIT;
    /** Set by pause() or cancel() to DOWNLOAD_STATUS_PAUSE / _CANCEL; 0 while running. */
    private volatile int stopStatus = 0;

    private OkHttpClient client;
    private List<DownloadTaskListener> listeners = new ArrayList<>();

    /**
     * The new task has no listeners and no client until they are set.
     */
    public static DownloadMusicTask parse(DownloadDBEntity entity, Context context) {
        DownloadMusicTask task = new DownloadMusicTask();
        task.load(entity);
        return task;
    }

    /** Takes the task's state from its store row. */
    protected void load(DownloadDBEntity entity) {
        id = entity.getDownloadId();
        totalSize = entity.getTotalSize();
        completedSize = entity.getCompletedSize();
        url = entity.getUrl();
        saveDirPath = entity.getSaveDirPath();
        fileName = entity.getFileName();
        downloadStatus = entity.getDownloadStatus();
    }

    /** Writes the task's state to its store row: this task keeps none (DownloadMusicTask1 does). */
    protected void store() {
    }

    @Override
    public void run() {
        downloadStatus = DownloadStatus.DOWNLOAD_STATUS_PREPARE;
        onPrepare();
        RandomAccessFile file = null;
        InputStream in = null;
        Response response = null;
        try {
            File target = new File(getFilePath());
            // Creates any missing folders so RandomAccessFile can create the file.
            if (!target.getParentFile().exists()) {
                target.getParentFile().mkdirs();
            }
            // A saved offset is kept only if the partial file still exists; otherwise the download
            // starts from byte 0.
            if (!target.exists() || completedSize < 0) {
                completedSize = 0;
            }
            Request.Builder builder = new Request.Builder().url(url);
            if (completedSize > 0) {
                // For example, 1048576 bytes already saved sends "bytes=1048576-", asking for the
                // rest of the file.
                builder.header("RANGE", "bytes=" + completedSize + "-");
            }
            if (client == null) {
                client = UserApi.getClient();
            }
            response = client.newCall(builder.build()).execute();
            ResponseBody body = response.body();
            // Any status outside 200–299, such as 404, ends the task with the file-not-found code;
            // finally still closes the response.
            if (!response.isSuccessful() || body == null) {
                error(DownloadTaskListener.DOWNLOAD_ERROR_FILE_NOT_FOUND);
                return;
            }
            // A server that ignores the range sends the whole file again.
            if (response.code() != HttpURLConnection.HTTP_PARTIAL) {
                completedSize = 0;
            }
            long length = body.contentLength();
            // contentLength is -1 when the server sends no length, and totalSize then stays -1
            // until completion. For example, 1 MB resumed with 3 MB remaining gives a total of 4
            // MB.
            totalSize = length < 0 ? -1 : completedSize + length;

            file = new RandomAccessFile(target, "rw");
            // Truncating to completedSize drops any bytes past the saved offset, so the new body
            // is written from exactly that point; after a reset to 0 the file is emptied.
            file.setLength(completedSize);
            file.seek(completedSize);
            in = body.byteStream();

            downloadStatus = DownloadStatus.DOWNLOAD_STATUS_START;
            store();
            onStart();

            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            // Starting from 0 makes the first read report progress at once, and later reports come
            // at most every NOTIFY_INTERVAL.
            long lastNotify = 0;
            downloadStatus = DownloadStatus.DOWNLOAD_STATUS_DOWNLOADING;
            // stopStatus is checked before each read, so a pause or cancel takes effect after at
            // most one more buffer, once the current read returns.
            while (stopStatus == 0 && (read = in.read(buffer)) != -1) {
                file.write(buffer, 0, read);
                completedSize += read;
                long now = System.currentTimeMillis();
                if (now - lastNotify >= NOTIFY_INTERVAL) {
                    lastNotify = now;
                    store();
                    onDownloading();
                }
            }
            // Copying the stop reason into downloadStatus picks the branch below. With no stop,
            // the loop ended at end of stream and the default branch completes.
            if (stopStatus != 0) {
                downloadStatus = stopStatus;
            }
            switch (downloadStatus) {
                case DownloadStatus.DOWNLOAD_STATUS_PAUSE:
                    store();
                    onPause();
                    break;
                case DownloadStatus.DOWNLOAD_STATUS_CANCEL:
                    // The file is closed before it is deleted, and nulling the locals keeps
                    // finally from closing them again; no row is written on cancel.
                    close(file, in, response);
                    file = null;
                    in = null;
                    response = null;
                    target.delete();
                    onCancel();
                    break;
                default:
                    // Without a content length, the final size is whatever was read.
                    if (totalSize < 0) {
                        totalSize = completedSize;
                    }
                    downloadStatus = DownloadStatus.DOWNLOAD_STATUS_COMPLETED;
                    store();
                    onCompleted();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a failed connection or write, is reported as an IO error
            // and leaves the partial file in place.
            error(DownloadTaskListener.DOWNLOAD_ERROR_IO_ERROR);
        } finally {
            close(file, in, response);
        }
    }

    private void error(int errorCode) {
        downloadStatus = DownloadStatus.DOWNLOAD_STATUS_ERROR;
        store();
        onError(errorCode);
    }

    private static void close(RandomAccessFile file, InputStream in, Response response) {
        try {
            // Each close is tried on its own, so one failure doesn't skip the others.
            if (in != null) in.close();
        } catch (Exception ignored) {
        }
        try {
            if (file != null) file.close();
        } catch (Exception ignored) {
        }
        if (response != null) response.close();
    }

    private String getFilePath() {
        String ext = "";
        // The extension is everything from the url's last dot; for example, ".../a.mp3" gives
        // ".mp3".
        if (url != null && url.lastIndexOf(".") >= 0) {
            ext = url.substring(url.lastIndexOf("."));
        }
        return saveDirPath + fileName + ext;
    }

    public void pause() {
        stopStatus = DownloadStatus.DOWNLOAD_STATUS_PAUSE;
    }

    public void cancel() {
        stopStatus = DownloadStatus.DOWNLOAD_STATUS_CANCEL;
    }

    /**
     * Copying under the lock lets callbacks run without holding it, so a listener may remove
     * itself during its own callback.
     */
    private List<DownloadTaskListener> listeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    protected void onPrepare() {
        for (DownloadTaskListener l : listeners()) l.onPrepare(this);
    }

    protected void onStart() {
        for (DownloadTaskListener l : listeners()) l.onStart(this);
    }

    protected void onDownloading() {
        for (DownloadTaskListener l : listeners()) l.onDownloading(this);
    }

    protected void onPause() {
        for (DownloadTaskListener l : listeners()) l.onPause(this);
    }

    protected void onCancel() {
        for (DownloadTaskListener l : listeners()) l.onCancel(this);
    }

    protected void onCompleted() {
        for (DownloadTaskListener l : listeners()) l.onCompleted(this);
    }

    protected void onError(int errorCode) {
        for (DownloadTaskListener l : listeners()) l.onError(this, errorCode);
    }

    public void addDownloadListener(DownloadTaskListener listener) {
        synchronized (listeners) {
            // Duplicates are ignored, so a listener added twice hears each event once.
            if (!listeners.contains(listener)) listeners.add(listener);
        }
    }

    public void removeDownloadListener(DownloadTaskListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void setClient(OkHttpClient client) {
        // Must be set before run() to take effect; otherwise run() falls back to UserApi's client.
        this.client = client;
    }

    public String getId() {
        return id;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    public String getFileName() {
        return fileName;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
