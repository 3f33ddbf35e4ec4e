/*
 * Pairs a list of OrderBean entries with three int counts, all stored as plain fields with simple
 * accessors.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

public class OrderTopBean extends BaseBean {
	private List<OrderBean> order_list;
	/**
	 * The three counts are primitive ints, so an unset count reads as 0, not null. Nothing here
	 * checks them against the size of order_list.
	 */
	private int completed_num;// 待完成
	private int backOrder_num;// 返单中
	private int received_num;// 已领取
	
	public List<OrderBean> getOrder_list() {
		return order_list;
	}
	public void setOrder_list(List<OrderBean> order_list) {
		this.order_list = order_list;
	}
	public int getCompleted_num() {
		return completed_num;
	}
	public void setCompleted_num(int completed_num) {
		this.completed_num = completed_num;
	}
	public int getBackOrder_num() {
		return backOrder_num;
	}
	public void setBackOrder_num(int backOrder_num) {
		this.backOrder_num = backOrder_num;
	}
	public int getReceived_num() {
		return received_num;
	}
	public void setReceived_num(int received_num) {
		this.received_num = received_num;
	}
}
