/*
 * A record with a type, key, value, image, price and state, two time strings and two long times,
 * and a nested UserDataBean. The fields are set one by one through setters with no checks, so any
 * of them may be unset.
 */
package com.veldelor.cloudmusic.model;

public class AdRecordBean extends BaseBean {
    private int type;
    private int key;
    private String value;
    private String image;
    /**
     * show_time and expire_time are strings while tmp_time and now_time are longs, so comparing
     * the two kinds needs a conversion first.
     */
    private String show_time;
    private String expire_time;
    private String price;
    private int state;
    private long tmp_time;
    private long now_time;
    /**
     * Nested user; null until setUsers is called.
     */
    private UserDataBean users;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShow_time() {
        return show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTmp_time() {
        return tmp_time;
    }

    public void setTmp_time(long tmp_time) {
        this.tmp_time = tmp_time;
    }

    public long getNow_time() {
        return now_time;
    }

    public void setNow_time(long now_time) {
        this.now_time = now_time;
    }

    public UserDataBean getUsers() {
        return users;
    }

    public void setUsers(UserDataBean users) {
        this.users = users;
    }
}
