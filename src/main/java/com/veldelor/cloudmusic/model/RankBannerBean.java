/*
 * Models the data block sketched in the class comment: a list of banner strings plus a nested
 * cover object with six String fields. Unlike most beans here, it does not extend BaseBean. Every
 * field uses a plain getter and setter with no checks, so any value left unset reads as null.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

/**
 * "data": { 
 * "banner_info": [ 
 * "", 
 * "" 
 * ], 
 * "cover_info": { 
 * "popular_cover": "", 
 * "folk_cover": "", 
 * "musician_cover": "", 
 * "accompany_cover": "", 
 * "songs_cover": "", 
 * "video_cover": "" 
 * } 
 * }，
 */
public class RankBannerBean {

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
	 * CoverInfoBean is a non-static inner class, so each instance is tied to an enclosing
	 * RankBannerBean. Code outside an instance of the outer class must create it as outer.new
	 * CoverInfoBean(), not with a plain new CoverInfoBean(). Keep this in mind when building one
	 * by hand.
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
