// Stand-in for OkGo 3.0.x GetRequest (com.lzy.okgo.request), written from the app's callers.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }
}
