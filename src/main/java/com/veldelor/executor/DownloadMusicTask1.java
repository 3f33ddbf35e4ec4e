package com.veldelor.executor;

import android.content.Context;

import com.veldelor.cloudmusic.dao.DownFileStore1;
import com.veldelor.cloudmusic.dao.DownloadDBEntity;
import com.veldelor.cloudmusic.impls.DownloadTaskListener1;

import java.util.ArrayList;
import java.util.List;

/**
 * One download run on DownMusicService1's executor: DownloadMusicTask's download (into
 * saveDirPath + fileName + the url's extension, the path DownMusicFragment plays and deletes),
 * keeping the row in DownFileStore1 up to date and reporting each stage to DownloadTaskListener1s.
 */
public class DownloadMusicTask1 extends DownloadMusicTask {

    private String artist;
    private DownFileStore1 downFileStore;
    private final List<DownloadTaskListener1> listeners = new ArrayList<>();

    public static DownloadMusicTask1 parse(DownloadDBEntity entity, Context context) {
        DownloadMusicTask1 task = new DownloadMusicTask1();
        task.load(entity);
        task.artist = entity.getArtist();
        return task;
    }

    /**
     * Writes sizes, path and status to the store row (update leaves the other columns as they
     * are, so the duration passed here is not written).
     */
    @Override
    protected void store() {
        if (downFileStore != null) {
            downFileStore.update(new DownloadDBEntity(id, totalSize, completedSize, url, saveDirPath,
                    fileName, artist, downloadStatus, 0L));
        }
    }

    private List<DownloadTaskListener1> listeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    @Override
    protected void onPrepare() {
        for (DownloadTaskListener1 l : listeners()) l.onPrepare(this);
    }

    @Override
    protected void onStart() {
        for (DownloadTaskListener1 l : listeners()) l.onStart(this);
    }

    @Override
    protected void onDownloading() {
        for (DownloadTaskListener1 l : listeners()) l.onDownloading(this);
    }

    @Override
    protected void onPause() {
        for (DownloadTaskListener1 l : listeners()) l.onPause(this);
    }

    @Override
    protected void onCancel() {
        for (DownloadTaskListener1 l : listeners()) l.onCancel(this);
    }

    @Override
    protected void onCompleted() {
        for (DownloadTaskListener1 l : listeners()) l.onCompleted(this);
    }

    @Override
    protected void onError(int errorCode) {
        for (DownloadTaskListener1 l : listeners()) l.onError(this, errorCode);
    }

    public void addDownloadListener(DownloadTaskListener1 listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) listeners.add(listener);
        }
    }

    public void removeDownloadListener(DownloadTaskListener1 listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void setdownFileStore(DownFileStore1 downFileStore) {
        this.downFileStore = downFileStore;
    }
}
