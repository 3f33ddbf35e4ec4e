package com.veldelor.executor.model;

import java.io.Serializable;

/**
 * One track as the player, the play queue and the song lists pass it around. The fields are read
 * and written directly; Serializable so it can travel in intents and RxManager events.
 */
public class MusicInfo implements Serializable {

    /** Play url or local file path. */
    public String data;
    public String musicName;
    public String artist;
    public long songId;
    public boolean islocal;
    /** Length in milliseconds. */
    public long duration;
    /** Cover image url. */
    public String header;
    /** Lyric url. */
    public String lrc;
    public int type;
    public String albumData;
    public int isVideo;
    public int albumId;
    public String albumName;
    public long artistId;
    public String folder;
    public int size;

    public String getHeader() {
        return header;
    }
}
