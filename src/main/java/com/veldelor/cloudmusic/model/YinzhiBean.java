/*
 * Pairs a name with an int pos in a plain holder; pos reads 0 until setPos is called.
 */
package com.veldelor.cloudmusic.model;

public class YinzhiBean extends BaseBean {
    private String name;
    private int pos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
