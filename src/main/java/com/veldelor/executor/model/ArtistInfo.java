package com.veldelor.executor.model;

/**
 * A local artist as MusicUtils reads it from the media store; num is the number of songs.
 */
public class ArtistInfo {

    private String id;
    private String name;
    private int num;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }
}
