/*
 * Price bean with a base price and two lists of AdBean options; values are stored and returned as
 * given.
 */
package com.dorvanix.cloudmusic.model;

import java.util.List;

public class AdTopBean extends BaseBean {


    /**
     * price : 0.1
     * day_type : [{"ad_price":"10.00","days":"10"},{"ad_price":"20.00","days":"20"},{"ad_price":"30.00","days":"30"}]
     * count_type : [{"ad_price":"50.00","days":"10"},{"ad_price":"99.00","days":"50"},{"ad_price":"199.00","days":"100"}]
     */

    private String price;
    /**
     * Both lists use the same element type and are told apart only by their field, so code reading
     * them must pick the right getter.
     */
    private List<AdBean> day_type;
    private List<AdBean> count_type;

    public String getPrice() {
        return price;
    }

    /**
     * The price stays a string and is not parsed here, so any arithmetic on it needs conversion by
     * the caller.
     */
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
