// Stand-in for the Tencent X5 WebResourceResponse (com.tencent.smtt.export.external.interfaces),
// written from the app's callers, which only return it from shouldInterceptRequest: it is the
// platform's response, so the wrapped android.webkit.WebView can serve it as it is.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

public class WebResourceResponse extends android.webkit.WebResourceResponse {

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}
