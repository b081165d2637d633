/*
 * Checks a phone number and password and posts them to the login endpoint. On success it stores
 * the returned user info in shared preferences and in the application object, broadcasts
 * com.talrorel.water.login.ok and closes. Register opens another screen, and forget-password shows
 * a bottom popup over a dimmed window.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.customview.LoginPopupwindowView;
import com.talrorel.water.model.returnbean.LoginBean;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.DialogUtils;
import com.talrorel.water.utils.IntentUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.SharePreferenceUtils;

import java.util.HashMap;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleBack;
    private EditText loginPhone;
    private EditText loginPassword;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isShare() {
        return true;
    }

    @Override
    protected void initData() {
        titleBack = (TextView) findViewById(R.id.title_back);
        TextView titleText = (TextView) findViewById(R.id.title_text);
        loginPhone = (EditText) findViewById(R.id.login_phone);
        loginPassword = (EditText) findViewById(R.id.login_password);
        titleText.setText("登录");
        titleText.setVisibility(View.VISIBLE);
        titleBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        titleBack.setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.login_register).setOnClickListener(this);
        findViewById(R.id.login_forget).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click first hides the soft keyboard, whichever view was tapped.
        AppUtils.hideInput(context, v);
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.login_btn:
                String phone = loginPhone.getText().toString();
                String password = loginPassword.getText().toString();
                // Checks stop at the first failure and show one dialog: empty phone, then bad
                // phone format, then empty password, then a password shorter than 6 characters.
                // For example "12345" fails and "123456" passes.
                if (TextUtils.isEmpty(phone)) {
                    DialogUtils.simpleDialog(context, null, "手机号码不能为空", null);
                } else if (!AppUtils.judgePhone(phone)) {
                    DialogUtils.simpleDialog(context, null, "请输入正确的手机号码", null);
                } else if (TextUtils.isEmpty(password)) {
                    DialogUtils.simpleDialog(context, null, "密码不能为空", null);
                } else if (password.length() < 6) {
                    DialogUtils.simpleDialog(context, null, "密码至少为6位", null);
                } else {
                    loginRequest(phone, password);
                }
                break;
            case R.id.login_register:
                IntentUtils.startRegister(this);
                break;
            case R.id.login_forget:
                // The window is dimmed to 0.7 alpha before the popup is shown at the bottom.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.7f;
                getWindow().setAttributes(params);
                new LoginPopupwindowView(this).CreatGenderPopupwindow().showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * The wait dialog opens before the request, and each of the three callbacks dismisses it, so
     * every outcome closes it.
     */
    private void loginRequest(String phone, final String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", password);
        showWaitDialog();
        NetWorkUtils.request(this, map, "http://www.api-host.example/new/water/index.php/Home/login/login",
                LoginBean.class, new NetWorkUtils.NetWorkUtilsCallback<LoginBean>() {
            @Override
            public void onError(int id) {
                dismissWaitDialog();
                NetWorkUtils.cacheMiss(context, id);
            }

            @Override
            public void onWarn(String msg) {
                dismissWaitDialog();
                toast(msg);
            }

            @Override
            public void onResponse(LoginBean response) {
                dismissWaitDialog();
                // The user info is saved as JSON together with the password under the userinfo
                // key, then set on the application. Both happen before the broadcast, so receivers
                // already find the user available.
                SharePreferenceUtils.saveLoginMsg(context, "userinfo", password, new Gson().toJson(response.getResult()));
                WaterApplication.getThis().setUserInfo(response.getResult());
                // MainActivity listens for this action and refreshes its fragments while the saved
                // login status is true.
                sendBroadcast(new Intent("com.talrorel.water.login.ok"));
                finish();
            }
        });
    }
}
