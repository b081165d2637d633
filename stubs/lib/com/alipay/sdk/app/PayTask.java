// Stand-in for the Alipay SDK PayTask: answers 6001 (cancelled) unless a test set a status.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String nextResultStatus = "6001";

    /** For tests only: resultStatus of the next pay call, e.g. "9000" paid. */
    public static void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        String status = nextResultStatus;
        // One-shot: later calls fall back to cancelled.
        nextResultStatus = "6001";
        String memo = "6001".equals(status) ? "用户中途取消" : "";
        String result = "9000".equals(status) ? orderInfo + "&success=\"true\"" : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}
