/*
 * Lists activity names, one per row. The inflated or recycled row is cast straight to TextView and
 * given the name, so the item_discount_activity layout must have a TextView as its root.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrorel.water.R;
import com.talrorel.water.model.returnbean.ActivityEntity;

import java.util.List;

public class DiscountListViewAdapter extends LGBaseAdapter<ActivityEntity> {

    public DiscountListViewAdapter(Context context, List<ActivityEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_discount_activity, null);
        }
        ((TextView) convertView).setText(mDatas.get(position).getActivity_name());
        return convertView;
    }
}
