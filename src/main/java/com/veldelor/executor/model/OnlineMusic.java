/*
 * Carries the fields of one online song through getters only; whatever fills it must set the
 * private fields directly, and any field left out reads as null.
 */
package com.veldelor.executor.model;

/**
 * An online song as PlayOnlineMusic reads it. duration is "m:ss".
 */
public class OnlineMusic {

    private String song_id;
    private String title;
    private String artist_name;
    private String pic_small;
    private String lrclink;
    private String music_url;
    /**
     * Kept as text, for example "3:05"; turning it into milliseconds is left to the caller.
     */
    private String duration;

    public String getSong_id() {
        return song_id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public String getPic_small() {
        return pic_small;
    }

    public String getLrclink() {
        return lrclink;
    }

    public String getMusic_url() {
        return music_url;
    }

    public String getDuration() {
        return duration;
    }
}
