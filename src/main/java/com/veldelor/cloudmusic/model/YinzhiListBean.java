/*
 * Holds three strings, music, music_HQ and music_SQ, each with a getter and setter. Any of them is
 * null until set, so a caller that picks one must check it.
 */
package com.veldelor.cloudmusic.model;

public class YinzhiListBean extends BaseBean {
    private String music;
    private String music_HQ;
    private String music_SQ;

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public String getMusic_HQ() {
        return music_HQ;
    }

    public void setMusic_HQ(String music_HQ) {
        this.music_HQ = music_HQ;
    }

    public String getMusic_SQ() {
        return music_SQ;
    }

    public void setMusic_SQ(String music_SQ) {
        this.music_SQ = music_SQ;
    }
}
