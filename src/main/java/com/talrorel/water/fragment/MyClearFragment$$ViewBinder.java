/*
 * ButterKnife view binder for MyClearFragment: bind finds two required list views by id and stores
 * them in the target; unbind sets both fields back to null.
 */
package com.talrorel.water.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class MyClearFragment$$ViewBinder<T extends MyClearFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the error when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.my_clear_project, "field 'mClearListView'");
    target.mClearListView = finder.castView(view, R.id.my_clear_project, "field 'mClearListView'");
    view = finder.findRequiredView(source, R.id.recommend, "field 'recommendListView'");
    target.recommendListView = finder.castView(view, R.id.recommend, "field 'recommendListView'");
  }

  @Override public void unbind(T target) {
    target.mClearListView = null;
    target.recommendListView = null;
  }
}
