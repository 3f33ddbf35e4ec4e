/*
 * One address: id, name, mobile, address text and an is_default flag, each set through its own
 * setter.
 */
package com.veldelor.cloudmusic.model;

public class AddressBean extends BaseBean {
    private int id;
    private String name;
    private String mobile;
    private String address;
    /**
     * An int, not a boolean; nothing here says which value marks the default, so the value is
     * passed on as given.
     */
    private int is_default;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
