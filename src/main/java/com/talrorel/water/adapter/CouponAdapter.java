/*
 * Lists coupons, one row per CouponBean, with a badge showing the value and lines for name,
 * explanation and validity dates. The isOverdue flag chosen at construction decides the badge.
 * Overdue lists only get the shape_discount3 background, while current ones switch on the coupon
 * type between a ¥ value, a 折 value and a blank badge. changeTextSize picks the value's text size
 * from its length before the value is set, and the date line is built from the coupon's start and
 * end strings.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrorel.water.R;
import com.talrorel.water.model.returnbean.CouponBean;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.LogUtils;

import java.util.List;

public class CouponAdapter extends LGBaseAdapter<CouponBean> {

    /**
     * Set only by the constructor, so an adapter shows either every row as overdue or none.
     */
    private boolean isOverdue = false;

    public CouponAdapter(Context context, List<CouponBean> datas, boolean type) {
        super(context, datas);
        isOverdue = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_discount_coupon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CouponBean couponBean = mDatas.get(position);
        CouponBean.CouponInfoBean coupon_info= couponBean.getCoupon_info();
        // Type 1 shows coupon_relief after a ¥ sign, type 2 the scaled discount after 折, and any
        // other type takes the default branch.
        int type = coupon_info.getCoupon_type();
        if (isOverdue) {
            holder.mYouhuiType.setBackgroundResource(R.drawable.shape_discount3);
        } else {
            switch (type) {
                case 1:
                    holder.mDiscountType.setText("¥");
                    holder.mYouhuiType.setBackgroundResource(R.drawable.shape_discount1);
                    String coupon_relief = coupon_info.getCoupon_relief();
                    // An empty relief skips resizing, so the view keeps whatever size it had from
                    // its last use.
                    if(!TextUtils.isEmpty(coupon_relief)) {
                        changeTextSize(coupon_relief, holder.mDiscountNumber);
                    }
                    holder.mDiscountNumber.setText(coupon_relief);
                    break;
                case 2:
                    holder.mDiscountType.setText("折");
                    holder.mYouhuiType.setBackgroundResource(R.drawable.shape_discount2);
                    // The discount is scaled by ten and rounded to one decimal before display, so
                    // 0.8 becomes "8.0" and 0.7 "7.0"; the string is never empty, so the check
                    // below always passes.
                    String coupon_discount = "" + Math.round(coupon_info.getCoupon_discount() * 100) / 10.0;
                    if(!TextUtils.isEmpty(coupon_discount)) {
                        changeTextSize(coupon_discount, holder.mDiscountNumber);
                    }
                    holder.mDiscountNumber.setText(coupon_discount);
                    break;
                default:
                    // A recycled row drops the sign, number and badge colour of the coupon it
                    // showed before; the badge gets the layout's own colour back.
                    holder.mDiscountType.setText("");
                    holder.mYouhuiType.setBackgroundColor(0xFFFF9800);
                    holder.mDiscountNumber.setText("");
                    break;
            }
        }
        holder.mType.setText(coupon_info.getCoupon_name());
        holder.mDescribe.setText(coupon_info.getCoupon_explain());
        String coupon_start_time = coupon_info.getCoupon_start_time();
        String coupon_end_time = coupon_info.getCoupon_end_time();
        LogUtils.to("asydfyuadsfgsauft" + coupon_start_time + coupon_end_time);
        // Start and end get "000" appended as text before parsing, so "1500000000" becomes
        // 1500000000000. Long.valueOf throws NumberFormatException on a non-numeric value, and on
        // null too, since null concatenates to "null000".
        holder.mTime.setText(AppUtils.formatDate(Long.valueOf(coupon_start_time + "000"))
                + "至" + AppUtils.formatDate(Long.valueOf(coupon_end_time + "000")));

        return convertView;
    }

    // The longer the value text, the smaller its size in dp
    private void changeTextSize(String text, TextView textView) {
        // Lengths 1 to 4 map to 90, 60, 40 and 30 dp, and anything longer to 20. The discount
        // "8.0" thus gets 40 dp and a relief of "50" gets 60 dp. An empty string would take the 20
        // dp default, but both callers skip it.
        final int textSize1 = 90;
        final int textSize2 = 60;
        final int textSize3 = 40;
        final int textSize4 = 30;
        final int textSize5 = 20;
        int length = text.length();
        System.out.println("length" + length);
        switch (length) {
            case 1:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize1);
                break;
            case 2:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize2);
                break;
            case 3:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize3);
                break;
            case 4:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize4);
                break;
            default:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize5);
                break;
        }
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind through
     * CouponAdapter$ViewHolder$$ViewBinder and stored in the row's tag for reuse.
     */
    static class ViewHolder {
        @Bind(R.id.discount_type)
        TextView mDiscountType;//折扣类型

        @Bind(R.id.discount_number)
        TextView mDiscountNumber;//折扣数值

        @Bind(R.id.type)
        TextView mType;

        @Bind(R.id.describe)
        TextView mDescribe;//详情

        @Bind(R.id.time)
        TextView mTime;//时间

        @Bind(R.id.youhui_type)
        LinearLayout mYouhuiType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
