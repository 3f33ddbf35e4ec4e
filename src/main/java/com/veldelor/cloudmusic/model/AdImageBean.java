/*
 * An id, an image string and a link string; the setters store any value unchecked and the strings
 * stay null until set.
 */
package com.veldelor.cloudmusic.model;

public class AdImageBean extends BaseBean {
    private int id;
    private String image;
    private String link;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
}
