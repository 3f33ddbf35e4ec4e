/*
 * Holds the version label and download link for Android and for iOS as four independent text
 * fields, each with a direct getter and setter. Version numbers are strings, so any ordering
 * between them needs parsing that is not done here.
 */
package com.veldelor.cloudmusic.model;

public class VersionBean extends BaseBean {

    private String android_num;
    private String android_url;
    private String ios_num;
    private String ios_url;

    public String getAndroid_num() {
        return android_num;
    }

    public void setAndroid_num(String android_num) {
        this.android_num = android_num;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getIos_num() {
        return ios_num;
    }

    public void setIos_num(String ios_num) {
        this.ios_num = ios_num;
    }

    public String getIos_url() {
        return ios_url;
    }

    public void setIos_url(String ios_url) {
        this.ios_url = ios_url;
    }
}
