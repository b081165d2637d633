/*
 * Binds the title bar views and the tab layout of AppointmentAffirmActivity's layout to its
 * fields. No listeners are attached here, because the activity sets its own in setListener. If any
 * of the eight ids is missing, findRequiredView fails during bind.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.talrorel.water.R;

public class AppointmentAffirmActivity$$ViewBinder<T extends AppointmentAffirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.title_city, "field 'titleCity'");
    target.titleCity = finder.castView(view, R.id.title_city, "field 'titleCity'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'titleRightText'");
    target.titleRightText = finder.castView(view, R.id.title_right_text, "field 'titleRightText'");
    view = finder.findRequiredView(source, R.id.title_message, "field 'titleMessage'");
    target.titleMessage = finder.castView(view, R.id.title_message, "field 'titleMessage'");
    view = finder.findRequiredView(source, R.id.title_add, "field 'titleAdd'");
    target.titleAdd = finder.castView(view, R.id.title_add, "field 'titleAdd'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
  }

  /**
   * Clears every field set in bind, so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleCity = null;
    target.titleText = null;
    target.titleRightText = null;
    target.titleMessage = null;
    target.titleAdd = null;
    target.titleRight = null;
    target.tl = null;
  }
}
