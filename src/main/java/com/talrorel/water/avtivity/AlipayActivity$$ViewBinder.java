/*
 * Wires the views in AlipayActivity's layout into its fields, and sends clicks on the back and pay
 * views to its onClick. bind looks up each id as a required view, casts it to the field's type and
 * assigns it. The back and pay views also get a DebouncingOnClickListener that forwards to
 * target.onClick. unbind clears the same seven fields, so the activity stops holding the views.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrorel.water.R;

public class AlipayActivity$$ViewBinder<T extends AlipayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.pay_listview, "field 'mPayListview'");
    target.mPayListview = finder.castView(view, R.id.pay_listview, "field 'mPayListview'");
    view = finder.findRequiredView(source, R.id.reality_pay, "field 'mRealityPay'");
    target.mRealityPay = finder.castView(view, R.id.reality_pay, "field 'mRealityPay'");
    view = finder.findRequiredView(source, R.id.discount_amount, "field 'mDiscountAmount'");
    target.mDiscountAmount = finder.castView(view, R.id.discount_amount, "field 'mDiscountAmount'");
    view = finder.findRequiredView(source, R.id.pay, "field 'mPay' and method 'onClick'");
    target.mPay = finder.castView(view, R.id.pay, "field 'mPay'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alipay_ll, "field 'alipayLl'");
    target.alipayLl = finder.castView(view, R.id.alipay_ll, "field 'alipayLl'");
  }

  /**
   * Must mirror bind: each field assigned there is nulled here.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.mPayListview = null;
    target.mRealityPay = null;
    target.mDiscountAmount = null;
    target.mPay = null;
    target.alipayLl = null;
  }
}
