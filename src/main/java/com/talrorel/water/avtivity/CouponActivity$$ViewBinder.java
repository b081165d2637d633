/*
 * Connects a CouponActivity to its views. bind finds the back button, title, right title button
 * and pull-to-refresh list by id and stores them in the target's fields. It attaches debouncing
 * click listeners that forward to target.onClick for the back button, the right title button and
 * the look_overdue entry. look_overdue gets only a listener and no field, so unbind nulls just the
 * four stored fields.
 */
package com.talrorel.water.avtivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrorel.water.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onClick'");
        target.mTitleBack = finder.castView(view, R.id.title_back, "field 'mTitleBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'");
        target.mTitleText = finder.castView(view, R.id.title_text, "field 'mTitleText'");
        // The view with id title_right2 is stored in mTitleRight.
        view = finder.findRequiredView(source, R.id.title_right2, "field 'mTitleRight' and method 'onClick'");
        target.mTitleRight = finder.castView(view, R.id.title_right2, "field 'mTitleRight'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.pullToRefreshListView, "field 'mListview'");
        // This view is needed only for its click, so the view that is found is not kept on the
        // target.
        view = finder.findRequiredView(source, R.id.look_overdue, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mTitleBack = null;
        target.mTitleText = null;
        target.mTitleRight = null;
        target.mListview = null;
    }
}
