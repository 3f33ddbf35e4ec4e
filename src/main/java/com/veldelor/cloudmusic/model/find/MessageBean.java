/*
 * Holds one message: an id, title, content, des, image, a creation time and a read flag, each
 * behind a plain getter and setter.
 */
package com.veldelor.cloudmusic.model.find;

import com.veldelor.cloudmusic.model.BaseBean;

public class MessageBean extends BaseBean {
    private int id;
    private String title;
    private String content;
    private String des;
    private String image;
    /**
     * Because this is a String, sorting messages by time needs parsing outside this class.
     */
    private String create_time;
    /**
     * Defaults to false, so a message whose flag was never set reads as unread; the accessor is
     * named isIs_read because the field name already begins with is.
     */
    private boolean is_read;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }
}
