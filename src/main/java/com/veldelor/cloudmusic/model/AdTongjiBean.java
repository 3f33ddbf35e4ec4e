/*
 * A price and a creation time, both kept as strings, with a nested UserDataBean; every field stays
 * null until its setter runs.
 */
package com.veldelor.cloudmusic.model;

public class AdTongjiBean extends BaseBean {
    private String price;
    private String create_time;
    private UserDataBean users;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public UserDataBean getUsers() {
        return users;
    }

    public void setUsers(UserDataBean users) {
        this.users = users;
    }
}
