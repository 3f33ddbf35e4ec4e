/*
 * Wraps one PayBean, pay_info, on top of BaseBean; it stays null until it is set.
 */
package com.veldelor.cloudmusic.model;

public class PayTopBean extends BaseBean {
	private PayBean pay_info;

	public PayBean getPay_info() {
		return pay_info;
	}

	public void setPay_info(PayBean pay_info) {
		this.pay_info = pay_info;
	}
}
