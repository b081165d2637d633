/*
 * Connects BindFindActivity's view fields to the views in a given source and later clears them.
 * bind looks up each required view by resource id and casts it into the matching field of the
 * target. For the back button, the get-code view and the finish button it also attaches a
 * debouncing listener that forwards to target.onClick. unbind nulls every field that bind set.
 */
package com.talrorel.water.avtivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrorel.water.R;

/**
 * The bound T lets one binder serve BindFindActivity and its subclasses, since each field is
 * assigned through the target's type.
 */
public class BindFindActivity$$ViewBinder<T extends com.talrorel.water.avtivity.BindFindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method that needed the view, so a layout lacking title_back fails here with
    // that name.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap reaches onClick once; all three click targets share that one onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups only fill fields with no listener; the two show-password checkboxes get their
    // listeners later, in the activity's setListener.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.forget_number, "field 'mForgetNumber'");
    target.mForgetNumber = finder.castView(view, R.id.forget_number, "field 'mForgetNumber'");
    view = finder.findRequiredView(source, R.id.forget_emailorphone, "field 'mForgetEmailorphone'");
    target.mForgetEmailorphone = finder.castView(view, R.id.forget_emailorphone, "field 'mForgetEmailorphone'");
    view = finder.findRequiredView(source, R.id.forget_code, "field 'mForgetCode'");
    target.mForgetCode = finder.castView(view, R.id.forget_code, "field 'mForgetCode'");
    view = finder.findRequiredView(source, R.id.forget_getcode, "field 'mForgetGetcode' and method 'onClick'");
    target.mForgetGetcode = finder.castView(view, R.id.forget_getcode, "field 'mForgetGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password, "field 'mForgetPassword'");
    target.mForgetPassword = finder.castView(view, R.id.forget_password, "field 'mForgetPassword'");
    view = finder.findRequiredView(source, R.id.show_password1, "field 'mShowPassword1'");
    target.mShowPassword1 = finder.castView(view, R.id.show_password1, "field 'mShowPassword1'");
    view = finder.findRequiredView(source, R.id.forget_password2, "field 'mForgetPassword2'");
    target.mForgetPassword2 = finder.castView(view, R.id.forget_password2, "field 'mForgetPassword2'");
    view = finder.findRequiredView(source, R.id.show_password2, "field 'mShowPassword2'");
    target.mShowPassword2 = finder.castView(view, R.id.show_password2, "field 'mShowPassword2'");
    view = finder.findRequiredView(source, R.id.forget_finish, "field 'mForgetFinish' and method 'onClick'");
    target.mForgetFinish = finder.castView(view, R.id.forget_finish, "field 'mForgetFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the target's references to its views; the click listeners set in bind
   * are left on the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.mForgetNumber = null;
    target.mForgetEmailorphone = null;
    target.mForgetCode = null;
    target.mForgetGetcode = null;
    target.mForgetPassword = null;
    target.mShowPassword1 = null;
    target.mForgetPassword2 = null;
    target.mShowPassword2 = null;
    target.mForgetFinish = null;
  }
}
