/*
 * List adapter for the order payment screen. Each row shows one PlayDataBean's product, price,
 * quantity, delivery contact, discount text, order total, a coupon selector and an editable buyer
 * message. Rows are recycled through a ButterKnife-bound ViewHolder kept in the view tag. Typing
 * in the message box writes straight back into that row's bean. Tapping the coupon area passes the
 * row's package id, total, community id, status and position to the CouponBack given to the
 * constructor. setOkCouponIds supplies ids that are subtracted from each row's available-coupon
 * count when rows are next drawn.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrorel.water.R;
import com.talrorel.water.control.ImageLoaderOptionControl;
import com.talrorel.water.model.PlayDataBean;
import com.talrorel.water.utils.AppUtils;

import java.util.List;

/**
 * pay List view 适配器
 */
public class AlipayListViewAdapter extends LGBaseAdapter<PlayDataBean> {

    /**
     * Ids subtracted from each row's coupon count; null means nothing is subtracted.
     */
    private List<String> okCouponIds;
    /**
     * Built on the first getView call and reused for every row.
     */
    private DisplayImageOptions itemDisplayImageOptions;
    private CouponBack back;

    public AlipayListViewAdapter(Context context, List<PlayDataBean> datas, CouponBack back) {
        super(context, datas);
        this.back = back;
    }

    public List<String> getOkCouponIds() {
        return okCouponIds;
    }

    /**
     * The list is stored by reference. It affects only rows drawn after this call.
     */
    public void setOkCouponIds(List<String> okCouponIds) {
        this.okCouponIds = okCouponIds;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A new row is inflated and bound once, then its holder is stored in the tag; recycled
            // rows take the holder back from the tag. mInflater and mDatas come from
            // LGBaseAdapter.
            convertView = mInflater.inflate(R.layout.item_alipay_listview, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final PlayDataBean playDataBean = mDatas.get(position);
        viewHolder.mProductType.setText(playDataBean.getTitle());
        viewHolder.mProductTypeDescribe.setText(playDataBean.getDescribe());
        viewHolder.mProductPrice.setText("¥" + playDataBean.getPrice() + "元");
        viewHolder.mProductNumber.setText("X" + playDataBean.getNum());
        // Example: coupon ids [a, b, c] with okCouponIds [c, d] show "2张可用".
        viewHolder.couponNum.setText(getCouponNum(playDataBean.getUser_coupon_ids()) + "张可用");

        String user_coupon_str = playDataBean.getUser_coupon_str();
        // Null or empty coupon text falls back to the "选择优惠券" prompt.
        if (TextUtils.isEmpty(user_coupon_str)) {
            viewHolder.coupontext.setText("选择优惠券");
        } else {
            viewHolder.coupontext.setText(user_coupon_str);
        }
        viewHolder.mUserInformation.setText(playDataBean.getAddressName() + playDataBean.getAddressPhone() + "\n" + playDataBean.getAddressStr() + "  " + playDataBean.getCarNum());
        String activityStr = playDataBean.getActivityStr();
        // Visibility is set in both branches because a recycled row may still have the discount
        // line hidden or shown from its last item.
        if (TextUtils.isEmpty(activityStr)) {
            viewHolder.mProductDiscountType.setVisibility(View.GONE);
        } else {
            viewHolder.mProductDiscountType.setVisibility(View.VISIBLE);
            viewHolder.mProductDiscountType.setText(playDataBean.getActivityStr());
        }
        viewHolder.mProductDetail.setText("共" + playDataBean.getNum() + "件商品" + "  合计：¥" + playDataBean.getTotlePrice());
        final EditText mUserAdvice = viewHolder.mUserAdvice;
        // 复用的视图先移除旧监听，避免留言写到其他条目
        if (viewHolder.leaveMsgWatcher != null) {
            mUserAdvice.removeTextChangedListener(viewHolder.leaveMsgWatcher);
        }
        // The stored message is filled in after the old watcher is gone and before the new one is
        // attached. That way the fill does not write into any bean.
        viewHolder.mUserAdvice.setText(playDataBean.getLeaveMsg());
        viewHolder.leaveMsgWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher captures this row's bean, so each edit replaces that bean's leave
                // message with the full current text.
                playDataBean.setLeaveMsg(mUserAdvice.getText().toString());
            }
        };
        mUserAdvice.addTextChangedListener(viewHolder.leaveMsgWatcher);

