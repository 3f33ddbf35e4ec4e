/*
 * Wraps one RecentBean list, play_info, on top of BaseBean; it stays null until setPlay_info is
 * called.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

/**
 * 最近播放栏目列表
 * 
 */
public class RecentTopBean extends BaseBean {
	private List<RecentBean> play_info;

	public List<RecentBean> getPlay_info() {
		return play_info;
	}

	public void setPlay_info(List<RecentBean> play_info) {
		this.play_info = play_info;
	}

	
}
