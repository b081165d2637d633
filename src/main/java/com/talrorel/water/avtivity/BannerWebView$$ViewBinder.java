/*
 * Binds the four views of the banner web page into a BannerWebView's fields and clears them on
 * unbind. findRequiredView throws if an id is missing from the layout. No click listener is set
 * here. The back action is wired in the activity's setListener instead.
 */
package com.talrorel.water.avtivity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class BannerWebView$$ViewBinder<T extends com.talrorel.water.avtivity.BannerWebView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.webview_progressbar, "field 'webviewProgressbar'");
    target.webviewProgressbar = finder.castView(view, R.id.webview_progressbar, "field 'webviewProgressbar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listener that setListener put on titleBack stays on
    // the view.
    target.titleBack = null;
    target.titleText = null;
    target.webviewProgressbar = null;
    target.webview = null;
  }
}
