/*
 * Looks up the four views of a notification row by id and stores them, cast to the field types, in
 * a NotifyListViewAdapter.ViewHolder; unbind clears the same four fields.
 */
package com.talrorel.water.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class NotifyListViewAdapter$ViewHolder$$ViewBinder<T extends NotifyListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a notify_listview_item layout missing one of these ids, or
        // holding a view of the wrong type, makes binding fail with an error naming the field.
        view = finder.findRequiredView(source, R.id.hint_title, "field 'hintTitle'");
        target.hintTitle = finder.castView(view, R.id.hint_title, "field 'hintTitle'");
        view = finder.findRequiredView(source, R.id.pack_name, "field 'packName'");
        target.packName = finder.castView(view, R.id.pack_name, "field 'packName'");
        view = finder.findRequiredView(source, R.id.item_f, "field 'itemF'");
        target.itemF = finder.castView(view, R.id.item_f, "field 'itemF'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
    }

    @Override public void unbind(T target) {
        target.hintTitle = null;
        target.packName = null;
        target.itemF = null;
        target.time = null;
    }
}
