/*
 * Finds the back button, title, list and no_play text view by id and stores them in a
 * CouponForPlay's fields. No click listeners are attached here, because the activity attaches its
 * own in setListener. unbind nulls the four fields again.
 */
package com.talrorel.water.avtivity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class CouponForPlay$$ViewBinder<T extends CouponForPlay> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        // The no_play view is stored in the field named textView.
        view = finder.findRequiredView(source, R.id.no_play, "field 'textView'");
        target.textView = finder.castView(view, R.id.no_play, "field 'textView'");
    }

    @Override public void unbind(T target) {
        target.titleBack = null;
        target.titleText = null;
        target.listview = null;
        target.textView = null;
    }
}
