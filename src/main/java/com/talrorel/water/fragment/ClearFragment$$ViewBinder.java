/*
 * ButterKnife view binder for ClearFragment: bind finds the required list view by id and casts it
 * into orderListview; unbind sets that field back to null.
 */
package com.talrorel.water.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;

public class ClearFragment$$ViewBinder<T extends ClearFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.order_listview, "field 'orderListview'");
    target.orderListview = finder.castView(view, R.id.order_listview, "field 'orderListview'");
  }

  @Override public void unbind(T target) {
    target.orderListview = null;
  }
}
