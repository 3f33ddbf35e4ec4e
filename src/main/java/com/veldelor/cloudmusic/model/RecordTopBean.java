/*
 * Holds two RecordBean lists, cash_info and info, each with plain accessors, on top of BaseBean.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

/**
 * 提现记录
 * 
 */
public class RecordTopBean extends BaseBean {
	
	
	/**
	 * Neither field has an access modifier, so code in the same package can read and write them
	 * without the accessors.
	 */
	List<RecordBean> cash_info ;
	List<RecordBean> info;
	public List<RecordBean> getCash_info() {
		return cash_info;
	}
	public void setCash_info(List<RecordBean> cash_info) {
		this.cash_info = cash_info;
	}
	public List<RecordBean> getInfo() {
		return info;
	}
	public void setInfo(List<RecordBean> info) {
		this.info = info;
	}
	
}
