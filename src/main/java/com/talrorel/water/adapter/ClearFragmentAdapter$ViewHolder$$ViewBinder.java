/*
 * Connects the eleven view fields of a ClearFragmentAdapter row holder to the views of an inflated
 * item layout, and detaches them again. bind looks up each id in the source through the
 * ButterKnife finder and casts the match to the field's declared type. unbind sets the same fields
 * back to null. ButterKnife reaches this class from the holder's constructor, which calls
 * ButterKnife.bind(this, view), so the fields are set before getView first reads them.
 */
package com.talrorel.water.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class ClearFragmentAdapter$ViewHolder$$ViewBinder<T extends ClearFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: an id missing from the layout makes the finder throw, with the quoted
   * field name in its message. A view that is not of the field's type fails the same way in
   * castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_tv, "field 'mHeadTv'");
    target.mHeadTv = finder.castView(view, R.id.head_tv, "field 'mHeadTv'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'mOrderNumber'");
    target.mOrderNumber = finder.castView(view, R.id.order_number, "field 'mOrderNumber'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'mOrderTime'");
    target.mOrderTime = finder.castView(view, R.id.order_time, "field 'mOrderTime'");
    view = finder.findRequiredView(source, R.id.car_info, "field 'mCarInfo'");
    target.mCarInfo = finder.castView(view, R.id.car_info, "field 'mCarInfo'");
    view = finder.findRequiredView(source, R.id.site_info, "field 'mSiteInfo'");
    target.mSiteInfo = finder.castView(view, R.id.site_info, "field 'mSiteInfo'");
    view = finder.findRequiredView(source, R.id.service_info, "field 'mServiceInfo'");
    target.mServiceInfo = finder.castView(view, R.id.service_info, "field 'mServiceInfo'");
    view = finder.findRequiredView(source, R.id.bespeak_time, "field 'mBespeakTime'");
    target.mBespeakTime = finder.castView(view, R.id.bespeak_time, "field 'mBespeakTime'");
    view = finder.findRequiredView(source, R.id.order_sure, "field 'mOrderSure'");
    target.mOrderSure = finder.castView(view, R.id.order_sure, "field 'mOrderSure'");
    view = finder.findRequiredView(source, R.id.sure, "field 'mSure'");
    target.mSure = finder.castView(view, R.id.sure, "field 'mSure'");
    view = finder.findRequiredView(source, R.id.order_appraise, "field 'mOrderAppraise'");
    target.mOrderAppraise = finder.castView(view, R.id.order_appraise, "field 'mOrderAppraise'");
    view = finder.findRequiredView(source, R.id.appraise, "field 'mAppraise'");
    target.mAppraise = finder.castView(view, R.id.appraise, "field 'mAppraise'");
  }

  /**
   * Clears the eleven fields that bind set, so the holder stops referencing the views. A field
   * added to bind needs its null here too.
   */
  @Override public void unbind(T target) {
    target.mHeadTv = null;
    target.mOrderNumber = null;
    target.mOrderTime = null;
    target.mCarInfo = null;
    target.mSiteInfo = null;
    target.mServiceInfo = null;
    target.mBespeakTime = null;
    target.mOrderSure = null;
    target.mSure = null;
    target.mOrderAppraise = null;
    target.mAppraise = null;
  }
}
