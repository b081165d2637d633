/*
 * Shows the outcome of a payment, selected by the integer "code" extra: 1 for failure, 2 for
 * success, 3 for awaiting server confirmation. The order number, time, service and price are read
 * from the "palysp" store through SharePreferenceUtils, and onDestroy blanks that store. On
 * success the screen also sends a broadcast and reveals a panel with buttons to the
 * order-management and order-list screens. The pay-again button opens the order list with tab 1
 * requested. Every navigation button finishes this screen after starting the next one.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.utils.SharePreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 支付详情
 */
public class PayFailSuccessActivity extends BaseActivity {

    @Bind(R.id.title_back)
    TextView mTitleBack;
    @Bind(R.id.title_text)
    TextView mTitleText;
    @Bind(R.id.pay_fail)
    TextView mPayFail;
    @Bind(R.id.pay_again)
    TextView mPayAgain;
    @Bind(R.id.order_number)
    TextView mOrderNumber;
    @Bind(R.id.order_time)
    TextView mOrderTime;
    @Bind(R.id.order_service)
    TextView mOrderService;
    @Bind(R.id.order_price)
    TextView mOrderPrice;
    @Bind(R.id.order_paytype)
    TextView mOrderPaytype;
    @Bind(R.id.order_go)
    TextView mOrderGo;
    @Bind(R.id.order_look)
    TextView mOrderLook;
    @Bind(R.id.pay_success)
    LinearLayout mPaySuccess;
    @Bind(R.id.image)
    ImageView imageView;

    @Override
    protected void initData() {
        mTitleBack.setVisibility(View.VISIBLE);
        mTitleText.setVisibility(View.VISIBLE);
        mTitleText.setText("支付详情");
        Intent intent = getIntent();
        // A missing extra gives 0, which matches no case: the status text and image keep their
        // layout values while the order fields below still load.
        int code = intent.getIntExtra("code", 0);
        switch (code) {
            //付款失败
            case 1:
                mPayFail.setText("支付失败！");
                imageView.setImageResource(R.mipmap.play_no);
                break;
            //付款成功
            case 2:
                // Only the success case recolors the status, hides the retry button and shows the
                // panel with the go and look buttons.
                mPayFail.setText("支付成功！");
                mPayFail.setTextColor(getResources().getColor(R.color.text_red));
                mPayAgain.setVisibility(View.GONE);
                mPaySuccess.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.play_ok);
                // The broadcast carries no extras, so receivers learn only that a payment
                // succeeded.
                sendBroadcast(new Intent("com.talrorel.wate.play"));
                break;
            //服务器确认中
            case 3:
                mPayFail.setText("服务器确认中！");
                imageView.setImageResource(R.mipmap.play_on);
                break;
        }
        // These values are whatever was last saved in "palysp". After an earlier instance of this
        // screen has been destroyed, they are the empty values onDestroy wrote.
        mOrderNumber.setText(SharePreferenceUtils.getPlayMsg(this, "palysp", "play_ordernum"));
        // Milliseconds since the epoch, as getTime passes it to new Date(long). A cleared value of
        // 0 formats as the epoch start in the device time zone, for example 1970-01-01 08:00:00 at
        // UTC+8.
        long play_time = SharePreferenceUtils.getPlayMsgLong(this,"palysp","play_time");

        mOrderTime.setText(getTime(play_time));
        mOrderService.setText(SharePreferenceUtils.getPlayMsg(this, "palysp", "play_body"));
        // The stored price string is shown as-is after a fullwidth yen sign.
        mOrderPrice.setText("￥" + SharePreferenceUtils.getPlayMsg(this, "palysp", "paly_price"));
    }

    @Override
    protected void setListener() {
        // This and the bound onClick both finish the screen, so back behaves the same whichever
        // listener was set last.
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pay_success;
    }

    @OnClick({R.id.title_back, R.id.pay_again, R.id.order_go, R.id.order_look})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.pay_again:
                //重新支付
                intent = new Intent(this, MyOrderActivity.class);
                // Passes tab index 1 under "currenttab" to MyOrderActivity.
                intent.putExtra("currenttab", 1);
                startActivity(intent);
                finish();
                break;
            case R.id.order_go:
                intent = new Intent(this, OrderManageActivity.class);
                // With CLEAR_TOP, if an OrderManageActivity is already in the task, the activities
                // above it are closed instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.order_look:
                intent = new Intent(this, MyOrderActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the saved payment details on exit so the next time this screen opens it cannot
        // show an old order; a rotation recreates this screen and still needs them.
        if (!isChangingConfigurations()) {
            SharePreferenceUtils.savePalyMsg(PayFailSuccessActivity.this, "palysp", "", "", "", "", 0L);
        }
    }

    /**
     * 时间戳转换成字符窜
     */
    public static String getTime(long user_time) {
        // Formats with a new SimpleDateFormat on each call in the device's default time zone.
        // Example: 1000 becomes 1970-01-01 00:00:01 at UTC.
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        d = new Date(user_time);
        re_time = sdf.format(d);
        return re_time;
    }
}
