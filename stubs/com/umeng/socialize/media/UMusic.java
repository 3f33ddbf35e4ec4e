// Stand-in for Umeng U-Share UMusic (com.umeng.socialize.media), written from the app's callers:
// the music URL plus the page the share card opens.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {

    private String targetUrl;

    public UMusic(String url) {
        super(url);
    }

    public void setmTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
