/*
 * Groups eight independent lists on top of BaseBean. Each list is set and read only through its
 * own getter and setter, and nothing links one list to another. A list that was never set reads as
 * null.
 */
package com.veldelor.cloudmusic.model;

import com.veldelor.cloudmusic.model.find.MessageBean2;

import java.util.List;

/**
 * 我最爱/视频、专辑、音乐
 * 
 */
public class MyLoveTopBean extends BaseBean {

	private List<CateBean> cate_info;
	private List<MyFocusBean> follow_info;
	private List<MusicOnlineBean> music_info;
	private List<VideoBean> video_info;
	/**
	 * sheet_info, info and dataVideo have the same VideoBean element type as video_info. Only the
	 * field a caller chooses tells these lists apart, so check the field name before moving data
	 * between them.
	 */
	private List<VideoBean> sheet_info;
	private List<VideoBean> info;
	private List<VideoBean> dataVideo;
	/**
	 * This list holds MessageBean2 elements, not VideoBean like video_info, so the two cannot be
	 * swapped.
	 */
	private List<MessageBean2> video_info2;
	
	
	public List<MessageBean2> getVideo_info2() {
		return video_info2;
	}

	public void setVideo_info2(List<MessageBean2> video_info2) {
		this.video_info2 = video_info2;
	}

	public List<VideoBean> getDataVideo() {
		return dataVideo;
	}

	public void setDataVideo(List<VideoBean> dataVideo) {
		this.dataVideo = dataVideo;
	}

	public List<VideoBean> getInfo() {
		return info;
	}

	public void setInfo(List<VideoBean> info) {
		this.info = info;
	}

	public List<CateBean> getCate_info() {
		return cate_info;
	}

	public void setCate_info(List<CateBean> cate_info) {
		this.cate_info = cate_info;
	}

	public List<VideoBean> getSheet_info() {
		return sheet_info;
	}

	public void setSheet_info(List<VideoBean> sheet_info) {
		this.sheet_info = sheet_info;
	}

	public List<MyFocusBean> getFollow_info() {
		return follow_info;
	}

	public void setFollow_info(List<MyFocusBean> follow_info) {
		this.follow_info = follow_info;
	}

	public List<MusicOnlineBean> getMusic_info() {
		return music_info;
	}

	public void setMusic_info(List<MusicOnlineBean> music_info) {
		this.music_info = music_info;
	}

	public List<VideoBean> getVideo_info() {
		return video_info;
	}

	public void setVideo_info(List<VideoBean> video_info) {
		this.video_info = video_info;
	}

}
