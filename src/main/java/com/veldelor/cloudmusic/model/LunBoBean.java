/*
 * Carries a single int, type, that reads 0 until set.
 */
package com.veldelor.cloudmusic.model;

public class LunBoBean extends BaseBean {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
