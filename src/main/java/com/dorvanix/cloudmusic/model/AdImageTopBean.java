/*
 * Wrapper bean holding one AdImageBean in image, which stays null until set.
 */
package com.dorvanix.cloudmusic.model;

public class AdImageTopBean extends BaseBean {

    private AdImageBean image;

    public AdImageBean getImage() {
        return image;
    }

    public void setImage(AdImageBean image) {
        this.image = image;
    }
}