        // A new listener replaces the previous one on every bind, so a tap always reports this
        // row's bean and position.
        viewHolder.couponRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back.back(playDataBean.getPackage_id(), playDataBean.getTotlePrice(), playDataBean.getCommunity_info_id(), playDataBean.getStatus(), position);
            }
        });

        //根据套餐类型设置图标和标题
        int type = playDataBean.getType();
        // Comparing the string form is the same test as type == 3.
        if ("3".equals("" + type)) { //type==3则为美容
            viewHolder.imageIc.setImageResource(R.mipmap.meirong_ic);
        } else {
            viewHolder.imageIc.setImageResource(R.mipmap.taocan_ic);
        }

        // Types 1 to 5 get their own labels; any other value shows "其他".
        switch (type) {
            case 1:  //套餐
                viewHolder.typeTitle.setText("套餐");
                break;
            case 2:  //单次服务
                viewHolder.typeTitle.setText("单次服务");
                break;
            case 3: //美容
                viewHolder.typeTitle.setText("美容");
                break;
            case 4: //次卡
                viewHolder.typeTitle.setText("次卡");
                break;
            case 5: //天天洗
                viewHolder.typeTitle.setText("天天洗");
                break;
            default:
                viewHolder.typeTitle.setText("其他");
                break;
        }

        if (itemDisplayImageOptions == null) {
            itemDisplayImageOptions = new ImageLoaderOptionControl().getItemDisplayImageOptions();
        }
        // The stored image name is turned into a loadable path by AppUtils.getImagePath.
        ImageLoader.getInstance().displayImage(AppUtils.getImagePath(playDataBean.getImage()), viewHolder.mProductTypeImg, itemDisplayImageOptions);
        return convertView;
    }

    /**
     * 优惠券回调
     */
    public interface CouponBack {
        /**
         * Receives the tapped row's values; position lets the receiver find and update the right
         * bean.
         */
        public void back(String packageId, double totoalPrice, String communityInfoId, int status, int position);
    }

    /**
     * Starts from the number of the row's coupon ids and subtracts one for each pair of a row id
     * and an equal okCouponIds entry. Example: [a, b, c] against [c, d] gives 3 - 1 = 2. A null
     * okCouponIds leaves the full count.
     */
    private int getCouponNum(List<String> user_coupon_ids) {
        int size = user_coupon_ids.size();
        int count = size;
        if (okCouponIds != null) {
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < okCouponIds.size(); j++) {
                    if (user_coupon_ids.get(i).equals(okCouponIds.get(j))) {
                        count--;
                    }
                }
            }
        }
        return count;
    }

    static class ViewHolder {
        @Bind(R.id.product_type_img)
        ImageView mProductTypeImg;
        @Bind(R.id.product_type)
        TextView mProductType;
        @Bind(R.id.product_type_describe)
        TextView mProductTypeDescribe;
        @Bind(R.id.product_price)
        TextView mProductPrice;
        @Bind(R.id.product_number)
        TextView mProductNumber;
        @Bind(R.id.service_site)
        TextView mServiceSite;
        @Bind(R.id.user_information)
        TextView mUserInformation;
        @Bind(R.id.address_yorn)
        RelativeLayout mAddressYorn;
        @Bind(R.id.product_discount_type)
        TextView mProductDiscountType;
        @Bind(R.id.user_advice)
        EditText mUserAdvice;
        @Bind(R.id.product_detail)
        TextView mProductDetail;
        @Bind(R.id.coupon_rl)
        RelativeLayout couponRl;
        @Bind(R.id.coupon)
        TextView coupontext;
        @Bind(R.id.image_ic)
        ImageView imageIc;
        @Bind(R.id.type_title)
        TextView typeTitle;
        @Bind(R.id.coupon_num)
        TextView couponNum;
        /**
         * The watcher currently attached to mUserAdvice, kept so the next bind can detach it.
         */
        TextWatcher leaveMsgWatcher;

        /**
         * Binding goes through AlipayListViewAdapter$ViewHolder$$ViewBinder, so a row layout
         * missing any bound id fails here.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
