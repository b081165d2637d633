/*
 * List adapter that shows each ServerInfoEntity's car: brand logo, brand name, model name and
 * plate. These are read through the nested car info, model info and brand info objects. Row views
 * are found once and kept in a HodlerView stored in the view tag. Each bind resets every field,
 * either from the data or from the catch branch.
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
import com.talrorel.water.model.returnbean.ServerInfoEntity;
import com.talrorel.water.utils.AppUtils;

import java.util.List;

public class CarFragmentAdapter extends LGBaseAdapter<ServerInfoEntity> {
    /**
     * Created on the first getView call and shared by all rows.
     */
    private DisplayImageOptions itemDisplayImageOptions;

    public CarFragmentAdapter(Context context, List<ServerInfoEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HodlerView hodlerView;
        if (convertView == null) {
            // Only new rows are inflated and searched by id. mContext and mDatas come from
            // LGBaseAdapter.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_fragment, null);
            hodlerView = new HodlerView();
            hodlerView.image = (ImageView) convertView.findViewById(R.id.image_car_f);
            hodlerView.pp = (TextView) convertView.findViewById(R.id.pp_car_f);
            hodlerView.xh = (TextView) convertView.findViewById(R.id.xh_car_f);
            hodlerView.cp = (TextView) convertView.findViewById(R.id.cp_car_f);
            convertView.setTag(hodlerView);
        } else {
            hodlerView = (HodlerView) convertView.getTag();
        }
        ServerInfoEntity serverInfoEntity = mDatas.get(position);
        if (itemDisplayImageOptions == null) {
            itemDisplayImageOptions = new ImageLoaderOptionControl().getItemDisplayImageOptions();
        }
        // A null in the nested car info chain throws before anything is set; the row then shows a
        // fresh row's default image and bare labels, not a recycled row's previous car.
        try {
            // The whole chain is read again in each of the four statements. The catch takes any
            // Exception, including one from ImageLoader or setText, not only a missing link.
            ImageLoader.getInstance().displayImage(AppUtils.getImagePath(serverInfoEntity.getCar_info().getCar_brand_model_info().getCar_brand_info().getCar_brand_logo()), hodlerView.image, itemDisplayImageOptions);
            hodlerView.pp.setText("品牌：" + serverInfoEntity.getCar_info().getCar_brand_model_info().getCar_brand_info().getCar_brand_name());
            hodlerView.xh.setText("型号：" + serverInfoEntity.getCar_info().getCar_brand_model_info().getCar_brand_model_name());
            hodlerView.cp.setText("车牌：" + serverInfoEntity.getCar_info().getCar_info_plate());
        } catch (Exception e) {
            // A null URI makes the loader reset this view, so a recycled row does not keep the
            // previous car's logo.
            ImageLoader.getInstance().displayImage(null, hodlerView.image, itemDisplayImageOptions);
            hodlerView.pp.setText("品牌：");
            hodlerView.xh.setText("型号：");
            hodlerView.cp.setText("车牌：");
        }
        return convertView;
    }

    class HodlerView {
        ImageView image;
        TextView pp;
        TextView xh;
        TextView cp;
    }
}
