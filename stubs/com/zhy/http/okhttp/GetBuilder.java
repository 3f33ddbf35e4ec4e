// Stand-in for okhttputils 2.x GetBuilder, written from the app's callers.
package com.zhy.http.okhttp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This stub takes no headers, tag or id, unlike okhttputils.
 */
public class GetBuilder {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(url, params);
    }
}
