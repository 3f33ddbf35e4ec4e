/*
 * Wraps one PayBean under pay_info; it reads null until setPay_info is called.
 */
package com.dorvanix.cloudmusic.model;

public class PayTopBean extends BaseBean {
    private PayBean pay_info;

    public PayBean getPay_info() {
        return pay_info;
    }

    public void setPay_info(PayBean pay_info) {
        this.pay_info = pay_info;
    }
}
