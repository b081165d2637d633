/*
 * Connects the twelve views of the change-password screen to the matching fields of a
 * ChangePasswordActivity, and clears them again. bind looks up each view by resource id in the
 * given source through the ButterKnife finder, casts it to the field's type and stores it on the
 * target. unbind sets each of those same fields back to null. A field added to the activity with
 * @Bind needs a matching line in both methods so that it is filled and later released.
 */
package com.talrorel.water.avtivity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so ButterKnife's findRequiredView fails when the id is absent from
   * source instead of leaving the field null. The quoted string names the field in that failure
   * message. castView converts the found View to the declared type of the field, such as TextView,
   * RelativeLayout or EditText.
   */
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
    view = finder.findRequiredView(source, R.id.tltle, "field 'tltle'");
    target.tltle = finder.castView(view, R.id.tltle, "field 'tltle'");
    view = finder.findRequiredView(source, R.id.primary_code, "field 'primaryCode'");
    target.primaryCode = finder.castView(view, R.id.primary_code, "field 'primaryCode'");
    view = finder.findRequiredView(source, R.id.new_password, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.new_password, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.new_password_affirm, "field 'newPasswordAffirm'");
    target.newPasswordAffirm = finder.castView(view, R.id.new_password_affirm, "field 'newPasswordAffirm'");
    view = finder.findRequiredView(source, R.id.change_password_submit, "field 'changePasswordSubmit'");
    target.changePasswordSubmit = finder.castView(view, R.id.change_password_submit, "field 'changePasswordSubmit'");
  }

  /**
   * Nulls all twelve bound fields so the target no longer holds the views. It only clears
   * references and does not touch the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleCity = null;
    target.titleText = null;
    target.titleRightText = null;
    target.titleMessage = null;
    target.titleAdd = null;
    target.titleRight = null;
    target.tltle = null;
    target.primaryCode = null;
    target.newPassword = null;
    target.newPasswordAffirm = null;
    target.changePasswordSubmit = null;
  }
}
