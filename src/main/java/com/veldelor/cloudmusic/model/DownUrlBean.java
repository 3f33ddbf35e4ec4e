/*
 * Carries one String, android, behind a getter and setter; it is null until set.
 */
package com.veldelor.cloudmusic.model;

public class DownUrlBean extends BaseBean {
    private String android;

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }
}
