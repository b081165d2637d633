/*
 * Starts an Alipay payment for an order and opens PayFailSuccessActivity with a result code once
 * the SDK returns. pay stores the order details in preferences and builds the order string. It
 * then runs the blocking PayTask on a new thread and switches back to the UI thread to read the
 * result.
 */
package com.talrorel.water.control;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.talrorel.water.avtivity.PayFailSuccessActivity;
import com.talrorel.water.utils.SharePreferenceUtils;

public class AlipayControl {
    private Activity activity;

    public AlipayControl(Activity activity) {
        this.activity = activity;
    }

    public void pay(String subject, String body, String price, String orderNo, String extra, long time) {
        // time is multiplied by 1000 before saving, e.g. 60 becomes 60000.
        SharePreferenceUtils.savePalyMsg(activity, "palysp", subject, body, price, orderNo, time * 1000);
        final String orderInfo = "out_trade_no=\"" + orderNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + price + "\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the payment flow ends, which is why it runs off the UI
                // thread.
                final String result = new PayTask(activity).pay(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String status = getResultStatus(result);
                        // Status "9000" maps to code 2 and "8000" to code 3; anything else,
                        // including a missing status, stays 1.
                        int code = 1;
                        if ("9000".equals(status)) {
                            code = 2;
                        } else if ("8000".equals(status)) {
                            code = 3;
                        }
                        Intent intent = new Intent(activity, PayFailSuccessActivity.class);
                        intent.putExtra("code", code);
                        activity.startActivity(intent);
                    }
                });
            }
        }).start();
    }

    /**
     * Example: "resultStatus={9000};memo={}" yields "9000"; a null result or one with no
     * resultStatus part yields "".
     */
    private static String getResultStatus(String result) {
        if (result == null) {
            return "";
        }
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus=")) {
                return part.substring("resultStatus=".length()).replace("{", "").replace("}", "");
            }
        }
        return "";
    }
}
