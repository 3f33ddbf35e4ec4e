/*
 * Holds two RechargeBean lists, member_data and recharge_info. They share one element type, so the
 * field, not the type, tells the entries apart, and either list may be null when unset.
 */
package com.dorvanix.cloudmusic.model;

import java.util.List;

public class RechargeTopBean extends BaseBean {
    private List<RechargeBean> member_data;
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
