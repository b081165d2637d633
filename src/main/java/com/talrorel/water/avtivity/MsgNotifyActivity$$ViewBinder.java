/*
 * Connects the twelve widget fields of MsgNotifyActivity to views found through ButterKnife's
 * Finder, and clears them again. bind must run before the activity reads any of these fields.
 * After unbind they are all null, so a later access would throw a NullPointerException.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class MsgNotifyActivity$$ViewBinder<T extends MsgNotifyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first looks a view up by resource id in source; findRequiredView throws if
   * the id is absent. castView then casts the view to the field's declared type, and the quoted
   * field name only feeds the error message. A new bound field needs a pair here and a null
   * assignment in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.item_img, "field 'mItemImg'");
    target.mItemImg = finder.castView(view, R.id.item_img, "field 'mItemImg'");
    view = finder.findRequiredView(source, R.id.item_notify_type, "field 'mItemNotifyType'");
    target.mItemNotifyType = finder.castView(view, R.id.item_notify_type, "field 'mItemNotifyType'");
    view = finder.findRequiredView(source, R.id.item_notify_detail, "field 'mItemNotifyDetail'");
    target.mItemNotifyDetail = finder.castView(view, R.id.item_notify_detail, "field 'mItemNotifyDetail'");
    view = finder.findRequiredView(source, R.id.item_notify_date, "field 'mItemNotifyDate'");
    target.mItemNotifyDate = finder.castView(view, R.id.item_notify_date, "field 'mItemNotifyDate'");
    view = finder.findRequiredView(source, R.id.item_order, "field 'mItemOrder'");
    target.mItemOrder = finder.castView(view, R.id.item_order, "field 'mItemOrder'");
    view = finder.findRequiredView(source, R.id.order_img, "field 'mOrderImg'");
    target.mOrderImg = finder.castView(view, R.id.order_img, "field 'mOrderImg'");
    view = finder.findRequiredView(source, R.id.notify_type, "field 'mNotifyType'");
    target.mNotifyType = finder.castView(view, R.id.notify_type, "field 'mNotifyType'");
    view = finder.findRequiredView(source, R.id.notify_detail, "field 'mNotifyDetail'");
    target.mNotifyDetail = finder.castView(view, R.id.notify_detail, "field 'mNotifyDetail'");
    view = finder.findRequiredView(source, R.id.notify_date, "field 'mNotifyDate'");
    target.mNotifyDate = finder.castView(view, R.id.notify_date, "field 'mNotifyDate'");
    view = finder.findRequiredView(source, R.id.notify_order, "field 'mNotifyOrder'");
    target.mNotifyOrder = finder.castView(view, R.id.notify_order, "field 'mNotifyOrder'");
  }

  /**
   * Drops every reference that bind set, field for field, so the activity no longer holds the
   * views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.titleBack = null;
    target.mItemImg = null;
    target.mItemNotifyType = null;
    target.mItemNotifyDetail = null;
    target.mItemNotifyDate = null;
    target.mItemOrder = null;
    target.mOrderImg = null;
    target.mNotifyType = null;
    target.mNotifyDetail = null;
    target.mNotifyDate = null;
    target.mNotifyOrder = null;
  }
}
