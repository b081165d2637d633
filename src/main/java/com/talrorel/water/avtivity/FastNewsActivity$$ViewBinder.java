/*
 * Binds FastNewsActivity's title text, back button and news list fields to their views by id,
 * casting each to the field's type, and unbind clears them.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;

public class FastNewsActivity$$ViewBinder<T extends FastNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks that id, so every
    // id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.news_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.news_listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.titleBack = null;
    target.mListView = null;
  }
}
