/*
 * Holds music_money, desc, create_time and cash_price as strings plus an int state, each through
 * plain accessors.
 */
package com.veldelor.cloudmusic.model;

public class RecordBean extends BaseBean {
    /**
     * music_money and cash_price are text, so a total over several records needs each value
     * parsed.
     */
    private String music_money;
    private String desc;
    private String create_time;
    /**
     * state is the only numeric field and reads 0 until set; no constants for its values are
     * defined here.
     */
    private int state;
    private String cash_price;

    public String getMusic_money() {
        return music_money;
    }

    public void setMusic_money(String music_money) {
        this.music_money = music_money;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCash_price() {
        return cash_price;
    }

    public void setCash_price(String cash_price) {
        this.cash_price = cash_price;
    }
}
