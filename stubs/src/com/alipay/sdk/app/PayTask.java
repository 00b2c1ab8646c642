// Stand-in for the Alipay SDK (com.alipay.sdk.app), not served by any registry: only the members this app calls.
// Billing stand-in: payV2 always answers "not paid" (resultStatus "6001", user cancelled). The only way to get another
// answer (e.g. "9000", paid) is a test's own assignment to the static field PayTask.testResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Test hook only: the resultStatus payV2 answers. Nothing in the app sets it. */
    public static String testResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testResultStatus);
        result.put("result", "");
        return result;
    }
}
