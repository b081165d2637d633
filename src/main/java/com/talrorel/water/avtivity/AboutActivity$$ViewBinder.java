/*
 * Connects AboutActivity's five TextView fields to the views with matching ids inside source, and
 * lets them go again. bind finds each view and casts it to the field's type; the quoted field name
 * is passed along for the finder to use when a view is missing or of the wrong type. unbind nulls
 * the same five fields, so it should follow bind on the same target.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required, so a layout without one of these five views fails here, before any field
   * is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_textview, "field 'aboutTextview'");
    target.aboutTextview = finder.castView(view, R.id.about_textview, "field 'aboutTextview'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'mTitleBack'");
    target.mTitleBack = finder.castView(view, R.id.title_back, "field 'mTitleBack'");
    view = finder.findRequiredView(source, R.id.fuwu, "field 'fuwu'");
    target.fuwu = finder.castView(view, R.id.fuwu, "field 'fuwu'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.version_number, "field 'versionNumber'");
    target.versionNumber = finder.castView(view, R.id.version_number, "field 'versionNumber'");
  }

  /**
   * Clears the fields only; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.aboutTextview = null;
    target.mTitleBack = null;
    target.fuwu = null;
    target.titleText = null;
    target.versionNumber = null;
  }
}
