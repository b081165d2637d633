/*
 * Wires a ServiceAddressActivity to its layout: bind looks up five required views by id in source
 * and casts each into the matching field, and unbind sets those same fields back to null so the
 * activity no longer holds the views.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;

public class ServiceAddressActivity$$ViewBinder<T extends ServiceAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description if its id is missing from
   * the layout, so all five ids must exist for binding to succeed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_add, "field 'titleAdd'");
    target.titleAdd = finder.castView(view, R.id.title_add, "field 'titleAdd'");
    view = finder.findRequiredView(source, R.id.tltle, "field 'tltle'");
    target.tltle = finder.castView(view, R.id.tltle, "field 'tltle'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.titleAdd = null;
    target.tltle = null;
    target.listview = null;
    target.titleBack = null;
  }
}
