/*
 * Carries a bind flag with token and sign strings, each set independently. is_bind defaults to
 * false, and its getter isIs_bind gives the bean property is_bind.
 */
package com.dorvanix.cloudmusic.model;

public class ThirdUserBean extends BaseBean {
    private boolean is_bind;
    private String token;
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isIs_bind() {
        return is_bind;
    }

    public void setIs_bind(boolean is_bind) {
        this.is_bind = is_bind;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
