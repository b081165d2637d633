/*
 * Binds a CustomerServiceActivity's back button and title by id into its fields. Back-button
 * clicks go through a debouncing listener to target.onClick, and unbind nulls both fields.
 */
package com.talrorel.water.avtivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrorel.water.R;

public class CustomerServiceActivity$$ViewBinder<T extends CustomerServiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails with a message naming titleBack and onClick if the layout has no title_back view.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    }

    @Override public void unbind(T target) {
        target.titleBack = null;
        target.titleText = null;
    }
}
