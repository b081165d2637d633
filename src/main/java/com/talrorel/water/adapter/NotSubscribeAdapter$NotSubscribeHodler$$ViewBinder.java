/*
 * Fills the twelve view fields of an order-row holder, NotSubscribeHodler, from a row view and
 * empties them again on unbind. It runs through ButterKnife.bind in the holder's constructor, and
 * that constructor is only called for a freshly inflated row. Recycled rows reuse their tagged
 * holder, so these lookups are not repeated for them. Each field is written right after its
 * lookup, and unbind nulls exactly the same set.
 */
package com.talrorel.water.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class NotSubscribeAdapter$NotSubscribeHodler$$ViewBinder<T extends NotSubscribeAdapter.NotSubscribeHodler> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup here is required. If item_not_subscribe lacks one of these ids, or holds a
        // view whose type differs from its field, binding stops with an error naming that field.
        view = finder.findRequiredView(source, R.id.order_title, "field 'orderTitle'");
        target.orderTitle = finder.castView(view, R.id.order_title, "field 'orderTitle'");
        view = finder.findRequiredView(source, R.id.order_expire_time, "field 'orderExpireTime'");
        target.orderExpireTime = finder.castView(view, R.id.order_expire_time, "field 'orderExpireTime'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.user_car_brand, "field 'userCarBrand'");
        target.userCarBrand = finder.castView(view, R.id.user_car_brand, "field 'userCarBrand'");
        view = finder.findRequiredView(source, R.id.ll_1, "field 'll1'");
        target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
        view = finder.findRequiredView(source, R.id.user_phone_number, "field 'userPhoneNumber'");
        target.userPhoneNumber = finder.castView(view, R.id.user_phone_number, "field 'userPhoneNumber'");
        view = finder.findRequiredView(source, R.id.user_address_msg, "field 'userAddressMsg'");
        target.userAddressMsg = finder.castView(view, R.id.user_address_msg, "field 'userAddressMsg'");
        view = finder.findRequiredView(source, R.id.user_address, "field 'userAddress'");
        target.userAddress = finder.castView(view, R.id.user_address, "field 'userAddress'");
        view = finder.findRequiredView(source, R.id.order_type_str, "field 'orderTypeStr'");
        target.orderTypeStr = finder.castView(view, R.id.order_type_str, "field 'orderTypeStr'");
        view = finder.findRequiredView(source, R.id.to_show, "field 'toShow'");
        target.toShow = finder.castView(view, R.id.to_show, "field 'toShow'");
        // chidListview and chidRL are the nested list of usage items and the container around it,
        // which NotSubscribeAdapter fills and shows or hides for each order.
        view = finder.findRequiredView(source, R.id.chid_listview, "field 'chidListview'");
        target.chidListview = finder.castView(view, R.id.chid_listview, "field 'chidListview'");
        view = finder.findRequiredView(source, R.id.chidRL, "field 'chidRL'");
        target.chidRL = finder.castView(view, R.id.chidRL, "field 'chidRL'");
    }

    /**
     * Nulling the references releases the views even while the holder object itself is still
     * reachable.
     */
    @Override public void unbind(T target) {
        target.orderTitle = null;
        target.orderExpireTime = null;
        target.userName = null;
        target.userCarBrand = null;
        target.ll1 = null;
        target.userPhoneNumber = null;
        target.userAddressMsg = null;
        target.userAddress = null;
        target.orderTypeStr = null;
        target.toShow = null;
        target.chidListview = null;
        target.chidRL = null;
    }
}
