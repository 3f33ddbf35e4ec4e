/*
 * Declares a second grouping of lists close to FindTopBean, but with no banner and no dance list,
 * and with info typed as a list of SongsInfoBean rather than MusicianInfoBean. Every accessor only
 * stores or returns the list reference, and anything never set reads as null. Because the other
 * field names and types match FindTopBean, a value copied between the two beans type-checks for
 * every list except info.
 */
package com.dorvanix.cloudmusic.model.find;

import com.dorvanix.cloudmusic.model.BaseBean;

import java.util.List;

public class FindTopBean1 extends BaseBean {

    private List<AccompanyInfoBean> accompany_info;//伴奏
    /**
     * Held as SongsInfoBean here, so getInfo returns a different element type from
     * FindTopBean.getInfo despite having the same name.
     */
    private List<SongsInfoBean> info;
    /**
     * Boxed ids, so a null element is possible, and equality checks should use equals rather than
     * ==.
     */
    private List<Integer> follow_info;
    private List<SongsInfoBean> search_info;//热搜
    private List<SongsInfoBean> music_info;
    /**
     * This field and song_sheet share the SongSheetBean type, so only the field name separates
     * them.
     */
    private List<SongSheetBean> sheet_info;//歌单
    private List<NewSongsBean> news_song;//新歌曲
    private List<SongSheetBean> song_sheet;
    private List<SongsInfoBean> songs_info;
    private List<MusicianInfoBean> musician_info;//音乐人

    public List<SongsInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<SongsInfoBean> info) {
        this.info = info;
    }

    public List<Integer> getFollow_info() {
        return follow_info;
    }

    public void setFollow_info(List<Integer> follow_info) {
        this.follow_info = follow_info;
    }

    public List<SongsInfoBean> getSearch_info() {
        return search_info;
    }

    public void setSearch_info(List<SongsInfoBean> search_info) {
        this.search_info = search_info;
    }

    public List<SongsInfoBean> getMusic_info() {
        return music_info;
    }

    public void setMusic_info(List<SongsInfoBean> music_info) {
        this.music_info = music_info;
    }

    public List<SongSheetBean> getSheet_info() {
        return sheet_info;
    }

    public void setSheet_info(List<SongSheetBean> sheet_info) {
        this.sheet_info = sheet_info;
    }

    public List<NewSongsBean> getNews_song() {
        return news_song;
    }

    public void setNews_song(List<NewSongsBean> news_song) {
        this.news_song = news_song;
    }

    public List<SongSheetBean> getSong_sheet() {
        return song_sheet;
    }

    public void setSong_sheet(List<SongSheetBean> song_sheet) {
        this.song_sheet = song_sheet;
    }

    public List<SongsInfoBean> getSongs_info() {
        return songs_info;
    }

    public void setSongs_info(List<SongsInfoBean> songs_info) {
        this.songs_info = songs_info;
    }

    public List<AccompanyInfoBean> getAccompany_info() {
        return accompany_info;
    }

    public void setAccompany_info(List<AccompanyInfoBean> accompany_info) {
        this.accompany_info = accompany_info;
    }

    public List<MusicianInfoBean> getMusician_info() {
        return musician_info;
    }

    public void setMusician_info(List<MusicianInfoBean> musician_info) {
        this.musician_info = musician_info;
    }
}
