/*
 * Shows an order-confirmation screen for one or more items, lets the user pick a coupon per item,
 * recalculates the totals, and submits the order before handing off to a payment control. initData
 * fills okPlayData in one of two ways: from a server lookup of comma-separated shopping ids (type
 * 1), or from a single serialized PlayDataBean (type 2). It relies on bindAdapter having already
 * created okPlayData and the adapter. Coupon choices come back through onActivityResult and are
 * priced by getNewPrice. They are tracked in couponIds and okCouponIds, which the adapter and
 * CouponForPlay also see. The pay button opens a pay-way popup, and its choice drives getPlayData.
 */
package com.talrorel.water.avtivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrorel.water.R;
import com.talrorel.water.adapter.AlipayListViewAdapter;
import com.talrorel.water.avtivity.base.ListViewActivity;
import com.talrorel.water.control.AlipayControl;
import com.talrorel.water.control.WeiXinPayControl;
import com.talrorel.water.customview.PayWayPopupwindowView;
import com.talrorel.water.model.PlayDataBean;
import com.talrorel.water.model.requestbean.AddOrder;
import com.talrorel.water.model.returnbean.ShopingOkBean;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.LogUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlipayActivity extends ListViewActivity {

    private static final int SDK_PAY_FLAG = 1;
    AlipayListViewAdapter adapter;

    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.pay_listview)
    ListView mPayListview;
    @Bind(R.id.reality_pay)
    TextView mRealityPay;
    @Bind(R.id.discount_amount)
    TextView mDiscountAmount;
    @Bind(R.id.pay)
    TextView mPay;
    @Bind(R.id.alipay_ll)
    LinearLayout alipayLl;
    /**
     * Maps a list position to the coupon id currently applied to that item. The same map object is
     * handed to CouponForPlay through a static field before each launch.
     */
    private Map<Integer, String> couponIds = new HashMap<>();
    /**
     * Distinct coupon ids in use across all items. It is given to the adapter by reference, and
     * getNewPrice keeps it in step with couponIds.
     */
    private List<String> okCouponIds = new ArrayList<>();

    @Override
    protected void bindAdapter() {
        okPlayData = new ArrayList<>();
        // The adapter's coupon callback opens CouponForPlay for the tapped item with request code
        // 6, which onActivityResult matches. The position is sent along so the result can be
        // applied to the same item.
        adapter = new AlipayListViewAdapter(context, okPlayData, new AlipayListViewAdapter.CouponBack() {
            @Override
            public void back(String package_id, double totlePrice, String community_info_id, int status, int position) {
                Intent intent = new Intent(AlipayActivity.this, CouponForPlay.class);
                intent.putExtra("packageid", package_id);
                intent.putExtra("ordertotalprice", totlePrice);
                intent.putExtra("communityinfoid", community_info_id);
                intent.putExtra("status", status);
                intent.putExtra("position", position);
                // Shares the map through a static field rather than through the intent.
                CouponForPlay.couponIds = couponIds;
                startActivityForResult(intent, 6);
            }
        });
        adapter.setOkCouponIds(okCouponIds);
        mPayListview.setAdapter(adapter);
        setListView(mPayListview, adapter);
    }


    /**
     * Comma-separated shopping ids from the intent when type is 1. For type 2 it stays null, and
     * getPlayData then skips setting shopping ids.
     */
    private String data;
    List<PlayDataBean> okPlayData;
    /**
     * originalPrice is the sum of num times price across items, and allPrice is the sum of
     * true_money after coupons. Their difference is the displayed discount, and allPrice is the
     * amount passed to the pay popup.
     */
    private double originalPrice;
    private double allPrice;

    @Override
    protected void initData() {
        titleBack.setVisibility(View.VISIBLE);
        titleText.setText("确定订单");
        Intent intent = getIntent();
        // Type 1 carries a comma-separated id list to fetch, and type 2 carries one ready
        // PlayDataBean. Any other value leaves the list empty.
        int type = intent.getIntExtra("type", 0);
        if (type == 1) {
            data = intent.getStringExtra("data");
            System.out.println("data" + data);
            getData(data);
        } else if (type == 2) {
            PlayDataBean data = (PlayDataBean) intent.getSerializableExtra("data");
            okPlayData.add(data);
            priceTextShow();
            adapter.notifyDataSetChanged();

        }
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_alipay;
    }

    /**
     * Fetches item details for the shopping ids. The wait dialog is dismissed on every callback
     * path.
     */
    private void getData(String data) {
        showWaitDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopping_ids", data);
        NetWorkUtils.requestPHP(this, params, "https://www.water-shop.example/new/water/index.php/Home/Shopping/getShoppingInfo", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                dismissWaitDialog();
                NetWorkUtils.cacheMiss(AlipayActivity.this, id);
            }

            @Override
            public void onWarn(String msg) {
                dismissWaitDialog();
                toast(msg);
            }

            @Override
            public void onResponse(JSONObject response) {
                dismissWaitDialog();
                try {
                    JSONArray result = response.getJSONArray("result");
                    // Replaces every literal [] in the text with {} before bean parsing, so a
                    // field sent as an empty array reaches the parser as an empty object.
                    String jsonText = result.toString().replace("[]", "{}");
                    List<ShopingOkBean> beanList = JSONUtils.getBeanList(jsonText, ShopingOkBean.class);
                    if (okPlayData == null) {
                        okPlayData = new ArrayList<>();
                    }
                    System.out.println("beanList" + beanList);
                    // This local list shadows the field. Its items are appended to the field below
                    // through AlipayActivity.this.
                    List<PlayDataBean> okPlayData = JSONUtils.getOkPlayData(beanList);
                    // If the conversion yields no items, the screen closes, because there is
                    // nothing to order.
                    if (null == okPlayData || okPlayData.size() < 1) {
                        toast("数据错误");
                        finish();
                        return;
                    }
                    AlipayActivity.this.okPlayData.addAll(okPlayData);
                    adapter.notifyDataSetChanged();
                    priceTextShow();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Recomputes both totals from scratch on each call. Example: one item with num 2, price 10 and
     * true_money 15 gives originalPrice 20 and allPrice 15, so the pay text shows ¥15.0 and the
     * discount text shows (优惠￥5.00). With true_money 20 the difference is 0 and the discount text
     * is cleared.
     */
    private void priceTextShow() {
        allPrice = 0;
        originalPrice = 0;

        for (int i = 0, size = okPlayData.size(); i < size; i++) {
            PlayDataBean playDataBean = okPlayData.get(i);
            allPrice += playDataBean.getTrue_money();
            originalPrice += playDataBean.getNum() * playDataBean.getPrice();
        }
        LogUtils.to("钱", "AlipayActivity", "priceTextShow", originalPrice + "==>" + allPrice);
        mRealityPay.setText("\u00A5" + allPrice);
        double discount = originalPrice - allPrice;
        if (discount <= 0) {
            mDiscountAmount.setText("");
        } else {
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
            String format = df.format(discount);
            mDiscountAmount.setText("(优惠￥" + (format) + ")");
        }
    }


    @OnClick({R.id.title_back, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.pay:
                showPOP();
                break;
        }
    }

    /**
     * Shows the pay-way popup at the bottom of alipayLl and dims the window to 0.7 alpha. The
     * chosen way is passed to getPlayData together with the popup, so the popup can be dismissed
     * once the order call succeeds.
     */
    private void showPOP() {
        PayWayPopupwindowView pwpv = new PayWayPopupwindowView(AlipayActivity.this);
        final PopupWindow popupWindow = pwpv.CreatGenderPopupwindow(allPrice);
        popupWindow.showAtLocation(alipayLl, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        pwpv.setOnPayWayListener(new PayWayPopupwindowView.OnPayWayListener() {
            @Override
            public void back(int payWay) {
                getPlayData(payWay, popupWindow);
            }
        });
    }

    /**
     * Builds one AddOrder per item, stamped with the pay way. When ids came from the intent, each
     * AddOrder also gets the id at the same index in data. The list is posted as JSON of the form
     * {"order":[...]}. Nothing happens when the list is empty.
     */
    public void getPlayData(final int payWay, final PopupWindow popupWindow) {
        int size = okPlayData.size();
        if (size > 0) {
            final HashMap<String, Object> params = new HashMap<>();
            List<AddOrder> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                PlayDataBean playDataBean = okPlayData.get(i);
                AddOrder addOrder = playDataBean.getAddOrder();
                addOrder.setOrder_payment_way("" + payWay);
                if (!TextUtils.isEmpty(data)) {
                    // The i-th id is paired with the i-th item, so the items are expected in the
                    // same order as the ids.
                    String[] split = data.split("[,]");
                    addOrder.setShopping_ids(split[i]);
                }
                list.add(addOrder);
            }

            HashMap<String, List> orderWrapper = new HashMap<>();
            orderWrapper.put("order", list);

            Gson gson = new Gson();
            String orderJson = gson.toJson(orderWrapper);
            params.put("order", orderJson);
            showWaitDialog();
            NetWorkUtils.requestPHP(this, params, "https://www.water-shop.example/new/water/index.php/Home/Order/addOrder", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                @Override
                public void onError(int id) {
                    dismissWaitDialog();
                    NetWorkUtils.cacheMiss(AlipayActivity.this, id);
                }

                @Override
                public void onWarn(String msg) {
                    dismissWaitDialog();
                    toast(msg);
                }

                @Override
                public void onResponse(JSONObject response) {
                    // The popup is dismissed only on a successful response. On error or warning it
                    // stays open.
                    popupWindow.dismiss();
                    dismissWaitDialog();
                    try {
                        JSONObject result = response.getJSONObject("result");
                        String number = result.getString("order_number");
                        String package_name = result.getString("package_name");
                        double totalprice = result.optDouble("totalprice");
                        String package_discribe = result.getString("package_discribe");
                        long time = result.getLong("created_time");

                        // A total of zero or less needs no payment, so noPrice reports success and
                        // closes the screen.
                        if (totalprice <= 0) {
                            noPrice();
                        } else {
                            // This receiver finishes the activity on the com.talrorel.wate.play
                            // action. It is unregistered in onDestroy.
                            playBroadcast = new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context context, Intent intent) {
                                    finish();
                                }
                            };
                            IntentFilter filter = new IntentFilter();
                            filter.addAction("com.talrorel.wate.play");
                            registerReceiver(playBroadcast, filter);

                            switch (payWay) {
                                case 1://支付宝
                                    new AlipayControl(AlipayActivity.this).pay(package_name, package_discribe, totalprice + "", number, "", time);
                                    break;
                                case 2://微信
                                    // The WeiXinPayControl amount is an integer in hundredths. For
                                    // example, 0.29 times 100 is 28.999999999999996 in double
                                    // arithmetic: Math.round gives 29, where a plain cast would
                                    // give 28. AlipayControl instead gets the total as a decimal
                                    // string.
                                    new WeiXinPayControl(AlipayActivity.this).pay(package_name, package_discribe, (int) Math.round(totalprice * 100), number, "", time);

                                    break;
                            }
                            finish();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(AlipayActivity.this, "数据错误", Toast.LENGTH_SHORT).show();

                    }
                }
            });
        }
    }


    private BroadcastReceiver playBroadcast;

    private void noPrice() {
        toast("支付成功");
        finish();
    }

    /**
     * Acts only on request code 6 with RESULT_OK. The position, coupon text and coupon id come
     * back as extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 6 && resultCode == RESULT_OK) {
            int position = data.getIntExtra("position", 0);
            String couponStr = data.getStringExtra("str");
            String couponId = data.getStringExtra("couponid");
            getNewPrice(position, couponStr, couponId);
        }
    }

    /**
     * Asks the server for the item's price after applying couponId. It then stores the coupon on
     * the item and updates the coupon bookkeeping before recomputing the totals.
     */
    private void getNewPrice(final int position, final String couponStr, final String couponId) {
        final PlayDataBean playDataBean = okPlayData.get(position);
        HashMap<String, Object> params = new HashMap<>();
        params.put("totalprice", playDataBean.getTotlePrice());
        params.put("user_coupon_id", couponId);

        NetWorkUtils.requestPHP(this, params, "https://www.water-shop.example/new/water/index.php/Home/Order/getOrderTotalprice", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                NetWorkUtils.cacheMiss(AlipayActivity.this, id);
            }

            @Override
            public void onWarn(String msg) {
                toast(msg);
            }

            @Override
            public void onResponse(JSONObject response) {
                System.out.println(response);
                playDataBean.setUser_coupon_str(couponStr);
                playDataBean.setUser_coupon_id(couponId);
                // A negative result sets true_money to 0. So does a missing or non-numeric one,
                // because optDouble gives NaN, which fails the >= 0 test.
                if (response.optDouble("result") >= 0) {
                    playDataBean.setTrue_money(response.optDouble("result"));
                } else {
                    playDataBean.setTrue_money(0);
                }
                // Choosing a coupon removes the item's previous id from okCouponIds and adds the
                // new one once. Example: item 0 switches from c1 to c2, so okCouponIds goes from
                // [c1] to [c2] and couponIds maps 0 to c2.
                if (!TextUtils.isEmpty(couponId)) {
                    okCouponIds.remove(couponIds.get(position));
                    couponIds.put(position, couponId);
                    if (!okCouponIds.contains(couponId)) {
                        okCouponIds.add(couponId);
                    }
                } else {
                    String oldCouponId = couponIds.get(position);
                    okCouponIds.remove(oldCouponId);
                    couponIds.put(position, couponId);
                }
                priceTextShow();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // playBroadcast is set only after an order with a positive total has been placed, so it
        // may still be null here.
        if (playBroadcast != null) {
            unregisterReceiver(playBroadcast);
        }

    }


}
