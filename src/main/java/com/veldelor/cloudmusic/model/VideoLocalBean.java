/*
 * Describes one video file on the device by its path, thumbnail path, duration and size, with
 * plain accessors and no checks.
 */
package com.veldelor.cloudmusic.model;

public class VideoLocalBean extends BaseBean {
    private String path;
    private String thumbPath;
    private int duration;
    /**
     * This is a long, unlike the int duration, so values past Integer.MAX_VALUE still fit.
     */
    private long size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
