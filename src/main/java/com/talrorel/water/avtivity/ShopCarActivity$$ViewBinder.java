/*
 * Binds the cart screen's views into ShopCarActivity: the back and right title texts, the title,
 * the pull-to-refresh list, the select-all checkbox and the checkout button. The back and right
 * title texts also get debouncing click listeners that call the activity's onClick, where the view
 * id decides what happens. unbind nulls all six fields.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;

public class ShopCarActivity$$ViewBinder<T extends com.talrorel.water.avtivity.ShopCarActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the given description if an id is missing, so the cart layout
     * must contain every id listed here.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onClick'");
        target.mTitleBack = (TextView) finder.castView(view, R.id.title_back, "field 'mTitleBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'");
        target.mTitleText = (TextView) finder.castView(view, R.id.title_text, "field 'mTitleText'");
        // The right title text forwards to onClick as well, but the activity's switch acts only on
        // the back id.
        view = finder.findRequiredView(source, R.id.title_right_text, "field 'mTitleRightText' and method 'onClick'");
        target.mTitleRightText = (TextView) finder.castView(view, R.id.title_right_text, "field 'mTitleRightText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.shopcar_listview, "field 'mListView'");
        target.mListView = (PullToRefreshListView) finder.castView(view, R.id.shopcar_listview, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.shopcar_full, "field 'checkBox'");
        target.checkBox = (CheckBox) finder.castView(view, R.id.shopcar_full, "field 'checkBox'");
        // The shopcar_delete id is bound to the field named shopcarPlay, which the activity uses
        // as the checkout button.
        view = finder.findRequiredView(source, R.id.shopcar_delete, "field 'shopcarPlay'");
        target.shopcarPlay = (Button) finder.castView(view, R.id.shopcar_delete, "field 'shopcarPlay'");
  }

  @Override public void unbind(T target) {
    target.mTitleBack = null;
    target.mTitleText = null;
    target.mTitleRightText = null;
    target.mListView = null;
    target.checkBox = null;
    target.shopcarPlay = null;
  }
}
