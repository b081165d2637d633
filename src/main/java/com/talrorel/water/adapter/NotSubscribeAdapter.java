/*
 * Shows each ReservingBean order as an expandable row, with a nested list of usage items whose
 * buttons start bookings through the AppointmentBack callback. getView fills the order row, works
 * out an end date and hands it, with the order's ids, to a new NotSubscribeChideAdapter for the
 * nested list. The end date is the stored end time, or an estimate from the package length when
 * none is set. For each item, the child adapter decides whether its button opens a calendar,
 * books, starts the package through a server request, or only shows a hint. The expanded state is
 * kept on each bean, so it survives view recycling.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velmerex.watercalendarlibrary.CalendarBean;
import com.talrorel.water.R;
import com.talrorel.water.customview.MyListView;
import com.talrorel.water.model.returnbean.ReservingBean;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.LogUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 立即预约适配器
 */
public class NotSubscribeAdapter extends LGBaseAdapter<ReservingBean> {

    /**
     * Receives booking and refresh requests from the nested item buttons; it is supplied by
     * whoever creates the adapter.
     */
    private AppointmentBack appointmentBack;

    public NotSubscribeAdapter(Context context, List<ReservingBean> mDatas, AppointmentBack appointmentBack) {
        super(context, mDatas);
        this.appointmentBack = appointmentBack;
    }

    /**
     * Reuses a recycled row through the holder stored in its tag, so the view lookups run only for
     * newly inflated rows. Each value below is set again because a recycled row still shows its
     * previous order.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        final NotSubscribeHodler hodler;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_not_subscribe, null);
            hodler = new NotSubscribeHodler(view);
            view.setTag(hodler);
        } else {
            hodler = (NotSubscribeHodler) view.getTag();
        }
        final ReservingBean reservingBean = mDatas.get(position);
        LogUtils.to("TAG", NotSubscribeAdapter.class.getSimpleName(), "reservingBean", new Gson().toJsonTree(reservingBean) + "");
        /**
         * 订单名称
         */
        hodler.orderTitle.setText(reservingBean.getPackage_info().getPackage_name());

        /**
         * 到期时间
         */
        String endtime = reservingBean.getEnd_time();

        LogUtils.to("TIME", "", "", endtime);

        // End times arrive as a string of seconds; appending "000" makes milliseconds, so
        // "1500000000" becomes "1500000000000". An empty string or "0" means no end time, and the
        // label is then cleared so a recycled row does not keep another order's date.
        if (!TextUtils.isEmpty(endtime) && !"0".equals(endtime)) {
            hodler.orderExpireTime.setText("到期时间：" + AppUtils.getTime(endtime + "000"));
        } else {
            hodler.orderExpireTime.setText("");
        }

        /**
         * 姓名
         */
        hodler.userName.setText(reservingBean.getServer_address_info().getName());

        /**
         * 车牌号
         */
        hodler.userCarBrand.setText(reservingBean.getServer_address_info().getCar_info().getCar_info_plate());

        /**
         * 手机号
         */
        hodler.userPhoneNumber.setText(AppUtils.getShowPhone(reservingBean.getServer_address_info().getMobile()));

        /**
         * 停车位置
         */
        hodler.userAddressMsg.setText(reservingBean.getServer_address_info().getCar_info().getCar_info_park());

        /**
         * 小区名称
         */
        hodler.userAddress.setText(reservingBean.getServer_address_info().getCommunity_info().getCommunity_info_name());
        /**
         * 隐藏显示
         */
        final View chidRL = hodler.chidRL;
        final ImageView toShow = hodler.toShow;
        // The expanded flag comes from the bean rather than the view, because the view may have
        // been recycled from a different position.
        boolean popup = reservingBean.isPopup();
        if (popup) {
            chidRL.setVisibility(View.VISIBLE);
            toShow.setImageResource(R.mipmap.to_up);
        } else {
            chidRL.setVisibility(View.GONE);
            toShow.setImageResource(R.mipmap.to_dow);
        }

