/*
 * Binds each remaining service-package entry to a list row that shows its name and remaining
 * count. The row's order button launches ServiceAddressActivity with that entry's ids and counts.
 * setCar_type_id should be called before a button is tapped, because the click handler reads the
 * field when tapped, not when the row is built.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.ServiceAddressActivity;
import com.talrorel.water.model.returnbean.PageAddress;

import java.util.List;

public class ClearCarProjectAdapter extends LGBaseAdapter<PageAddress.FuWuListEntity.OrderCountInfoEntity> {
    private String serverId;
    private String car_type_id;

    public ClearCarProjectAdapter(Context context, List<PageAddress.FuWuListEntity.OrderCountInfoEntity> datas) {
        super(context, datas);
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_clear_project, null);
        }
        // The entry is captured as final so the click listener set below refers to this row's
        // data. Because every getView call installs a new listener, a recycled view never keeps an
        // earlier row's entry.
        final PageAddress.FuWuListEntity.OrderCountInfoEntity info = mDatas.get(position);
        // A null type shows only the count: order_num "3" gives 剩余3次, while type "X" gives "X
        // 剩余3次" with two spaces before the count.
        String type = info.getPackage_count_type();
        ((TextView) convertView.findViewById(R.id.project_name)).setText(info.getPackage_name());
        ((TextView) convertView.findViewById(R.id.project_num)).setText((type == null ? "" : type + "  ") + "剩余" + info.getOrder_num() + "次");
        convertView.findViewById(R.id.project_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ServiceAddressActivity.class);
                intent.putExtra(ServiceAddressActivity.ADDRESS_TYPE, ServiceAddressActivity.ADDRESS_YUYUE);
                intent.putExtra(ServiceAddressActivity.CAR_TYPE, car_type_id);
                intent.putExtra(ServiceAddressActivity.ORDER_ID, info.getOrder_id());
                intent.putExtra(ServiceAddressActivity.ORDER_COUNT_ID, info.getOrder_count_id());
                intent.putExtra(ServiceAddressActivity.ORSERNUMBER, toInt(info.getOrder_num()));
                intent.putExtra(ServiceAddressActivity.ORSERNUMBER2, toInt(info.getNum1()));
                intent.putExtra(ServiceAddressActivity.ORSERNUMBER3, toInt(info.getNum2()));
                intent.putExtra(ServiceAddressActivity.PACKAGETYPE, info.getPackage_type());
                intent.putExtra(ServiceAddressActivity.PACKAGECOUNTTYPE, info.getPackage_count_type_id());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Null or empty strings become 0, so "" gives 0 and "4" gives 4. A non-numeric string makes
     * Integer.valueOf throw NumberFormatException.
     */
    private static int toInt(String s) {
        return TextUtils.isEmpty(s) ? 0 : Integer.valueOf(s);
    }
}
