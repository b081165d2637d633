/*
 * Copies five views from the pay popup's layout into PayPopupwindVIew's package-private fields by
 * id, and clears them again on unbind. bind is reached through ButterKnife.bind(this, view). Each
 * lookup uses findRequiredView, which throws if the id is absent from the inflated layout and
 * names the quoted field in the message.
 */
package com.talrorel.water.customview;

import android.view.View;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class PayPopupwindVIew$$ViewBinder<T extends PayPopupwindVIew> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.play_back, "field 'playBack'");
    target.playBack = finder.castView(view, R.id.play_back, "field 'playBack'");
    view = finder.findRequiredView(source, R.id.play_weixin_image, "field 'playWeixinImage'");
    target.playWeixinImage = finder.castView(view, R.id.play_weixin_image, "field 'playWeixinImage'");
    view = finder.findRequiredView(source, R.id.play_alipay_image, "field 'playAlipayImage'");
    target.playAlipayImage = finder.castView(view, R.id.play_alipay_image, "field 'playAlipayImage'");
    view = finder.findRequiredView(source, R.id.paly_money, "field 'palyMoney'");
    target.palyMoney = finder.castView(view, R.id.paly_money, "field 'palyMoney'");
    view = finder.findRequiredView(source, R.id.play_submit, "field 'playSubmit'");
    target.playSubmit = finder.castView(view, R.id.play_submit, "field 'playSubmit'");
  }

  /**
   * Nulls all five fields so the target no longer holds references to the layout's views.
   */
  @Override public void unbind(T target) {
    target.playBack = null;
    target.playWeixinImage = null;
    target.playAlipayImage = null;
    target.palyMoney = null;
    target.playSubmit = null;
  }
}
