/*
 * An is_download int and two prices, price and member_price, both kept as strings, so they must be
 * parsed before any arithmetic or comparison.
 */
package com.veldelor.cloudmusic.model;

public class CanDownBean extends BaseBean {
    private int is_download;
    private String price;
    private String member_price;

    public int getIs_download() {
        return is_download;
    }

    public void setIs_download(int is_download) {
        this.is_download = is_download;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }
}
