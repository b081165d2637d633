/*
 * Copies six views from an inflated coupon row into the fields of a CouponPlayAdapter.ViewHolder,
 * and can clear them again. bind looks up each view by id and casts it to its field's type. The
 * field name goes into the message if a view is missing or has the wrong type. unbind nulls the
 * same six fields, so the holder stops referencing the row's views.
 */
package com.talrorel.water.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class CouponPlayAdapter$ViewHolder$$ViewBinder<T extends CouponPlayAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when the holder's constructor binds it. Each id must exist in the row layout, or
   * findRequiredView throws before the later fields are set.
   */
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

  @Override public void unbind(T target) {
    target.mDiscountType = null;
    target.mDiscountNumber = null;
    target.mType = null;
    target.mDescribe = null;
    target.mTime = null;
    target.mYouhuiType = null;
  }
}
