/*
 * Plain data holder: each getter and setter returns or stores its field unchanged, with no checks.
 * Until set, the numbers are 0, select is false and the other fields, the image list included, are
 * null.
 */
package com.veldelor.cloudmusic.ui.social.bean;

import com.veldelor.cloudmusic.model.BaseBean;

import java.util.List;

/**
 * A recommended user on the sign-up recommendation list, with a strip of images. select is kept
 * on the client for the row's tick.
 */
public class SocialUserBean extends BaseBean {
    /**
     * A long, so ids beyond the int range fit.
     */
    private long userId;
    private String header;
    private String homesickId;
    private String sex;
    private int role;
    private String cityName;
    private int isAuthority;
    /**
     * getList returns this list itself, not a copy, so changes made through it show here.
     */
    private List<SocialImageBean> list;
    /**
     * Not checked or reset anywhere in this class; whoever draws the row sets it and reads it
     * back.
     */
    private boolean select;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getHomesickId() {
        return homesickId;
    }

    public void setHomesickId(String homesickId) {
        this.homesickId = homesickId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getIsAuthority() {
        return isAuthority;
    }

    public void setIsAuthority(int isAuthority) {
        this.isAuthority = isAuthority;
    }

    public List<SocialImageBean> getList() {
        return list;
    }

    public void setList(List<SocialImageBean> list) {
        this.list = list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
