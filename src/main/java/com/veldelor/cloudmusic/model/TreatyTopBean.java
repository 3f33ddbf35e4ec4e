/*
 * Holds two separate TreatyBean references, kf_info and info; setting one leaves the other
 * unchanged.
 */
package com.veldelor.cloudmusic.model;

/**
 * 关于条约
 * 
 */
public class TreatyTopBean extends BaseBean {
	private TreatyBean kf_info;

	public TreatyBean getKf_info() {
		return kf_info;
	}

	public void setKf_info(TreatyBean kf_info) {
		this.kf_info = kf_info;
	}

	/**
	 * info is declared after kf_info's accessors and has its own getter and setter below; it is
	 * null until set.
	 */
	private TreatyBean info;

	public TreatyBean getInfo() {
		return info;
	}

	public void setInfo(TreatyBean info) {
		this.info = info;
	}
	
}
