/*
 * Carries a single name string that stays null until set.
 */
package com.veldelor.cloudmusic.model;

public class SearchBean extends BaseBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
