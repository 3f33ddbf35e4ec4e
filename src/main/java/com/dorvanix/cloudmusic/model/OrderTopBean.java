/*
 * Pairs a list of orders with three order counts kept as separate ints. Nothing here ties the
 * counts to the list, so they need not match its size.
 */
package com.dorvanix.cloudmusic.model;

import java.util.List;

public class OrderTopBean extends BaseBean {
    private List<OrderBean> order_list;
    /**
     * The three counts are primitive ints, so an unset count reads as 0 rather than null, and a
     * missing count cannot be told apart from zero.
     */
    private int completed_num;  //已完成待提成的数量
    private int backOrder_num;  //提成失败的数量
    private int received_num;  //提成成功的数量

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
