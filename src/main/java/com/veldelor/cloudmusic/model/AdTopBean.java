/*
 * Holds a price as a String alongside two AdBean lists, day_type and count_type, which share one
 * element type; the accessors keep the underscored field names.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

public class AdTopBean extends BaseBean {

    /**
     * Price is text, so any arithmetic on it needs the caller to parse it first.
     */
    private String price;

    private List<AdBean> day_type;

    private List<AdBean> count_type;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<AdBean> getDay_type() {
        return day_type;
    }

    public void setDay_type(List<AdBean> day_type) {
        this.day_type = day_type;
    }

    public List<AdBean> getCount_type() {
        return count_type;
    }

    public void setCount_type(List<AdBean> count_type) {
        this.count_type = count_type;
    }
}
