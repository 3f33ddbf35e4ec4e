/*
 * Callbacks a download task uses to report its state; each passes the task itself, so one listener
 * can serve several tasks and tell them apart.
 */
package com.veldelor.cloudmusic.impls;

import com.veldelor.executor.DownloadMusicTask1;

/**
 * Receives lifecycle events for one DownloadMusicTask1, each with the task itself.
 */
public interface DownloadTaskListener1 {

    void onPrepare(DownloadMusicTask1 downloadTask);

    void onStart(DownloadMusicTask1 downloadTask);

    void onDownloading(DownloadMusicTask1 downloadTask);

    void onPause(DownloadMusicTask1 downloadTask);

    void onCancel(DownloadMusicTask1 downloadTask);

    void onCompleted(DownloadMusicTask1 downloadTask);

    void onError(DownloadMusicTask1 downloadTask, int errorCode);
}
