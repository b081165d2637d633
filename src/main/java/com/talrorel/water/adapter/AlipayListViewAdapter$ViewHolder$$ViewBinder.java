/*
 * Binds the row views of AlipayListViewAdapter's ViewHolder. ButterKnife.bind on a holder looks up
 * this class by its name and calls bind, which finds each view by resource id inside the inflated
 * row and casts it to the type of the matching holder field. unbind clears the same sixteen
 * fields. The id-to-field pairs must match the @Bind annotations on ViewHolder. Every lookup here
 * is required, so a row layout missing an id, or holding a view of another type, fails at bind
 * time instead of leaving a null field.
 */
package com.talrorel.water.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class AlipayListViewAdapter$ViewHolder$$ViewBinder<T extends AlipayListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed from the ViewHolder constructor. The quoted strings only name
   * the field in the error raised when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each find is followed at once by the
    // cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.product_type_img, "field 'mProductTypeImg'");
    target.mProductTypeImg = finder.castView(view, R.id.product_type_img, "field 'mProductTypeImg'");
    view = finder.findRequiredView(source, R.id.product_type, "field 'mProductType'");
    target.mProductType = finder.castView(view, R.id.product_type, "field 'mProductType'");
    view = finder.findRequiredView(source, R.id.product_type_describe, "field 'mProductTypeDescribe'");
    target.mProductTypeDescribe = finder.castView(view, R.id.product_type_describe, "field 'mProductTypeDescribe'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPrice'");
    target.mProductPrice = finder.castView(view, R.id.product_price, "field 'mProductPrice'");
    view = finder.findRequiredView(source, R.id.product_number, "field 'mProductNumber'");
    target.mProductNumber = finder.castView(view, R.id.product_number, "field 'mProductNumber'");
    view = finder.findRequiredView(source, R.id.service_site, "field 'mServiceSite'");
    target.mServiceSite = finder.castView(view, R.id.service_site, "field 'mServiceSite'");
    view = finder.findRequiredView(source, R.id.user_information, "field 'mUserInformation'");
    target.mUserInformation = finder.castView(view, R.id.user_information, "field 'mUserInformation'");
    view = finder.findRequiredView(source, R.id.address_yorn, "field 'mAddressYorn'");
    target.mAddressYorn = finder.castView(view, R.id.address_yorn, "field 'mAddressYorn'");
    view = finder.findRequiredView(source, R.id.product_discount_type, "field 'mProductDiscountType'");
    target.mProductDiscountType = finder.castView(view, R.id.product_discount_type, "field 'mProductDiscountType'");
    view = finder.findRequiredView(source, R.id.user_advice, "field 'mUserAdvice'");
    target.mUserAdvice = finder.castView(view, R.id.user_advice, "field 'mUserAdvice'");
    view = finder.findRequiredView(source, R.id.product_detail, "field 'mProductDetail'");
    target.mProductDetail = finder.castView(view, R.id.product_detail, "field 'mProductDetail'");
    view = finder.findRequiredView(source, R.id.coupon_rl, "field 'couponRl'");
    target.couponRl = finder.castView(view, R.id.coupon_rl, "field 'couponRl'");
    // The field coupontext is bound to the id coupon, so a failure message names the holder field
    // rather than the id.
    view = finder.findRequiredView(source, R.id.coupon, "field 'coupontext'");
    target.coupontext = finder.castView(view, R.id.coupon, "field 'coupontext'");
    view = finder.findRequiredView(source, R.id.image_ic, "field 'imageIc'");
    target.imageIc = finder.castView(view, R.id.image_ic, "field 'imageIc'");
    view = finder.findRequiredView(source, R.id.type_title, "field 'typeTitle'");
    target.typeTitle = finder.castView(view, R.id.type_title, "field 'typeTitle'");
    view = finder.findRequiredView(source, R.id.coupon_num, "field 'couponNum'");
    target.couponNum = finder.castView(view, R.id.coupon_num, "field 'couponNum'");
  }

  /**
   * Drops the holder's references to the row views. After this the fields are null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.mProductTypeImg = null;
    target.mProductType = null;
    target.mProductTypeDescribe = null;
    target.mProductPrice = null;
    target.mProductNumber = null;
    target.mServiceSite = null;
    target.mUserInformation = null;
    target.mAddressYorn = null;
    target.mProductDiscountType = null;
    target.mUserAdvice = null;
    target.mProductDetail = null;
    target.couponRl = null;
    target.coupontext = null;
    target.imageIc = null;
    target.typeTitle = null;
    target.couponNum = null;
  }
}
