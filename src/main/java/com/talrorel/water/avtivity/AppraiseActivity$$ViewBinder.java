/*
 * Binds the views of the rating screen into the matching fields of an AppraiseActivity and clears
 * them again. bind looks up each view by resource id in source and casts it to the field's type.
 * It attaches debouncing click listeners to the back and submit views, and both forward to the
 * same target.onClick. unbind sets the bound fields back to null. The activity reads these fields
 * in initData and onClick, so bind must run before either of them.
 */
package com.talrorel.water.avtivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrorel.water.R;

public class AppraiseActivity$$ViewBinder<T extends com.talrorel.water.avtivity.AppraiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method wired from this one view.
    // ButterKnife puts it into the exception it throws when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onClick'");
    target.mTitleBack = finder.castView(view, R.id.title_back, "field 'mTitleBack'");
    // DebouncingOnClickListener ignores a second click that comes before the first one has been
    // dispatched. The activity tells the back and submit views apart by the view id it receives.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'mOrderNumber'");
    target.mOrderNumber = finder.castView(view, R.id.order_number, "field 'mOrderNumber'");
    view = finder.findRequiredView(source, R.id.clear_status, "field 'mClearStatus'");
    target.mClearStatus = finder.castView(view, R.id.clear_status, "field 'mClearStatus'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.product_name, "field 'mProductName'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPrice'");
    target.mProductPrice = finder.castView(view, R.id.product_price, "field 'mProductPrice'");
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'mCommentContent'");
    target.mCommentContent = finder.castView(view, R.id.comment_content, "field 'mCommentContent'");
    view = finder.findRequiredView(source, R.id.clear_ratingbar, "field 'mClearRatingbar'");
    target.mClearRatingbar = finder.castView(view, R.id.clear_ratingbar, "field 'mClearRatingbar'");
    view = finder.findRequiredView(source, R.id.service_ratingbar, "field 'mServiceRatingbar'");
    target.mServiceRatingbar = finder.castView(view, R.id.service_ratingbar, "field 'mServiceRatingbar'");
    // The submit view only gets a listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here. The click listeners set in bind stay attached to
    // their views.
    target.mTitleBack = null;
    target.mTitleText = null;
    target.mOrderNumber = null;
    target.mClearStatus = null;
    target.mProductName = null;
    target.mProductPrice = null;
    target.mImg = null;
    target.mCommentContent = null;
    target.mClearRatingbar = null;
    target.mServiceRatingbar = null;
  }
}
