/*
 * A list of AdTongjiBean entries plus a profit string; info is null, not empty, until setInfo
 * runs.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

public class AdTongjiTopBean extends BaseBean {
    private List<AdTongjiBean> info;
    private String profit;

    public List<AdTongjiBean> getInfo() {
        return info;
    }

    public void setInfo(List<AdTongjiBean> info) {
        this.info = info;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
