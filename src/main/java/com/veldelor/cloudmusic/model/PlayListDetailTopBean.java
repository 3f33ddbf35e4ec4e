/*
 * Pairs one PlayListDetailBean, sheet_info, with an is_collect flag on top of BaseBean.
 */
package com.veldelor.cloudmusic.model;

/**
 * 栏目收集中
 * 
 */
public class PlayListDetailTopBean extends BaseBean {

	private PlayListDetailBean sheet_info;
	/**
	 * A primitive boolean, so it reads false until set. Adding the usual "is" prefix for boolean
	 * getters gives the name isIs_collect.
	 */
	private boolean is_collect;

	public PlayListDetailBean getSheet_info() {
		return sheet_info;
	}

	public void setSheet_info(PlayListDetailBean sheet_info) {
		this.sheet_info = sheet_info;
	}

	public boolean isIs_collect() {
		return is_collect;
	}

	public void setIs_collect(boolean is_collect) {
		this.is_collect = is_collect;
	}

}
