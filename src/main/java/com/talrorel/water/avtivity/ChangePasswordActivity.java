/*
 * Screen where a signed-in user changes their password. It checks the three entered fields
 * locally, then posts the old password, the user's mobile number and the new password to the
 * server. On success it saves the new password locally and closes. The submit button passes the
 * three EditText values into submit, and the back title item closes the screen through onClick.
 * Its view fields are set by ChangePasswordActivity$$ViewBinder.
 */
package com.talrorel.water.avtivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.model.returnbean.BaseReturnBean;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.SharePreferenceUtils;

import java.util.HashMap;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.title_city)
    TextView titleCity;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_right_text)
    TextView titleRightText;
    @Bind(R.id.title_message)
    TextView titleMessage;
    @Bind(R.id.title_add)
    TextView titleAdd;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.tltle)
    RelativeLayout tltle;
    @Bind(R.id.primary_code)
    EditText primaryCode;
    @Bind(R.id.new_password)
    EditText newPassword;
    @Bind(R.id.new_password_affirm)
    EditText newPasswordAffirm;
    @Bind(R.id.change_password_submit)
    TextView changePasswordSubmit;

    @Override
    protected void initData() {
        titleBack.setVisibility(View.VISIBLE);
        titleText.setText("修改密码");
    }

    @Override
    protected void setListener() {
        changePasswordSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(primaryCode.getText().toString(), newPassword.getText().toString(), newPasswordAffirm.getText().toString());
            }
        });
        titleBack.setOnClickListener(ChangePasswordActivity.this);
    }

    /**
     * Checks stop at the first failure, in this order: old password empty, new password empty,
     * confirmation empty, new password and confirmation unequal. Each failing case only shows a
     * toast and sends nothing. For example, inputs "abc", "123", "124" pass the three emptiness
     * checks and stop at the equality check. The request is sent only when all four checks pass.
     */
    private void submit(String pwd, String newpwd, final String newpwdAffirm) {
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(newpwd)) {
            Toast.makeText(this, "请填写新密码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(newpwdAffirm)) {
            Toast.makeText(this, "请再次填写新密码", Toast.LENGTH_SHORT).show();
        } else if (!newpwd.equals(newpwdAffirm)) {
            Toast.makeText(this, "两次密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("oldPwd",pwd);
            // The mobile number comes from the user info held by WaterApplication, not from this
            // screen.
            map.put("mobile", WaterApplication.getThis().getUserInfo().getMobile());
            // newpwdAffirm is sent as the new password. It equals newpwd at this point because the
            // equality check passed.
            map.put("password",newpwdAffirm);
            // Each of the three callbacks below dismisses the wait dialog opened here, so every
            // outcome closes it.
            showWaitDialog();
            NetWorkUtils.request(this, map, "https://api.water-app.example/new/water/index.php/Home/login/updatePwd", BaseReturnBean.class, new NetWorkUtils.NetWorkUtilsCallback<BaseReturnBean>() {
                @Override
                public void onError(int id) {
                    dismissWaitDialog();
                    // The error id is handed to NetWorkUtils.cacheMiss, and the screen stays open
                    // so the user can try again.
                    NetWorkUtils.cacheMiss(ChangePasswordActivity.this,id);
                }

                @Override
                public void onWarn(String msg) {
                    dismissWaitDialog();
                    toast(msg);
                }

                @Override
                public void onResponse(BaseReturnBean baseReturnBean) {
                    dismissWaitDialog();
                    Toast.makeText(ChangePasswordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    // The new password is stored under "userinfo" only after a successful
                    // response, just before the screen closes.
                    SharePreferenceUtils.savePassword(ChangePasswordActivity.this,"userinfo",newpwdAffirm);
                    finish();
                }
            });

        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_change_password;
    }

    /**
     * This listener is registered only on titleBack, so any click reaching here closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
