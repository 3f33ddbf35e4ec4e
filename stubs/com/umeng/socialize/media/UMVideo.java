// Stand-in for Umeng U-Share UMVideo (com.umeng.socialize.media), written from the app's callers.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {

    public UMVideo(String url) {
        super(url);
    }
}
