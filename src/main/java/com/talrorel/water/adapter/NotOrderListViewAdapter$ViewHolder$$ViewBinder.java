/*
 * Binds the eight view fields of NotOrderListViewAdapter.ViewHolder to the views of one list row,
 * and clears them again. ButterKnife.bind(this, view) in the ViewHolder constructor reaches bind
 * here, with the inflated row as source; unbind undoes what bind set.
 */
package com.talrorel.water.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class NotOrderListViewAdapter$ViewHolder$$ViewBinder<T extends NotOrderListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each field takes two calls: findRequiredView finds the view by id in source and fails with
     * the quoted field text if it is absent, then castView casts it to the field's declared type
     * (TextView or LinearLayout). A layout that renames an id or changes a widget type therefore
     * breaks binding here.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.left, "field 'mLeft'");
        target.mLeft = finder.castView(view, R.id.left, "field 'mLeft'");
        view = finder.findRequiredView(source, R.id.item_type_extra, "field 'mItemTypeExtra'");
        target.mItemTypeExtra = finder.castView(view, R.id.item_type_extra, "field 'mItemTypeExtra'");
        view = finder.findRequiredView(source, R.id.item_user, "field 'mItemUser'");
        target.mItemUser = finder.castView(view, R.id.item_user, "field 'mItemUser'");
        view = finder.findRequiredView(source, R.id.item_car_license, "field 'mItemCarLicense'");
        target.mItemCarLicense = finder.castView(view, R.id.item_car_license, "field 'mItemCarLicense'");
        view = finder.findRequiredView(source, R.id.middle, "field 'mMiddle'");
        target.mMiddle = finder.castView(view, R.id.middle, "field 'mMiddle'");
        view = finder.findRequiredView(source, R.id.item_quit, "field 'mItemQuit'");
        target.mItemQuit = finder.castView(view, R.id.item_quit, "field 'mItemQuit'");
        view = finder.findRequiredView(source, R.id.item_modify, "field 'mItemModify'");
        target.mItemModify = finder.castView(view, R.id.item_modify, "field 'mItemModify'");
        // The quoted text names the field as it is declared, TimeYuyue, and appears only in the
        // error when item_time_yuyue is missing.
        view = finder.findRequiredView(source, R.id.item_time_yuyue, "field 'TimeYuyue'");
        target.TimeYuyue = finder.castView(view, R.id.item_time_yuyue, "field 'TimeYuyue'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every reference that bind set, so the holder stops holding the row's views; the
        // fields are unusable until bound again.
        target.mLeft = null;
        target.mItemTypeExtra = null;
        target.mItemUser = null;
        target.mItemCarLicense = null;
        target.mMiddle = null;
        target.mItemQuit = null;
        target.mItemModify = null;
        target.TimeYuyue = null;
    }
}
