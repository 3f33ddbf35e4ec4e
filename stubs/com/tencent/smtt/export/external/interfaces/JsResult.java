// Stand-in for the Tencent X5 JsResult (com.tencent.smtt.export.external.interfaces), written from
// the app's callers, which only pass it on.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
}
