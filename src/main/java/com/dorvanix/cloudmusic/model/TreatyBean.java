/*
 * Holds nine String fields, each with a getter and setter and no checks, so null or empty values
 * pass through unchanged.
 */
package com.dorvanix.cloudmusic.model;

/**
 * TreatyTopBean uses this one type for both its info and kf_info, so any instance may have only
 * some of these fields set and the rest left null.
 */
public class TreatyBean extends BaseBean {
    private String kf_email;
    private String kf_mobile;
    private String user;
    private String privated;
    private String copyright;
    private String power;
    private String partnerd;
    private String luck_draw;
    private String advert;

    public String getKf_email() {
        return kf_email;
    }

    public void setKf_email(String kf_email) {
        this.kf_email = kf_email;
    }

    /**
     * The accessors for kf_mobile are named getMobile and setMobile, so bean-property tools see a
     * property called mobile while field-based mapping sees kf_mobile. Every other accessor
     * matches its field name.
     */
    public String getMobile() {
        return kf_mobile;
    }

    public void setMobile(String mobile) {
        this.kf_mobile = mobile;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPrivated() {
        return privated;
    }

    public void setPrivated(String privated) {
        this.privated = privated;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPartnerd() {
        return partnerd;
    }

    public void setPartnerd(String partnerd) {
        this.partnerd = partnerd;
    }

    public String getLuck_draw() {
        return luck_draw;
    }

    public void setLuck_draw(String luck_draw) {
        this.luck_draw = luck_draw;
    }

    public String getAdvert() {
        return advert;
    }

    public void setAdvert(String advert) {
        this.advert = advert;
    }
}
