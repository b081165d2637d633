/*
 * List adapter for picking a car brand: each row shows the brand logo and name. When an entity's
 * isShow is true, the row also shows the brand initial in a separate label. Row views are cached
 * in a holder kept in the view tag, and the image display options are built once and shared by all
 * rows.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrorel.water.R;
import com.talrorel.water.control.ImageLoaderOptionControl;
import com.talrorel.water.model.returnbean.CarTypeListBean;
import com.talrorel.water.utils.AppUtils;

import java.util.List;

public class CarTypeAdapter extends LGBaseAdapter<CarTypeListBean.ResultEntity> {
    private DisplayImageOptions itemDisplayImageOptions;

    public CarTypeAdapter(Context context, List<CarTypeListBean.ResultEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarTypeHodler carTypeHodler;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_type, null);
            carTypeHodler = new CarTypeHodler();
            carTypeHodler.imageView = (ImageView) convertView.findViewById(R.id.car_type_image);
            carTypeHodler.textView = (TextView) convertView.findViewById(R.id.car_type_name);
            carTypeHodler.type = (TextView) convertView.findViewById(R.id.type);
            convertView.setTag(carTypeHodler);
        } else {
            carTypeHodler = (CarTypeHodler) convertView.getTag();
        }
        CarTypeListBean.ResultEntity resultEntity = mDatas.get(position);
        carTypeHodler.textView.setText(resultEntity.getCar_brand_name());

        // Built on the first row drawn and reused afterwards.
        if (itemDisplayImageOptions == null) {
            itemDisplayImageOptions = new ImageLoaderOptionControl().getItemDisplayImageOptions();
        }
        // The stored logo name is turned into a loadable path by AppUtils.getImagePath.
        ImageLoader.getInstance().displayImage(AppUtils.getImagePath(resultEntity.getCar_brand_logo()), carTypeHodler.imageView, itemDisplayImageOptions);
        // Both branches set visibility because a recycled row may carry the other state. The
        // initial text is only updated when the label is shown.
        if (resultEntity.isShow()) {
            carTypeHodler.type.setText(resultEntity.getCar_brand_initial());
            carTypeHodler.type.setVisibility(View.VISIBLE);
        } else {
            carTypeHodler.type.setVisibility(View.GONE);
        }
        return convertView;
    }

    class CarTypeHodler {
        ImageView imageView;
        TextView textView;
        TextView type;
    }
}
