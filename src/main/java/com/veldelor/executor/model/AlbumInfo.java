package com.veldelor.executor.model;

/**
 * A local album as MusicUtils reads it from the media store.
 */
public class AlbumInfo {

    public String album_name;
    public int album_id;
    /** Album-art uri. */
    public String album_art;
    public String album_artist;
    public int number_of_songs;
}
