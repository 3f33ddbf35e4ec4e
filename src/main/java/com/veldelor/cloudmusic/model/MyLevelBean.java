/*
 * Holds an int level, avatar and text strings, and two doubles, need and curr_count, each behind a
 * plain getter and setter.
 */
package com.veldelor.cloudmusic.model;

public class MyLevelBean extends BaseBean {
    private int level;
    private String avatar;
    private String text;
    /**
     * need and curr_count are doubles, so a value such as 2.5 is kept as 2.5 rather than cut to 2,
     * as an int field would store it.
     */
    private double need;
    private double curr_count;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public double getNeed() {
        return need;
    }

    public void setNeed(double need) {
        this.need = need;
    }

    public double getCurr_count() {
        return curr_count;
    }

    public void setCurr_count(double curr_count) {
        this.curr_count = curr_count;
    }
}
