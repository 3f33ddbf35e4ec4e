// Stand-in for the youxiao SSP ad SDK's AdLoadAdapter (com.youxiao.ssp.ad.listener), written from the
// app's callers: every callback does nothing unless overridden.
package com.youxiao.ssp.ad.listener;

import com.youxiao.ssp.ad.bean.SSPAd;

public abstract class AdLoadAdapter {

    public void onAdLoad(SSPAd ad) {
    }

    public void onAdDismiss(SSPAd ad) {
    }

    public void onError(int code, String msg) {
    }
}
