/*
 * Holds one follow_info list whose element type T is chosen by each user of the class; the getter
 * returns the stored list itself.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

public class MyFocusTopBean<T> extends BaseBean {
	private List<T> follow_info;

	public List<T> getFollow_info() {
		return follow_info;
	}

	public void setFollow_info(List<T> follow_info) {
		this.follow_info = follow_info;
	}
	
}
