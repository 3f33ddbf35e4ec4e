package com.dorvanix.cloudmusic.impls;

import com.dorvanix.executor.DownloadMusicTask;

/**
 * Lifecycle callbacks for one download. Every method receives the DownloadMusicTask itself, so one
 * listener can tell several tasks apart.
 */
public interface DownloadTaskListener {

    /***
     * 开始准备
     * @param musicTask
     */
    void onPrepare(DownloadMusicTask musicTask);


    /**
     * 下载开始回调
     *
     * @param musicTask
     */
    void onStart(DownloadMusicTask musicTask);


    /***
     * 下载进度回调
     * @param musicTask
     */
    void onDownloading(DownloadMusicTask musicTask);

    /**
     * 下载暂停
     * @param musicTask
     */
    void onPause(DownloadMusicTask musicTask);

    /**
     * 下载取消
     * @param musicTask
     */
    void onCancel(DownloadMusicTask musicTask);

    /***
     * IO错误 ： -2； 文件没有找到：-1
     */
    int DOWNLOAD_ERROR_FILE_NOT_FOUND = -1;
    /**
     * Interface fields are implicitly public static final constants. The two codes are distinct
     * negative values, -1 and -2.
     */
    int DOWNLOAD_ERROR_IO_ERROR = -2;

    /**
     * 下载失败
     * @param musicTask
     * @param errorCode
     */
    void onError(DownloadMusicTask musicTask, int errorCode);


    /***
     * 下载完成
     * @param musicTask
     */
    void onCompleted(DownloadMusicTask musicTask);

}
