/*
 * Shows two reminder rows, one for reservations and one for unpaid orders, and fills each row's
 * detail text with a count fetched from the server for the current user. initData stamps both rows
 * with the current formatted time, opens one wait dialog and fires both requests. Every callback
 * of either request dismisses the dialog. Tapping a row opens NotifyDetailActivity with that row's
 * type label as the title and a TAG extra set to YUYUE or WEIFUKUAN.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MsgNotifyActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.item_img)
    ImageView mItemImg;
    @Bind(R.id.item_notify_type)
    TextView mItemNotifyType;
    @Bind(R.id.item_notify_detail)
    TextView mItemNotifyDetail;
    @Bind(R.id.item_notify_date)
    TextView mItemNotifyDate;
    @Bind(R.id.item_order)
    RelativeLayout mItemOrder;
    @Bind(R.id.order_img)
    ImageView mOrderImg;
    @Bind(R.id.notify_type)
    TextView mNotifyType;
    @Bind(R.id.notify_detail)
    TextView mNotifyDetail;
    @Bind(R.id.notify_date)
    TextView mNotifyDate;
    @Bind(R.id.notify_order)
    RelativeLayout mNotifyOrder;

    @Override
    protected void bindAdapter() {
    }

    @Override
    protected void initData() {
        titleText.setText("消息提醒");
        titleBack.setVisibility(View.VISIBLE);
        // The same string goes to both date labels, so both rows show the moment this screen was
        // set up rather than any date from the server.
        String nowData = AppUtils.formatDate(System.currentTimeMillis());
        mItemNotifyDate.setText(nowData);
        mNotifyDate.setText(nowData);
        // The dialog is shown once for two requests, and each callback calls dismissWaitDialog, so
        // whichever request finishes first closes it.
        showWaitDialog();
        getYUYUE();
        getWEIFUKUAN();
    }

    @Override
    protected void setListener() {
        titleBack.setOnClickListener(this);
        mItemOrder.setOnClickListener(this);
        mNotifyOrder.setOnClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_msg_notify;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // A new Intent is built on every click, the back button included, but it is started only
        // in the two row cases.
        android.content.Intent intent = new android.content.Intent(context, NotifyDetailActivity.class);
        switch (i) {
            case R.id.item_order:
                // The title passed on is whatever text the type label holds at click time.
                intent.putExtra("title", mItemNotifyType.getText().toString());
                intent.putExtra(NotifyDetailActivity.TAG, NotifyDetailActivity.YUYUE);
                startActivity(intent);
                break;
            case R.id.notify_order:
                intent.putExtra("title", mNotifyType.getText().toString());
                intent.putExtra(NotifyDetailActivity.TAG, NotifyDetailActivity.WEIFUKUAN);
                startActivity(intent);
                break;
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void getWEIFUKUAN() {
        Map<String, Object> map = new HashMap<>();
        String userID = WaterApplication.getThis().getUserInfo().getUser_id();
        // The request carries the current user's id and asks only for page 1.
        map.put("user_id", userID);
        map.put("page", 1);
        NetWorkUtils.requestPHP(this, map, "http://www.water.example/new/water/index.php/Home/Order/OrderNotPayList", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                dismissWaitDialog();
            }

            @Override
            public void onWarn(String msg) {
                dismissWaitDialog();
            }

            @Override
            public void onResponse(JSONObject t) {
                dismissWaitDialog();
                // optJSONArray gives null when result is missing or is not an array, and then the
                // detail text keeps its earlier value. Otherwise the count is the array length, so
                // three entries produce 你有3条订单未付款.
                JSONArray jsonArray = t.optJSONArray("result");
                if (jsonArray != null) {
                    mNotifyDetail.setText("你有" + jsonArray.length() + "条订单未付款");
                }

            }
        });
    }

    private void getYUYUE() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
        map.put("page", 1);
        // The count shown later is the length of the page the server returns for page 1 and limit
        // 10, not a total across pages.
        map.put("limit", 10);
        String url = "http://www.water.example/new/water/index.php/Home/ReserveInfo/ReservingList";
        NetWorkUtils.requestPHP(this, map, url, new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                dismissWaitDialog();
            }

            @Override
            public void onWarn(String msg) {
                dismissWaitDialog();
            }

            @Override
            public void onResponse(JSONObject t) {
                dismissWaitDialog();
                // Same rule as the unpaid request: a missing result array leaves the text as it
                // was, and two entries give 你有2条订单未预约.
                JSONArray jsonArray = t.optJSONArray("result");
                if (jsonArray != null) {
                    mItemNotifyDetail.setText("你有"+jsonArray.length()+"条订单未预约");
                }
            }
        });
    }
}
