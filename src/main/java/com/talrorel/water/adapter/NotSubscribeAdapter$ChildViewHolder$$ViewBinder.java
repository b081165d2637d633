/*
 * Connects the three views of one usage-item row to a ChildViewHolder. bind looks each view up by
 * id and casts it into the matching field, and unbind clears the same fields.
 */
package com.talrorel.water.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class NotSubscribeAdapter$ChildViewHolder$$ViewBinder<T extends NotSubscribeAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This lookup is required, so a row without this id, or with a view of another type, stops
        // binding with an error naming the field.
        view = finder.findRequiredView(source, R.id.item_type, "field 'mItemType'");
        target.mItemType = finder.castView(view, R.id.item_type, "field 'mItemType'");
        view = finder.findRequiredView(source, R.id.serve_num, "field 'serverNum'");
        target.serverNum = finder.castView(view, R.id.serve_num, "field 'serverNum'");
        view = finder.findRequiredView(source, R.id.item_btn, "field 'mItemBtn'");
        target.mItemBtn = finder.castView(view, R.id.item_btn, "field 'mItemBtn'");
    }

    @Override public void unbind(T target) {
        target.mItemType = null;
        target.serverNum = null;
        target.mItemBtn = null;
    }
}
