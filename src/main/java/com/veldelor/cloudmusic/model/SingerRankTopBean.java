/*
 * Wraps one list of SingerRankBean entries, info, on top of BaseBean; it stays null until set.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

/**
 * 分页获取用户信息
 * 
 */
public class SingerRankTopBean extends BaseBean {
	

	private List<SingerRankBean> info;

	public List<SingerRankBean> getInfo() {
		return info;
	}

	public void setInfo(List<SingerRankBean> info) {
		this.info = info;
	}
	
}
