/*
 * Runs a password reset using a phone number and an SMS code. initData sets up the title bar and
 * the countdown on the get-code view, and setListener wires the three clickable views and the two
 * show-password toggles. onClick routes each click: the get-code view validates the phone and asks
 * the server to send a code, while the finish button validates all four inputs and passes them to
 * submit. The countdown created in initData is shared by onClick, which starts it, and onDestroy,
 * which cancels it, so both rely on initData having run first.
 */
package com.talrorel.water.avtivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.customview.ClearEditText;
import com.talrorel.water.model.SMSCodeBean;
import com.talrorel.water.model.returnbean.BaseReturnBean;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.DialogUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ShowPasswordUtils;
import com.talrorel.water.utils.TimeCount;

import java.util.HashMap;

/**
 * 找回密码
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.forget_number)
    ClearEditText mForgetNumber;
    @Bind(R.id.forget_code)
    EditText mForgetCode;
    @Bind(R.id.forget_getcode)
    TextView mForgetGetcode;
    @Bind(R.id.forget_password)
    ClearEditText mForgetPassword;
    @Bind(R.id.show_password1)
    RadioButton mShowPassword1;
    @Bind(R.id.forget_password2)
    ClearEditText mForgetPassword2;
    @Bind(R.id.show_password2)
    RadioButton mShowPassword2;
    @Bind(R.id.forget_finish)
    Button mForgetFinish;

    /**
     * Countdown on the get-code view; it stays null until initData runs.
     */
    private TimeCount timer;


    @Override
    protected void initData() {
        titleBack.setVisibility(View.VISIBLE);
        titleText.setText("找回密码");
        // 60000 and 1000 are the countdown's two time arguments; the countdown is started after
        // each code request is sent.
        timer = new TimeCount(mForgetGetcode, 60000, 1000);
    }

    @Override
    protected void setListener() {
        titleBack.setOnClickListener(this);
        mForgetGetcode.setOnClickListener(this);
        mForgetFinish.setOnClickListener(this);

        // Each toggle's listener is built around one password field, so the two toggles act on
        // separate fields.
        mShowPassword1.setOnCheckedChangeListener(new ShowPasswordUtils(mForgetPassword));
        mShowPassword2.setOnCheckedChangeListener(new ShowPasswordUtils(mForgetPassword2));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected boolean isShare() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The keyboard is hidden on every click, before the branch is chosen, including the back
        // button.
        AppUtils.hideInput(context, v);
        switch (id) {
            case R.id.forget_finish:
                String pwsd1 = mForgetPassword.getText().toString();
                String pwsd2 = mForgetPassword2.getText().toString();
                String phone = mForgetNumber.getText().toString();
                String code = mForgetCode.getText().toString();

                // Checks run in a fixed order and only the first failure is shown. For example,
                // with phone and code filled, passwords "abc12" and "abc12" pass the empty check
                // and stop at the six-character rule, while "abcdef" and "abcdeg" pass that rule
                // and stop at the mismatch.
                if (TextUtils.isEmpty(phone)) {
                    DialogUtils.simpleDialog(context, null, "手机号码不能为空", null);
                } else if (!AppUtils.judgePhone(phone)) {
                    DialogUtils.simpleDialog(context, null, "请输入正确的手机号码", null);
                } else if (TextUtils.isEmpty(code)) {
                    DialogUtils.simpleDialog(context, null, "验证码不能为空", null);
                } else if (TextUtils.isEmpty(pwsd1) || TextUtils.isEmpty(pwsd2)) {
                    DialogUtils.simpleDialog(context, null, "密码不能为空", null);
                } else if (!(pwsd1.length() >= 6) || !(pwsd2.length() >= 6)) {
                    DialogUtils.simpleDialog(context, null, "密码至少为6位", null);
                } else if (!pwsd1.equals(pwsd2)) {
                    DialogUtils.simpleDialog(context, null, "两次密码不一致，请重新输入", null);
                } else {
                    // pwsd2 equals pwsd1 at this point, so passing either gives the same password.
                    submit(code, phone, pwsd2);
                }
                break;
            case R.id.forget_getcode:
                String phone2 = mForgetNumber.getText().toString();
                // Returning early skips both the request and the countdown, so the get-code view
                // only starts counting for a non-empty phone that passes judgePhone.
                if (TextUtils.isEmpty(phone2)) {
                    DialogUtils.simpleDialog(context, null, "手机号码不能为空", null);
                    return;
                }
                if (!AppUtils.judgePhone(phone2)) {
                    DialogUtils.simpleDialog(context, null, "请输入正确的手机号码", null);
                    return;
                }
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("mobile", phone2);
                // The wait dialog shown here is dismissed first in each of the three callbacks.
                showWaitDialog();
                NetWorkUtils.request(this, params, "https://www.carwash.example/new/water/index.php/Home/login/resetPwdByMobile", SMSCodeBean.class, new NetWorkUtils.NetWorkUtilsCallback<SMSCodeBean>() {
                    @Override
                    public void onError(int id) {
                        dismissWaitDialog();
                        DialogUtils.simpleDialog(context, null, "请检查网络", null);
                    }

                    @Override
                    public void onWarn(String msg) {
                        dismissWaitDialog();
                        Toast.makeText(ForgetPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(SMSCodeBean smsCodeBean) {
                        dismissWaitDialog();
                        String msg = smsCodeBean.getMsg();
                        Toast.makeText(ForgetPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
                // Starts as soon as the request is queued, not when a response arrives, so it runs
                // even if onError or onWarn fires.
                timer.start();
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit(String code, String mobile, String password) {
        // Sends the code, phone and new password as one request; each callback closes the wait
        // dialog before showing its own message.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("code", code);
        params.put("mobile", mobile);
        params.put("password", password);
        showWaitDialog();

        NetWorkUtils.request(this, params, "https://www.carwash.example/new/water/index.php/Home/login/resetPwd", BaseReturnBean.class, new NetWorkUtils.NetWorkUtilsCallback<BaseReturnBean>() {
            @Override
            public void onError(int id) {
                dismissWaitDialog();
                // Unlike the code request, errors here are handed to NetWorkUtils.cacheMiss with
                // the error id instead of showing a fixed dialog.
                NetWorkUtils.cacheMiss(ForgetPasswordActivity.this, id);
            }

            @Override
            public void onWarn(String msg) {
                dismissWaitDialog();
                toast(msg);
            }

            @Override
            public void onResponse(BaseReturnBean baseReturnBean) {
                dismissWaitDialog();
                // Success is shown as a dialog with a title and no message; finish is not called,
                // so the screen stays open.
                DialogUtils.simpleDialog(ForgetPasswordActivity.this,"密码修改成功",null,null);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown started by the get-code branch so it does not keep running after
        // the activity is destroyed.
        timer.cancel();
    }
}
