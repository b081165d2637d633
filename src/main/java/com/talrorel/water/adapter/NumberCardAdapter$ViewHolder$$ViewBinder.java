/*
 * Fills the four view fields of NumberCardAdapter's row holder from a row view, and clears them
 * again. ButterKnife.bind in the holder's constructor finds this class by its name and calls bind;
 * unbind is the reverse step. Each field is looked up by its resource id and then cast to the
 * field's declared type.
 */
package com.talrorel.water.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class NumberCardAdapter$ViewHolder$$ViewBinder<T extends com.talrorel.water.adapter.NumberCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the row has no view with the id, and castView throws when the
   * view is not of the field's type. The quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_usermsg, "field 'mItemUsermsg'");
    target.mItemUsermsg = finder.castView(view, R.id.item_usermsg, "field 'mItemUsermsg'");
    view = finder.findRequiredView(source, R.id.item_carmsg, "field 'mItemCarmsg'");
    target.mItemCarmsg = finder.castView(view, R.id.item_carmsg, "field 'mItemCarmsg'");
    view = finder.findRequiredView(source, R.id.item_useraddress, "field 'mItemUseraddress'");
    target.mItemUseraddress = finder.castView(view, R.id.item_useraddress, "field 'mItemUseraddress'");
    view = finder.findRequiredView(source, R.id.item_order, "field 'mItemOrder'");
    target.mItemOrder = finder.castView(view, R.id.item_order, "field 'mItemOrder'");
  }

  @Override public void unbind(T target) {
    target.mItemUsermsg = null;
    target.mItemCarmsg = null;
    target.mItemUseraddress = null;
    target.mItemOrder = null;
  }
}
