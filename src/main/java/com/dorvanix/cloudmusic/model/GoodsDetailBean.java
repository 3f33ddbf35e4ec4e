/*
 * Wrapper bean holding one GoodsBean1 in shop_info.
 */
package com.dorvanix.cloudmusic.model;

public class GoodsDetailBean extends BaseBean {
    /**
     * The field is package-private, so same-package code can reach it without the accessors.
     */
    GoodsBean1 shop_info;

    public GoodsBean1 getShop_info() {
        return shop_info;
    }

    public void setShop_info(GoodsBean1 shop_info) {
        this.shop_info = shop_info;
    }
}
