/*
 * Shows a coupon selection screen built on the activity_listview layout. initData makes the back
 * button and title visible and sets the title text, and setListener adds no listeners.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.avtivity.base.BaseActivity;

public class SelectCoupon extends BaseActivity {
    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.listview)
    PullToRefreshListView listview;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_listview;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        titleBack.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("选择优惠劵");
    }
}
