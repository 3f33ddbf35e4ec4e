/*
 * Holds one AdImageBean in image, which stays null until setImage is called.
 */
package com.veldelor.cloudmusic.model;

public class AdImageTopBean extends BaseBean {
    private AdImageBean image;

    public AdImageBean getImage() {
        return image;
    }

    public void setImage(AdImageBean image) {
        this.image = image;
    }
}
