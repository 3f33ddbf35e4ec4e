/*
 * Receives download lifecycle callbacks, each given the DownloadMusicTask it concerns; only
 * onError also gets an int error code.
 */
package com.veldelor.cloudmusic.impls;

import com.veldelor.executor.DownloadMusicTask;

public interface DownloadTaskListener {

    /**
     * Both error codes are negative ints, implicitly public static final, meant for onError's
     * errorCode argument.
     */
    int DOWNLOAD_ERROR_FILE_NOT_FOUND = -1;
    int DOWNLOAD_ERROR_IO_ERROR = -2;

    void onDownloading(DownloadMusicTask downloadTask);

    void onPause(DownloadMusicTask downloadTask);

    void onCancel(DownloadMusicTask downloadTask);

    void onStart(DownloadMusicTask downloadTask);

    void onPrepare(DownloadMusicTask downloadTask);

    void onCompleted(DownloadMusicTask downloadTask);

    void onError(DownloadMusicTask downloadTask, int errorCode);
}
