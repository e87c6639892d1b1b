// Stand-in for the Alipay SDK's PayTask (billing service): no payment is made and nothing leaves
// this machine. Every order comes back as cancelled by the user, i.e. unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /**
     * Blocks like the real call, so it belongs on a background thread. Answers resultStatus "6001"
     * (user cancelled, order left unpaid) for every order string.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
