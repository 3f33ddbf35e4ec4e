/*
 * Holds image and link strings and an int time behind plain accessors. time reads 0 until set, and
 * the class gives no unit for it.
 */
package com.veldelor.cloudmusic.model;

public class StartBean extends BaseBean {
    private String image;
    private String link;
    private int time;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
