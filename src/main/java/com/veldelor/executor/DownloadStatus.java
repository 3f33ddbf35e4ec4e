/*
 * Integer codes for a download's states. Each is an offset from DOWNLOAD_STATUS_INIT, so the codes
 * run one after another from -1 to 6: INIT -1, PREPARE 0, START 1, DOWNLOADING 2, CANCEL 3, ERROR
 * 4, COMPLETED 5, PAUSE 6. Changing INIT shifts every code.
 */
package com.veldelor.executor;

public class DownloadStatus {
    /**
     * 初始化下载
     */
    public static final int DOWNLOAD_STATUS_INIT = -1;
    /**
     * 等待下载
     */
    public static final int DOWNLOAD_STATUS_PREPARE = DOWNLOAD_STATUS_INIT + 1;
    /**
     * 开始下载
     */
    public static final int DOWNLOAD_STATUS_START = DOWNLOAD_STATUS_INIT + 2;
    /**
     * 下载进行ing
     */
    public static final int DOWNLOAD_STATUS_DOWNLOADING = DOWNLOAD_STATUS_INIT + 3;
    /**
     * 取消下载
     */
    public static final int DOWNLOAD_STATUS_CANCEL = DOWNLOAD_STATUS_INIT + 4;
    /**
     * 下载错误
     */
    public static final int DOWNLOAD_STATUS_ERROR = DOWNLOAD_STATUS_INIT + 5;
    /**
     * 下载完毕
     */
    public static final int DOWNLOAD_STATUS_COMPLETED = DOWNLOAD_STATUS_INIT + 6;
    /**
     * 暂停下载
     */
    public static final int DOWNLOAD_STATUS_PAUSE = DOWNLOAD_STATUS_INIT + 7;
}
