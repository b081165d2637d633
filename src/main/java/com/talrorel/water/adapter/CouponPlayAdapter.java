/*
 * Fills one list row for each coupon in the adapter's data, reusing rows through a holder kept in
 * the view's tag. getView reads the coupon's type to choose the sign, the badge background and the
 * large number. It then fills in the name, the description and a usage period built from start and
 * end times given in seconds. changeTextSize shrinks the number's font as its text gets longer and
 * runs before the text is set. ViewHolder gets its views through ButterKnife when it is created.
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

import java.util.List;

public class CouponPlayAdapter extends LGBaseAdapter<CouponBean> {

    public CouponPlayAdapter(Context context, List<CouponBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row is inflated and bound; a recycled row reuses the holder stored in its
        // tag, so every shown value must be set on each call.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_discount_coupon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CouponBean couponBean = mDatas.get(position);
        CouponBean.CouponInfoBean coupon_info = couponBean.getCoupon_info();
        int type = coupon_info.getCoupon_type();
        // A type other than 1, 2 or 3 changes none of the sign, badge or number, so a recycled row
        // keeps the values of the coupon it showed before.
        switch (type) {
            //满减
            case 1:
                holder.mDiscountType.setText("¥");
                holder.mYouhuiType.setBackgroundResource(R.drawable.shape_discount1);
                String coupon_relief = coupon_info.getCoupon_relief();
                if (!TextUtils.isEmpty(coupon_relief)) {
                    // A relief of "20" is two characters long, so the number is drawn at 60dp. An
                    // empty relief keeps whatever size the row had before.
                    changeTextSize(coupon_relief, holder.mDiscountNumber);
                }
                holder.mDiscountNumber.setText(coupon_relief);
                break;
            //打折
            case 2:
                holder.mDiscountType.setText("折");
                holder.mYouhuiType.setBackgroundResource(R.drawable.shape_discount2);
                // The discount is shown as the stored fraction times ten, rounded to one decimal.
                // For example, 0.85 gives "8.5", 0.8 gives "8.0" and 0.7 gives "7.0". The string
                // is never empty, so the size change always runs.
                String coupon_discount = Math.round(coupon_info.getCoupon_discount() * 100) / 10.0 + "";
                if (!TextUtils.isEmpty(coupon_discount)) {
                    changeTextSize(coupon_discount, holder.mDiscountNumber);
                }
                holder.mDiscountNumber.setText(coupon_discount);
                break;
            //免费
            case 3:
                // A recycled row drops the sign, number and badge colour of the coupon it showed
                // before; the badge gets the layout's own colour back.
                holder.mDiscountType.setText("");
                holder.mYouhuiType.setBackgroundColor(0xFFFF9800);
                holder.mDiscountNumber.setText("");
                break;
        }
        holder.mType.setText(coupon_info.getCoupon_name());
        holder.mDescribe.setText(coupon_info.getCoupon_explain());
        // Appending "000" to each timestamp turns seconds into milliseconds before parsing, so 1
        // second becomes 1000. Long.valueOf throws NumberFormatException if a time is not numeric.
        holder.mTime.setText("使用时间：" + AppUtils.formatDate(Long.valueOf(coupon_info.getCoupon_start_time() + "000")) + "至" + AppUtils.formatDate(Long.valueOf(coupon_info.getCoupon_end_time() + "000")));
        return convertView;
    }

    /**
     * Picks the number's size from its character count: 1 gives 90dp, 2 gives 60dp, 3 gives 40dp,
     * 4 gives 30dp and any longer text 20dp. The discount "8.5" is three characters long, so it
     * shows at 40dp.
     */
    private void changeTextSize(String content, TextView textView) {
        int length = content.length();
        System.out.println("length" + length);
        switch (length) {
            case 1:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 90f);
                break;
            case 2:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60f);
                break;
            case 3:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40f);
                break;
            case 4:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f);
                break;
            default:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
                break;
        }
    }

    /**
     * Holds the six views of one row; the constructor fills the annotated fields from the given
     * view.
     */
    static class ViewHolder {
        @Bind(R.id.discount_type)
        TextView mDiscountType;
        @Bind(R.id.discount_number)
        TextView mDiscountNumber;
        @Bind(R.id.type)
        TextView mType;
        @Bind(R.id.describe)
        TextView mDescribe;
        @Bind(R.id.time)
        TextView mTime;
        @Bind(R.id.youhui_type)
        LinearLayout mYouhuiType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
