package com.veldelor.cloudmusic.model;

/**
 * One row of the VIP level list: an icon, a level label and its description.
 */
public class VipBean extends BaseBean {
    private int pic;
    private String lv;
    private String content;

    public VipBean(int pic, String lv, String content) {
        this.pic = pic;
        this.lv = lv;
        this.content = content;
    }

    public int getPic() {
        return pic;
    }

    public String getLv() {
        return lv;
    }

    public String getContent() {
        return content;
    }
}
