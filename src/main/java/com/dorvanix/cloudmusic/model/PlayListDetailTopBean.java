/*
 * Pairs one PlayListDetailBean with an is_collect flag. The flag defaults to false, and its getter
 * isIs_collect maps to the bean property is_collect.
 */
package com.dorvanix.cloudmusic.model;

public class PlayListDetailTopBean extends BaseBean {
    private boolean is_collect;
    private PlayListDetailBean sheet_info;

    public PlayListDetailBean getSheet_info() {
        return sheet_info;
    }

    public void setSheet_info(PlayListDetailBean sheet_info) {
        this.sheet_info = sheet_info;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }
}
