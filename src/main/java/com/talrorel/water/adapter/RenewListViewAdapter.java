/*
 * Lists orders that can be renewed, each showing its order number, created date, car plate,
 * community name, package, end date and days until expiry. The adapter itself is the click
 * listener for every row's renew view. getView stores the row position in that view's tag, and
 * onClick reads it back to open the package detail screen for that row's package id.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.PostageDetailActivity;
import com.talrorel.water.model.returnbean.RenewBean;
import com.talrorel.water.utils.AppUtils;

import java.util.List;

public class RenewListViewAdapter extends LGBaseAdapter<RenewBean> implements View.OnClickListener {
    public RenewListViewAdapter(Context mContext, List<RenewBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.renew_listview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The tag is set on every call, not only on inflate, because a recycled row must report
        // its new position; a stale tag would open another row's package.
        holder.mItemRenew.setTag(position);
        holder.mItemRenew.setOnClickListener(this);
        RenewBean renewBean = mDatas.get(position);
        holder.mItemOrderNumber.setText(renewBean.getNumber());
        // Bean times are in seconds and are passed on as milliseconds, so a created_time of
        // 1,500,000,000 becomes 1,500,000,000,000.
        holder.mItemExpire.setText(AppUtils.formatDate(renewBean.getCreated_time() * 1000L));
        RenewBean.ServerAddressInfoEntity serverAddressInfo =  renewBean.getServer_address_info();
        // Each bean must carry server address info with car and community info, since all three
        // are dereferenced without a check.
        holder.mItemCarMsg.setText(serverAddressInfo.getCar_info().getCar_info_plate());
        holder.mItemServiceSite.setText(serverAddressInfo.getCommunity_info().getCommunity_info_name());
        holder.mItemServiceType.setText(renewBean.getPackage_name());
        holder.mItemOrderTime.setText(AppUtils.formatDate(renewBean.getEnd_time() * 1000L));
        // Uses the same end time as the line above, with getDay's count followed by the expiry
        // suffix.
        holder.mItemOverdue.setText(AppUtils.getDay(renewBean.getEnd_time() * 1000L) + "天后过期");
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer stored in getView; the position indexes mDatas as it stands at the
        // moment of the tap.
        int position = (int) v.getTag();
        Intent intent = new Intent(mContext, PostageDetailActivity.class);
        intent.putExtra("package_id", mDatas.get(position).getPackage_id());
        mContext.startActivity(intent);
    }

    static class ViewHolder {
        @Bind(R.id.item_order_num)
        TextView mItemOrderNum;
        @Bind(R.id.item_order_number)
        TextView mItemOrderNumber;
        @Bind(R.id.item_expire)
        TextView mItemExpire;
        @Bind(R.id.item_car_msg)
        TextView mItemCarMsg;
        @Bind(R.id.item_service_site)
        TextView mItemServiceSite;
        @Bind(R.id.item_service_type)
        TextView mItemServiceType;
        @Bind(R.id.item_order_time)
        TextView mItemOrderTime;
        @Bind(R.id.item_overdue)
        TextView mItemOverdue;
        @Bind(R.id.item_renew)
        TextView mItemRenew;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
