/*
 * Holds one list of banner strings. The setter keeps the caller's list, so edits to that list show
 * through the getter.
 */
package com.dorvanix.cloudmusic.model.find;

import com.dorvanix.cloudmusic.model.BaseBean;

import java.util.List;

public class BannerBean extends BaseBean {

    private List<String> banner_info;

    public List<String> getBanner_info() {
        return banner_info;
    }

    public void setBanner_info(List<String> banner_info) {
        this.banner_info = banner_info;
    }

}
