/*
 * Small stand-in for PayTask of the Alipay SDK (com.alipay.sdk.app), which no registry here
 * serves. A payment service is not rebuilt: every payment answers unpaid (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * 支付：总是答复未支付（用户取消）
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
