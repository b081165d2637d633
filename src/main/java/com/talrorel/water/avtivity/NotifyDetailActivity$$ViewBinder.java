/*
 * Binds the views of NotifyDetailActivity by looking up three required views by id in the source,
 * casting each into the matching field of the target; a required lookup in ButterKnife throws if
 * the id is absent. unbind clears the same three fields.
 */
package com.talrorel.water.avtivity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class NotifyDetailActivity$$ViewBinder<T extends NotifyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.notify_detail_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.notify_detail_listview, "field 'mListView'");
  }

  /**
   * Sets the fields back to null so the target no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.titleBack = null;
    target.mListView = null;
  }
}
