/*
 * Connects the eighteen views of the edit-service-address screen to the matching fields of a
 * ChangeServiceAddress, and clears them again. bind finds each view by resource id in the source
 * through the ButterKnife finder, casts it to the field's declared type and assigns it to the
 * target. unbind nulls each of those fields. The two methods cover the same eighteen fields,
 * including floor, which is bound last. Any new @Bind field in the activity needs a line in each
 * method.
 */
package com.talrorel.water.avtivity;

import android.view.View;

import butterknife.ButterKnife;

import com.talrorel.water.R;

public class ChangeServiceAddress$$ViewBinder<T extends ChangeServiceAddress> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of these ids makes binding fail, with the
   * quoted field name in the message, rather than leaving a null field. castView yields the type
   * each field declares, for example RadioButton for man and woman, LinearLayout for carTypeRl and
   * communityRl, and ImageView for defaultImageview.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.surname, "field 'surname'");
    target.surname = finder.castView(view, R.id.surname, "field 'surname'");
    view = finder.findRequiredView(source, R.id.man, "field 'man'");
    target.man = finder.castView(view, R.id.man, "field 'man'");
    view = finder.findRequiredView(source, R.id.woman, "field 'woman'");
    target.woman = finder.castView(view, R.id.woman, "field 'woman'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.car_info, "field 'carInfo'");
    target.carInfo = finder.castView(view, R.id.car_info, "field 'carInfo'");
    view = finder.findRequiredView(source, R.id.car_type_rl, "field 'carTypeRl'");
    target.carTypeRl = finder.castView(view, R.id.car_type_rl, "field 'carTypeRl'");
    view = finder.findRequiredView(source, R.id.car_num, "field 'carNum'");
    target.carNum = finder.castView(view, R.id.car_num, "field 'carNum'");
    view = finder.findRequiredView(source, R.id.community_textview, "field 'communityTextview'");
    target.communityTextview = finder.castView(view, R.id.community_textview, "field 'communityTextview'");
    view = finder.findRequiredView(source, R.id.community_rl, "field 'communityRl'");
    target.communityRl = finder.castView(view, R.id.community_rl, "field 'communityRl'");
    view = finder.findRequiredView(source, R.id.car_berth_fixation, "field 'carBerthFixation'");
    target.carBerthFixation = finder.castView(view, R.id.car_berth_fixation, "field 'carBerthFixation'");
    view = finder.findRequiredView(source, R.id.car_berth_no_fixation, "field 'carBerthNoFixation'");
    target.carBerthNoFixation = finder.castView(view, R.id.car_berth_no_fixation, "field 'carBerthNoFixation'");
    view = finder.findRequiredView(source, R.id.address_car_detail, "field 'addressCarDetail'");
    target.addressCarDetail = finder.castView(view, R.id.address_car_detail, "field 'addressCarDetail'");
    view = finder.findRequiredView(source, R.id.textview1, "field 'textview1'");
    target.textview1 = finder.castView(view, R.id.textview1, "field 'textview1'");
    view = finder.findRequiredView(source, R.id.default_imageview, "field 'defaultImageview'");
    target.defaultImageview = finder.castView(view, R.id.default_imageview, "field 'defaultImageview'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // floor is bound after submit here, though the activity declares it between communityTextview
    // and communityRl. Order within bind does not matter, since each lookup is independent.
    view = finder.findRequiredView(source, R.id.floor, "field 'floor'");
    target.floor = finder.castView(view, R.id.floor, "field 'floor'");
  }

  /**
   * Releases all eighteen view references held by the target. No view state is read or changed.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.surname = null;
    target.man = null;
    target.woman = null;
    target.phone = null;
    target.carInfo = null;
    target.carTypeRl = null;
    target.carNum = null;
    target.communityTextview = null;
    target.communityRl = null;
    target.carBerthFixation = null;
    target.carBerthNoFixation = null;
    target.addressCarDetail = null;
    target.textview1 = null;
    target.defaultImageview = null;
    target.submit = null;
    target.floor = null;
  }
}