        // A new listener replaces the old one on each getView, so it always toggles the bean this
        // row currently shows. notifyDataSetChanged then redraws the list, and the branch above
        // reapplies the stored state.
        toShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reservingBean.isPopup()) {
                    chidRL.setVisibility(View.GONE);
                    reservingBean.setPopup(false);
                    toShow.setImageResource(R.mipmap.to_dow);
                    toShow.setVisibility(View.VISIBLE);
                } else {
                    chidRL.setVisibility(View.VISIBLE);
                    reservingBean.setPopup(true);
                    toShow.setImageResource(R.mipmap.to_up);
                }
                notifyDataSetChanged();
            }
        });

        CalendarBean calendarBean;

        // Uses the same test as the label, so the child list receives the real end date whenever
        // the row shows one.
        if (!TextUtils.isEmpty(endtime) && !"0".equals(endtime)) {
            Long aLong = Long.valueOf(endtime + "000");
            calendarBean = new CalendarBean(aLong);
        } else {
            // No end time yet: estimate it as now plus the package duration (30-day months)
            int package_month = reservingBean.getPackage_info().getPackage_month() * reservingBean.getOrder_package_num();
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            // Example: package_month 1 and order_package_num 3 give 3 months, 3 × 2,592,000 s, so
            // the offset is 7,776,000,000 ms and the estimate lies 90 days after now.
            long offset = package_month * 30 * 24 * 60 * 60 * 1000L;
            long expireMillis = timeInMillis + offset;
            calendarBean = new CalendarBean(expireMillis);
            LogUtils.to(offset + "==" + timeInMillis + "==" + expireMillis + "==" + package_month + "===" + AppUtils.formatDateF(calendarBean.getMillisecond()) + "----" + AppUtils.formatDateF(timeInMillis));
        }

        // A new child adapter is built on each call, so its items and ids match this bean. The
        // last two arguments are swapped relative to their names: the CalendarBean becomes the
        // child's endtime field and the raw seconds string becomes its time field.
        hodler.chidListview.setAdapter(new NotSubscribeChideAdapter(mContext, reservingBean.getOrder_count_info(), reservingBean.getServer_address_info().getCommunity_info_id(), reservingBean.getOrder_id(), reservingBean.getPackage_info().getPackage_type(), reservingBean.getServer_address_id(), reservingBean.getPackage_info().getCar_type_id(), calendarBean, endtime));
        return view;
    }

    /**
     * 子Adapter
     */
    class NotSubscribeChideAdapter extends LGBaseAdapter<ReservingBean.OrderCountInfoBean> {

        private String community_info_id;
        private String order_id;
        private String package_type;
        private String serveraddressid;
        private String car_type_id;
        /**
         * The parent row's raw end-time string. Being empty or "0" switches several buttons below
         * into their no-end-time behaviour.
         */
        private String time;
        /**
         * The end date, real or estimated, passed unchanged to each booking callback.
         */
        private CalendarBean endtime;

        public NotSubscribeChideAdapter(Context context, List<ReservingBean.OrderCountInfoBean> mDatas, String community_info_id, String order_id, String package_type, String serveraddressid, String car_type_id, CalendarBean endtime, String time) {
            super(context, mDatas);
            this.community_info_id = community_info_id;
            this.order_id = order_id;
            this.package_type = package_type;
            this.serveraddressid = serveraddressid;
            this.car_type_id = car_type_id;
            this.endtime = endtime;
            this.time = time;
            LogUtils.to("order_id" + order_id);
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ChildViewHolder holder;
            if (view == null) {
                view = mInflater.inflate(R.layout.item_alreadyorder_child, null);
                holder = new ChildViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ChildViewHolder) view.getTag();
            }
            final ReservingBean.OrderCountInfoBean orderCountInfoBean = mDatas.get(position);

            LogUtils.to("orderCountInfoBean" + new Gson().toJsonTree(orderCountInfoBean));

            List<ReservingBean.OrderCountInfoBean.PackageCountTypeBean> package_count_type1 = orderCountInfoBean.getPackage_count_type();
            LogUtils.to("package_count_type1" + orderCountInfoBean.getOrder_num());

            // Only the first package_count_type entry is used, both for the label and for the
            // branch test, so that list must not be empty.
            holder.mItemType.setText(package_count_type1.get(0).getPackage_count_type());

            String showCon = package_count_type1.get(0).getPackage_count_type();

            // Package type "5" is keyed on the item label. The exterior item ("外饰") either opens a
            // calendar or starts the package, and the other items can only be booked once an end
            // time exists.
            if ("5".equals(package_type)) {
                if ("外饰".equals(showCon)) {
                    holder.serverNum.setText("");
                    // With an end time, the button reads "show calendar" and calls appointment
                    // with -1, -1 instead of the other items' counts. Without one, it reads "use
                    // now" and calls oneKey.
                    if (!TextUtils.isEmpty(time) && !"0".equals(time)) {
                        holder.mItemBtn.setText("显示日历");
                        holder.mItemBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                appointmentBack.appointment(community_info_id, order_id, package_type,
                                        orderCountInfoBean.getOrder_count_id(),
                                        orderCountInfoBean.getOrder_num(),
                                        serveraddressid, car_type_id,
                                        orderCountInfoBean.getPackage_count_type_id(),
                                        endtime, -1, -1);
                            }
                        });
                    } else {
                        holder.mItemBtn.setText("立即使用");
                        holder.mItemBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                oneKey(order_id);
                            }
                        });

                    }
                } else {
                    // Other type-5 items show their remaining count. Without an end time, their
                    // button only shows a toast asking to book the exterior first.
                    holder.serverNum.setText("(剩余" + orderCountInfoBean.getOrder_num() + "次)");
                    holder.mItemBtn.setText("立即预约");
                    if (!TextUtils.isEmpty(time) && !"0".equals(time)) {
                        holder.mItemBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // With more than three items, the button only shows a toast asking
                                // for an app update, because i and j can carry the counts of at
                                // most two other items.
                                int size = mDatas.size();
                                if (size > 3) {
                                    Toast.makeText(mContext, "请更新应用版本", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Collects the remaining counts of the other items, skipping
                                    // the clicked position, into i and then j. Because i starts at
                                    // 0 and is overwritten while it is <= 0, a zero count is
                                    // replaced by the next one: counts [0, x, 2] clicked at
                                    // position 1 give i = 2, j = 0.
                                    int i = 0;
                                    int j = 0;
                                    if (size != 1) {
                                        for (int n = 0; n < size; n++) {
                                            if (n == position) {
                                                continue;
                                            }
                                            int order_num = mDatas.get(n).getOrder_num();
                                            if (i <= 0) {
                                                i = order_num;
                                            } else {
                                                j = order_num;
                                            }
                                        }
                                    }
                                    // Negative counts are sent as 0; with a single item, both i
                                    // and j stay 0.
                                    if (i < 0) {
                                        i = 0;
                                    }
                                    if (j < 0) {
                                        j = 0;
                                    }
                                    appointmentBack.appointment(community_info_id, order_id, package_type,
                                            orderCountInfoBean.getOrder_count_id(),
                                            orderCountInfoBean.getOrder_num(),
                                            serveraddressid, car_type_id,
                                            orderCountInfoBean.getPackage_count_type_id(),
                                            endtime, i, j);
                                }
                            }
                        });
                    } else {
                        holder.mItemBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Toast.makeText(mContext, "请先预约外饰", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                }
            } else {
                holder.serverNum.setText("(剩余" + orderCountInfoBean.getOrder_num() + "次)");
                holder.mItemBtn.setText("立即预约");
                holder.mItemBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int size = mDatas.size();
                        if (size > 3) {
                            Toast.makeText(mContext, "请更新应用版本", Toast.LENGTH_SHORT).show();
                        } else {
                            // Same collection as in the type-5 branch, but i starts at -1 and is
                            // tested with i < 0, so a zero count does fill i: counts [0, x, 2]
                            // clicked at position 1 give i = 0, j = 2. A slot left at -1, as with
                            // a single item, is clamped to 0 before the call.
                            int i = -1;
                            int j = -1;
                            if (size != 1) {
                                for (int n = 0; n < size; n++) {
                                    if (n == position) {
                                        continue;
                                    }
                                    int order_num = mDatas.get(n).getOrder_num();
                                    if (i < 0) {
                                        i = order_num;
                                    } else {
                                        j = order_num;
                                    }
                                }
                            }
                            if (i < 0) {
                                i = 0;
                            }
                            if (j < 0) {
                                j = 0;
                            }
                            appointmentBack.appointment(community_info_id, order_id, package_type,
                                    orderCountInfoBean.getOrder_count_id(),
                                    orderCountInfoBean.getOrder_num(),
                                    serveraddressid, car_type_id,
                                    orderCountInfoBean.getPackage_count_type_id(),
                                    endtime, i, j);
                        }
                    }
                });
            }
            return view;
        }

        /**
         * Sends the order id to the server. On success it shows a toast confirming the exterior
         * booking and asks the owner to refresh.
         */
        private void oneKey(String order_id) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("order_id", order_id);
            NetWorkUtils.requestPHP(mContext, hashMap, "http://www.carwash.example/new/water/index.php/Home/ReserveInfo/startReserveTime", new NetWorkUtils.NetWorkUtilsCallbackPHP() {

                @Override
                public void onError(int what) {
                    // Request failures are handed to NetWorkUtils.cacheMiss with their code, and
                    // server warnings are shown as a toast of their text.
                    NetWorkUtils.cacheMiss(mContext, what);
                }

                @Override
                public void onWarn(String des) {
                    Toast.makeText(mContext, des, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(JSONObject response) {
                    Toast.makeText(mContext, "天天洗车外饰预约成功", Toast.LENGTH_SHORT).show();
                    if (appointmentBack != null) {
                        appointmentBack.refresh();
                    }
                }
            });
        }
    }

    /**
     * 子列表 ViewHolder
     */
    static class ChildViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor; item_alreadyorder_child must contain
         * these three ids.
         */
        @Bind(R.id.item_type)
        TextView mItemType;
        @Bind(R.id.serve_num)
        TextView serverNum;
        @Bind(R.id.item_btn)
        TextView mItemBtn;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 预约回调
     */
    public interface AppointmentBack {
        /**
         * 立即预约
         */
        void appointment(String community_info_id, String order_id, String package_type, String order_count_id, int order_num, String serveraddressid, String car_type_id, String package_count_type_id, CalendarBean endtime, int i, int j);

        /**
         * 刷新
         */
        void refresh();
    }

    /**
     * Holds the views of one order row; it is created only for a newly inflated row and stored in
     * that row's tag.
     */
    class NotSubscribeHodler {
        @Bind(R.id.order_title)
        TextView orderTitle;
        @Bind(R.id.order_expire_time)
        TextView orderExpireTime;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.user_car_brand)
        TextView userCarBrand;
        @Bind(R.id.ll_1)
        LinearLayout ll1;
        @Bind(R.id.user_phone_number)
        TextView userPhoneNumber;
        @Bind(R.id.user_address_msg)
        TextView userAddressMsg;
        @Bind(R.id.user_address)
        TextView userAddress;
        @Bind(R.id.order_type_str)
        TextView orderTypeStr;
        @Bind(R.id.to_show)
        ImageView toShow;
        @Bind(R.id.chid_listview)
        MyListView chidListview;
        @Bind(R.id.chidRL)
        RelativeLayout chidRL;

        NotSubscribeHodler(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
