/*
 * Butter Knife binder for AppointmentAffirmFragment: bind finds order_listview in the source,
 * casts it and stores it in orderListview, and fails if that view is missing; unbind sets the
 * field back to null.
 */
package com.talrorel.water.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class AppointmentAffirmFragment$$ViewBinder<T extends AppointmentAffirmFragment> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_listview, "field 'orderListview'");
        target.orderListview = finder.castView(view, R.id.order_listview, "field 'orderListview'");
    }

    @Override
    public void unbind(T target) {
        target.orderListview = null;
    }
}
