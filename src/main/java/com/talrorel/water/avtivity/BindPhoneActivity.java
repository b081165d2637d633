/*
 * Lets the user bind either a phone number or a mail address to the account in two steps: request
 * a verification code, then submit the address together with that code. The mode comes from an
 * intent extra read in initData and kept in bindType, which the get-code and submit click handlers
 * switch on to pick the phone or mail path. Each path checks its input locally and returns with a
 * toast on the first failure, then shows a wait dialog and posts to a server endpoint, and each
 * callback dismisses that dialog first. A successful code request moves the step indicator forward
 * and starts a countdown on the get-code view, and a successful submit closes the screen.
 */
package com.talrorel.water.avtivity;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.model.returnbean.BaseReturnBean;
import com.talrorel.water.model.returnbean.LoginBean;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.TimeCount;

import java.util.HashMap;

public class BindPhoneActivity extends BaseActivity {

	/**
	 * These are the values a caller puts under USER_BIND_TYPE_NAME to choose the mode. Any other
	 * value, including the default 0 when the extra is absent, matches neither switch case, so the
	 * labels keep their layout text and the get-code and submit handlers send nothing.
	 */
	public static final int USER_BIND_PHONE = 1;
	public static final int USER_BIND_MAIL = 2;
	public static final String USER_BIND_TYPE_NAME = "bind_type_name";

	@Bind(R.id.title_back)
	TextView titleBack;
	@Bind(R.id.title_text)
	TextView titleText;
	@Bind(R.id.process_one)
	TextView processOne;
	@Bind(R.id.process_one_text)
	TextView processOneText;
	@Bind(R.id.process_tow)
	TextView processTow;
	@Bind(R.id.bind_hint)
	TextView bindHint;
	@Bind(R.id.bind_title)
	TextView bindTitle;
	@Bind(R.id.phone_or_mail)
	EditText phoneOrMail;
	@Bind(R.id.verification_code)
	EditText verificationCode;
	@Bind(R.id.get_code)
	TextView getCode;
	@Bind(R.id.notescontact)
	TextView notescontact;
	@Bind(R.id.submit)
	TextView submit;

	/**
	 * Holds USER_BIND_PHONE, USER_BIND_MAIL or whatever other int the caller sent. It is set in
	 * initData and read on every get-code and submit click.
	 */
	private int bindType;

	@Override
	protected void initData() {
		titleText.setVisibility(View.VISIBLE);
		titleBack.setVisibility(View.VISIBLE);
		bindType = getIntent().getIntExtra(USER_BIND_TYPE_NAME, 0);
		switch (bindType) {
		case USER_BIND_PHONE:
			titleText.setText("绑定手机");
			bindHint.setText("绑定手机");
			bindTitle.setText("手机号码:");
			// Phone mode limits the field to digits and, through the length filter, to at most 11
			// characters, so the field itself refuses a twelfth digit.
			phoneOrMail.setInputType(InputType.TYPE_CLASS_NUMBER);
			phoneOrMail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
			break;
		case USER_BIND_MAIL:
			titleText.setText("绑定邮箱");
			bindHint.setText("绑定邮箱");
			bindTitle.setText("邮箱地址:");
			// Mail mode replaces the hint and uses plain text input with no length filter.
			phoneOrMail.setHint("请输入邮箱地址");
			phoneOrMail.setInputType(InputType.TYPE_CLASS_TEXT);
			break;

		}

	}

