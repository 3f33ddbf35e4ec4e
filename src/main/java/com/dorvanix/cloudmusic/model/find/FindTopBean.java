/*
 * Gathers several lists in one bean: song, sheet, new-song, accompaniment and musician lists, a
 * list of integer ids, and a banner object. Each list is stored and returned as the same
 * reference, with no copying or checks. A list that was never set reads as null, so callers should
 * test it before iterating. The banner type is the nested class declared at the end of this file.
 */
package com.dorvanix.cloudmusic.model.find;

import com.dorvanix.cloudmusic.model.BaseBean;

import java.util.List;

public class FindTopBean extends BaseBean {

    /**
     * Inside this class, BannerBean resolves to the inner class below, which shadows the
     * package-level BannerBean of the same name. The two are different types and cannot stand in
     * for each other.
     */
    private BannerBean banner_info;//banner图
    private List<AccompanyInfoBean> accompany_info;//伴奏
    /**
     * FindTopBean1 declares info with SongsInfoBean elements instead, so code that moves data
     * between the two beans must not assume one element type for info.
     */
    private List<MusicianInfoBean> info;//人气音乐人-音乐人
    private List<MusicianInfoBean> musician_info;//达人音乐人-音乐人
    /**
     * Holds boxed Integer values, so an element may be null, and two equal ids outside the small
     * cached range, such as 1000 and 1000, can differ under ==. Compare them with equals.
     */
    private List<Integer> follow_info;  //id集合
    private List<SongsInfoBean> search_info;//热搜
    private List<SongsInfoBean> dance_info;//舞蹈
    private List<SongsInfoBean> music_info;//热门歌曲
    private List<SongSheetBean> sheet_info;//热门歌单
    private List<NewSongsBean> news_song;//新歌日榜
    /**
     * This field and sheet_info share the SongSheetBean element type, so only the field name tells
     * the two lists apart.
     */
    private List<SongSheetBean> song_sheet;//新歌新碟
    private List<SongsInfoBean> songs_info;//推荐新歌

    public List<SongsInfoBean> getDance_info() {
        return dance_info;
    }

    public void setDance_info(List<SongsInfoBean> dance_info) {
        this.dance_info = dance_info;
    }

    public BannerBean getBanner_info() {
        return banner_info;
    }

    public void setBanner_info(BannerBean banner_info) {
        this.banner_info = banner_info;
    }

    public List<MusicianInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<MusicianInfoBean> info) {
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

    /**
     * A non-static inner class, so each instance is tied to an enclosing FindTopBean, and outside
     * code must create one as outer.new BannerBean(). It holds only the two strings top and
     * bottom.
     */
    public class BannerBean {

        private String top;
        private String bottom;

        public String getTop() {
            return top;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public String getBottom() {
            return bottom;
        }

        public void setBottom(String bottom) {
            this.bottom = bottom;
        }
    }
}
