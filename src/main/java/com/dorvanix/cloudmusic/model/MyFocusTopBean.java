/*
 * Generic wrapper holding one follow_info list whose element type the caller chooses through T.
 */
package com.dorvanix.cloudmusic.model;

import java.util.List;

public class MyFocusTopBean<T> extends BaseBean {
    private List<T> follow_info;

    public List<T> getFollow_info() {
        return follow_info;
    }

    public void setFollow_info(List<T> follow_info) {
        this.follow_info = follow_info;
    }
}
