/*
 * Shows the logged-in user's nickname, mobile and avatar, taken from the application object, and
 * closes when the back button is pressed.
 */
package com.talrorel.water.avtivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.model.returnbean.LoginBean;
import com.talrorel.water.utils.AppUtils;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseActivity {

    private TextView titleBack;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {
        titleBack = (TextView) findViewById(R.id.title_back);
        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText("用户信息");
        titleText.setVisibility(View.VISIBLE);
        titleBack.setVisibility(View.VISIBLE);
        LoginBean.ResultEntity userInfo = WaterApplication.getThis().getUserInfo();
        // With no user stored, the name, mobile and avatar views keep whatever the layout gives
        // them.
        if (userInfo == null) {
            return;
        }
        ((TextView) findViewById(R.id.user_info_name)).setText(userInfo.getNikename());
        ((TextView) findViewById(R.id.user_info_mobile)).setText(userInfo.getMobile());
        // The avatar is loaded only when getImagePath yields a non-empty path; otherwise the
        // layout's image stays.
        String path = AppUtils.getImagePath(userInfo.getPhoto());
        if (!TextUtils.isEmpty(path)) {
            ImageLoader.getInstance().displayImage(path, (ImageView) findViewById(R.id.user_info_head));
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
    }
}
