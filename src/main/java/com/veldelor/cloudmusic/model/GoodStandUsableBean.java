/*
 * Carries a single int, store, which reads 0 until its setter runs.
 */
package com.veldelor.cloudmusic.model;

public class GoodStandUsableBean extends BaseBean {
    private int store;

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }
}
