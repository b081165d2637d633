/*
 * Connects the four text views of a service-record row to the matching fields of its ViewHolder,
 * and later clears them. bind finds each view by id inside the source view, checks that it is
 * present and casts it to the field's type; the quoted field name shows up in the error if a view
 * is missing. unbind sets the same four fields to null.
 */
package com.talrorel.water.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class ServiceRecordAdapter$ViewHolder$$ViewBinder<T extends ServiceRecordAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_time, "field 'mItemTime'");
        target.mItemTime = finder.castView(view, R.id.item_time, "field 'mItemTime'");
        view = finder.findRequiredView(source, R.id.item_car_type1, "field 'mItemCarType1'");
        target.mItemCarType1 = finder.castView(view, R.id.item_car_type1, "field 'mItemCarType1'");
        view = finder.findRequiredView(source, R.id.car_num, "field 'carNum'");
        target.carNum = finder.castView(view, R.id.car_num, "field 'carNum'");
        view = finder.findRequiredView(source, R.id.fuwuxiang, "field 'fuwuxiang'");
        target.fuwuxiang = finder.castView(view, R.id.fuwuxiang, "field 'fuwuxiang'");
    }

    /**
     * Sets the same four fields that bind filled to null, so the holder no longer holds on to the
     * row's views.
     */
    @Override
    public void unbind(T target) {
        target.mItemTime = null;
        target.mItemCarType1 = null;
        target.carNum = null;
        target.fuwuxiang = null;
    }
}
