/*
 * Wraps a String array, src; the getter returns the stored array itself.
 */
package com.veldelor.cloudmusic.model;

public class ImageUrl1 extends BaseBean {
    private String[] src;

    public String[] getSrc() {
        return src;
    }

    public void setSrc(String[] src) {
        this.src = src;
    }
}
