/*
 * Holds id, name and img as strings. Unlike the int id of GiftBean or GoodsBean, id here is text,
 * so comparing two ids needs equals rather than ==.
 */
package com.veldelor.cloudmusic.model;

public class LuckBean extends BaseBean {
    private String id;
    private String name;
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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
}
