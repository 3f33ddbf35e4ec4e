/*
 * Carries a single OrderDetailBean on top of BaseBean; order_detail stays null until
 * setOrder_detail is called.
 */
package com.veldelor.cloudmusic.model;

public class OrderDetailTopBean extends BaseBean {
	private OrderDetailBean order_detail;

	public OrderDetailBean getOrder_detail() {
		return order_detail;
	}

	public void setOrder_detail(OrderDetailBean order_detail) {
		this.order_detail = order_detail;
	}
	
}
