/*
 * Binds the title text, back button and WebView fields of NewsKnowledgeDetailActivity, and nulls
 * them on unbind.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class NewsKnowledgeDetailActivity$$ViewBinder<T extends NewsKnowledgeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing, and castView checks that news_detail really is a
   * WebView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.news_detail, "field 'newsDetail'");
    target.newsDetail = finder.castView(view, R.id.news_detail, "field 'newsDetail'");
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.titleBack = null;
    target.newsDetail = null;
  }
}
