/*
 * Connects the payment-result screen's layout to PayFailSuccessActivity: the title bar, the status
 * text and retry button, the order detail texts, the success panel with its two navigation
 * buttons, and the status image. bind looks up each id in source and casts the view into the
 * matching field; the field types declared in the activity decide each cast. It also gives the
 * back, pay-again, go and look views debouncing listeners that all forward to target.onClick.
 * unbind nulls all thirteen fields.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrorel.water.R;

public class PayFailSuccessActivity$$ViewBinder<T extends PayFailSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if the id is missing, so all thirteen
    // ids must exist in activity_pay_success.
    view = finder.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onClick'");
    target.mTitleBack = finder.castView(view, R.id.title_back, "field 'mTitleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.pay_fail, "field 'mPayFail'");
    target.mPayFail = finder.castView(view, R.id.pay_fail, "field 'mPayFail'");
    view = finder.findRequiredView(source, R.id.pay_again, "field 'mPayAgain' and method 'onClick'");
    target.mPayAgain = finder.castView(view, R.id.pay_again, "field 'mPayAgain'");
    // Four views in all get listeners, and each forwards to the same target.onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_number, "field 'mOrderNumber'");
    target.mOrderNumber = finder.castView(view, R.id.order_number, "field 'mOrderNumber'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'mOrderTime'");
    target.mOrderTime = finder.castView(view, R.id.order_time, "field 'mOrderTime'");
    view = finder.findRequiredView(source, R.id.order_service, "field 'mOrderService'");
    target.mOrderService = finder.castView(view, R.id.order_service, "field 'mOrderService'");
    view = finder.findRequiredView(source, R.id.order_price, "field 'mOrderPrice'");
    target.mOrderPrice = finder.castView(view, R.id.order_price, "field 'mOrderPrice'");
    view = finder.findRequiredView(source, R.id.order_paytype, "field 'mOrderPaytype'");
    target.mOrderPaytype = finder.castView(view, R.id.order_paytype, "field 'mOrderPaytype'");
    view = finder.findRequiredView(source, R.id.order_go, "field 'mOrderGo' and method 'onClick'");
    target.mOrderGo = finder.castView(view, R.id.order_go, "field 'mOrderGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_look, "field 'mOrderLook' and method 'onClick'");
    target.mOrderLook = finder.castView(view, R.id.order_look, "field 'mOrderLook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // mPaySuccess is cast to a LinearLayout and imageView to an ImageView; every other field here
    // is a TextView.
    view = finder.findRequiredView(source, R.id.pay_success, "field 'mPaySuccess'");
    target.mPaySuccess = finder.castView(view, R.id.pay_success, "field 'mPaySuccess'");
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
  }

  /**
   * Only fields are cleared; the four click listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.mTitleBack = null;
    target.mTitleText = null;
    target.mPayFail = null;
    target.mPayAgain = null;
    target.mOrderNumber = null;
    target.mOrderTime = null;
    target.mOrderService = null;
    target.mOrderPrice = null;
    target.mOrderPaytype = null;
    target.mOrderGo = null;
    target.mOrderLook = null;
    target.mPaySuccess = null;
    target.imageView = null;
  }
}
