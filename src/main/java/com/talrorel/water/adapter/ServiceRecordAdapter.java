/*
 * Shows a list of service records, one row per record, with a time, a title, a car number and a
 * service item. A row layout is inflated only when the list has no view to reuse. Its holder is
 * stored in the view's tag and read back on later calls, and each call writes the text for the
 * current position.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrorel.water.R;
import com.talrorel.water.model.returnbean.ServiceRecordBean;
import com.talrorel.water.utils.AppUtils;

import java.util.List;

public class ServiceRecordAdapter extends LGBaseAdapter<ServiceRecordBean> {
    public ServiceRecordAdapter(Context context, List<ServiceRecordBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The null parent means the root's layout parameters are not resolved against the
            // list.
            convertView = mInflater.inflate(R.layout.item_servicerecord_listview, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ServiceRecordBean serviceRecordBean = mDatas.get(position);
        // Three zeros are added to the time as text, so 1500000000 becomes "1500000000000", which
        // is the value times 1000, before AppUtils.getTime formats it.
        viewHolder.mItemTime.setText(AppUtils.getTime(serviceRecordBean.getTime() + "000"));
        viewHolder.mItemCarType1.setText(serviceRecordBean.getTitle());
        viewHolder.carNum.setText(serviceRecordBean.getCarnum());
        // The suffix is two spaces and "-1", added after the service item text.
        viewHolder.fuwuxiang.setText(serviceRecordBean.getFuwuxiang() + "  -1");
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_time)
        TextView mItemTime;
        @Bind(R.id.item_car_type1)
        TextView mItemCarType1;
        @Bind(R.id.car_num)
        TextView carNum;
        @Bind(R.id.fuwuxiang)
        TextView fuwuxiang;

        ViewHolder(View view) {
            // ButterKnife fills the annotated fields from the inflated row.
            ButterKnife.bind(this, view);
        }
    }
}
