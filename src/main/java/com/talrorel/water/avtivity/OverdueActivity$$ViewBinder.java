/*
 * Binds the overdue-coupon screen's back button, title, right title view and pull-to-refresh list
 * into OverdueActivity's fields. The back button also gets a debouncing listener that forwards to
 * target.onClick. unbind nulls all four fields, and they must not be used after that.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;

public class OverdueActivity$$ViewBinder<T extends OverdueActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is the only view here that gets a click listener; the other three are bound
    // as fields only.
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
    view = finder.findRequiredView(source, R.id.title_right, "field 'mTitleRight'");
    target.mTitleRight = finder.castView(view, R.id.title_right, "field 'mTitleRight'");
    // mListview must be a PullToRefreshListView in the layout, or castView fails.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
  }

  /**
   * Clears only the fields; the back button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.mTitleBack = null;
    target.mTitleText = null;
    target.mTitleRight = null;
    target.mListview = null;
  }
}
