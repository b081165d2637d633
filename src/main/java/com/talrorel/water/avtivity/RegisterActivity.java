/*
 * Runs phone-number registration: the user enters a number, two copies of a password and an SMS
 * code, and must keep the agreement box checked. onClick validates the input locally and shows the
 * first failing rule in a dialog. Only a full pass reaches registerRequest, which posts the fields
 * and closes the screen on a server response. The get-code button sends the number through
 * codeRequest and starts a countdown on that button. The agree field is the state shared between
 * the checkbox callback and the submit check.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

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

public class RegisterActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.register_number)
    ClearEditText mRegisterNumber;
    @Bind(R.id.register_password)
    ClearEditText mRegisterPassword;
    @Bind(R.id.show_password1)
    CheckBox mShowPassword1;
    @Bind(R.id.register_password2)
    ClearEditText mRegisterPassword2;
    @Bind(R.id.show_password2)
    CheckBox mShowPassword2;
    @Bind(R.id.register_code)
    EditText mRegisterCode;
    @Bind(R.id.register_getcode)
    TextView mRegisterGetcode;
    @Bind(R.id.register_btn)
    Button mRegisterBtn;
    @Bind(R.id.please_login)
    TextView mPleaseLogin;
    @Bind(R.id.register_user_agreement)
    CheckBox mRegisterUserAgreement;
    @Bind(R.id.register_user_agreement_str)
    TextView registerUserAgreementStr;
    /**
     * Created in initData on the get-code view with 60000 and 1000, started after each code
     * request and cancelled in onDestroy.
     */
    private TimeCount timer;
    /**
     * 1 means the agreement is accepted and 0 means it is not. It starts at 1, and
     * onCheckedChanged keeps it in step with the checkbox.
     */
    private int agree = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        titleText.setText("手机快速注册");
        titleBack.setVisibility(View.VISIBLE);
        timer = new TimeCount(mRegisterGetcode, 60000, 1000);
    }

    @Override
    protected void setListener() {
        titleBack.setOnClickListener(this);
        mRegisterUserAgreement.setOnCheckedChangeListener(this);
        mRegisterBtn.setOnClickListener(this);
        mRegisterGetcode.setOnClickListener(this);
        mPleaseLogin.setOnClickListener(this);
        // Each show-password checkbox gets its own ShowPasswordUtils tied to one password field.
        // As a result, the activity's own onCheckedChanged receives events only from the agreement
        // checkbox.
        mShowPassword1.setOnCheckedChangeListener(new ShowPasswordUtils(mRegisterPassword));
        mShowPassword2.setOnCheckedChangeListener(new ShowPasswordUtils(mRegisterPassword2));
        registerUserAgreementStr.setOnClickListener(this);
    }

    @Override
    protected boolean isShare() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        AppUtils.hideInput(context, v);
        switch (id) {
            case R.id.title_back:
                finish();
                break;
            case R.id.register_btn:
                String phone = mRegisterNumber.getText().toString();
                String pwsd1 = mRegisterPassword.getText().toString();
                String pwsd2 = mRegisterPassword2.getText().toString();
                String code = mRegisterCode.getText().toString();
                // The checks run in a fixed order and stop at the first failure: empty number,
                // number format, empty passwords, empty code, length under 6, mismatch, then
                // agreement. For example, take a valid number and code with passwords "abc123" and
                // "abc12". The length test fails because the second password has 5 characters, so
                // the mismatch dialog is never shown.
                if (TextUtils.isEmpty(phone)) {
                    DialogUtils.simpleDialog(context, null, "手机号码不能为空", null);
                } else if (!AppUtils.judgePhone(phone)) {
                    DialogUtils.simpleDialog(context, null, "请输入正确的手机号码", null);
                } else if (TextUtils.isEmpty(pwsd1) || TextUtils.isEmpty(pwsd2)) {
                    DialogUtils.simpleDialog(context, null, "密码不能为空", null);
                } else if (TextUtils.isEmpty(code)) {
                    DialogUtils.simpleDialog(context, null, "验证码不能为空", null);
                } else if (pwsd1.length() < 6 || pwsd2.length() < 6) {
                    DialogUtils.simpleDialog(context, null, "密码至少为6位", null);
                } else if (!pwsd1.equals(pwsd2)) {
                    DialogUtils.simpleDialog(context, null, "两次密码不一致，请重新输入", null);
                } else if (agree == 0) {
                    DialogUtils.simpleDialog(context, null,"同意服务条框才能注册哟！", null);
                } else {
                    // agree is 1 at this point, because the 0 case was rejected just above.
                    registerRequest(phone, pwsd1, pwsd2, code,agree);
                }
                break;
            case R.id.register_getcode:
                String phoneNumber = mRegisterNumber.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    DialogUtils.simpleDialog(context, null, "手机号码不能为空", null);
                } else if (!AppUtils.judgePhone(phoneNumber)) {
                    DialogUtils.simpleDialog(context, null, "请输入正确的手机号码", null);
                } else {
                    // The countdown starts right after the request is sent, without waiting for
                    // its callbacks. The number passes the same two checks as on the submit path.
                    codeRequest(phoneNumber);
                    timer.start();
                }
                break;
            // The back button and the login link both just finish this activity, returning to the
            // screen that started it.
            case R.id.please_login:
                finish();
                break;
            case R.id.register_user_agreement_str:
                // Opens the terms page in BannerWebView, passing its title and address as the
                // webviewtitle and webviewurl extras.
                Intent tiaokuan = new Intent(this, BannerWebView.class);
                tiaokuan.putExtra("webviewtitle", "服务条款");
                tiaokuan.putExtra("webviewurl", "http://www.water-service.example/new/newweixin/agree.html");
                startActivity(tiaokuan);
                break;
        }
    }

    /**
     * Posts the number under the key mobile and reports the outcome in a toast. A warning shows
     * its message, a response shows the server's msg, and an error id is handed to
     * NetWorkUtils.cacheMiss.
     */
    private void codeRequest(String phoneNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        NetWorkUtils.request(this, params, "https://www.water-service.example/new/water/index.php/Home/Login/sendSms", BaseReturnBean.class, new NetWorkUtils.NetWorkUtilsCallback<BaseReturnBean>() {
            @Override
            public void onError(int id) {
                NetWorkUtils.cacheMiss(context, id);
            }

            @Override
            public void onWarn(String msg) {
                Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseReturnBean baseReturnBean) {
                Toast.makeText(RegisterActivity.this, baseReturnBean.getMsg(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Sends both password copies and the agree flag along with the number and code. On a response,
     * the server message is toasted and the activity finishes. Warnings only toast, leaving the
     * form filled for another attempt.
     */
    private void registerRequest(String phone, String pwsd1, String pwsd2, String code, int agree) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("password", pwsd1);
        params.put("repassword", pwsd2);
        params.put("code", code);
        params.put("agree", agree);
        NetWorkUtils.request(this, params, "https://www.water-service.example/new/water/index.php/Home/login/register", BaseReturnBean.class, new NetWorkUtils.NetWorkUtilsCallback<BaseReturnBean>() {
            @Override
            public void onError(int id) {
                NetWorkUtils.cacheMiss(context, id);
            }

            @Override
            public void onWarn(String msg) {
                Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseReturnBean baseReturnBean) {
                Toast.makeText(RegisterActivity.this, baseReturnBean.getMsg(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            agree = 1;
        } else {
            agree = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown started by the get-code button, tying its lifetime to this
        // activity.
        timer.cancel();
    }
}
