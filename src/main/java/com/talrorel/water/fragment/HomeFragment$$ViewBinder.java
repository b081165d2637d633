/*
 * Wires the home fragment's header and list views onto its fields by resource id, and clears those
 * fields on unbind.
 */
package com.talrorel.water.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call throws if the id is missing from the source view tree. The quoted
     * field name only labels that error. castView converts the found view to the field's declared
     * type, so a mismatched layout fails here rather than later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.title_message, "field 'titleMsg'");
      target.titleMsg = finder.castView(view, R.id.title_message, "field 'titleMsg'");
      view = finder.findRequiredView(source, R.id.title_notify, "field 'titleNotify'");
      target.titleNotify = finder.castView(view, R.id.title_notify, "field 'titleNotify'");
      view = finder.findRequiredView(source, R.id.title_city, "field 'titleCity'");
      target.titleCity = finder.castView(view, R.id.title_city, "field 'titleCity'");
      view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
      target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
      view = finder.findRequiredView(source, R.id.home_listView, "field 'mListView'");
      target.mListView = finder.castView(view, R.id.home_listView, "field 'mListView'");
  }

  /**
   * Nulls every bound field so the fragment no longer holds the views after they are torn down.
   */
  @Override public void unbind(T target) {
    target.titleMsg = null;
    target.titleNotify = null;
    target.titleCity = null;
    target.titleText = null;
    target.mListView = null;
  }
}
