// Stand-in for Alipay's PayTask: no Alipay here; a payment answers "6001" (cancelled, unpaid) unless a test set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String nextAnswer = "6001";

    public PayTask(Activity activity) {
    }

    /** Test hook: the next payV2 answers with this resultStatus ("9000" = paid); later ones are unpaid again. */
    public static synchronized void setAnswer(String resultStatus) {
        nextAnswer = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextAnswer;
            nextAnswer = "6001";
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}
