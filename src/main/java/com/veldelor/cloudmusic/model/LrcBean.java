package com.veldelor.cloudmusic.model;

/**
 * A lyric file found on the device: its file name and full path.
 */
public class LrcBean extends BaseBean {
    private String name;
    private String path;

    public LrcBean(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
