/*
 * Wraps one StartBean, info, on top of BaseBean; note that the type is StartBean, not StarBean.
 */
package com.veldelor.cloudmusic.model;

/**
 * 获取登录用户信息
 * 
 */
public class StarTopBean extends BaseBean {

	private StartBean info;

	public StartBean getInfo() {
		return info;
	}

	public void setInfo(StartBean info) {
		this.info = info;
	}
}
