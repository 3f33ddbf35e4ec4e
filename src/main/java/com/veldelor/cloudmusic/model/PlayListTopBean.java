/*
 * Holds one PlayListBean list and, unlike most of its neighbours, does not extend BaseBean.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

/**
 * 栏目类列表查询
 * 
 */
public class PlayListTopBean {
	
	/**
	 * The field has no access modifier, so other classes in this package can read and write info
	 * directly, bypassing the accessors.
	 */
	List<PlayListBean> info;

	public List<PlayListBean> getInfo() {
		return info;
	}

	public void setInfo(List<PlayListBean> info) {
		this.info = info;
	}
	
	
}
