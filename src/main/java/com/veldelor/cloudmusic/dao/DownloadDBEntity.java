/*
 * Carries one download's row values between DownFileStore and its callers. The fields are set only
 * by the constructors and read through getters, so an entity does not change after it is built.
 */
package com.veldelor.cloudmusic.dao;

/**
 * One download row of DownFileStore (songs) or DownFileStore1 (videos). downloadStatus holds the
 * executor.DownloadStatus values: 2 while downloading, 5 once complete.
 */
public class DownloadDBEntity {

    private String downloadId;
    private long totalSize;
    private long completedSize;
    private String url;
    private String saveDirPath;
    private String fileName;
    private String artist;
    private int downloadStatus;
    private long duration;
    private String image;
    /**
     * An int rather than a boolean, matching the INT column it is stored in.
     */
    private int isVideo;

    /**
     * Leaves image null and isVideo 0, which DownFileStore.insert then writes into those columns.
     */
    public DownloadDBEntity(String downloadId, long totalSize, long completedSize, String url, String saveDirPath,
                            String fileName, String artist, int downloadStatus, long duration) {
        this.downloadId = downloadId;
        this.totalSize = totalSize;
        this.completedSize = completedSize;
        this.url = url;
        this.saveDirPath = saveDirPath;
        this.fileName = fileName;
        this.artist = artist;
        this.downloadStatus = downloadStatus;
        this.duration = duration;
    }

    /**
     * Runs the nine-argument constructor first, then sets the two extra fields;
     * DownFileStore.query builds every entity through this one.
     */
    public DownloadDBEntity(String downloadId, long totalSize, long completedSize, String url, String saveDirPath,
                            String fileName, String artist, int downloadStatus, long duration, String image, int isVideo) {
        this(downloadId, totalSize, completedSize, url, saveDirPath, fileName, artist, downloadStatus, duration);
        this.image = image;
        this.isVideo = isVideo;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    public String getUrl() {
        return url;
    }

    public String getSaveDirPath() {
        return saveDirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getArtist() {
        return artist;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public long getDuration() {
        return duration;
    }

    public String getImage() {
        return image;
    }

    public int getIsVideo() {
        return isVideo;
    }
}
