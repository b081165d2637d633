/*
 * Shows the user's orders as list rows and handles the buttons on each row. getView fills a row
 * from the OrderNotPayBean at its position and shows the header only on the first row. It also
 * picks the status label and one action panel from the order status, and tags each button with its
 * position. onClick reads the tag back to find the order. It may post a status change through
 * cancelRequest and remove the row, open a confirm dialog, start another screen, or begin payment
 * through playOK. The shared data list is changed in place, and each removal is followed by
 * notifyDataSetChanged.
 */
package com.talrorel.water.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.avtivity.OrderManageActivity;
import com.talrorel.water.avtivity.PostageDetailActivity;
import com.talrorel.water.control.AlipayControl;
import com.talrorel.water.control.WeiXinPayControl;
import com.talrorel.water.customview.PayWayPopupwindowView;
import com.talrorel.water.model.returnbean.OrderNotPayBean;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.CharacterUtils;
import com.talrorel.water.utils.IntentUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class OrderFragmentAdapter extends LGBaseAdapter<OrderNotPayBean> implements View.OnClickListener {
    /**
     * Anchor for the payment popup. Only the three-argument constructor sets it, and the pay
     * button uses it.
     */
    private PullToRefreshListView pullToRefreshListView;

    public OrderFragmentAdapter(Context mContext, List<OrderNotPayBean> mDatas) {
        super(mContext, mDatas);
    }

    public OrderFragmentAdapter(Context mContext, List<OrderNotPayBean> mDatas, PullToRefreshListView pullToRefreshListView) {
        super(mContext, mDatas);
        this.pullToRefreshListView = pullToRefreshListView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_service_validation, null);
            viewholder = new ViewHolder(convertView);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        // The tags are reset on every call because a recycled row view still carries the position
        // of its previous row. onClick indexes mDatas with this tag to find the order.
        viewholder.mQuit.setTag(position);
        viewholder.mSure.setTag(position);
        viewholder.mSureOrder.setTag(position);
        viewholder.mRemoveOrder.setTag(position);
        viewholder.mDeleteOrder.setTag(position);
        viewholder.mPayAgain.setTag(position);
        // The adapter itself is the one listener for all six buttons and tells them apart by view
        // id in onClick.
        viewholder.mQuit.setOnClickListener(this);
        viewholder.mSure.setOnClickListener(this);
        viewholder.mSureOrder.setOnClickListener(this);
        viewholder.mRemoveOrder.setOnClickListener(this);
        viewholder.mDeleteOrder.setOnClickListener(this);
        viewholder.mPayAgain.setOnClickListener(this);
        //头标题判断
        if (position == 0) {
            viewholder.headTv.setVisibility(View.VISIBLE);
        } else {
            viewholder.headTv.setVisibility(View.GONE);
        }

        OrderNotPayBean orderNotPayBean = mDatas.get(position);
        viewholder.mOrderNumber.setText("订单号：" + orderNotPayBean.getNumber());
        // created_time is in seconds and is scaled to milliseconds before formatting, for example
        // 1500000000 becomes 1500000000000.
        viewholder.mOrderTime.setText(AppUtils.formatDateF(orderNotPayBean.getCreated_time() * 1000));
        OrderNotPayBean.PackageInfoBean packageInfo = orderNotPayBean.getPackage_info();
        String title = packageInfo.getPackage_name();
        viewholder.mServiceDetail.setText(title);
        viewholder.num.setText("×"+orderNotPayBean.getOrder_package_num());
        // The total gets the currency label in front of it and is handed with a colour and a size
        // value to CharacterUtils.getChangeColorAndSize, which decides what it styles.
        viewholder.mServicePrice.setText(CharacterUtils.getChangeColorAndSize("合计：￥"+orderNotPayBean.getTrue_money(),"#FFE30420",10));
        // order_status arrives as text and is parsed here. A non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        int status = Integer.valueOf(orderNotPayBean.getOrder_status());
        // Each handled status shows exactly one of the four panels yuyue, fukuang, delete and all,
        // and hides the other three. Status 1 shows fukuang, 2 shows yuyue, 3 and 4 show delete,
        // and 6 shows all.
        switch (status) {
            case 1://待付款
                viewholder.mPayStatus.setText("待付款");
                viewholder.mFukuang.setVisibility(View.VISIBLE);
                viewholder.mYuyue.setVisibility(View.GONE);
                viewholder.mDelete.setVisibility(View.GONE);
                viewholder.mAll.setVisibility(View.GONE);
                break;
            case 2: //已付款
                viewholder.mPayStatus.setText("已付款");
                viewholder.mYuyue.setVisibility(View.VISIBLE);
                viewholder.mFukuang.setVisibility(View.GONE);
                viewholder.mDelete.setVisibility(View.GONE);
                viewholder.mAll.setVisibility(View.GONE);
                break;
            case 3: //已失效
                viewholder.mPayStatus.setText("已失效");
                viewholder.mYuyue.setVisibility(View.GONE);
                viewholder.mFukuang.setVisibility(View.GONE);
                viewholder.mDelete.setVisibility(View.VISIBLE);
                viewholder.mAll.setVisibility(View.GONE);
                break;
            case 4://已退款(先判断已不已付款，如果已付款，就是已退款，否则是已取消)
                // TextUtils.isEmpty treats a null pay time and an empty one alike, so both read as
                // never paid. Both branches show the same panels and differ only in the label.
                if (!TextUtils.isEmpty(orderNotPayBean.getOrder_paytime())) {
                    viewholder.mPayStatus.setText("已退款");
                    viewholder.mYuyue.setVisibility(View.GONE);
                    viewholder.mFukuang.setVisibility(View.GONE);
                    viewholder.mDelete.setVisibility(View.VISIBLE);
                    viewholder.mAll.setVisibility(View.GONE);
                } else {
                    viewholder.mPayStatus.setText("已取消");
                    viewholder.mYuyue.setVisibility(View.GONE);
                    viewholder.mFukuang.setVisibility(View.GONE);
                    viewholder.mDelete.setVisibility(View.VISIBLE);
                    viewholder.mAll.setVisibility(View.GONE);
                }
                break;
            case 6: //已完成
                viewholder.mPayStatus.setText("已完成");
                viewholder.mYuyue.setVisibility(View.GONE);
                viewholder.mFukuang.setVisibility(View.GONE);
                viewholder.mDelete.setVisibility(View.GONE);
                viewholder.mAll.setVisibility(View.VISIBLE);
                break;
            default:
               break;
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The tag set in getView is an Integer, and this cast unboxes it. The value is used
        // directly as an index into mDatas.
        int position = (int) v.getTag();
        // Declared final so the dialog and pay listeners below can still read the order after
        // onClick returns.
        final OrderNotPayBean orderNotPayBean = mDatas.get(position);
        switch (id) {
            case R.id.quit:
                String cancelUrl = "http://www.water-order.example/new/water/index.php/Home/Order/ChengeOrderStatus";
                // Status 0 tells cancelRequest to send only order_id. The row is removed at once,
                // without waiting for the server's reply, and that reply only produces a toast.
                cancelRequest(cancelUrl, orderNotPayBean.getOrder_id(), 0);
                mDatas.remove(position);
                notifyDataSetChanged();
                break;
            case R.id.sure:
                // mContext is cast to Activity here and again below, so the pay button needs the
                // adapter to have been built with an Activity context.
                PayWayPopupwindowView pwpv = new PayWayPopupwindowView((Activity) mContext);
                // getTrue_money is text. Double.valueOf parses it for the popup and throws
                // NumberFormatException on text that is not a number.
                final PopupWindow popupWindow = pwpv.CreatGenderPopupwindow(Double.valueOf(orderNotPayBean.getTrue_money()));
                popupWindow.showAtLocation(pullToRefreshListView, Gravity.BOTTOM, 0, 0);
                // The window is dimmed to 70 percent opacity while the popup is up.
                WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
                params.alpha = 0.7f;
                ((Activity) mContext).getWindow().setAttributes(params);
                // When the user picks a pay way, back receives its type, playOK starts payment for
                // this order, and then the popup is closed.
                pwpv.setOnPayWayListener(new PayWayPopupwindowView.OnPayWayListener() {
                    @Override
                    public void back(int type) {
                        playOK(type, orderNotPayBean.getNumber(), orderNotPayBean.getTrue_money(),
                                orderNotPayBean.getPackage_info().getPackage_name(), orderNotPayBean.getPackage_info().getPackage_discribe(), orderNotPayBean.getCreated_time());
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.delete_order:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                 // The order is removed only from the positive button. The negative button's
                 // handler is empty, so the dialog closes and the order stays.
                 builder.setTitle("警告").setMessage("是否删除订单："+orderNotPayBean.getNumber())
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                            String cancelUrlnew = "http://www.water-order.example/new/water/index.php/Home/Order/DeleteOrder";
                            // This path and remove_order call the same URL, but this one sends
                            // status 7 and remove_order sends status 5.
                            cancelRequest(cancelUrlnew, orderNotPayBean.getOrder_id(), 7);
                            mDatas.remove(position);
                            notifyDataSetChanged();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int arg1) {
                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
            case R.id.sure_order:
                //跳转到订单管理界面
                IntentUtils.startActivity(mContext,OrderManageActivity.class);
                break;
            case R.id.remove_order:
                String cancelUrl2 = "http://www.water-order.example/new/water/index.php/Home/Order/DeleteOrder";
                cancelRequest(cancelUrl2, orderNotPayBean.getOrder_id(), 5);
                mDatas.remove(position);
                notifyDataSetChanged();
                break;
            case R.id.pay_again:
                // package_status is parsed from text. Only the value 1 opens PostageDetailActivity
                // with the package id, and any other value shows the off-shelf toast.
                int haveStatus=Integer.valueOf(orderNotPayBean.getPackage_info().getPackage_status());
                //上架状态
                if(haveStatus==1){
                    Intent intent = new Intent(mContext,PostageDetailActivity.class);
                    intent.putExtra("package_id",orderNotPayBean.getPackage_id());
                    mContext.startActivity(intent);
                }else{
                    ToastUtils.setToastMsg(mContext,"此商品已下架");
                }
                break;
        }

    }

    public static void notifyDialog(Context mContext, String message) {
    }

    //确认付款(逻辑：先修改订单的支付类型，再验证订单，最后调起支付)
    private void playOK(final int payWay, final String number, final String money, final String title, final String des, final long time) {
        //第一步：修改支付类型
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_payment_way", payWay);
        params.put("number", number);
        // Each step runs only from the previous step's onResponse, so an error or a warning from
        // either request stops the chain. onError passes the error type to NetWorkUtils.cacheMiss,
        // onWarn shows the server's message, and no payment screen opens.
        NetWorkUtils.requestPHP(mContext, params, "http://www.water-order.example/new/water/index.php/Home/Order/changeOrderPayStatus", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int type) {
                NetWorkUtils.cacheMiss(mContext, type);
            }

            @Override
            public void onWarn(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(JSONObject response) {
                //第二步：验证订单支付
                HashMap<String, Object> params = new HashMap<>();
                // This map shadows the outer params, and the verify step sends only the order
                // number.
                params.put("number", number);
                NetWorkUtils.requestPHP(mContext, params, "http://www.water-order.example/new/water/index.php/Home/Order/verifyOrderPay", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                    @Override
                    public void onError(int type) {
                        NetWorkUtils.cacheMiss(mContext, type);
                    }

                    @Override
                    public void onWarn(String msg) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        //第三步：跳转支付界面
                        switch (payWay) {
                            case 1: //支付宝
                                // AlipayControl receives the amount as the original money text,
                                // unconverted.
                                new AlipayControl((Activity) mContext).pay(title, des, money, number, "", time);
                                break;
                            case 2: //微信
                                // WeiXinPayControl receives the amount in whole cents. The text is
                                // parsed, multiplied by 100 and rounded, so "0.29" gives
                                // 28.999999999999996 and becomes 29, where a plain cast would give
                                // 28. Math.round returns a long, which is then narrowed to int.
                                new WeiXinPayControl((Activity) mContext).pay(title, des, (int) Math.round(Double.valueOf(money) * 100), number, "", time);
                                break;
                        }
                    }
                });
            }
        });
    }

    //提交订单状态变更
    private void cancelRequest(String url, String order_id, int status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        // A status of 0 means the status field is left out. The quit button's call therefore sends
        // only order_id, while the two delete calls add their status values.
        if (status != 0) params.put("status", status);
        NetWorkUtils.requestPHP(mContext, params, url, new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int type) {
                NetWorkUtils.cacheMiss(mContext, type);
            }

            @Override
            public void onWarn(String msg) {
                ToastUtils.setToastMsg(mContext, msg);
            }

            @Override
            public void onResponse(JSONObject response) {
                ToastUtils.setToastMsg(mContext, response.optString("msg"));
            }
        });
    }

    /**
     * Holds the eighteen views of one order row. ButterKnife.bind fills every annotated field from
     * the row view in the constructor, so getView reads them without further lookups.
     */
    static class ViewHolder {
        @Bind(R.id.order_number)
        TextView mOrderNumber;
        @Bind(R.id.order_time)
        TextView mOrderTime;
        @Bind(R.id.service_name)
        TextView mServiceName;
        @Bind(R.id.pay_status)
        TextView mPayStatus;
        @Bind(R.id.service_detail)
        TextView mServiceDetail;
        @Bind(R.id.service_price)
        TextView mServicePrice;
        @Bind(R.id.quit)
        TextView mQuit;
        @Bind(R.id.sure)
        TextView mSure;
        @Bind(R.id.head_tv)
        TextView headTv;
        @Bind(R.id.yuyue)
        RelativeLayout mYuyue;
        @Bind(R.id.fukuang)
        RelativeLayout mFukuang;
        @Bind(R.id.delete)
        RelativeLayout mDelete;
        @Bind(R.id.all)
        RelativeLayout mAll;
        @Bind(R.id.sure_order)
        TextView mSureOrder;
        @Bind(R.id.delete_order)
        TextView mDeleteOrder;
        @Bind(R.id.pay_again)
        TextView mPayAgain;
        @Bind(R.id.remove_order)
        TextView mRemoveOrder;
        @Bind(R.id.num)
        TextView num;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
