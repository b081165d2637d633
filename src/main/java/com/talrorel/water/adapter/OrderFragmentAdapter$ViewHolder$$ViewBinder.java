/*
 * Connects OrderFragmentAdapter's row holder to the views of an order row. bind looks up eighteen
 * views by id and stores each in its field, and unbind sets all of them back to null.
 * ButterKnife.bind in the holder's constructor finds this class by its name and runs bind once for
 * each new row view. Both methods therefore have to cover the same fields the holder declares.
 */
package com.talrorel.water.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class OrderFragmentAdapter$ViewHolder$$ViewBinder<T extends com.talrorel.water.adapter.OrderFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls is a lookup followed by a cast. findRequiredView throws when the row has no
   * view with that id, and castView throws when the view found is not of the field's type. The
   * quoted string names the field in the error message. Because every view is required, the
   * inflated row layout must contain all eighteen ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_number, "field 'mOrderNumber'");
    target.mOrderNumber = finder.castView(view, R.id.order_number, "field 'mOrderNumber'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'mOrderTime'");
    target.mOrderTime = finder.castView(view, R.id.order_time, "field 'mOrderTime'");
    view = finder.findRequiredView(source, R.id.service_name, "field 'mServiceName'");
    target.mServiceName = finder.castView(view, R.id.service_name, "field 'mServiceName'");
    view = finder.findRequiredView(source, R.id.pay_status, "field 'mPayStatus'");
    target.mPayStatus = finder.castView(view, R.id.pay_status, "field 'mPayStatus'");
    view = finder.findRequiredView(source, R.id.service_detail, "field 'mServiceDetail'");
    target.mServiceDetail = finder.castView(view, R.id.service_detail, "field 'mServiceDetail'");
    view = finder.findRequiredView(source, R.id.service_price, "field 'mServicePrice'");
    target.mServicePrice = finder.castView(view, R.id.service_price, "field 'mServicePrice'");
    view = finder.findRequiredView(source, R.id.quit, "field 'mQuit'");
    target.mQuit = finder.castView(view, R.id.quit, "field 'mQuit'");
    view = finder.findRequiredView(source, R.id.sure, "field 'mSure'");
    target.mSure = finder.castView(view, R.id.sure, "field 'mSure'");
    view = finder.findRequiredView(source, R.id.head_tv, "field 'headTv'");
    target.headTv = finder.castView(view, R.id.head_tv, "field 'headTv'");
    // The four panels from yuyue through all are cast to RelativeLayout rather than TextView, to
    // match the types the holder declares.
    view = finder.findRequiredView(source, R.id.yuyue, "field 'mYuyue'");
    target.mYuyue = finder.castView(view, R.id.yuyue, "field 'mYuyue'");
    view = finder.findRequiredView(source, R.id.fukuang, "field 'mFukuang'");
    target.mFukuang = finder.castView(view, R.id.fukuang, "field 'mFukuang'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
    view = finder.findRequiredView(source, R.id.all, "field 'mAll'");
    target.mAll = finder.castView(view, R.id.all, "field 'mAll'");
    view = finder.findRequiredView(source, R.id.sure_order, "field 'mSureOrder'");
    target.mSureOrder = finder.castView(view, R.id.sure_order, "field 'mSureOrder'");
    view = finder.findRequiredView(source, R.id.delete_order, "field 'mDeleteOrder'");
    target.mDeleteOrder = finder.castView(view, R.id.delete_order, "field 'mDeleteOrder'");
    view = finder.findRequiredView(source, R.id.pay_again, "field 'mPayAgain'");
    target.mPayAgain = finder.castView(view, R.id.pay_again, "field 'mPayAgain'");
    view = finder.findRequiredView(source, R.id.remove_order, "field 'mRemoveOrder'");
    target.mRemoveOrder = finder.castView(view, R.id.remove_order, "field 'mRemoveOrder'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
  }

  /**
   * Dropping these references leaves every holder field null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mOrderNumber = null;
    target.mOrderTime = null;
    target.mServiceName = null;
    target.mPayStatus = null;
    target.mServiceDetail = null;
    target.mServicePrice = null;
    target.mQuit = null;
    target.mSure = null;
    target.headTv = null;
    target.mYuyue = null;
    target.mFukuang = null;
    target.mDelete = null;
    target.mAll = null;
    target.mSureOrder = null;
    target.mDeleteOrder = null;
    target.mPayAgain = null;
    target.mRemoveOrder = null;
    target.num = null;
  }
}
