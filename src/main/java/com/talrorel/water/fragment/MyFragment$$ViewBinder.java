/*
 * Connects thirty-three views in MyFragment's layout to the matching fields of a MyFragment
 * instance, and routes clicks on seventeen of those views into its single onClick(View) method.
 * bind walks the ids in a fixed sequence and reuses one local View. Each id is looked up as
 * required, cast to the field's declared type and stored; clickable ones also get a debouncing
 * listener that forwards the clicked view. unbind later clears the same thirty-three fields so the
 * fragment stops holding references to the views. bind must run on an inflated view hierarchy
 * before any field is read, and unbind runs only once the views are no longer needed.
 */
package com.talrorel.water.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrorel.water.R;

/**
 * Binder parameterised on MyFragment or any subclass, so one implementation serves both. It writes
 * the fragment's package-private fields directly, which works only because it sits in the same
 * package as MyFragment.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches, a View, Activity or Dialog depending on the Finder
   * passed in. findRequiredView throws instead of returning null when an id is absent, and its
   * last argument is the wording used in that error. So a layout that drops any of these ids fails
   * here, at bind time, instead of later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each click listener uses the p0 it receives, not this variable, so
    // reassigning it later does not change which view a listener reports.
    View view;
    view = finder.findRequiredView(source, R.id.user_head_image, "field 'userHeadImage' and method 'onClick'");
    // castView checks the found view against the field's type and throws, with the given
    // description, on a mismatch. For example, if user_head_image were a TextView in the layout,
    // this would fail because the field is an ImageView.
    target.userHeadImage = finder.castView(view, R.id.user_head_image, "field 'userHeadImage'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap runs doClick once. doClick hands the clicked view to the fragment's onClick,
    // which picks the action by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no listener, so taps on it never reach onClick directly; only
    // ids that get a listener below do.
    view = finder.findRequiredView(source, R.id.order_form_imag, "field 'orderFormImag'");
    target.orderFormImag = finder.castView(view, R.id.order_form_imag, "field 'orderFormImag'");
    view = finder.findRequiredView(source, R.id.order_form_rl, "field 'orderFormRl' and method 'onClick'");
    target.orderFormRl = finder.castView(view, R.id.order_form_rl, "field 'orderFormRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Each menu row below follows the same pattern. Two images are bound as plain fields, then the
    // row container is bound and given the forwarding click listener.
    view = finder.findRequiredView(source, R.id.yue_lift_imag, "field 'yueLiftImag'");
    target.yueLiftImag = finder.castView(view, R.id.yue_lift_imag, "field 'yueLiftImag'");
    view = finder.findRequiredView(source, R.id.yue_imag, "field 'yueImag'");
    target.yueImag = finder.castView(view, R.id.yue_imag, "field 'yueImag'");
    view = finder.findRequiredView(source, R.id.yue_rl, "field 'yueRl' and method 'onClick'");
    target.yueRl = finder.castView(view, R.id.yue_rl, "field 'yueRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_address_lift_imag, "field 'serviceAddressLiftImag'");
    target.serviceAddressLiftImag = finder.castView(view, R.id.service_address_lift_imag, "field 'serviceAddressLiftImag'");
    view = finder.findRequiredView(source, R.id.service_address_imag, "field 'serviceAddressImag'");
    target.serviceAddressImag = finder.castView(view, R.id.service_address_imag, "field 'serviceAddressImag'");
    view = finder.findRequiredView(source, R.id.service_address_rl, "field 'serviceAddressRl' and method 'onClick'");
    target.serviceAddressRl = finder.castView(view, R.id.service_address_rl, "field 'serviceAddressRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.renew_lift_imag, "field 'renewLiftImag'");
    target.renewLiftImag = finder.castView(view, R.id.renew_lift_imag, "field 'renewLiftImag'");
    view = finder.findRequiredView(source, R.id.renew_imag, "field 'renewImag'");
    target.renewImag = finder.castView(view, R.id.renew_imag, "field 'renewImag'");
    view = finder.findRequiredView(source, R.id.renew_rl, "field 'renewRl' and method 'onClick'");
    target.renewRl = finder.castView(view, R.id.renew_rl, "field 'renewRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recommend_lift_imag, "field 'recommendLiftImag'");
    target.recommendLiftImag = finder.castView(view, R.id.recommend_lift_imag, "field 'recommendLiftImag'");
    view = finder.findRequiredView(source, R.id.recommend_imag, "field 'recommendImag'");
    target.recommendImag = finder.castView(view, R.id.recommend_imag, "field 'recommendImag'");
    view = finder.findRequiredView(source, R.id.recommend_rl, "field 'recommendRl' and method 'onClick'");
    target.recommendRl = finder.castView(view, R.id.recommend_rl, "field 'recommendRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_guide_lift_imag, "field 'userGuideLiftImag'");
    target.userGuideLiftImag = finder.castView(view, R.id.user_guide_lift_imag, "field 'userGuideLiftImag'");
    view = finder.findRequiredView(source, R.id.user_guide_imag, "field 'userGuideImag'");
    target.userGuideImag = finder.castView(view, R.id.user_guide_imag, "field 'userGuideImag'");
    view = finder.findRequiredView(source, R.id.user_guide_rl, "field 'userGuideRl' and method 'onClick'");
    target.userGuideRl = finder.castView(view, R.id.user_guide_rl, "field 'userGuideRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The four status entries bound here all forward to the same onClick. MyFragment tells them
    // apart only by their ids, so each id must keep a matching case in its switch.
    view = finder.findRequiredView(source, R.id.obligation_ll, "field 'obligationLl' and method 'onClick'");
    target.obligationLl = finder.castView(view, R.id.obligation_ll, "field 'obligationLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_appointment_ll, "field 'noAppointmentLl' and method 'onClick'");
    target.noAppointmentLl = finder.castView(view, R.id.no_appointment_ll, "field 'noAppointmentLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rinse_affirm_ll, "field 'rinseAffirmLl' and method 'onClick'");
    target.rinseAffirmLl = finder.castView(view, R.id.rinse_affirm_ll, "field 'rinseAffirmLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rinse_evaluate_ll, "field 'rinseEvaluateLl' and method 'onClick'");
    target.rinseEvaluateLl = finder.castView(view, R.id.rinse_evaluate_ll, "field 'rinseEvaluateLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_msg, "field 'goMsg' and method 'onClick'");
    target.goMsg = finder.castView(view, R.id.go_msg, "field 'goMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Title, scroll view and top_ll get no listener. MyFragment's scroll callback reads top_ll's
    // screen position to set the title's alpha, so all three must be bound before scrolling
    // starts.
    view = finder.findRequiredView(source, R.id.personage_title_textview, "field 'personageTitleTextView'");
    target.personageTitleTextView = finder.castView(view, R.id.personage_title_textview, "field 'personageTitleTextView'");
    view = finder.findRequiredView(source, R.id.personage_scrollview, "field 'personageScrollview'");
    target.personageScrollview = finder.castView(view, R.id.personage_scrollview, "field 'personageScrollview'");
    view = finder.findRequiredView(source, R.id.top_ll, "field 'topLl'");
    target.topLl = finder.castView(view, R.id.top_ll, "field 'topLl'");
    view = finder.findRequiredView(source, R.id.go_seting, "field 'goSeting' and method 'onClick'");
    target.goSeting = finder.castView(view, R.id.go_seting, "field 'goSeting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // These text views are written by MyFragment's user-data code and network callbacks, so they
    // must be bound before those run.
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.coupon_num, "field 'couponNum'");
    target.couponNum = finder.castView(view, R.id.coupon_num, "field 'couponNum'");
    view = finder.findRequiredView(source, R.id.clear_number, "field 'clearNumber'");
    target.clearNumber = finder.castView(view, R.id.clear_number, "field 'clearNumber'");
    view = finder.findRequiredView(source, R.id.shop_rl, "field 'shopRl' and method 'onClick'");
    target.shopRl = finder.castView(view, R.id.shop_rl, "field 'shopRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialing, "field 'dialing' and method 'onClick'");
    target.dialing = finder.castView(view, R.id.dialing, "field 'dialing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // coupon and clear_car are bound for clicks only. There is no field to assign, so the
    // description names just the method, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.coupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_car, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field that bind assigned back to null, so the fragment no longer references the old
   * views. Any field read after this and before the next bind is null.
   */
  @Override public void unbind(T target) {
    target.userHeadImage = null;
    target.orderFormImag = null;
    target.orderFormRl = null;
    target.yueLiftImag = null;
    target.yueImag = null;
    target.yueRl = null;
    target.serviceAddressLiftImag = null;
    target.serviceAddressImag = null;
    target.serviceAddressRl = null;
    target.renewLiftImag = null;
    target.renewImag = null;
    target.renewRl = null;
    target.recommendLiftImag = null;
    target.recommendImag = null;
    target.recommendRl = null;
    target.userGuideLiftImag = null;
    target.userGuideImag = null;
    target.userGuideRl = null;
    target.obligationLl = null;
    target.noAppointmentLl = null;
    target.rinseAffirmLl = null;
    target.rinseEvaluateLl = null;
    target.goMsg = null;
    target.personageTitleTextView = null;
    target.personageScrollview = null;
    target.topLl = null;
    target.goSeting = null;
    target.userName = null;
    target.phone = null;
    target.couponNum = null;
    target.clearNumber = null;
    target.shopRl = null;
    target.dialing = null;
  }
}
