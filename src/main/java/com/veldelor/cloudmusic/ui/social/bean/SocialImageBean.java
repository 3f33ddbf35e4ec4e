/*
 * Holds one image string, the element type of SocialUserBean's image list.
 */
package com.veldelor.cloudmusic.ui.social.bean;

import com.veldelor.cloudmusic.model.BaseBean;

public class SocialImageBean extends BaseBean {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
