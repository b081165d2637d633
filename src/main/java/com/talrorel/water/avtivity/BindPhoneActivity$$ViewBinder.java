/*
 * Wires the views of the phone or mail binding screen into the activity's fields, and clears them
 * again. bind looks up each of twelve ids in the given source and assigns the cast view to the
 * matching field. unbind sets the same twelve fields back to null, so the two lists must be kept
 * in step whenever a view is added or removed.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView fails with an error quoting the field description
   * when the id is absent from source, and castView fails the same way when the view's type does
   * not fit the field. A layout lacking any of these ids therefore stops binding at that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view variable is reused for each lookup; only the assignment to target keeps
    // the result.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.process_one, "field 'processOne'");
    target.processOne = finder.castView(view, R.id.process_one, "field 'processOne'");
    view = finder.findRequiredView(source, R.id.process_one_text, "field 'processOneText'");
    target.processOneText = finder.castView(view, R.id.process_one_text, "field 'processOneText'");
    view = finder.findRequiredView(source, R.id.process_tow, "field 'processTow'");
    target.processTow = finder.castView(view, R.id.process_tow, "field 'processTow'");
    view = finder.findRequiredView(source, R.id.bind_hint, "field 'bindHint'");
    target.bindHint = finder.castView(view, R.id.bind_hint, "field 'bindHint'");
    view = finder.findRequiredView(source, R.id.bind_title, "field 'bindTitle'");
    target.bindTitle = finder.castView(view, R.id.bind_title, "field 'bindTitle'");
    view = finder.findRequiredView(source, R.id.phone_or_mail, "field 'phoneOrMail'");
    target.phoneOrMail = finder.castView(view, R.id.phone_or_mail, "field 'phoneOrMail'");
    view = finder.findRequiredView(source, R.id.verification_code, "field 'verificationCode'");
    target.verificationCode = finder.castView(view, R.id.verification_code, "field 'verificationCode'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.notescontact, "field 'notescontact'");
    target.notescontact = finder.castView(view, R.id.notescontact, "field 'notescontact'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
  }

  /**
   * Drops the references set in bind so the activity no longer holds its views. A field left out
   * here would keep its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.processOne = null;
    target.processOneText = null;
    target.processTow = null;
    target.bindHint = null;
    target.bindTitle = null;
    target.phoneOrMail = null;
    target.verificationCode = null;
    target.getCode = null;
    target.notescontact = null;
    target.submit = null;
  }
}
