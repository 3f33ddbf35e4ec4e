/*
 * Pairs one src string with a list of url strings; getUrl returns the stored list itself, not a
 * copy.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

public class ImageUrl extends BaseBean {
    private String src;
    private List<String> url;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
