/*
 * Shows the activity_customer_service layout with the title set in initData and a back button that
 * closes the screen. isShare returns true for the base activity to act on.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.base.BaseActivity;

public class CustomerServiceActivity extends BaseActivity {


    @Bind({R.id.title_back})
    TextView titleBack;
    @Bind({R.id.title_text})
    TextView titleText;

    @Override
    protected void initData() {
        titleBack.setVisibility(View.VISIBLE);
        titleText.setText("联系客服");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected boolean isShare() {
        return true;
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
