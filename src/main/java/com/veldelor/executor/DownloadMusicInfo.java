package com.veldelor.executor;

/**
 * What Down / Down1 hand to the download service for one song: id, title, audio url, artist,
 * cover url, lyric url, duration (ms) and whether it is a video (1).
 */
public class DownloadMusicInfo {

    private String id;
    private String title;
    private String musicPath;
    private String artist;
    private String coverPath;
    private String lrcPath;
    private long duration;
    private int isvideo;

    public DownloadMusicInfo(String id, String title, String musicPath, String artist, String coverPath,
                             String lrcPath, long duration, int isvideo) {
        this.id = id;
        this.title = title;
        this.musicPath = musicPath;
        this.artist = artist;
        this.coverPath = coverPath;
        this.lrcPath = lrcPath;
        this.duration = duration;
        this.isvideo = isvideo;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public String getArtist() {
        return artist;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public long getDuration() {
        return duration;
    }

    public int getIsvideo() {
        return isvideo;
    }
}
