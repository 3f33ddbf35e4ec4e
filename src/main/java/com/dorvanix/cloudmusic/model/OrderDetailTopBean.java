/*
 * Wraps one OrderDetailBean under order_detail; the getter returns null until the setter runs.
 */
package com.dorvanix.cloudmusic.model;

public class OrderDetailTopBean extends BaseBean {
    private OrderDetailBean order_detail;

    public OrderDetailBean getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(OrderDetailBean order_detail) {
        this.order_detail = order_detail;
    }
}
