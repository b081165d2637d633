/*
 * Connects AccountSafetyActivity's six TextView fields by id and makes three row containers
 * forward their clicks to target.onClick(view). That method then chooses its action from the
 * view's id. All lookups are required, so a missing id fails during bind. unbind nulls the six
 * fields but leaves the click listeners attached to the rows.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrorel.water.R;

public class AccountSafetyActivity$$ViewBinder<T extends AccountSafetyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.login_pssword_text, "field 'loginPsswordText'");
    target.loginPsswordText = finder.castView(view, R.id.login_pssword_text, "field 'loginPsswordText'");
    view = finder.findRequiredView(source, R.id.bind_phone_text, "field 'bindPhoneText'");
    target.bindPhoneText = finder.castView(view, R.id.bind_phone_text, "field 'bindPhoneText'");
    view = finder.findRequiredView(source, R.id.bing_emailbox_text, "field 'bingEmailboxText'");
    target.bingEmailboxText = finder.castView(view, R.id.bing_emailbox_text, "field 'bingEmailboxText'");
    view = finder.findRequiredView(source, R.id.bind_phone_text_hint, "field 'bindPhoneTextHint'");
    target.bindPhoneTextHint = finder.castView(view, R.id.bind_phone_text_hint, "field 'bindPhoneTextHint'");
    // These three row ids must match the cases in the activity's onClick switch; a row whose id
    // has no case gets no action.
    view = finder.findRequiredView(source, R.id.login_pssword_rl, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bind_phone_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bing_emailbox_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fields are cleared; the views keep the listeners set in bind.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.loginPsswordText = null;
    target.bindPhoneText = null;
    target.bingEmailboxText = null;
    target.bindPhoneTextHint = null;
  }
}
