/*
 * Aggregates eleven lists of song, song-sheet, new-song, accompaniment, musician and follow-id
 * entries plus one banner object, each exposed through a plain getter and setter pair. Nothing is
 * computed or validated. Getters return null for any field never set, and setters store the passed
 * reference directly. The banner field is typed by the nested BannerBean declared here, with top
 * and bottom strings, not by the package-level BannerBean that holds a string list.
 */
package com.veldelor.cloudmusic.model.find;

import com.veldelor.cloudmusic.model.BaseBean;

import java.util.List;

/**
 * json解析获取的bean
 */

public class FindTopBean extends BaseBean {

    //舞曲最新
    private List<SongsInfoBean> dance_info;
    //顶部轮播图
    private BannerBean banner_info;
    //热门主播
    private List<MusicianInfoBean> info;
    //关注的用户id
    private List<Integer> follow_info;
    //搜索歌曲
    private List<SongsInfoBean> search_info;
    //热门歌曲
    private List<SongsInfoBean> music_info;
    //热门歌单
    private List<SongSheetBean> sheet_info;
    //最新歌曲
    private List<NewSongsBean> news_song;
    //热门歌单
    private List<SongSheetBean> song_sheet;
    //为你推荐的歌曲
    private List<SongsInfoBean> songs_info;
    //热门伴奏
    private List<AccompanyInfoBean> accompany_info;
    //热门主播
    private List<MusicianInfoBean> musician_info;

    /**
     * As a non-static member class it shadows the package-level BannerBean inside FindTopBean.
     * Each instance needs an enclosing FindTopBean, so outside code must create it as outer.new
     * BannerBean().
     */
    public class BannerBean {

        /**
         * top and bottom are independent strings, and either may be null when unset.
         */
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

    public List<SongsInfoBean> getDance_info() {
        return dance_info;
    }

    public void setDance_info(List<SongsInfoBean> dance_info) {
        this.dance_info = dance_info;
    }

    /**
     * Returns the nested FindTopBean.BannerBean type, so code expecting the package-level
     * BannerBean gets a type mismatch here.
     */
    public BannerBean getBanner_info() {
        return banner_info;
    }

    public void setBanner_info(BannerBean banner_info) {
        this.banner_info = banner_info;
    }

    /**
     * info and musician_info share the element type MusicianInfoBean but are separate fields, so
     * setting one leaves the other unchanged.
     */
    public List<MusicianInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<MusicianInfoBean> info) {
        this.info = info;
    }

    /**
     * Follow ids are boxed Integer values, so elements can be null and must be compared with
     * equals rather than ==.
     */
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

    /**
     * sheet_info and song_sheet both hold SongSheetBean lists but are stored independently, so
     * reading one never returns data set through the other.
     */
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
