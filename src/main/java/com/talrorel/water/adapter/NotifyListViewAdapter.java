/*
 * Shows message notifications, one row per MsgNotifyBean, with a title picked from the bean's
 * type, its detail text and its formatted date. Rows are recycled through the ViewHolder kept in
 * each view's tag.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrorel.water.R;
import com.talrorel.water.model.MsgNotifyBean;
import com.talrorel.water.utils.AppUtils;

import java.util.List;

public class NotifyListViewAdapter extends LGBaseAdapter<MsgNotifyBean> {

    public NotifyListViewAdapter(Context context, List<MsgNotifyBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = mInflater.inflate(R.layout.notify_listview_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MsgNotifyBean msgNotifyBean = mDatas.get(position);

        int type = msgNotifyBean.getType();

        // Type 1 gives "you have an order that is not booked"; any other value gives "you have an
        // order that is not paid".
        viewHolder.hintTitle.setText(type == 1 ? "你有一条订单没有预约" : "你有一条订单没有支付");
        viewHolder.packName.setText(msgNotifyBean.getDetail());
        // The date is in seconds; appending "000" gives milliseconds for AppUtils.getTime, so
        // 1500000000 becomes 1500000000000.
        viewHolder.time.setText(AppUtils.getTime(msgNotifyBean.getDate() + "000"));

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.hint_title)
        TextView hintTitle;
        @Bind(R.id.pack_name)
        TextView packName;
        @Bind(R.id.item_f)
        LinearLayout itemF;
        @Bind(R.id.time)
        TextView time;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
