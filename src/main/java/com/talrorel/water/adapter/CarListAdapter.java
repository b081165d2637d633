/*
 * List adapter that shows each CarListBean.ResultEntity as one text row holding its brand model
 * name. The row's TextView is looked up once and cached in a holder kept in the view tag.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrorel.water.R;
import com.talrorel.water.model.returnbean.CarListBean;

import java.util.List;

public class CarListAdapter extends LGBaseAdapter<CarListBean.ResultEntity> {
    public CarListAdapter(Context context, List<CarListBean.ResultEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarTypeHodler carTypeHodler;
        if (convertView == null) {
            // Only new rows are inflated; recycled rows take the holder from the tag, so the tag
            // must always hold a CarTypeHodler for this layout.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_textview, null);
            carTypeHodler = new CarTypeHodler();
            carTypeHodler.textView = (TextView) convertView.findViewById(R.id.text_view);
            convertView.setTag(carTypeHodler);
        } else {
            carTypeHodler = (CarTypeHodler) convertView.getTag();
        }
        CarListBean.ResultEntity resultEntity = mDatas.get(position);
        // The text is set on every call so a recycled row never keeps the previous model name.
        carTypeHodler.textView.setText(resultEntity.getCar_brand_model_name());
        return convertView;
    }

    class CarTypeHodler {
        TextView textView;
    }
}
