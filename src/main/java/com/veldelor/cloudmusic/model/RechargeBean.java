/*
 * Holds six strings, name through month, behind plain accessors.
 */
package com.veldelor.cloudmusic.model;

public class RechargeBean extends BaseBean {
    private String name;
    private String price;
    /**
     * curr_price and original_price, like price, are text. Finding the difference between them
     * needs both parsed first; for example, "45" and "30" give 15.
     */
    private String curr_price;
    private String original_price;
    private String reward_num;
    /**
     * reward_num and month are strings too, so a missing value reads null rather than 0.
     */
    private String month;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurr_price() {
        return curr_price;
    }

    public void setCurr_price(String curr_price) {
        this.curr_price = curr_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getReward_num() {
        return reward_num;
    }

    public void setReward_num(String reward_num) {
        this.reward_num = reward_num;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
