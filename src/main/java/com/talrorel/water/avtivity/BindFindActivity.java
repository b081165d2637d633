/*
 * Screen for resetting a password through a bound phone number or a bound email, chosen by the
 * intent's integer extra "type": 0, or no extra, selects phone, and any other value selects email.
 * initData sets the title, creates a countdown on the get-code view and adapts the bound field's
 * hint and input type. Tapping get-code validates the account phone and the bound value, then
 * requests a code from an endpoint picked by the type, and starts the countdown on success.
 * Tapping finish validates the passwords and code and posts a reset request, closing the screen on
 * success. onDestroy cancels the countdown.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.customview.ClearEditText;
import com.talrorel.water.model.returnbean.BaseReturnBean;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.DialogUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ShowPasswordUtils;
import com.talrorel.water.utils.TimeCount;

import java.util.HashMap;

/**
 * 绑定手机找回 或者邮箱找回 界面
 */
public class BindFindActivity extends BaseActivity {

    @Override
    protected boolean isShare() {
        return true;
    }

    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.forget_number)
    ClearEditText mForgetNumber;
    @Bind(R.id.forget_emailorphone)
    ClearEditText mForgetEmailorphone;
    @Bind(R.id.forget_code)
    EditText mForgetCode;
    @Bind(R.id.forget_getcode)
    TextView mForgetGetcode;
    @Bind(R.id.forget_password)
    ClearEditText mForgetPassword;
    @Bind(R.id.show_password1)
    CheckBox mShowPassword1;
    @Bind(R.id.forget_password2)
    ClearEditText mForgetPassword2;
    @Bind(R.id.show_password2)
    CheckBox mShowPassword2;
    @Bind(R.id.forget_finish)
    Button mForgetFinish;
    /**
     * 0 selects the bound-phone flow and any other value the email flow; it stays 0 when getIntent
     * returns null or has no extra. It later picks the hint, the validation rule, the request key
     * and the endpoint.
     */
    private int mType = 0;

    @Override
    protected void initData() {
        titleBack.setVisibility(View.VISIBLE);
        titleText.setText("找回密码");
        // Created with the get-code view, 60000 and 1000; start is only called after a code
        // request succeeds, and cancel in onDestroy.
        timer = new TimeCount(mForgetGetcode, 60000, 1000);
        // Reads mType before any click can be handled, so the later checks in onClick see the
        // chosen type.
        setHint();
    }

    private void setHint() {
        Intent intent = getIntent();
        if (intent != null) {//type非0 邮箱
            mType = intent.getIntExtra("type", 0);
            if (mType == 0) {
                mForgetEmailorphone.setHint("请输入你绑定的手机，以获取验证码");
                // Only the phone flow limits the bound field to a number keyboard; the email flow
                // keeps the layout's own input type.
                mForgetEmailorphone.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                mForgetEmailorphone.setHint("请输入你绑定的邮箱，以获取验证码");
            }
        }
    }

    @Override
    protected void setListener() {
        // Each checkbox hands its own password field to a ShowPasswordUtils listener, so the two
        // fields toggle independently.
        mShowPassword1.setOnCheckedChangeListener(new ShowPasswordUtils(mForgetPassword));
        mShowPassword2.setOnCheckedChangeListener(new ShowPasswordUtils(mForgetPassword2));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bind_find;
    }

    /**
     * One handler serves three views; the ids match the three listeners the binder attaches.
     */
    @OnClick({R.id.title_back,R.id.forget_getcode,R.id.forget_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.forget_getcode:
                // The checks run in order and stop at the first failure, each showing one dialog:
                // empty account phone, invalid account phone, empty bound value, then the bound
                // value's format by type. For example, type 1 with the bound value "abc" fails
                // judgeEmail and returns before any request.
                AppUtils.hideInput(context, view);
                String phoneNumber = mForgetNumber.getText().toString();
                String bindNumber = mForgetEmailorphone.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    DialogUtils.simpleDialog(context, null, "手机号码不能为空", null);
                } else if (!AppUtils.judgePhone(phoneNumber)) {
                    System.out.println("=====>经过这里");
                    DialogUtils.simpleDialog(context, null, "请输入正确的手机号码", null);
                } else if (TextUtils.isEmpty(bindNumber)) {
                    if (mType == 0) {
                        DialogUtils.simpleDialog(context, null, "绑定手机号码不能为空", null);
                    } else {
                        DialogUtils.simpleDialog(context, null, "绑定邮箱不能为空", null);
                    }
                } else {
                    if (mType == 0) {
                        if (!AppUtils.judgePhone(bindNumber)) {
                            DialogUtils.simpleDialog(context, null, "请输入正确的绑定手机号码", null);
                            return;
                        }
                    } else {
                        if (!AppUtils.judgeEmail(bindNumber)) {
                            DialogUtils.simpleDialog(context, null, "请输入正确的绑定邮箱", null);
                            return;
                        }
                    }
                    //请求验证码接口
                    getCodeForBindPhon(bindNumber, phoneNumber);
                }
                break;
            case R.id.forget_finish:
                AppUtils.hideInput(context, view);
                String phoneNumber1 = mForgetNumber.getText().toString();
                String pass1 = mForgetPassword.getText().toString();
                String pass2 = mForgetPassword2.getText().toString();
                String code = mForgetCode.getText().toString();
                String bindNumber1 = mForgetEmailorphone.getText().toString();
                // The checks run in order: empty phone, either password empty, empty bound value,
                // either password shorter than 6, passwords not equal, empty code. For example,
                // "12345" twice stops at the length check with the at-least-6 message, while
                // "123456" and "1234567" pass it and stop at the mismatch.
                if (TextUtils.isEmpty(phoneNumber1)) {
                    DialogUtils.simpleDialog(context, null, "手机号码不能为空", null);
                } else if (TextUtils.isEmpty(pass1) || TextUtils.isEmpty(pass2)) {
                    DialogUtils.simpleDialog(context, null, "密码不能为空", null);
                } else if (TextUtils.isEmpty(bindNumber1)) {
                    if (mType == 0) {
                        DialogUtils.simpleDialog(context, null, "绑定手机号码不能为空", null);
                    } else {
                        DialogUtils.simpleDialog(context, null, "绑定邮箱不能为空", null);
                    }
                } else if (pass1.length() < 6 || pass2.length() < 6) {
                    DialogUtils.simpleDialog(context, null, "密码至少为6位", null);
                } else if (!pass1.equals(pass2)) {
                    DialogUtils.simpleDialog(context, null, "两次密码不一致，请重新输入", null);
                }
                else if(TextUtils.isEmpty(code)){
                    DialogUtils.simpleDialog(context, null, "请输入验证码", null);
                }
                else {
                    //修改
                    amend(phoneNumber1,code,pass2);
                }
                break;
        }
    }

    /**
     * Sends only code, mobile and password (the second entry, already equal to the first) to the
     * reset endpoint. The wait dialog shown before the request is dismissed in each of the three
     * callbacks.
     */
    private void amend(String mPhoneNumber1, String code, String newpwd) {
        HashMap<String, Object> httpParams = new HashMap<>();
        httpParams.put("code", code);
        httpParams.put("mobile", mPhoneNumber1);
        httpParams.put("password", newpwd);
        showWaitDialog();
        String url = "https://www.water-app.example/new/water/index.php/Home/login/resetPwd";
        NetWorkUtils.request(this, httpParams, url, BaseReturnBean.class, new NetWorkUtils.NetWorkUtilsCallback<BaseReturnBean>() {
            @Override
            public void onError(int code) {
                dismissWaitDialog();
                // Error codes go to NetWorkUtils.cacheMiss, while warnings show the server's text
                // in a toast.
                NetWorkUtils.cacheMiss(BindFindActivity.this, code);
            }

            @Override
            public void onWarn(String errorInformation) {
                dismissWaitDialog();
                toast(errorInformation);
            }

            @Override
            public void onResponse(BaseReturnBean baseReturnBean) {
                dismissWaitDialog();
                toast(baseReturnBean.getMsg());
                // finish is only reached on a response, so an error or a warning leaves the filled
                // form open for another try.
                finish();
            }
        });
    }

    private TimeCount timer;

    /**
     * mType picks both the key for the bound value, "tel" for phone and "email" otherwise, and the
     * endpoint; "mobile" always carries the account phone.
     */
    private void getCodeForBindPhon(String bindNumber, String phoneNumber) {
        showWaitDialog();
        HashMap<String, Object> httpParams = new HashMap<>();
        if (mType == 0) {//手机修改密码获取验证码接口
            httpParams.put("tel", bindNumber);
        } else {//邮箱修改密码获取验证码接口
            httpParams.put("email", bindNumber);
        }
        httpParams.put("mobile", phoneNumber);
        String url = mType == 0 ? "https://www.water-app.example/new/water/index.php/Home/login/sendResetSms" :
                "https://www.water-app.example/new/water/index.php/Home/login/bindSendEmail";
        NetWorkUtils.request(this, httpParams, url, BaseReturnBean.class, new NetWorkUtils.NetWorkUtilsCallback<BaseReturnBean>() {
            @Override
            public void onError(int code) {
                dismissWaitDialog();
                NetWorkUtils.cacheMiss(BindFindActivity.this, code);
            }

            @Override
            public void onWarn(String errorInformation) {
                dismissWaitDialog();
                toast(errorInformation);
            }

            @Override
            public void onResponse(BaseReturnBean baseReturnBean) {
                dismissWaitDialog();
                toast(baseReturnBean.getMsg());
                // The countdown starts only after the server answers, so an error or a warning
                // never starts it.
                timer.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and stops the countdown, which holds the get-code view,
        // when the screen is destroyed.
        timer.cancel();
    }
}
