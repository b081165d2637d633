/*
 * Feeds a list view with cleaning orders, one row per ClearFragmentBean in the inherited mDatas
 * list. getView reuses a row through the holder kept in its tag, fills the order, car, site,
 * package and time lines, and picks the confirm or appraise block from the reservation status. The
 * adapter itself listens to both buttons, each tagged with its row position. Appraise opens
 * AppraiseActivity with the order's ids and package details, while confirm asks in a dialog and
 * then calls sureClearRequest. That request sets the status to 4 on the server and, once answered,
 * drops the bean from the list and redraws.
 */
package com.talrorel.water.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.AppraiseActivity;
import com.talrorel.water.model.returnbean.ClearFragmentBean;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ClearFragmentAdapter extends LGBaseAdapter<ClearFragmentBean> implements View.OnClickListener {

    public ClearFragmentAdapter(Context context, List<ClearFragmentBean> datas) {
        super(context, datas);
    }

    /**
     * A new row is inflated only when no view is offered for reuse. A reused view brings its
     * holder back from its tag, so every view touched below must be set on each call, both ways,
     * or the previous row's state would show.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.item_service_appraise, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The header line belongs to the first row only; other rows hide it, so a recycled first
        // row does not repeat it further down.
        if(position == 0) {
            holder.mHeadTv.setVisibility(View.VISIBLE);
        } else {
            holder.mHeadTv.setVisibility(View.GONE);
        }
        // Tags are rewritten on each bind because a recycled row may now stand at another
        // position. onClick reads this Integer to find the bean.
        holder.mOrderAppraise.setTag(position);
        holder.mOrderSure.setTag(position);
        // Both buttons share this adapter as their listener, and onClick tells them apart by view
        // id.
        holder.mOrderAppraise.setOnClickListener(this);
        holder.mOrderSure.setOnClickListener(this);
        ClearFragmentBean clearFragmentBean = mDatas.get(position);
        holder.mOrderNumber.setText("订单号：" + clearFragmentBean.getOrder_info().getNumber());
        // Both the creation time here and the reserve time below are scaled by 1000 before
        // formatting, so a stored 1500 reaches formatDate as 1500000.
        holder.mOrderTime.setText(AppUtils.formatDate(clearFragmentBean.getCreated_time() * 1000));
        ClearFragmentBean.OrderInfoEntity.ServerAddressEntity server_address = clearFragmentBean.getOrder_info().getServer_address();
        // Car and community lines are only filled when a service address exists; with no address
        // they are emptied, so a recycled view shows nothing of the previous row there.
        if (server_address != null) {
            ClearFragmentBean.OrderInfoEntity.ServerAddressEntity.CarInfoEntity car_info = server_address.getCar_info();
            holder.mCarInfo.setText("车辆信息：" + car_info.getCar_info_plate() + "  " + car_info.getCar_info_park());
            ClearFragmentBean.OrderInfoEntity.ServerAddressEntity.CommunityInfoEntity community_info = server_address.getCommunity_info();
            holder.mSiteInfo.setText("服务小区：" + community_info.getCommunity_info_name());
        } else {
            holder.mCarInfo.setText("");
            holder.mSiteInfo.setText("");
        }
        holder.mServiceInfo.setText("清洗项目：" +clearFragmentBean.getOrder_info().getPackage_info().getPackage_name());
        holder.mBespeakTime.setText("清洗时间：" + AppUtils.formatDate(clearFragmentBean.getReserve_time() * 1000));
        // Integer.valueOf throws NumberFormatException if reserve_status is not numeric. Status 3
        // shows the confirm block, 4 shows the appraise block and any other value hides both.
        int clearStatus = Integer.valueOf(clearFragmentBean.getReserve_status());
        if(clearStatus == 3) {
            holder.mSure.setVisibility(View.VISIBLE);
            holder.mAppraise.setVisibility(View.GONE);
        } else if(clearStatus == 4) {
            holder.mSure.setVisibility(View.GONE);
            holder.mAppraise.setVisibility(View.VISIBLE);
        } else {
            holder.mSure.setVisibility(View.GONE);
            holder.mAppraise.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.head_tv)
        TextView mHeadTv;

        @Bind(R.id.order_number)
        TextView mOrderNumber;//订单号

        @Bind(R.id.order_time)
        TextView mOrderTime;//下单时间

        @Bind(R.id.car_info)
        TextView mCarInfo;//车辆信息

        @Bind(R.id.site_info)
        TextView mSiteInfo;//服务小区

        @Bind(R.id.service_info)
        TextView mServiceInfo;//清洗项目

        @Bind(R.id.bespeak_time)
        TextView mBespeakTime;//清洗时间

        @Bind(R.id.order_sure)
        TextView mOrderSure;

        @Bind(R.id.sure)
        RelativeLayout mSure;

        @Bind(R.id.order_appraise)
        TextView mOrderAppraise;

        @Bind(R.id.appraise)
        RelativeLayout mAppraise;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The clicked view's tag gives the row position set in getView, and the bean is read from
     * mDatas at click time. Both buttons carry an Integer tag, so the cast holds for them.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        final int position = (Integer) v.getTag();
        final ClearFragmentBean clearFragmentBean = mDatas.get(position);
        switch (id) {
            case R.id.order_appraise:
                Intent intent = new Intent(mContext, AppraiseActivity.class);
                intent.putExtra("order_id", clearFragmentBean.getOrder_id());
                intent.putExtra("user_id", clearFragmentBean.getUser_id());
                intent.putExtra("reserve_info_id", clearFragmentBean.getReserve_info_id());

                // Without order info the activity starts with the three ids only. With it,
                // package_count_type comes from the first entry of the package count list and the
                // first entry of its nested type list.
                ClearFragmentBean.OrderInfoEntity order_info = clearFragmentBean.getOrder_info();
                if(order_info != null) {
                    intent.putExtra("package_type", order_info.getPackage_info().getPackage_type());
                    intent.putExtra("true_money", order_info.getTrue_money());
                    intent.putExtra("order_number", order_info.getNumber());
                    intent.putExtra("package_count_type", order_info.getPackage_info().getPackage_count().get(0).getPackage_count_type().get(0).getPackage_count_type());
                }
                mContext.startActivity(intent);
                break;
            case R.id.order_sure:

                // Cancel only closes the dialog. The neutral confirm button sends the request with
                // the bean captured at click time, so the later removal targets that object.
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("是否确认已清洗完成")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setNeutralButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sureClearRequest("http://www.water-service.example/new/water/index.php/Home/ReserveInfo/ChangeReserveStatus", clearFragmentBean.getReserve_info_id(), clearFragmentBean);
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Posts reserve_info_id with reserve_status 4, the value getView maps to the appraise block.
     * Errors go to NetWorkUtils.cacheMiss with their id, and warnings are toasted. Only a response
     * toasts the reply's msg field, removes the bean and refreshes the list.
     */
    private void sureClearRequest(String url, String reserve_info_id, final ClearFragmentBean clearFragmentBean){
        HashMap<String,Object> params = new HashMap<>();
        params.put("reserve_info_id", reserve_info_id);
        params.put("reserve_status", 4);
        NetWorkUtils.requestPHP(mContext, params, url, new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                NetWorkUtils.cacheMiss(mContext, id);
            }

            @Override
            public void onWarn(String msg) {
                ToastUtils.setToastMsg(mContext, msg);
            }

            @Override
            public void onResponse(JSONObject response) {
                ToastUtils.setToastMsg(mContext, response.optString("msg"));
                // The confirmed item itself is removed, not its position when the request was sent:
                // another answer may have shifted the rows while this one was pending.
                mDatas.remove(clearFragmentBean);
                notifyDataSetChanged();
            }
        });
    }
}
