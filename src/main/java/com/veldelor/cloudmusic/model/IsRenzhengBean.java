/*
 * Holds two int codes, status and type, and eleven String fields, among them name, mobile,
 * address, id_card and several image strings. Each field has a plain getter and setter and no
 * other logic, and the strings stay null until set.
 */
package com.veldelor.cloudmusic.model;

public class IsRenzhengBean extends BaseBean {
    /**
     * status and type are bare ints with no constants shown here. Both read 0 until set, so a bean
     * whose input lacked them cannot be told apart from one whose input sent 0.
     */
    private int status;
    private int type;
    private String name;
    private String mobile;
    /**
     * The field is named wechar_no exactly. A mapper that matches keys by field name, as Gson
     * does, would fill it only from a key spelled the same way.
     */
    private String wechar_no;
    private String id_card;
    private String address;
    private String desc;
    /**
     * id_face, id_back and id_hold are plain strings, stored and returned exactly as given.
     */
    private String id_face;
    private String id_back;
    private String id_hold;
    private String avatar;
    private String other;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getWechar_no() {
        return wechar_no;
    }

    public void setWechar_no(String wechar_no) {
        this.wechar_no = wechar_no;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId_face() {
        return id_face;
    }

    public void setId_face(String id_face) {
        this.id_face = id_face;
    }

    public String getId_back() {
        return id_back;
    }

    public void setId_back(String id_back) {
        this.id_back = id_back;
    }

    public String getId_hold() {
        return id_hold;
    }

    public void setId_hold(String id_hold) {
        this.id_hold = id_hold;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
