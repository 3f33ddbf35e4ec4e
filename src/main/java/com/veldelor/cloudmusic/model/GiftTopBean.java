/*
 * Carries a list of GiftBean in gift_info and music_money as a String, so any numeric use of
 * music_money needs parsing by the caller.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

public class GiftTopBean extends BaseBean {
    private List<GiftBean> gift_info;
    private String music_money;

    public List<GiftBean> getGift_info() {
        return gift_info;
    }

    public void setGift_info(List<GiftBean> gift_info) {
        this.gift_info = gift_info;
    }

    public String getMusic_money() {
        return music_money;
    }

    public void setMusic_money(String music_money) {
        this.music_money = music_money;
    }
}
