/*
 * Drives a resend countdown on a TextView, blocking clicks until the timer finishes.
 */
package com.talrorel.water.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
	private TextView mView;

	public TimeCount(TextView view, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		mView = view;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		mView.setClickable(false);
		// Integer division truncates, so 59,999 ms left shows 59.
		mView.setText(millisUntilFinished / 1000 + "秒后重新发送");
	}

	@Override
	public void onFinish() {
		mView.setText("获取验证码");
		mView.setClickable(true);
	}
}
