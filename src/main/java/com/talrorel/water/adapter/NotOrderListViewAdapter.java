/*
 * Turns a list of AlreadyOrderBean reservations into rows of item_notorder_group that show
 * package, customer, car and reservation time, with cancel and modify buttons. getView fills a new
 * or recycled row through ViewHolder and tags both buttons with the row position. The adapter is
 * itself the click listener: onClick reads the position back, parses the reservation time, and
 * either shows a toast or passes the order's ids to the ChangeBack given at construction. getView
 * and onClick index the same inherited list mDatas, so a position must still match it when a
 * button is clicked.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velmerex.watercalendarlibrary.CalendarBean;
import com.talrorel.water.R;
import com.talrorel.water.model.returnbean.AlreadyOrderBean;
import com.talrorel.water.utils.AppUtils;

import java.util.Calendar;
import java.util.List;

/**
 * 未预约订单列表适配器
 */


public class NotOrderListViewAdapter extends LGBaseAdapter<AlreadyOrderBean> implements View.OnClickListener {
    /**
     * Receives the cancel and change requests from onClick; set once in the constructor and called
     * without a null check.
     */
    private ChangeBack back;

    public NotOrderListViewAdapter(Context context, List<AlreadyOrderBean> datas, ChangeBack back) {
        super(context, datas);
        this.back = back;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder viewHolder;
        // A new row is inflated and its holder stored with setTag only when no recycled view is
        // passed; otherwise that stored holder is reused, so the tag links each row view to its
        // bound fields.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_notorder_group, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AlreadyOrderBean alreadyOrderBean = mDatas.get(position);
        viewHolder.mLeft.setText(alreadyOrderBean.getPackage_name());
        System.out.println("post" + new Gson().toJson(alreadyOrderBean));
        viewHolder.mItemTypeExtra.setText("(" + alreadyOrderBean.getPackage_count_type() + ")");
        viewHolder.mItemUser.setText(alreadyOrderBean.getName() + "  " + alreadyOrderBean.getMobile());
        viewHolder.mItemCarLicense.setText(alreadyOrderBean.getCar_type() + " " + alreadyOrderBean.getCar_info_plate());
        // Appending "000" turns a seconds string such as "1500000000" into the milliseconds string
        // "1500000000000" before it goes to AppUtils.getTime.
        viewHolder.TimeYuyue.setText(AppUtils.getTime(alreadyOrderBean.getReserve_time()+ "000"));

        // The position is set again on every bind because recycled rows move between positions;
        // onClick picks the item only by this tag, so a stale tag would act on another order.
        viewHolder.mItemQuit.setTag(position);
        viewHolder.mItemModify.setTag(position);


        viewHolder.mItemQuit.setOnClickListener(this);
        viewHolder.mItemModify.setOnClickListener(this);

        String package_count_type = alreadyOrderBean.getPackage_count_type();//洗车类型
        // Both buttons are hidden only when the reserve type is "5" and the package count type is
        // exactly "外饰". Every other case sets them visible, which a recycled row needs, since it
        // keeps the visibility of the item it showed before.
        if ("5".equals(alreadyOrderBean.getReserve_type())) {//预约类型
            //外饰中
            if ("外饰".equals(package_count_type)) {
                viewHolder.mItemQuit.setVisibility(View.GONE);
                viewHolder.mItemModify.setVisibility(View.GONE);
            } else {
                viewHolder.mItemQuit.setVisibility(View.VISIBLE);
                viewHolder.mItemModify.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.mItemQuit.setVisibility(View.VISIBLE);
            viewHolder.mItemModify.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    /**
     * Its field names must match those assigned by NotOrderListViewAdapter$ViewHolder$$ViewBinder,
     * which fills them in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.left)
        TextView mLeft;
        @Bind(R.id.item_type_extra)
        TextView mItemTypeExtra;
        @Bind(R.id.item_user)
        TextView mItemUser;
        @Bind(R.id.item_car_license)
        TextView mItemCarLicense;
        @Bind(R.id.middle)
        LinearLayout mMiddle;
        @Bind(R.id.item_modify)
        TextView mItemModify;
        @Bind(R.id.item_quit)
        TextView mItemQuit;
        @Bind(R.id.item_time_yuyue)
        TextView TimeYuyue;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    /**
     * cancel always gets the order id, the fixed type "2", the reserve info id and the order count
     * id; change gets ids turned into strings plus the end time as a CalendarBean, or null when
     * there is none.
     */
    public interface ChangeBack {

        void cancel(String id, String type, String reserve_info_id, String order_count_id);

        void change(String addressId, String orderId, String packageType, String reserve_info_id, CalendarBean endTime);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Unboxes the Integer set in getView; only the two buttons get this listener, and each is
        // tagged first, so the tag is always there.
        int position = (int) v.getTag();
        final AlreadyOrderBean alreadyOrderBean = mDatas.get(position);
        Calendar order = Calendar.getInstance();//预约的日历
        // A reservation time that is null or not numeric (null becomes "null000") makes
        // Long.valueOf throw; the click then ends after a toast, before either button is handled.
        try {
            order.setTimeInMillis(Long.valueOf(alreadyOrderBean.getReserve_time() + "000"));
        } catch (Exception e) {
            Toast.makeText(mContext, "预约信息出错", Toast.LENGTH_SHORT).show();
            return;
        }
        Calendar now = Calendar.getInstance();//现在的日历
        // The cut-off tests HOUR_OF_DAY > 17, so it starts at 18:00: at 17:59 the hour is 17 and
        // the action goes ahead; at 18:05 it is 18 and the date check follows. Only a reservation
        // dated today, compared by year, month and day of year in the default time zone, is then
        // blocked; one for tomorrow still goes through.
        switch (id) {
            case R.id.item_quit://取消
                //在17点前允许取消订单
                if (now.get(Calendar.HOUR_OF_DAY) > 17) {
                    //如果当前的日期等于预约的日期,弹出Toast
                    if (order.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                            && order.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                            && order.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                        Toast.makeText(mContext, "超过17点后无法取消和修改今日预约", Toast.LENGTH_SHORT).show();
                        // Leaves the switch, so no callback runs.
                        break;
                    } else {
                        back.cancel(alreadyOrderBean.getOrder_id(), "2", alreadyOrderBean.getReserve_info_id(), alreadyOrderBean.getOrder_count_id());
                    }
                } else {
                    back.cancel(alreadyOrderBean.getOrder_id(), "2", alreadyOrderBean.getReserve_info_id(), alreadyOrderBean.getOrder_count_id());

                }
                break;
            case R.id.item_modify://修改
                //在17点后不允许修改订单
                if (now.get(Calendar.HOUR_OF_DAY) > 17) {
                    //如果当前的日期等于预约的日期,弹出Toast
                    if (order.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                            && order.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                            && order.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                        Toast.makeText(mContext, "超过17点后无法取消和修改今日预约", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        //允许修改,获取结束时间的时间戳
                        int pos = (int) v.getTag();
                        // pos equals the position read at the top, so alreadyOrderBean1 is the
                        // same item as alreadyOrderBean.
                        final AlreadyOrderBean alreadyOrderBean1 = mDatas.get(pos);
                        String endtime = alreadyOrderBean1.getEnd_time();
                        CalendarBean calendarBean = null;
                        // An end time that is null, empty or "0" leaves calendarBean null;
                        // otherwise seconds become milliseconds, so "1600000000" gives
                        // 1600000000000L. A non-numeric value throws NumberFormatException, which
                        // is not caught in this method.
                        if (!TextUtils.isEmpty(endtime) && !"0".equals(endtime)) {
                            long l = Long.valueOf(endtime + "000");
                            calendarBean = new CalendarBean(l);
                        }
                        // Adding "" makes each getter result a string, and a null result becomes
                        // the text "null".
                        back.change(alreadyOrderBean1.getServer_address_id() + "", alreadyOrderBean1.getOrder_id() + "",
                                alreadyOrderBean1.getPackage_count_type_id() + "", alreadyOrderBean1.getReserve_info_id() + "", calendarBean);
                    }
                } else {
                    //允许修改,获取结束时间的时间戳
                    int pos = (int) v.getTag();
                    // Same steps as the branch above, taken whenever the hour is 17 or earlier.
                    final AlreadyOrderBean alreadyOrderBean1 = mDatas.get(pos);

                    String endtime = alreadyOrderBean1.getEnd_time();
                    CalendarBean calendarBean = null;
                    if (!TextUtils.isEmpty(endtime) && !"0".equals(endtime)) {
                        long l = Long.valueOf(endtime + "000");
                        calendarBean = new CalendarBean(l);
                    }
                    back.change(alreadyOrderBean1.getServer_address_id() + "", alreadyOrderBean1.getOrder_id() + "",
                            alreadyOrderBean1.getPackage_count_type_id() + "", alreadyOrderBean1.getReserve_info_id() + "", calendarBean);

                }
                break;
        }
    }
}
