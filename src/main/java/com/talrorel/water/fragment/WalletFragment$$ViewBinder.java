/*
 * Looks up five TextViews in the WalletFragment layout, stores them in the fragment's fields and
 * routes clicks on three of them to the fragment's onClick. bind fills the fields and listeners;
 * unbind clears the fields so the fragment stops referencing the views.
 */
package com.talrorel.water.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrorel.water.R;

public class WalletFragment$$ViewBinder<T extends WalletFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception instead of returning null when the id is absent,
    // and the quoted description names the field in that error.
    view = finder.findRequiredView(source, R.id.num_text, "field 'numText'");
    target.numText = finder.castView(view, R.id.num_text, "field 'numText'");
    view = finder.findRequiredView(source, R.id.car_wash_recharge, "field 'carWashRecharge' and method 'onClick'");
    target.carWashRecharge = finder.castView(view, R.id.car_wash_recharge, "field 'carWashRecharge'");
    // The debouncing listener ignores repeat taps in quick succession, so one burst of taps starts
    // a single activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_text, "field 'couponText'");
    target.couponText = finder.castView(view, R.id.coupon_text, "field 'couponText'");
    view = finder.findRequiredView(source, R.id.get_compo, "field 'getCompo' and method 'onClick'");
    target.getCompo = finder.castView(view, R.id.get_compo, "field 'getCompo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hint_text, "field 'hintText' and method 'onClick'");
    target.hintText = finder.castView(view, R.id.hint_text, "field 'hintText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.numText = null;
    target.carWashRecharge = null;
    target.couponText = null;
    target.getCompo = null;
    target.hintText = null;
  }
}
