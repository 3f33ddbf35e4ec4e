// Stand-in for the youxiao SSP ad SDK (com.youxiao.ssp, vendor AAR), written from the app's callers
// (SplashActivity, HomeFragment, CircleFragment, VideoDetail(2)Fragment): loads no ad and reports
// that on the main thread, so the screens go on without one.
package com.youxiao.ssp.ad.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.youxiao.ssp.ad.listener.AdLoadAdapter;

public class AdClient {

    private static final int NO_AD = -1;

    public AdClient(Activity activity) {
    }

    public void requestSplashAd(ViewGroup container, String slotId, AdLoadAdapter listener) {
        reportNoAd(listener);
    }

    public void requestBannerAd(ViewGroup container, String slotId, AdLoadAdapter listener) {
        reportNoAd(listener);
    }

    private void reportNoAd(final AdLoadAdapter listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD, "no ad");
            }
        });
    }
}
