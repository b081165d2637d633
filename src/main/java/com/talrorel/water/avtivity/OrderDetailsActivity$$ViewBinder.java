/*
 * Connects the order-details layout's views to the fields of an OrderDetailsActivity, and clears
 * those fields again afterwards. bind looks up each view by its id in the given source and stores
 * it in the matching field. unbind sets the same fields back to null. The field list in bind and
 * the one in unbind have to match, so a field added to one needs the same change in the other.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

/**
 * Butter Knife's ViewBinder for OrderDetailsActivity and any subclass of it. The fields it writes
 * must not be private, because this class assigns them directly.
 */
public class OrderDetailsActivity$$ViewBinder<T extends com.talrorel.water.avtivity.OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the 18 fields is handled in two steps: findRequiredView locates the view in source,
   * then castView converts it to the field's type. The quoted description is what Butter Knife
   * puts in its error if the id is missing or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // titleBack comes first so the title views are set before the order fields. The steps do not
    // depend on each other, so the order of the pairs has no effect.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.order_number, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.order_status, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.order_time, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.car_info, "field 'carInfo'");
    target.carInfo = finder.castView(view, R.id.car_info, "field 'carInfo'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.order_money, "field 'orderMoney'");
    target.orderMoney = finder.castView(view, R.id.order_money, "field 'orderMoney'");
    view = finder.findRequiredView(source, R.id.again_play, "field 'againPlay'");
    target.againPlay = finder.castView(view, R.id.again_play, "field 'againPlay'");
    view = finder.findRequiredView(source, R.id.order_cancel, "field 'orderCancel'");
    target.orderCancel = finder.castView(view, R.id.order_cancel, "field 'orderCancel'");
    view = finder.findRequiredView(source, R.id.service_items_title, "field 'serviceItemsTitle'");
    target.serviceItemsTitle = finder.castView(view, R.id.service_items_title, "field 'serviceItemsTitle'");
    view = finder.findRequiredView(source, R.id.service_items_number, "field 'serviceItemsNumber'");
    target.serviceItemsNumber = finder.castView(view, R.id.service_items_number, "field 'serviceItemsNumber'");
    view = finder.findRequiredView(source, R.id.service_items_money, "field 'serviceItemsMoney'");
    target.serviceItemsMoney = finder.castView(view, R.id.service_items_money, "field 'serviceItemsMoney'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'mStartTime'");
    target.mStartTime = finder.castView(view, R.id.start_time, "field 'mStartTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'mEndTime'");
    target.mEndTime = finder.castView(view, R.id.end_time, "field 'mEndTime'");
    view = finder.findRequiredView(source, R.id.statu_image, "field 'statuImage'");
    target.statuImage = finder.castView(view, R.id.statu_image, "field 'statuImage'");
  }

  /**
   * Sets the same 18 fields to null so the activity no longer holds its views after the binding
   * ends. Nothing else is cleaned up here, so listeners set on these views are not removed by this
   * method.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.orderNumber = null;
    target.orderStatus = null;
    target.orderTime = null;
    target.userName = null;
    target.carInfo = null;
    target.address = null;
    target.orderMoney = null;
    target.againPlay = null;
    target.orderCancel = null;
    target.serviceItemsTitle = null;
    target.serviceItemsNumber = null;
    target.serviceItemsMoney = null;
    target.ll = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.statuImage = null;
  }
}
