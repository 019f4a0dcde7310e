// Stand-in for the Alipay SDK's PayTask, a billing service that is not rebuilt: payV2 makes no call and
// answers unpaid, resultStatus "6001" (the user cancelled), unless a test has set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus payV2 answers from now on ("6001" restores the unpaid answer). */
    public static void setResultStatusForTests(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
