/*
 * Holds one string list; the setter keeps the caller's reference, so null stays null and later
 * edits to that list show through.
 */
package com.veldelor.cloudmusic.model.find;

import com.veldelor.cloudmusic.model.BaseBean;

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
