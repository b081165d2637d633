/*
 * Account security screen. It shows whether a phone is bound, using the user info held by
 * WaterApplication, and opens the matching screen when a row is tapped. The login password row
 * opens ChangePasswordActivity. The phone and mailbox rows both open BindPhoneActivity and pass
 * the mode as an extra. Row clicks arrive through the @OnClick binding, while the back button is
 * wired in setListener.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.avtivity.base.BaseActivity;

public class AccountSafetyActivity extends BaseActivity {

    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.login_pssword_text)
    TextView loginPsswordText;
    @Bind(R.id.bind_phone_text)
    TextView bindPhoneText;
    @Bind(R.id.bing_emailbox_text)
    TextView bingEmailboxText;
    @Bind(R.id.bind_phone_text_hint)
    TextView bindPhoneTextHint;

    @Override
    protected void initData() {
        titleBack.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("账户安全");

        // The stored number can be empty or the literal text "null". Both count as unbound, so a
        // tel of "null" shows "未绑定" rather than "已绑定手机null".
        String phone = WaterApplication.getThis().getUserInfo().getTel();
        if (TextUtils.isEmpty(phone) || "null".equals(phone)) {
            bindPhoneTextHint.setText("未绑定");
        } else {
            bindPhoneTextHint.setText("已绑定手机" + phone);
        }
    }


    @Override
    protected void setListener() {
        // The back button gets its own listener here, separate from the row clicks that go through
        // @OnClick.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_account_safety;
    }

    @OnClick({R.id.login_pssword_rl, R.id.bind_phone_rl, R.id.bing_emailbox_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_pssword_rl://登录密码
                startActivity(new Intent(AccountSafetyActivity.this, ChangePasswordActivity.class));
                break;
            case R.id.bind_phone_rl://绑定手机
                Intent intent = new Intent(AccountSafetyActivity.this, BindPhoneActivity.class);
                // Phone and mailbox binding share one activity; the "bind_type_name" extra tells
                // it which mode to use.
                intent.putExtra("bind_type_name", BindPhoneActivity.USER_BIND_PHONE);
                startActivity(intent);
                break;
            case R.id.bing_emailbox_rl://绑定邮箱
                Intent intent1 = new Intent(AccountSafetyActivity.this, BindPhoneActivity.class);
                intent1.putExtra("bind_type_name", BindPhoneActivity.USER_BIND_MAIL);
                startActivity(intent1);
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }
}
