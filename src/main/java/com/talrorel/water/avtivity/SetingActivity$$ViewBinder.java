/*
 * Wires the settings screen's layout views into SetingActivity's fields and routes clicks to the
 * activity's single onClick handler. bind looks up each view by id in the source and casts it into
 * the matching field. For clickable ids it attaches a debouncing listener that forwards to
 * target.onClick, where a switch on the view id picks the action. Five ids are only click targets
 * and get no field. unbind clears the six view fields bound here.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrorel.water.R;

public class SetingActivity$$ViewBinder<T extends com.talrorel.water.avtivity.SetingActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the given description when an id is missing from the layout, so
     * every id listed below must exist in the settings layout before initData reads these fields.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = (TextView) finder.castView(view, R.id.title_back, "field 'titleBack'");
        // The debouncing listener lets a rapid double tap through only once, so back or about
        // cannot fire onClick twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
        target.about = (RelativeLayout) finder.castView(view, R.id.about, "field 'about'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.close_open_btn, "field 'mToggleButton'");
        target.mToggleButton = (ToggleButton) finder.castView(view, R.id.close_open_btn, "field 'mToggleButton'");
        view = finder.findRequiredView(source, R.id.versions_name, "field 'versionsName'");
        target.versionsName = (TextView) finder.castView(view, R.id.versions_name, "field 'versionsName'");
        view = finder.findRequiredView(source, R.id.wipe_cache_tv, "field 'wipeCacheTv'");
        target.wipeCacheTv = (TextView) finder.castView(view, R.id.wipe_cache_tv, "field 'wipeCacheTv'");
        // From here on each view is looked up only to attach the click listener; the local view
        // variable is reused and no field keeps these views.
        view = finder.findRequiredView(source, R.id.change_password, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.account_security, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.feedback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.wipe_cache_partition, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.user_msg, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six fields are cleared; the click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.about = null;
    target.titleText = null;
    target.mToggleButton = null;
    target.versionsName = null;
    target.wipeCacheTv = null;
  }
}
