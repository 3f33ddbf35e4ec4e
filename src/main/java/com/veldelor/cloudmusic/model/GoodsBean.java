/*
 * Holds an int id plus String name, price and images fields behind plain accessors. price is kept
 * as text rather than a number, so callers that do arithmetic on it must parse it first.
 */
package com.veldelor.cloudmusic.model;

public class GoodsBean extends BaseBean {
    private int id;
    private String name;
    private String price;
    private String images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
