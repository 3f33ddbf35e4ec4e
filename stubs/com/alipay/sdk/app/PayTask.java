// Stand-in for the Alipay SDK 15.x PayTask (com.alipay.sdk.app), written from the app's callers
// (VipActivity, RechargeActivity): nothing can pay here, so payV2 answers at once that the payment
// was not made (resultStatus 6001, cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
