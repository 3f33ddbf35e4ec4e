/*
 * Bean holding banner strings and a list of GoodsBean.
 */
package com.dorvanix.cloudmusic.model;

import java.util.List;

public class GoodsTopBean extends BaseBean {
    /**
     * Both lists stay null until set, and the getters hand back the stored list, not a copy.
     */
    private List<String> banner_info;
    private List<GoodsBean> shop_info;

    public List<String> getBanner_info() {
        return banner_info;
    }

    public void setBanner_info(List<String> banner_info) {
        this.banner_info = banner_info;
    }

    public List<GoodsBean> getShop_info() {
        return shop_info;
    }

    public void setShop_info(List<GoodsBean> shop_info) {
        this.shop_info = shop_info;
    }
}
