/*
 * Binds PostageActivity's view fields to the views with the matching ids in its layout, and
 * detaches them again. bind runs top to bottom through each id: it looks up the view, casts it
 * into the activity's field and, for clickable ones, attaches a listener that forwards to the
 * activity's single onClick. unbind clears the same fields. bind must run after the layout is in
 * place, and unbind only after bind.
 */
package com.talrorel.water.avtivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrorel.water.R;

public class PostageActivity$$ViewBinder<T extends com.talrorel.water.avtivity.PostageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent under source, and the quoted text only names the
   * field and method in that error. A layout missing any of these ids therefore fails here, not
   * later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onClick'");
    target.mTitleBack = finder.castView(view, R.id.title_back, "field 'mTitleBack'");
    // Every clickable view gets its own DebouncingOnClickListener, and all of them call the same
    // target.onClick, which tells the views apart by id. The debouncing base class drops rapid
    // repeat clicks before doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text, both list views, the province, city and area lists, the car-type list and
    // the radio group are only stored. No click listener is attached to them here.
    view = finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'mRitleRight' and method 'onClick'");
    target.mRitleRight = finder.castView(view, R.id.title_right, "field 'mRitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.postage_listview, "field 'mPostageListview'");
    target.mPostageListview = finder.castView(view, R.id.postage_listview, "field 'mPostageListview'");
    view = finder.findRequiredView(source, R.id.postage_cartype, "field 'carType' and method 'onClick'");
    target.carType = finder.castView(view, R.id.postage_cartype, "field 'carType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.postage_site, "field 'stie' and method 'onClick'");
    target.stie = finder.castView(view, R.id.postage_site, "field 'stie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.postage_service, "field 'service' and method 'onClick'");
    target.service = finder.castView(view, R.id.postage_service, "field 'service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The listener set here on siteListviewLl, and the one on carTypeRl, are replaced with null by
    // the activity's initData. After that, taps on these two containers no longer reach onClick.
    view = finder.findRequiredView(source, R.id.site_listview_ll, "field 'siteListviewLl' and method 'onClick'");
    target.siteListviewLl = finder.castView(view, R.id.site_listview_ll, "field 'siteListviewLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.site_listview, "field 'siteListview'");
    target.siteListview = finder.castView(view, R.id.site_listview, "field 'siteListview'");
    view = finder.findRequiredView(source, R.id.site_listview_province, "field 'siteListviewProvince'");
    target.siteListviewProvince = finder.castView(view, R.id.site_listview_province, "field 'siteListviewProvince'");
    view = finder.findRequiredView(source, R.id.site_listview_city, "field 'siteListviewCity'");
    target.siteListviewCity = finder.castView(view, R.id.site_listview_city, "field 'siteListviewCity'");
    view = finder.findRequiredView(source, R.id.site_listview_area, "field 'siteListviewArea'");
    target.siteListviewArea = finder.castView(view, R.id.site_listview_area, "field 'siteListviewArea'");
    view = finder.findRequiredView(source, R.id.car_type_rl, "field 'carTypeRl' and method 'onClick'");
    target.carTypeRl = finder.castView(view, R.id.car_type_rl, "field 'carTypeRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.car_type_listview, "field 'carTypeListview'");
    target.carTypeListview = finder.castView(view, R.id.car_type_listview, "field 'carTypeListview'");
    // R.id.rg lands in the field 'type', the RadioGroup whose checked-change listener the activity
    // uses to pick the service type.
    view = finder.findRequiredView(source, R.id.rg, "field 'type'");
    target.type = finder.castView(view, R.id.rg, "field 'type'");
    view = finder.findRequiredView(source, R.id.server_type, "field 'serverType' and method 'onClick'");
    target.serverType = finder.castView(view, R.id.server_type, "field 'serverType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Each field set in bind is cleared here. Activity code that touches these views after unbind
   * would hit nulls.
   */
  @Override public void unbind(T target) {
    target.mTitleBack = null;
    target.mTitleText = null;
    target.mRitleRight = null;
    target.mPostageListview = null;
    target.carType = null;
    target.stie = null;
    target.service = null;
    target.siteListviewLl = null;
    target.siteListview = null;
    target.siteListviewProvince = null;
    target.siteListviewCity = null;
    target.siteListviewArea = null;
    target.carTypeRl = null;
    target.carTypeListview = null;
    target.type = null;
    target.serverType = null;
  }
}
