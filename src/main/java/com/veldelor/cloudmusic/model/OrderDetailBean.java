/*
 * Holds the same product and text fields as OrderBean, without id and state, and adds a nested
 * AddressBean. Each field is reached through a plain getter and setter.
 */
package com.veldelor.cloudmusic.model;

public class OrderDetailBean extends BaseBean {
    private String prod_name;
    private String prod_img;
    private String specs;
    /**
     * price and number stay strings here, as they do in OrderBean.
     */
    private String price;
    private String number;
    private String create_time;
    /**
     * The getter returns the stored AddressBean itself, so changing it through the getter changes
     * this bean too. It is null until setAddress runs.
     */
    private AddressBean address;

    public String getProd_name() {
        return prod_name;
    }

    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }

    public String getProd_img() {
        return prod_img;
    }

    public void setProd_img(String prod_img) {
        this.prod_img = prod_img;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }
}
