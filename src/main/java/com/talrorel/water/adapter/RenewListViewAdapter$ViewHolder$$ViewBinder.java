/*
 * Fills the nine TextView fields of a RenewListViewAdapter.ViewHolder from a renewal row layout
 * and clears them again. bind finds each id under the source with the ButterKnife Finder and casts
 * the view to the field's type, in the order the fields are declared. unbind nulls the same nine
 * fields.
 */
package com.talrorel.water.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class RenewListViewAdapter$ViewHolder$$ViewBinder<T extends RenewListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a layout missing any of the nine ids fails during binding with the
   * field named in the message, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_order_num, "field 'mItemOrderNum'");
    target.mItemOrderNum = finder.castView(view, R.id.item_order_num, "field 'mItemOrderNum'");
    view = finder.findRequiredView(source, R.id.item_order_number, "field 'mItemOrderNumber'");
    target.mItemOrderNumber = finder.castView(view, R.id.item_order_number, "field 'mItemOrderNumber'");
    view = finder.findRequiredView(source, R.id.item_expire, "field 'mItemExpire'");
    target.mItemExpire = finder.castView(view, R.id.item_expire, "field 'mItemExpire'");
    view = finder.findRequiredView(source, R.id.item_car_msg, "field 'mItemCarMsg'");
    target.mItemCarMsg = finder.castView(view, R.id.item_car_msg, "field 'mItemCarMsg'");
    view = finder.findRequiredView(source, R.id.item_service_site, "field 'mItemServiceSite'");
    target.mItemServiceSite = finder.castView(view, R.id.item_service_site, "field 'mItemServiceSite'");
    view = finder.findRequiredView(source, R.id.item_service_type, "field 'mItemServiceType'");
    target.mItemServiceType = finder.castView(view, R.id.item_service_type, "field 'mItemServiceType'");
    view = finder.findRequiredView(source, R.id.item_order_time, "field 'mItemOrderTime'");
    target.mItemOrderTime = finder.castView(view, R.id.item_order_time, "field 'mItemOrderTime'");
    view = finder.findRequiredView(source, R.id.item_overdue, "field 'mItemOverdue'");
    target.mItemOverdue = finder.castView(view, R.id.item_overdue, "field 'mItemOverdue'");
    view = finder.findRequiredView(source, R.id.item_renew, "field 'mItemRenew'");
    target.mItemRenew = finder.castView(view, R.id.item_renew, "field 'mItemRenew'");
  }

  /**
   * Once this runs every view field is null, so the holder must be bound again before getView may
   * use it.
   */
  @Override public void unbind(T target) {
    target.mItemOrderNum = null;
    target.mItemOrderNumber = null;
    target.mItemExpire = null;
    target.mItemCarMsg = null;
    target.mItemServiceSite = null;
    target.mItemServiceType = null;
    target.mItemOrderTime = null;
    target.mItemOverdue = null;
    target.mItemRenew = null;
  }
}
