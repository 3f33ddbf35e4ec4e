// Stand-in for Umeng U-Share UMWeb (com.umeng.socialize.media), written from the app's callers.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
