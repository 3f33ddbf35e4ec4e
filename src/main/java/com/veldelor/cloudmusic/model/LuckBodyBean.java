/*
 * Pairs an int id with a msg string; id reads 0 and msg null until set.
 */
package com.veldelor.cloudmusic.model;

public class LuckBodyBean extends BaseBean {
    private int id;
    private String msg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
