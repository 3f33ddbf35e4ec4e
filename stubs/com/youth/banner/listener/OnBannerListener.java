// Stand-in for Banner (com.youth.banner:banner 1.4.10), listener.OnBannerListener. Written from the
// app's callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
