/*
 * Attaches FeedbackActivity's six annotated views (the title bar pair, three input boxes and the
 * submit button) to its fields, looking each up by id and casting it to the field's declared type;
 * unbind reverses this by nulling every field.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field when the id is absent, so a layout missing
    // any of these six views fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.feedback_txt, "field 'feedbackTxt'");
    target.feedbackTxt = finder.castView(view, R.id.feedback_txt, "field 'feedbackTxt'");
    view = finder.findRequiredView(source, R.id.feedback_phone, "field 'feedbackPhone'");
    target.feedbackPhone = finder.castView(view, R.id.feedback_phone, "field 'feedbackPhone'");
    view = finder.findRequiredView(source, R.id.feedback_mail, "field 'feedbackMail'");
    target.feedbackMail = finder.castView(view, R.id.feedback_mail, "field 'feedbackMail'");
    view = finder.findRequiredView(source, R.id.feedback_submit, "field 'feedbackSubmit'");
    target.feedbackSubmit = finder.castView(view, R.id.feedback_submit, "field 'feedbackSubmit'");
  }

  /**
   * Clearing the fields lets the views be released with the layout.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.feedbackTxt = null;
    target.feedbackPhone = null;
    target.feedbackMail = null;
    target.feedbackSubmit = null;
  }
}
