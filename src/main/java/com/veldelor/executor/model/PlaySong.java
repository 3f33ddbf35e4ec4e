/*
 * Keeps one play-history entry of a user. The realmGet$ and realmSet$ pairs and the plain
 * getSongId, getType, setType and setDate reach the same fields, so a write through one style is
 * seen by the other. userId and date can be set but not read here, and type has two setters
 * writing the one field.
 */
package com.veldelor.executor.model;

import io.realm.RealmObject;

/**
 * One row of the recent-play history in Realm, keyed by songId and ordered by date (seconds).
 * The screens read and write it through the realmGet$ / realmSet$ accessors.
 */
public class PlaySong extends RealmObject {

    private long songId;
    private String musicName;
    private String artist;
    private String albumData;
    private String data;
    private long duration;
    private String lrc;
    private boolean isLocal;
    private String userId;
    private int type;
    /**
     * Rows are ordered by this value, so every writer must store the same unit; one row in
     * milliseconds among rows in seconds would sort far ahead of the rest.
     */
    private long date;

    public long realmGet$songId() {
        return songId;
    }

    public void realmSet$songId(long songId) {
        this.songId = songId;
    }

    public String realmGet$musicName() {
        return musicName;
    }

    public void realmSet$musicName(String musicName) {
        this.musicName = musicName;
    }

    public String realmGet$artist() {
        return artist;
    }

    public void realmSet$artist(String artist) {
        this.artist = artist;
    }

    public String realmGet$albumData() {
        return albumData;
    }

    public void realmSet$albumData(String albumData) {
        this.albumData = albumData;
    }

    public String realmGet$data() {
        return data;
    }

    public void realmSet$data(String data) {
        this.data = data;
    }

    public long realmGet$duration() {
        return duration;
    }

    public void realmSet$duration(long duration) {
        this.duration = duration;
    }

    public String realmGet$lrc() {
        return lrc;
    }

    public void realmSet$lrc(String lrc) {
        this.lrc = lrc;
    }

    public boolean realmGet$isLocal() {
        return isLocal;
    }

    public void realmSet$isLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    public int realmGet$type() {
        return type;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }

    /**
     * Reads the same field as realmGet$songId.
     */
    public long getSongId() {
        return songId;
    }

    public int getType() {
        return type;
    }

    /**
     * Writes the same field as realmSet$type, so the last of the two calls wins.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
