/*
 * Holds one track filled field by field through setters, with no getters and no checks here, so
 * any field left unset keeps Java's default: null for the texts and for type, zero for id and
 * duration.
 */
package com.veldelor.executor.model;

/**
 * The track PlayOnlineMusic builds for the player: paths of the audio, lyric and cover, and the
 * duration in milliseconds.
 */
public class Music {

    /**
     * Names the track's source; the value is stored as given and is never compared with path.
     */
    public enum Type {
        LOCAL,
        ONLINE
    }

    private long id;
    private Type type;
    private String title;
    private String artist;
    private String album;
    private String path;
    private String lrcPath;
    private String coverPath;
    private long duration;

    public void setId(long id) {
        this.id = id;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLrcPath(String lrcPath) {
        this.lrcPath = lrcPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
