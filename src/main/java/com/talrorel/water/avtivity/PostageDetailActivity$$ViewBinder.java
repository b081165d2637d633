/*
 * Connects the views of PostageDetailActivity's layout to its fields and sends their clicks to its
 * onClick, using ButterKnife's Finder to look views up in the given source. bind must run after
 * the layout has been inflated, because every lookup is required and fails if its id is missing.
 * Six views get a click listener, matching the ids in the activity's @OnClick list. unbind clears
 * the same fields that bind filled.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrorel.water.R;
import com.talrorel.water.customview.ShoppingCar;

/**
 * ButterKnife locates this class from the target's class name plus the "$$ViewBinder" suffix. The
 * generic bound lets bind write the package-private fields of the activity or of a subclass.
 */
public class PostageDetailActivity$$ViewBinder<T extends com.talrorel.water.avtivity.PostageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below is attached to the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onClick'");
    target.mTitleBack = finder.castView(view, R.id.title_back, "field 'mTitleBack'");
    // The debouncing listener suppresses rapid repeat taps and forwards the clicked view to
    // target.onClick. target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onClick'");
    target.mTitleRight = finder.castView(view, R.id.title_right, "field 'mTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_shopcar, "field 'mAddShopCar' and method 'onClick'");
    target.mAddShopCar = finder.castView(view, R.id.add_shopcar, "field 'mAddShopCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_now, "field 'mPayNow' and method 'onClick'");
    target.mPayNow = finder.castView(view, R.id.pay_now, "field 'mPayNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to mAddressYorn the views are only stored in fields; none of them gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.postage_detail_img, "field 'mPostageDetailImg'");
    target.mPostageDetailImg = finder.castView(view, R.id.postage_detail_img, "field 'mPostageDetailImg'");
    view = finder.findRequiredView(source, R.id.postage_detail_type, "field 'mPostageDetailType'");
    target.mPostageDetailType = finder.castView(view, R.id.postage_detail_type, "field 'mPostageDetailType'");
    view = finder.findRequiredView(source, R.id.postage_detail_price, "field 'mPostageDetailPrice'");
    target.mPostageDetailPrice = finder.castView(view, R.id.postage_detail_price, "field 'mPostageDetailPrice'");
    view = finder.findRequiredView(source, R.id.postage_detail_paynum, "field 'mPostageDetailPaynum'");
    target.mPostageDetailPaynum = finder.castView(view, R.id.postage_detail_paynum, "field 'mPostageDetailPaynum'");
    view = finder.findRequiredView(source, R.id.postage_detail_notify, "field 'mPostageDetailNotify'");
    target.mPostageDetailNotify = finder.castView(view, R.id.postage_detail_notify, "field 'mPostageDetailNotify'");
    view = finder.findRequiredView(source, R.id.postage_detail_preferential, "field 'mPostageDetailPreferential'");
    target.mPostageDetailPreferential = finder.castView(view, R.id.postage_detail_preferential, "field 'mPostageDetailPreferential'");
    view = finder.findRequiredView(source, R.id.pay_number, "field 'mPayNumber'");
    target.mPayNumber = finder.castView(view, R.id.pay_number, "field 'mPayNumber'");
    view = finder.findRequiredView(source, R.id.postage_choice_site, "field 'mChoiceSite'");
    target.mChoiceSite = finder.castView(view, R.id.postage_choice_site, "field 'mChoiceSite'");
    // vMasker is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.vMasker, "field 'vMasker'");
    target.vMasker = view;
    view = finder.findRequiredView(source, R.id.product_discount_type, "field 'mProductDiscountType'");
    target.mProductDiscountType = finder.castView(view, R.id.product_discount_type, "field 'mProductDiscountType'");
    view = finder.findRequiredView(source, R.id.postage_type_detail, "field 'mPostageTypeDetail'");
    target.mPostageTypeDetail = finder.castView(view, R.id.postage_type_detail, "field 'mPostageTypeDetail'");
    view = finder.findRequiredView(source, R.id.service_site, "field 'mServiceSite'");
    target.mServiceSite = finder.castView(view, R.id.service_site, "field 'mServiceSite'");
    view = finder.findRequiredView(source, R.id.user_information, "field 'mUserInformation'");
    target.mUserInformation = finder.castView(view, R.id.user_information, "field 'mUserInformation'");
    view = finder.findRequiredView(source, R.id.change_site, "field 'mChangeSite'");
    target.mChangeSite = finder.castView(view, R.id.change_site, "field 'mChangeSite'");
    view = finder.findRequiredView(source, R.id.address_yorn, "field 'mAddressYorn'");
    target.mAddressYorn = finder.castView(view, R.id.address_yorn, "field 'mAddressYorn'");
    // The two layout containers, activity_rl and postage_choice_site_ll, also forward their clicks
    // to onClick, where their ids select the discount and address pickers.
    view = finder.findRequiredView(source, R.id.activity_rl, "field 'activityRl' and method 'onClick'");
    target.activityRl = finder.castView(view, R.id.activity_rl, "field 'activityRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.postage_choice_site_ll, "field 'postageChoiceSiteLl' and method 'onClick'");
    target.postageChoiceSiteLl = finder.castView(view, R.id.postage_choice_site_ll, "field 'postageChoiceSiteLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parentView, "field 'parentView'");
    target.parentView = finder.castView(view, R.id.parentView, "field 'parentView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBack = null;
    target.mTitleText = null;
    target.mTitleRight = null;
    target.mAddShopCar = null;
    target.mPayNow = null;
    target.mPostageDetailImg = null;
    target.mPostageDetailType = null;
    target.mPostageDetailPrice = null;
    target.mPostageDetailPaynum = null;
    target.mPostageDetailNotify = null;
    target.mPostageDetailPreferential = null;
    target.mPayNumber = null;
    target.mChoiceSite = null;
    target.vMasker = null;
    target.mProductDiscountType = null;
    target.mPostageTypeDetail = null;
    target.mServiceSite = null;
    target.mUserInformation = null;
    target.mChangeSite = null;
    target.mAddressYorn = null;
    target.activityRl = null;
    target.postageChoiceSiteLl = null;
    target.parentView = null;
  }
}
