// Stand-in for the Tencent X5 WebResourceRequest (com.tencent.smtt.export.external.interfaces),
// written from the app's callers.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {

    Uri getUrl();
}
