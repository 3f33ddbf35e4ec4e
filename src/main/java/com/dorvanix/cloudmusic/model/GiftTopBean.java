/*
 * Bean holding a list of GiftBean together with a money value kept as a string.
 */
package com.dorvanix.cloudmusic.model;

import java.util.List;

public class GiftTopBean extends BaseBean {
    private List<GiftBean> gift_info;
    /**
     * music_money : 7199536
     */

    private String music_money;

    public List<GiftBean> getGift_info() {
        return gift_info;
    }

    public void setGift_info(List<GiftBean> gift_info) {
        this.gift_info = gift_info;
    }

    /**
     * The money value is returned as the raw string it was set to; callers parse it if they need a
     * number.
     */
    public String getMusic_money() {
        return music_money;
    }

    public void setMusic_money(String music_money) {
        this.music_money = music_money;
    }
}
