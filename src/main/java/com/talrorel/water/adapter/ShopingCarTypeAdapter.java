/*
 * Lists car types by name, one per row. The item_shoping_car_type root is cast to TextView and
 * given each result's car type string, so the layout root must be a TextView.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrorel.water.R;
import com.talrorel.water.model.returnbean.CarTypeBean;

import java.util.List;

public class ShopingCarTypeAdapter extends LGBaseAdapter<CarTypeBean.ResultEntity> {

    public ShopingCarTypeAdapter(Context context, List<CarTypeBean.ResultEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_shoping_car_type, null);
        }
        ((TextView) convertView).setText(mDatas.get(position).getCar_type());
        return convertView;
    }
}
