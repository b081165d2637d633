/*
 * Binds the title back view, the title text and the pull-to-refresh list of the knowledge activity
 * by id, throwing at bind time if any is absent or of the wrong type; unbind nulls only those
 * three fields.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;

public class KnowledgeActivity$$ViewBinder<T extends KnowledgeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.knowledge_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.knowledge_listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.mListView = null;
  }
}
