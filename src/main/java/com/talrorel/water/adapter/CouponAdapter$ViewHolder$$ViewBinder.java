/*
 * Connects the six view fields of a CouponAdapter row holder to views of the inflated coupon
 * layout, and detaches them again. bind finds each id in the source and casts it to the field's
 * type, failing with the quoted field name when a view is missing. The holder's constructor
 * reaches it through ButterKnife.bind, and unbind nulls the same six fields.
 */
package com.talrorel.water.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discount_type, "field 'mDiscountType'");
    target.mDiscountType = finder.castView(view, R.id.discount_type, "field 'mDiscountType'");
    view = finder.findRequiredView(source, R.id.discount_number, "field 'mDiscountNumber'");
    target.mDiscountNumber = finder.castView(view, R.id.discount_number, "field 'mDiscountNumber'");
    view = finder.findRequiredView(source, R.id.type, "field 'mType'");
    target.mType = finder.castView(view, R.id.type, "field 'mType'");
    view = finder.findRequiredView(source, R.id.describe, "field 'mDescribe'");
    target.mDescribe = finder.castView(view, R.id.describe, "field 'mDescribe'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.youhui_type, "field 'mYouhuiType'");
    target.mYouhuiType = finder.castView(view, R.id.youhui_type, "field 'mYouhuiType'");
  }

  /**
   * Clears exactly the fields bind set, so a view added to bind needs its null here as well.
   */
  @Override public void unbind(T target) {
    target.mDiscountType = null;
    target.mDiscountNumber = null;
    target.mType = null;
    target.mDescribe = null;
    target.mTime = null;
    target.mYouhuiType = null;
  }
}
