/*
 * Fills the six view fields of a PostageListViewAdapter.ViewHolder from a row layout and clears
 * them again. bind looks up each id under the given source through the ButterKnife Finder and
 * casts the view to the field's type, and unbind sets the same six fields back to null.
 */
package com.talrorel.water.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class PostageListViewAdapter$ViewHolder$$ViewBinder<T extends PostageListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails here with the quoted field
   * name in the message instead of leaving a null field for getView to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_img, "field 'mItemImg'");
    target.mItemImg = finder.castView(view, R.id.item_img, "field 'mItemImg'");
    view = finder.findRequiredView(source, R.id.item_isnew, "field 'mItemIsnew'");
    target.mItemIsnew = finder.castView(view, R.id.item_isnew, "field 'mItemIsnew'");
    view = finder.findRequiredView(source, R.id.item_type, "field 'mItemType'");
    target.mItemType = finder.castView(view, R.id.item_type, "field 'mItemType'");
    view = finder.findRequiredView(source, R.id.item_detail, "field 'mItemDetail'");
    target.mItemDetail = finder.castView(view, R.id.item_detail, "field 'mItemDetail'");
    view = finder.findRequiredView(source, R.id.item_price, "field 'mItemPrice'");
    target.mItemPrice = finder.castView(view, R.id.item_price, "field 'mItemPrice'");
    view = finder.findRequiredView(source, R.id.item_pay_number, "field 'mItemPayNumber'");
    target.mItemPayNumber = finder.castView(view, R.id.item_pay_number, "field 'mItemPayNumber'");
  }

  /**
   * After this the holder keeps no row views reachable and must be bound again before any field is
   * read.
   */
  @Override public void unbind(T target) {
    target.mItemImg = null;
    target.mItemIsnew = null;
    target.mItemType = null;
    target.mItemDetail = null;
    target.mItemPrice = null;
    target.mItemPayNumber = null;
  }
}
