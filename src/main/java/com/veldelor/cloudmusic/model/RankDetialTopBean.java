/*
 * Carries two lists of the same RankDetailBean type, info and video_info, on top of BaseBean.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

/**
 * 栏目详情返回包含两个数据类型 此处是数据一样数据类型不一样，所以二个实体
 * 
 */
public class RankDetialTopBean extends BaseBean {

	private List<RankDetailBean> info;
	/**
	 * This list has the same element type as info; only the field a caller sets or reads tells the
	 * two apart.
	 */
	private List<RankDetailBean> video_info;

	public List<RankDetailBean> getInfo() {
		return info;
	}

	public void setInfo(List<RankDetailBean> info) {
		this.info = info;
	}

	public List<RankDetailBean> getVideo_info() {
		return video_info;
	}

	public void setVideo_info(List<RankDetailBean> video_info) {
		this.video_info = video_info;
	}
}
