/*
 * Supplies list rows for the package entries of a package info response, with one
 * item_order_details row per entry. A new row view gets a holder whose title, money and number
 * text views are looked up once and stored in the view's tag. A recycled view reuses that holder.
 * The entry at the row's position is read from the shared data list on each call.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrorel.water.R;
import com.talrorel.water.model.returnbean.PackageInfo;

import java.util.List;

//服务项目详情页
public class OrderDetailsAdapter extends LGBaseAdapter<PackageInfo.PackageCountEntity> {
    public OrderDetailsAdapter(Context mContext, List<PackageInfo.PackageCountEntity> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        View view;
        OrderDetailsViewhodler hodler;
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_order_details, null);
            hodler = new OrderDetailsViewhodler();
            hodler.title = (TextView) view.findViewById(R.id.service_items_title);
            hodler.money = (TextView) view.findViewById(R.id.service_items_money);
            hodler.number = (TextView) view.findViewById(R.id.service_items_number);
            view.setTag(hodler);
        } else {
            view = convertView;
            hodler = (OrderDetailsViewhodler) convertView.getTag();
        }
        PackageInfo.PackageCountEntity packageCount = mDatas.get(position);
        return view;
    }

    /**
     * Caches the three text views of one row, so a recycled view skips the findViewById lookups.
     */
    class OrderDetailsViewhodler {
        TextView title;
        TextView money;
        TextView number;
    }
}
