/*
 * Connects the six view fields of a CosmentologyProjectAdapter row holder to views of the inflated
 * item layout, and detaches them again. bind finds each id in the source through the ButterKnife
 * finder and casts the view to the field's type. The finder throws with the quoted field name when
 * an id is missing. The holder's constructor triggers bind through ButterKnife.bind, and unbind
 * nulls the same six fields.
 */
package com.talrorel.water.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class CosmentologyProjectAdapter$ViewHolder$$ViewBinder<T extends CosmentologyProjectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_recommend, "field 'mItemRecommend'");
    target.mItemRecommend = finder.castView(view, R.id.item_recommend, "field 'mItemRecommend'");
    view = finder.findRequiredView(source, R.id.item_recommend_more, "field 'mItemRecommendMore'");
    target.mItemRecommendMore = finder.castView(view, R.id.item_recommend_more, "field 'mItemRecommendMore'");
    view = finder.findRequiredView(source, R.id.item_recommend_title, "field 'mItemRecommendTitle'");
    target.mItemRecommendTitle = finder.castView(view, R.id.item_recommend_title, "field 'mItemRecommendTitle'");
    view = finder.findRequiredView(source, R.id.item_type, "field 'mItemType'");
    target.mItemType = finder.castView(view, R.id.item_type, "field 'mItemType'");
    view = finder.findRequiredView(source, R.id.item_detail, "field 'mItemDetail'");
    target.mItemDetail = finder.castView(view, R.id.item_detail, "field 'mItemDetail'");
    view = finder.findRequiredView(source, R.id.item_buy, "field 'mItemBuy'");
    target.mItemBuy = finder.castView(view, R.id.item_buy, "field 'mItemBuy'");
  }

  /**
   * Each field set in bind is cleared here, so the two lists must stay in step when the layout
   * gains or loses a view.
   */
  @Override public void unbind(T target) {
    target.mItemRecommend = null;
    target.mItemRecommendMore = null;
    target.mItemRecommendTitle = null;
    target.mItemType = null;
    target.mItemDetail = null;
    target.mItemBuy = null;
  }
}
