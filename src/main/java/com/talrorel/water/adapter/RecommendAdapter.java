/*
 * Lists recommended packages with their name, a price written as ￥ amount 元, and a description.
 * Tapping a row's go_play text opens the package detail screen with that package's id.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.PostageDetailActivity;
import com.talrorel.water.model.returnbean.PackageInfo;

import java.util.List;

public class RecommendAdapter extends LGBaseAdapter<PackageInfo> {


    public RecommendAdapter(Context mContext, List<PackageInfo> mDatas) {
        super(mContext, mDatas);
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the passed-in view is ignored, so nothing from a
        // recycled row needs resetting.
        view =            LayoutInflater.from(mContext).inflate(R.layout.item_recommend, null);
        TextView title = (TextView) view.findViewById(R.id.recommend_title);
        TextView price = (TextView) view.findViewById(R.id.recommend_price);
        TextView de = (TextView) view.findViewById(R.id.recommend_de);
        TextView goPlay = (TextView) view.findViewById(R.id.go_play);
        // Final so the click listener below captures this row's package; a tap on row 2 starts the
        // detail screen with row 2's package_id.
        final PackageInfo packageInfo = mDatas.get(i);
        title.setText(packageInfo.getPackage_name());
        price.setText("￥" + packageInfo.getPackage_price() + "元");
        de.setText(packageInfo.getPackage_discribe());
        goPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mContext, PostageDetailActivity.class);
                intent.putExtra("package_id", packageInfo.getPackage_id());
                mContext.startActivity(intent);
            }
        });
        return view;
    }
}
