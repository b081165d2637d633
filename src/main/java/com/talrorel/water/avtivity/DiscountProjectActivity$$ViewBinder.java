/*
 * Connects DiscountProjectActivity's three annotated view fields to views in a layout and clears
 * them again: bind looks each one up by id and casts it to the field's type, and unbind sets them
 * back to null.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;

public class DiscountProjectActivity$$ViewBinder<T extends DiscountProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.discount_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.discount_listview, "field 'mListView'");
  }

  /**
   * Nulling the fields drops the activity's references to the views once the layout is no longer
   * in use.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.mListView = null;
  }
}
