/*
 * ButterKnife view binder for NotOrderFragment: bind finds the required expandable_listview and
 * parentView views, failing if either is missing from the layout, and casts them into
 * mExpandableListView and mParentView; unbind nulls both fields.
 */
package com.talrorel.water.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;

public class NotOrderFragment$$ViewBinder<T extends com.talrorel.water.fragment.NotOrderFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expandable_listview, "field 'mExpandableListView'");
    target.mExpandableListView = finder.castView(view, R.id.expandable_listview, "field 'mExpandableListView'");
    view = finder.findRequiredView(source, R.id.parentView, "field 'mParentView'");
    target.mParentView = finder.castView(view, R.id.parentView, "field 'mParentView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields drops the fragment's references to the unbound views.
    target.mExpandableListView = null;
    target.mParentView = null;
  }

}
