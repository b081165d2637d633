/*
 * Connects fourteen layout views of ClearCarActivity to its package-visible fields. bind looks up
 * each view id in the given source through the ButterKnife finder, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null. bind has to
 * run before the activity reads any of these fields, and after unbind they are all null again.
 */
package com.talrorel.water.avtivity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class ClearCarActivity$$ViewBinder<T extends com.talrorel.water.avtivity.ClearCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id goes through findRequiredView, so a layout that lacks any of them fails here instead
   * of leaving a null field. The quoted string names the field in that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_add, "field 'titleAdd'");
    target.titleAdd = finder.castView(view, R.id.title_add, "field 'titleAdd'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.service_record, "field 'serviceRecord'");
    target.serviceRecord = finder.castView(view, R.id.service_record, "field 'serviceRecord'");
    view = finder.findRequiredView(source, R.id.rb_xiche, "field 'rbXiche'");
    target.rbXiche = finder.castView(view, R.id.rb_xiche, "field 'rbXiche'");
    view = finder.findRequiredView(source, R.id.rb_meirong, "field 'rbMeirong'");
    target.rbMeirong = finder.castView(view, R.id.rb_meirong, "field 'rbMeirong'");
    view = finder.findRequiredView(source, R.id.xm_listview, "field 'xmListview'");
    target.xmListview = finder.castView(view, R.id.xm_listview, "field 'xmListview'");
    view = finder.findRequiredView(source, R.id.recommend_listview, "field 'recommendListview'");
    target.recommendListview = finder.castView(view, R.id.recommend_listview, "field 'recommendListview'");
    view = finder.findRequiredView(source, R.id.emptyview, "field 'emptyview'");
    target.emptyview = finder.castView(view, R.id.emptyview, "field 'emptyview'");
    // The id hint_xm fills the field named hint, so the id and the field name differ here, unlike
    // the other pairs.
    view = finder.findRequiredView(source, R.id.hint_xm, "field 'hint'");
    target.hint = finder.castView(view, R.id.hint_xm, "field 'hint'");
    view = finder.findRequiredView(source, R.id.go_shoping, "field 'goShoping'");
    target.goShoping = finder.castView(view, R.id.go_shoping, "field 'goShoping'");
    view = finder.findRequiredView(source, R.id.car_msg, "field 'carMsg'");
    target.carMsg = finder.castView(view, R.id.car_msg, "field 'carMsg'");
    view = finder.findRequiredView(source, R.id.address_msg, "field 'addressMsg'");
    target.addressMsg = finder.castView(view, R.id.address_msg, "field 'addressMsg'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, so the target keeps no view
   * references after this call.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.titleAdd = null;
    target.titleBack = null;
    target.serviceRecord = null;
    target.rbXiche = null;
    target.rbMeirong = null;
    target.xmListview = null;
    target.recommendListview = null;
    target.emptyview = null;
    target.hint = null;
    target.goShoping = null;
    target.carMsg = null;
    target.addressMsg = null;
    target.more = null;
  }
}
