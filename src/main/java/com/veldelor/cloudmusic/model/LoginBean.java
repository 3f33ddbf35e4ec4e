/*
 * Holds token and sign strings behind plain accessors; both stay null until their setters run.
 */
package com.veldelor.cloudmusic.model;

public class LoginBean extends BaseBean {
    private String token;
    private String sign;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
