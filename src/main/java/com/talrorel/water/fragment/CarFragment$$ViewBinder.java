/*
 * ButterKnife view binder for CarFragment: bind finds three required views by id in source and
 * stores each, cast to its field type, in the target; unbind sets the same three fields back to
 * null.
 */
package com.talrorel.water.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;

public class CarFragment$$ViewBinder<T extends CarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in the error ButterKnife raises when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_add, "field 'titleAdd'");
    target.titleAdd = finder.castView(view, R.id.title_add, "field 'titleAdd'");
    view = finder.findRequiredView(source, R.id.car_msg_listview, "field 'carMsgListview'");
    target.carMsgListview = finder.castView(view, R.id.car_msg_listview, "field 'carMsgListview'");
  }

  /**
   * Clears the references so the fragment no longer holds views after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.titleAdd = null;
    target.carMsgListview = null;
  }
}
