/*
 * Connects each annotated view field of the password-reset activity to its view in the layout, and
 * clears those fields again. bind looks every view up by id, casts it to the field's declared type
 * and stores it on the target. unbind sets the same ten fields back to null.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;
import com.talrorel.water.customview.ClearEditText;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from source, and names the field by the quoted
   * description. So a layout missing any of these ten ids fails here rather than later. castView
   * fails the same way if the view's class does not match the field type; for example,
   * forget_finish must be a Button.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.forget_number, "field 'mForgetNumber'");
    target.mForgetNumber = finder.castView(view, R.id.forget_number, "field 'mForgetNumber'");
    view = finder.findRequiredView(source, R.id.forget_code, "field 'mForgetCode'");
    target.mForgetCode = finder.castView(view, R.id.forget_code, "field 'mForgetCode'");
    view = finder.findRequiredView(source, R.id.forget_getcode, "field 'mForgetGetcode'");
    target.mForgetGetcode = finder.castView(view, R.id.forget_getcode, "field 'mForgetGetcode'");
    view = finder.findRequiredView(source, R.id.forget_password, "field 'mForgetPassword'");
    target.mForgetPassword = finder.castView(view, R.id.forget_password, "field 'mForgetPassword'");
    view = finder.findRequiredView(source, R.id.show_password1, "field 'mShowPassword1'");
    target.mShowPassword1 = finder.castView(view, R.id.show_password1, "field 'mShowPassword1'");
    view = finder.findRequiredView(source, R.id.forget_password2, "field 'mForgetPassword2'");
    target.mForgetPassword2 = finder.castView(view, R.id.forget_password2, "field 'mForgetPassword2'");
    view = finder.findRequiredView(source, R.id.show_password2, "field 'mShowPassword2'");
    target.mShowPassword2 = finder.castView(view, R.id.show_password2, "field 'mShowPassword2'");
    view = finder.findRequiredView(source, R.id.forget_finish, "field 'mForgetFinish'");
    target.mForgetFinish = finder.castView(view, R.id.forget_finish, "field 'mForgetFinish'");
  }

  /**
   * Nulls exactly the fields bind set, in the same order, so the activity must not touch them
   * after this.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.mForgetNumber = null;
    target.mForgetCode = null;
    target.mForgetGetcode = null;
    target.mForgetPassword = null;
    target.mShowPassword1 = null;
    target.mForgetPassword2 = null;
    target.mShowPassword2 = null;
    target.mForgetFinish = null;
  }
}
