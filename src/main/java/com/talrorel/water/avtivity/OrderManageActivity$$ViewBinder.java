/*
 * Wires the order-management screen's views into OrderManageActivity's fields and routes two of
 * them to its onClick. bind looks up each required view by id in source, casts it into the
 * matching field, and gives the back button and the right title text debouncing click listeners
 * that forward to target.onClick. unbind clears the fields again. The activity's fields are only
 * usable between these two calls.
 */
package com.talrorel.water.avtivity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.talrorel.water.R;

public class OrderManageActivity$$ViewBinder<T extends OrderManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks an id, findRequiredView fails and reports it using the quoted
    // description, so every id here must exist in activity_order_manage.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.tab_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.tab_vp, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.manage_content, "field 'manageContent'");
    target.manageContent = finder.castView(view, R.id.manage_content, "field 'manageContent'");
    // title_right_text gets only a click listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.title_right_text, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.manageContent = null;
  }
}
