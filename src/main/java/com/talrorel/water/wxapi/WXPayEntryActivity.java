/*
 * Receives WeChat SDK callbacks and turns a payment result into the next screen. The SDK handle
 * parses each launch or relaunch intent and calls back onResp. For pay responses, errCode -1 or 0
 * opens PayFailSuccessActivity with code 1 or 2 and order details read from the "palysp"
 * preferences, 0 also sends a broadcast, and -2 clears those preferences.
 */
package com.talrorel.water.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.talrorel.water.avtivity.PayFailSuccessActivity;
import com.talrorel.water.utils.SharePreferenceUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI api;
	
	private String body;
	private String subject;
	private String orderNo;
	private String price;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Parses the launching intent; results arrive through this class's onResp.
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The activity may be reused rather than recreated, so the new intent replaces the old one
		// for later getIntent calls.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.i("tag", "onPayFinish, errCode = " + resp.errCode);
		// type 5 is the WeChat pay response
		if(resp.getType() == 5){
			// Only the -1 and 0 branches start this intent; any other errCode neither starts it
			// nor finishes the activity.
			Intent play = new Intent(WXPayEntryActivity.this, PayFailSuccessActivity.class);
			if(-1 == resp.errCode){
					play.putExtra("code", 1);
					play.putExtra("subject",SharePreferenceUtils.getPlayMsg(WXPayEntryActivity.this,"palysp","play_title"));
					play.putExtra("body", SharePreferenceUtils.getPlayMsg(WXPayEntryActivity.this,"palysp","play_body"));
					play.putExtra("price", SharePreferenceUtils.getPlayMsg(WXPayEntryActivity.this,"palysp","paly_price"));
					play.putExtra("orderNo", SharePreferenceUtils.getPlayMsg(WXPayEntryActivity.this,"palysp","play_ordernum"));
					startActivity(play);
					finish();
			}else if (-2 == resp.errCode) {
				// Resets the stored order fields to empty strings and 0L.
				SharePreferenceUtils.savePalyMsg(this, "palysp", "", "", "", "", 0L);
				finish();
			}else if (resp.errCode == 0) {
				play.putExtra("code", 2);
				play.putExtra("subject",SharePreferenceUtils.getPlayMsg(WXPayEntryActivity.this,"palysp","play_title"));
				play.putExtra("body", SharePreferenceUtils.getPlayMsg(WXPayEntryActivity.this,"palysp","play_body"));
				play.putExtra("price", SharePreferenceUtils.getPlayMsg(WXPayEntryActivity.this,"palysp","paly_price"));
				play.putExtra("orderNo", SharePreferenceUtils.getPlayMsg(WXPayEntryActivity.this,"palysp","play_ordernum"));
				startActivity(play);
				// Only this success branch sends the broadcast, after the result screen is
				// started.
				sendBroadcast(new Intent("com.talrorel.water.cc"));
				finish();						
			}	
		}
	}
}
