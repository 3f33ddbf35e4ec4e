/*
 * Wraps a single GoodsBean1 in shop_info, which code in this package can also reach directly.
 */
package com.veldelor.cloudmusic.model;

public class GoodsDetailBean extends BaseBean {

    GoodsBean1 shop_info;

    public GoodsBean1 getShop_info() {
        return shop_info;
    }

    public void setShop_info(GoodsBean1 shop_info) {
        this.shop_info = shop_info;
    }
}
