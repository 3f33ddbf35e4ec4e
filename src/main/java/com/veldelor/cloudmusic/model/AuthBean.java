/*
 * An avatar, a name and a desc string, each null until set.
 */
package com.veldelor.cloudmusic.model;

public class AuthBean extends BaseBean {
    private String avatar;
    private String name;
    private String desc;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
