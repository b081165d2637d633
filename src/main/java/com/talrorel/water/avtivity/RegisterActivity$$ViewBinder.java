/*
 * Wires RegisterActivity's thirteen views. bind looks up each id in the source and casts the view
 * to the type of the field it fills, and unbind sets the same thirteen fields back to null. Each
 * lookup-and-cast pair is independent of the others. A missing id makes findRequiredView fail, and
 * a widget of the wrong class makes castView fail, both with the quoted field description in the
 * message. In either case bind stops there, leaving the fields before the failing one filled.
 */
package com.talrorel.water.avtivity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    // The number field and both password fields are declared as ClearEditText in the activity, so
    // castView must yield that subclass, and a plain EditText under these ids would fail here.
    view = finder.findRequiredView(source, R.id.register_number, "field 'mRegisterNumber'");
    target.mRegisterNumber = finder.castView(view, R.id.register_number, "field 'mRegisterNumber'");
    view = finder.findRequiredView(source, R.id.register_password, "field 'mRegisterPassword'");
    target.mRegisterPassword = finder.castView(view, R.id.register_password, "field 'mRegisterPassword'");
    view = finder.findRequiredView(source, R.id.show_password1, "field 'mShowPassword1'");
    target.mShowPassword1 = finder.castView(view, R.id.show_password1, "field 'mShowPassword1'");
    view = finder.findRequiredView(source, R.id.register_password2, "field 'mRegisterPassword2'");
    target.mRegisterPassword2 = finder.castView(view, R.id.register_password2, "field 'mRegisterPassword2'");
    view = finder.findRequiredView(source, R.id.show_password2, "field 'mShowPassword2'");
    target.mShowPassword2 = finder.castView(view, R.id.show_password2, "field 'mShowPassword2'");
    view = finder.findRequiredView(source, R.id.register_code, "field 'mRegisterCode'");
    target.mRegisterCode = finder.castView(view, R.id.register_code, "field 'mRegisterCode'");
    view = finder.findRequiredView(source, R.id.register_getcode, "field 'mRegisterGetcode'");
    target.mRegisterGetcode = finder.castView(view, R.id.register_getcode, "field 'mRegisterGetcode'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'mRegisterBtn'");
    target.mRegisterBtn = finder.castView(view, R.id.register_btn, "field 'mRegisterBtn'");
    view = finder.findRequiredView(source, R.id.please_login, "field 'mPleaseLogin'");
    target.mPleaseLogin = finder.castView(view, R.id.please_login, "field 'mPleaseLogin'");
    view = finder.findRequiredView(source, R.id.register_user_agreement, "field 'mRegisterUserAgreement'");
    target.mRegisterUserAgreement = finder.castView(view, R.id.register_user_agreement, "field 'mRegisterUserAgreement'");
    view = finder.findRequiredView(source, R.id.register_user_agreement_str, "field 'registerUserAgreementStr'");
    target.registerUserAgreementStr = finder.castView(view, R.id.register_user_agreement_str, "field 'registerUserAgreementStr'");
  }

  /**
   * Clearing all thirteen references drops the activity's hold on its views after unbind, and any
   * later read of these fields yields null.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.mRegisterNumber = null;
    target.mRegisterPassword = null;
    target.mShowPassword1 = null;
    target.mRegisterPassword2 = null;
    target.mShowPassword2 = null;
    target.mRegisterCode = null;
    target.mRegisterGetcode = null;
    target.mRegisterBtn = null;
    target.mPleaseLogin = null;
    target.mRegisterUserAgreement = null;
    target.registerUserAgreementStr = null;
  }
}