	@Override
	protected void setListener() {
		titleBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getCode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The field text is read at click time, so the value sent is whatever is typed
				// when the button is pressed.
				switch (bindType) {
				case USER_BIND_PHONE:
					getPhoneCodeNum(phoneOrMail.getText().toString());
					break;

				case USER_BIND_MAIL:
					getMailCodeNum(phoneOrMail.getText().toString());
					break;
				}

			}
		});
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (bindType) {
				case USER_BIND_PHONE:
					submitBindPhon(phoneOrMail.getText().toString(),
							verificationCode.getText().toString());
					break;
				case USER_BIND_MAIL:
					submitBindMail(phoneOrMail.getText().toString(),
							verificationCode.getText().toString());
					break;
				}

			}
		});
		notescontact.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});

	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_bind_phone;
	}

	/**
	 * 绑定邮箱
	 */
	private void submitBindMail(final String str, String yzm) {
		// Checks run in order: empty address, address rejected by AppUtils.judgeEmail, then empty
		// code. The first failure shows its toast and nothing is sent. The code is only checked
		// for being non-empty.
		if (TextUtils.isEmpty(str)) {
			Toast.makeText(this, "请填写邮箱地址", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!AppUtils.judgeEmail(str)) {
			Toast.makeText(this, "请填写正确的邮箱地址", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(yzm)) {
			Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("email", str);
		params.put("code", yzm);
		// The wait dialog opened here is closed in each of the three callbacks, whichever one the
		// request ends in.
		showWaitDialog();

		NetWorkUtils.request(this, params, "https://api.water.example/new/water/index.php/Home/login/bindEmail",
				BaseReturnBean.class,
				new NetWorkUtils.NetWorkUtilsCallback<BaseReturnBean>() {

					@Override
					public void onError(int id) {
						dismissWaitDialog();
						Toast.makeText(BindPhoneActivity.this, "请求失败",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onWarn(String result) {
						dismissWaitDialog();
						Toast.makeText(BindPhoneActivity.this, result,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(BaseReturnBean bean) {
						dismissWaitDialog();
						// On success the server's message is shown and the screen closes.
						Toast.makeText(BindPhoneActivity.this, bean.getMsg(),
								Toast.LENGTH_SHORT).show();


						finish();

					}
				});

	}

	/**
	 * 获取邮箱验证码
	 */
	private void getMailCodeNum(String str) {
		if (TextUtils.isEmpty(str)) {
			Toast.makeText(this, "请填写邮箱地址", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!AppUtils.judgeEmail(str)) {
			Toast.makeText(this, "请填写正确的邮箱地址", Toast.LENGTH_SHORT).show();
			return;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("email", str);

		showWaitDialog();

		NetWorkUtils.request(this, params, "https://api.water.example/new/water/index.php/Home/login/bindSendEmail",
				BaseReturnBean.class,
				new NetWorkUtils.NetWorkUtilsCallback<BaseReturnBean>() {

					@Override
					public void onError(int id) {
						dismissWaitDialog();
						Toast.makeText(BindPhoneActivity.this, "请求失败",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onWarn(String result) {
						dismissWaitDialog();
						Toast.makeText(BindPhoneActivity.this, result,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(BaseReturnBean bean) {
						dismissWaitDialog();
						Toast.makeText(BindPhoneActivity.this, bean.getMsg(),
								Toast.LENGTH_SHORT).show();

						// Only a successful response advances to step two. After an error or
						// warning the user stays on step one and can ask again.
						changeProcess();

					}
				});

	}

	/**
	 * 提交绑定手机
	 * 
	 */
	private void submitBindPhon(final String str, String yzm) {
		if (TextUtils.isEmpty(str)) {
			Toast.makeText(this, "请填写电话号码", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!AppUtils.judgePhone(str)) {
			Toast.makeText(this, "请填写正确的电话号码", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(yzm)) {
			Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();

		// The phone goes under the key tel and the code under code; the mail path sends email in
		// place of tel.
		params.put("tel", str);
		params.put("code", yzm);

		showWaitDialog();

		NetWorkUtils.request(this, params, "https://api.water.example/new/water/index.php/Home/login/bindTel",
				BaseReturnBean.class,
				new NetWorkUtils.NetWorkUtilsCallback<BaseReturnBean>() {

					@Override
					public void onError(int id) {
						dismissWaitDialog();
						Toast.makeText(BindPhoneActivity.this, "请求失败",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onWarn(String result) {
						dismissWaitDialog();
						Toast.makeText(BindPhoneActivity.this, result,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(BaseReturnBean bean) {
						dismissWaitDialog();
						Toast.makeText(BindPhoneActivity.this, bean.getMsg(),
								Toast.LENGTH_SHORT).show();

						// Writes the bound number into the user info object held by the
						// application, then hands that object back through setUserInfo, so later
						// getUserInfo reads carry the new tel.
						WaterApplication application = WaterApplication
								.getThis();
						LoginBean.ResultEntity userInfo = application
								.getUserInfo();
						userInfo.setTel(str);
						application.setUserInfo(userInfo);

						finish();

					}
				});

	}

	/**
	 * 获取手机验证码
	 */
	private void getPhoneCodeNum(String str) {
		if (TextUtils.isEmpty(str)) {
			Toast.makeText(this, "请填写电话号码", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!AppUtils.judgePhone(str)) {
			Toast.makeText(this, "请填写正确的电话号码", Toast.LENGTH_SHORT).show();
			return;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("tel", str);

		showWaitDialog();

		NetWorkUtils.request(this, params, "https://api.water.example/new/water/index.php/Home/login/bindSms",
				BaseReturnBean.class,
				new NetWorkUtils.NetWorkUtilsCallback<BaseReturnBean>() {

					@Override
					public void onError(int id) {
						dismissWaitDialog();
						Toast.makeText(BindPhoneActivity.this, "请求失败",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onWarn(String result) {
						dismissWaitDialog();
						Toast.makeText(BindPhoneActivity.this, result,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(BaseReturnBean bean) {
						dismissWaitDialog();
						Toast.makeText(BindPhoneActivity.this, bean.getMsg(),
								Toast.LENGTH_SHORT).show();

						changeProcess();
					}
				});

	}

	/**
	 * Moves the indicator from step one to step two: step one's badge and text switch to the grey
	 * styles, while step two's badge and the hint switch to the red ones. It also starts a
	 * TimeCount on getCode with a 60000 ms total and a 1000 ms interval, which is 60 ticks of one
	 * second. A new TimeCount starts on each successful code request.
	 */
	private void changeProcess() {

		new TimeCount(getCode, 60000L, 1000L).start();

		processOne.setBackgroundResource(R.drawable.bind_phon_grey);
		processOneText.setTextColor(getResources().getColor(
				R.color.bind_phon_grey_interior));
		processTow.setBackgroundResource(R.drawable.bind_phon_red);
		bindHint.setTextColor(getResources().getColor(
				R.color.bind_phon_red_interior));
	}
}
