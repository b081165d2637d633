/*
 * Shows one order, loaded from the server using the id passed in the launching Intent, and turns
 * the order's status into the labels, icon and click actions of the two bottom buttons. initData
 * sets up the title and calls getData, whose response is passed to setData. setData keeps the
 * loaded bean in a field that the payment and delete handlers read later, so those actions depend
 * on a load having succeeded. Paying runs two server calls in sequence before starting Alipay or
 * WeChat Pay, then registers a receiver that switches the buttons to booking; onDestroy
 * unregisters it. Cancelling posts to the server and reloads the order; deleting posts and then
 * closes the screen.
 */
package com.talrorel.water.avtivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.control.AlipayControl;
import com.talrorel.water.control.WeiXinPayControl;
import com.talrorel.water.customview.PayWayPopupwindowView;
import com.talrorel.water.model.returnbean.OrderDetialBean;
import com.talrorel.water.model.returnbean.PackageInfo;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class OrderDetailsActivity extends BaseActivity {

    /**
     * Intent extra key for the order id. getData reads it with getStringExtra, so callers must put
     * the id as a String.
     */
    public static final String ORDER_ID = "id";
    /**
     * 返回
     */
    @Bind(R.id.title_back)
    TextView titleBack;
    /**
     * 标题
     */
    @Bind(R.id.title_text)
    TextView titleText;
    /**
     * 订单编号
     */
    @Bind(R.id.order_number)
    TextView orderNumber;
    /**
     * 订单状态
     */
    @Bind(R.id.order_status)
    TextView orderStatus;
    /**
     * 下单时间
     */
    @Bind(R.id.order_time)
    TextView orderTime;
    /**
     * 车主姓名
     */
    @Bind(R.id.user_name)
    TextView userName;
    /**
     * 车辆信息
     */
    @Bind(R.id.car_info)
    TextView carInfo;
    /**
     * 地址
     */
    @Bind(R.id.address)
    TextView address;
    /**
     * 服务项目名字
     */
    @Bind(R.id.service_items_title)
    TextView serviceItemsTitle;
    /**
     * 服务项目数量
     */
    @Bind(R.id.service_items_number)
    TextView serviceItemsNumber;

    /**
     * 服务项目金额
     */
    @Bind(R.id.service_items_money)
    TextView serviceItemsMoney;
    /**
     * 合计钱数
     */
    @Bind(R.id.order_money)
    TextView orderMoney;
    /**
     * 再来几份
     */
    @Bind(R.id.again_play)
    TextView againPlay;
    /**
     * 取消订单
     */
    @Bind(R.id.order_cancel)
    TextView orderCancel;
    /**
     * Used as the anchor view when the payment popup is shown at the bottom of the window.
     */
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.start_time)
    TextView mStartTime;
    @Bind(R.id.end_time)
    TextView mEndTime;
    /**
     * Its background is set to an icon that depends on the order status in getStatusString.
     */
    @Bind(R.id.statu_image)
    ImageView statuImage;
    private SimpleDateFormat sdf;
    private SimpleDateFormat sdf1;
    private String package_id;
    /**
     * The last order loaded by setData, and null until the first successful response. The pay
     * button's listener and delet both read it.
     */
    private OrderDetialBean orderNotPayBean;
    /**
     * The receiver registered once payment is verified. It is kept in this field so it can be
     * unregistered before a new one is registered, and again in onDestroy.
     */
    private BroadcastReceiver playBroadcast;
    /**
     * Set by getData from the Intent, and used again by cancelOrder as the order_id parameter.
     */
    private String orderId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_details;
    }

    /**
     * Shows the back button and the title text, then starts loading the order. The order fields
     * are filled in later, when the request answers.
     */
    @Override
    protected void initData() {
        titleText.setText("订单详情");
        titleText.setVisibility(View.VISIBLE);
        titleBack.setVisibility(View.VISIBLE);
        getData();
    }

    /**
     * Reads the id again from the Intent on every call, so the reload after a cancel asks for the
     * same order. If the request fails, cacheMiss handles it. A server warning is shown as a
     * toast.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        Intent intent = getIntent();
        orderId = intent.getStringExtra(ORDER_ID);
        params.put("order_id", orderId);
        showWaitDialog();
        NetWorkUtils.request(this, params, "http://www.water-app.example/new/water/index.php/Home/Order/OrderDetail", OrderDetialBean.class, new NetWorkUtils.NetWorkUtilsCallback<OrderDetialBean>() {
            @Override
            public void onError(int id) {
                dismissWaitDialog();
                NetWorkUtils.cacheMiss(OrderDetailsActivity.this, id);
            }

            @Override
            public void onWarn(String msg) {
                dismissWaitDialog();
                toast(msg);
            }

            @Override
            public void onResponse(OrderDetialBean orderNotPayBean) {
                dismissWaitDialog();
                setData(orderNotPayBean);
            }
        });

    }

    /**
     * Fills every text view from the response and stores the bean for later actions. Building the
     * status text calls getStatusString, so each load also sets up the buttons again for the
     * current status.
     */
    private void setData(OrderDetialBean orderNotPayBean) {
        this.orderNotPayBean = orderNotPayBean;
        OrderDetialBean.ResultEntity result = orderNotPayBean.getResult();
        orderNumber.setText("订单号：" + result.getNumber());
        orderStatus.setText("订单状态：" + getStatusString(result.getOrder_status()));
        orderTime.setText("下单时间：" + getCreatTime(result.getCreated_time()));
        // The owner's name and mobile number are joined by two spaces on the same line.
        userName.setText("车主姓名：" + result.getServer_info().getName() + "  "
                + result.getServer_info().getMobile());
        int car_type_id = result.getServer_info().getCar_info().getCar_type_id();
        // The plate is followed by a car-type label from getCarTyep. For example, type 3 adds the
        // SUV label after the plate.
        carInfo.setText("车辆信息：" + result.getServer_info().getCar_info().getCar_info_plate() + " " + getCarTyep(car_type_id));
        address.setText("小区：" + result.getServer_info().getCommunity_info().getCommunity_info_name());

        PackageInfo package_info = result.getPackage_info();
        package_id = package_info.getPackage_id();
        // The package-type label is put directly in front of the package name, with no separator.
        serviceItemsTitle.setText(getpackType(package_info.getPackage_type()) + package_info.getPackage_name());
        serviceItemsNumber.setText("x" + result.getOrder_package_num());
        // The item price and the total both show original_money. The amount paid is true_money,
        // which the pay button reads separately.
        serviceItemsMoney.setText("￥" + result.getOriginal_money());

        orderMoney.setText("合计金额：￥" + result.getOriginal_money());
        long start_time = result.getStart_time();
        // A start time of 0 means the service has not been used yet, so a label is shown instead
        // of a date. Other values are in seconds and are multiplied by 1000 for formatDate; for
        // example, 1600000000 becomes 1600000000000 ms.
        if (start_time == 0l) {
            mStartTime.setText("服务未使用");
        } else {
            mStartTime.setText(AppUtils.formatDate(start_time * 1000));
        }
        // Handled the same way as the start time: 0 shows the "not used" label, and any other
        // value is converted from seconds to milliseconds.
        long end_time = result.getEnd_time();
        if (end_time == 0l) {
            mEndTime.setText("服务未使用");
        } else {
            mEndTime.setText(AppUtils.formatDate(end_time * 1000));
        }
    }

    /**
     * Maps package types 1 to 5 to fixed labels. Any other value, including 0, gets the generic
     * service label.
     */
    private String getpackType(int package_type) {
        String packType;
        switch (package_type) {
            case 1:
                packType = "套餐";
                break;
            case 2:
                packType = "单次";
                break;
            case 3:
                packType = "美容";
                break;
            case 4:
                packType = "次卡";
                break;
            case 5:
                packType = "天天洗";
                break;
            default:
                packType = "服务";
                break;
        }
        return packType;
    }

    /**
     * Turns a creation time in seconds into "yyyy-MM-dd HH:mm" in the device's default time zone.
     * For example, 1500000000 becomes 1500000000000 ms before formatting. A new formatter is
     * created on each call.
     */
    private String getCreatTime(long created_time) {
        Date d = new Date(created_time * 1000);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf1.format(d);
    }

    /**
     * Returns the label for a status code and, as a side effect, sets the two buttons and the
     * status icon for that status. Where a branch sets a click listener, it replaces the one
     * installed by setListener, because a view keeps only one click listener.
     */
    private String getStatusString(String order_status) {
        String s;
        // Pending payment: the left button opens the payment popup, and the right button cancels
        // the order.
        if ("1".equals(order_status)) {
            s = "待支付";
            againPlay.setText("立即付款");
            againPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayWayPopupwindowView pwpv = new PayWayPopupwindowView(OrderDetailsActivity.this);
                    // The popup receives true_money, parsed from its string form, as the amount.
                    // If the string is not numeric, Double.valueOf throws.
                    final PopupWindow popupWindow = pwpv.CreatGenderPopupwindow(Double.valueOf(orderNotPayBean.getResult().getTrue_money()));
                    popupWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
                    // Dims the activity window to 70% opacity while the popup is shown. Nothing in
                    // this method restores it.
                    WindowManager.LayoutParams params = OrderDetailsActivity.this.getWindow().getAttributes();
                    params.alpha = 0.7f;
                    OrderDetailsActivity.this.getWindow().setAttributes(params);
                    pwpv.setOnPayWayListener(new PayWayPopupwindowView.OnPayWayListener() {
                        @Override
                        public void back(int payWay) {
                            // The chosen pay way is passed on together with the order number,
                            // amount, package name, description and creation time. The popup is
                            // dismissed right away; it does not wait for the payment result.
                            playOK(payWay, orderNotPayBean.getResult().getNumber(),
                                    orderNotPayBean.getResult().getTrue_money(),
                                    orderNotPayBean.getResult().getPackage_info().getPackage_name(),
                                    orderNotPayBean.getResult().getPackage_info().getPackage_discribe(),
                                    orderNotPayBean.getResult().getCreated_time());
                            popupWindow.dismiss();
                        }
                    });
                }
            });
            orderCancel.setText("取消订单");
            orderCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrder();
                }
            });
            statuImage.setBackgroundResource(R.drawable.order_no_play);

        } else if ("2".equals(order_status)) {
            s = "未预约";
            orderCancel.setVisibility(View.GONE);
            againPlay.setText("立即预约");
            againPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(OrderDetailsActivity.this, OrderManageActivity.class));
                }
            });
            statuImage.setBackgroundResource(R.drawable.order_ok_play);
        } else if ("3".equals(order_status)) {
            s = "已失效";
            orderCancel.setText("删除订单");
            orderCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delet();
                }
            });
            statuImage.setBackgroundResource(R.drawable.order_no_play);
        } else if ("4".equals(order_status)) {
            s = "已取消";
            orderCancel.setText("删除订单");
            orderCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delet();
                }
            });
            statuImage.setBackgroundResource(R.drawable.order_no_play);
        } else if ("5".equals(order_status)) {
            s = "已删除";
            orderCancel.setVisibility(View.GONE);
            againPlay.setVisibility(View.GONE);
            statuImage.setBackgroundResource(R.drawable.order_no_play);
        } else if ("6".equals(order_status)) {
            s = "已完成";
            orderCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delet();
                }
            });
            againPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(OrderDetailsActivity.this, PostageActivity.class));
                }
            });
            statuImage.setBackgroundResource(R.drawable.order_ok_play);
        } else if ("7".equals(order_status)) {
            s = "已删除";
            orderCancel.setVisibility(View.GONE);
            againPlay.setVisibility(View.GONE);
            statuImage.setBackgroundResource(R.drawable.order_no_play);
        } else if ("8".equals(order_status)) {
            s = "已删除";
            orderCancel.setVisibility(View.GONE);
            againPlay.setVisibility(View.GONE);
            statuImage.setBackgroundResource(R.drawable.order_no_play);
        } else {
            s = "状态不明";
            orderCancel.setVisibility(View.GONE);
            againPlay.setVisibility(View.GONE);
            statuImage.setBackgroundResource(R.drawable.order_no_play);
        }
        return s;
    }

    /**
     * Default actions: the left button opens PostageDetailActivity with the package_id stored by
     * setData, and the right button cancels. Some status branches in getStatusString replace these
     * listeners.
     */
    @Override
    protected void setListener() {
        againPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailsActivity.this, PostageDetailActivity.class);
                intent.putExtra("package_id", package_id);
                startActivity(intent);
            }
        });
        orderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder();
            }
        });
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends only order_id. Errors and warnings just close the wait dialog and show no message. On
     * success the buttons are adjusted at once, and then getData reloads the order so
     * getStatusString sets them up for the new status.
     */
    private void cancelOrder() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        showWaitDialog();
        NetWorkUtils.requestPHP(this, params, "http://www.water-app.example/new/water/index.php/Home/Order/ChengeOrderStatus", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                dismissWaitDialog();
            }

            @Override
            public void onWarn(String msg) {
                dismissWaitDialog();
            }

            @Override
            public void onResponse(JSONObject response) {
                dismissWaitDialog();
                againPlay.setVisibility(View.GONE);
                orderCancel.setText("删除订单");
                getData();
            }
        });
    }


    /**
     * 更新支付方式并校验订单后发起支付
     */
    private void playOK(final int payWay, final String number, final String money, final String title, final String des, final long time) {

        // Step one records the chosen pay way against the order number. Only if it succeeds does
        // step two ask the server to verify the order. The receiver is registered and the payment
        // SDK started only after both steps succeed. No wait dialog is shown during these calls.
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_payment_way", payWay);
        params.put("number", number);
        NetWorkUtils.requestPHP(this, params, "http://www.water-app.example/new/water/index.php/Home/Order/changeOrderPayStatus", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                NetWorkUtils.cacheMiss(OrderDetailsActivity.this, id);
            }

            @Override
            public void onWarn(String msg) {
                Toast.makeText(OrderDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(JSONObject response) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("number", number);
                NetWorkUtils.requestPHP(OrderDetailsActivity.this, params, "http://www.water-app.example/new/water/index.php/Home/Order/verifyOrderPay", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                    @Override
                    public void onError(int id) {
                        NetWorkUtils.cacheMiss(OrderDetailsActivity.this, id);
                    }

                    @Override
                    public void onWarn(String msg) {
                        Toast.makeText(OrderDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        // Unregisters the previous receiver first. Registering a new one without
                        // this would leave two receivers that both react to the same broadcast.
                        if (playBroadcast != null) {
                            unregisterReceiver(playBroadcast);
                        }
                        // When the payment-result broadcast arrives, the buttons switch to the
                        // same state as status 2: the cancel button is hidden and the left button
                        // opens booking. The status text and icon are not changed.
                        playBroadcast = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                orderCancel.setVisibility(View.GONE);
                                againPlay.setText("立即预约");
                                againPlay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(OrderDetailsActivity.this, OrderManageActivity.class));
                                    }
                                });
                            }
                        };
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.talrorel.wate.play");
                        OrderDetailsActivity.this.registerReceiver(playBroadcast, filter);

                        // 1: Alipay, 2: WeChat Pay (amount in fen)
                        switch (payWay) {
                            // Alipay receives the amount string unchanged.
                            case 1:
                                AlipayControl alipayControl = new AlipayControl(OrderDetailsActivity.this);
                                alipayControl.pay(title, des, money, number, "", time);
                                break;
                            case 2:
                                WeiXinPayControl weiXinPayControl = new WeiXinPayControl(OrderDetailsActivity.this);
                                // WeChat Pay takes the amount in integer fen. For example, "12.50"
                                // becomes 1250, and "0.29" times 100 gives 28.999…, which
                                // Math.round brings to 29. For a pay way other than 1 or 2, no
                                // payment starts, but the receiver stays registered.
                                weiXinPayControl.pay(title, des, (int) Math.round(Double.valueOf(money) * 100), number, "", time);
                                break;
                        }

                    }
                });
            }
        });

    }

    /**
     * 删除订单
     */
    private void delet() {

        HashMap<String, Object> params = new HashMap<>();
        // Reads the bean stored by setData, so this only works after a successful load.
        OrderDetialBean.ResultEntity result = orderNotPayBean.getResult();
        params.put("order_id", result.getOrder_id());
        String status = "";
        // The new status depends on the current one: a cancelled order (4) is sent as 5, and a
        // completed order (6) is sent as 7.
        String order_status = result.getOrder_status();
        if ("4".equals(order_status)) {
            status = "5";
        } else if ("6".equals(order_status)) {
            status = "7";
        }
        params.put("status", status);
        showWaitDialog();
        // On success the screen closes, with no reload. On failure it stays open and the wait
        // dialog is dismissed.
        NetWorkUtils.requestPHP(this, params, "http://www.water-app.example/new/water/index.php/Home/Order/DeleteOrder", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                NetWorkUtils.cacheMiss(OrderDetailsActivity.this, id);
                dismissWaitDialog();
            }

            @Override
            public void onWarn(String msg) {
                toast(msg);
                dismissWaitDialog();
            }

            @Override
            public void onResponse(JSONObject response) {
                dismissWaitDialog();
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unregisters the payment receiver if one was registered, so it does not outlive the
        // activity.
        super.onDestroy();
        if (playBroadcast != null) {
            unregisterReceiver(playBroadcast);
        }
    }
    /**
     * Maps car types 1 to 3 to fixed labels; any other value gets the generic "other" label.
     */
    public String getCarTyep(int carType) {
        String carTypeName;
        switch (carType) {
            case 1:
                carTypeName = "精致轿车";
                break;
            case 2:
                carTypeName = "跑车/MPV";
                break;
            case 3:
                carTypeName = "SUV";
                break;
            default:
                carTypeName = "其他";
                break;
        }
        return carTypeName;
    }
}
