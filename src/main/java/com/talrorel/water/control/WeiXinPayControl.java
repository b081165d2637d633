/*
 * Sends a WeChat pay request for an order after saving the order details to preferences, the same
 * way AlipayControl does.
 */
package com.talrorel.water.control;

import android.app.Activity;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.talrorel.water.utils.SharePreferenceUtils;

import java.util.Locale;

public class WeiXinPayControl {
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private Activity activity;

    public WeiXinPayControl(Activity activity) {
        this.activity = activity;
    }

    public void pay(String subject, String body, int totalFen, String orderNo, String extra, long time) {
        // Converts fen to a two-decimal amount, so 1999 becomes "19.99"; Locale.US keeps the
        // decimal separator a dot.
        String price = String.format(Locale.US, "%.2f", totalFen / 100.0);
        SharePreferenceUtils.savePalyMsg(activity, "palysp", subject, body, price, orderNo, time * 1000);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        // orderNo is passed as the prepay id.
        req.prepayId = orderNo;
        req.packageValue = "Sign=WXPay";
        // The nonce comes from the nanosecond clock; the timestamp is in whole seconds.
        req.nonceStr = String.valueOf(System.nanoTime());
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The API is created and registered on every call before the request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);
        api.registerApp(APP_ID);
        api.sendReq(req);
    }
}
