/*
 * Carries a list of banner strings and one nested object of six cover strings; it extends no base
 * class. The nested CoverInfoBean is an inner class, not a static one, so every instance is tied
 * to an enclosing RankBannerBean and outside code must create it as outer.new CoverInfoBean().
 * Nothing here creates one, so cover_info stays null until setCover_info is called.
 */
package com.dorvanix.cloudmusic.model;

import java.util.List;

public class RankBannerBean {
    /**
     * The list keeps whatever order it is given; nothing here checks for empty or duplicate
     * strings.
     */
    private List<String> banner_info;
    private CoverInfoBean cover_info;

    public List<String> getBanner_info() {
        return banner_info;
    }

    public void setBanner_info(List<String> banner_info) {
        this.banner_info = banner_info;
    }

    public CoverInfoBean getCover_info() {
        return cover_info;
    }

    public void setCover_info(CoverInfoBean cover_info) {
        this.cover_info = cover_info;
    }

    /**
     * Each of the six covers is an independent String with its own getter and setter and no
     * fallback, so an unset cover reads as null.
     */
    public class CoverInfoBean {
        private String popular_cover;
        private String folk_cover;
        private String musician_cover;
        private String accompany_cover;
        private String songs_cover;
        private String video_cover;

        public String getPopular_cover() {
            return popular_cover;
        }

        public void setPopular_cover(String popular_cover) {
            this.popular_cover = popular_cover;
        }

        public String getFolk_cover() {
            return folk_cover;
        }

        public void setFolk_cover(String folk_cover) {
            this.folk_cover = folk_cover;
        }

        public String getMusician_cover() {
            return musician_cover;
        }

        public void setMusician_cover(String musician_cover) {
            this.musician_cover = musician_cover;
        }

        public String getAccompany_cover() {
            return accompany_cover;
        }

        public void setAccompany_cover(String accompany_cover) {
            this.accompany_cover = accompany_cover;
        }

        public String getSongs_cover() {
            return songs_cover;
        }

        public void setSongs_cover(String songs_cover) {
            this.songs_cover = songs_cover;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public void setVideo_cover(String video_cover) {
            this.video_cover = video_cover;
        }
    }
}
