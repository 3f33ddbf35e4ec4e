/*
 * Holds two RechargeBean lists, member_data and recharge_info, side by side on top of BaseBean.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

/**
 * 选择充值类型
 * 
 */
public class RechargeTopBean extends BaseBean {

	private List<RechargeBean> member_data;
	/**
	 * This list has the same element type as member_data; the two lists are set and read
	 * independently.
	 */
	private List<RechargeBean> recharge_info;

	public List<RechargeBean> getMember_data() {
		return member_data;
	}

	public void setMember_data(List<RechargeBean> member_data) {
		this.member_data = member_data;
	}

	public List<RechargeBean> getRecharge_info() {
		return recharge_info;
	}

	public void setRecharge_info(List<RechargeBean> recharge_info) {
		this.recharge_info = recharge_info;
	}

}
