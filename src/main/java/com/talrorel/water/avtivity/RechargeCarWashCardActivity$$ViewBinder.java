/*
 * Looks up the six views of RechargeCarWashCardActivity by resource id in bind and stores each in
 * its matching field of the target, then clears the same six fields in unbind. Each
 * findRequiredView call fails with an error quoting the field description when the id is missing
 * from the source. castView converts the found view to the field's declared type, so a changed id
 * or widget type in the layout shows up here when binding runs.
 */
package com.talrorel.water.avtivity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class RechargeCarWashCardActivity$$ViewBinder<T extends RechargeCarWashCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.recharge_user, "field 'rechargeUser'");
    target.rechargeUser = finder.castView(view, R.id.recharge_user, "field 'rechargeUser'");
    view = finder.findRequiredView(source, R.id.car_wash_card_recharge_type_gridview, "field 'carWashCardRechargeTypeGridview'");
    target.carWashCardRechargeTypeGridview = finder.castView(view, R.id.car_wash_card_recharge_type_gridview, "field 'carWashCardRechargeTypeGridview'");
    view = finder.findRequiredView(source, R.id.recharge_go, "field 'rechargeGo'");
    target.rechargeGo = finder.castView(view, R.id.recharge_go, "field 'rechargeGo'");
    view = finder.findRequiredView(source, R.id.halving_line, "field 'halvingLine'");
    target.halvingLine = finder.castView(view, R.id.halving_line, "field 'halvingLine'");
  }

  /**
   * Nulling every field bound above lets the target stop holding its views once unbinding happens.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.rechargeUser = null;
    target.carWashCardRechargeTypeGridview = null;
    target.rechargeGo = null;
    target.halvingLine = null;
  }
}
