/*
 * Shows one card per ClearCardBean. Each card has the package name, the total remaining uses
 * summed over its count entries, the contact name and phone, the plate, and the community name,
 * all read from the bean's nested objects.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrorel.water.R;
import com.talrorel.water.model.returnbean.ClearCardBean;
import com.talrorel.water.model.returnbean.ReservingBean;
import com.talrorel.water.model.returnbean.ServerInfoEntity;

import java.util.List;

public class ClearCardNumberAdapter extends LGBaseAdapter<ClearCardBean> {

    public ClearCardNumberAdapter(Context context, List<ClearCardBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_clear_card, null);
        }
        ClearCardBean bean = mDatas.get(position);
        int num = 0;
        // Remaining uses are summed across all count entries. A null list leaves 0, and counts 2
        // and 3 give 剩余5次.
        if (bean.getOrder_count_info() != null) {
            for (ReservingBean.OrderCountInfoBean info : bean.getOrder_count_info()) {
                num += info.getOrder_num();
            }
        }
        ((TextView) convertView.findViewById(R.id.card_name)).setText(bean.getPackage_info().getPackage_name());
        ((TextView) convertView.findViewById(R.id.card_num)).setText("剩余" + num + "次");
        // The address and its car and community infos are dereferenced without checks, so each
        // must be non-null in the data passed to the adapter.
        ServerInfoEntity address = bean.getServer_address_info();
        ((TextView) convertView.findViewById(R.id.card_user)).setText(address.getName() + " " + address.getMobile());
        ((TextView) convertView.findViewById(R.id.card_car)).setText(address.getCar_info().getCar_info_plate());
        ((TextView) convertView.findViewById(R.id.card_address)).setText(address.getCommunity_info().getCommunity_info_name());
        return convertView;
    }
}
