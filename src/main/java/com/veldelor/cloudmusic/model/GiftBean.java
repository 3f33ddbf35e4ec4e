/*
 * Holds an int id and int price with String name and img fields behind plain accessors. The ints
 * read 0 and the strings null until their setters run.
 */
package com.veldelor.cloudmusic.model;

public class GiftBean extends BaseBean {
    private int id;
    private String name;
    private String img;
    private int price;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
