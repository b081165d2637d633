/*
 * Drives the user's profile page. It shows name, phone and avatar from the application-wide login
 * data, fetches the coupon and clear-card counts from two server endpoints, fades the title in as
 * the page scrolls, and sends each tapped entry to its own activity. The views come from the
 * binder, so every method here assumes binding has finished. initData does the first fill: it
 * calls setUserData and, only when both the stored login flag and the in-memory user record are
 * present, starts the two requests, whose callbacks later overwrite the placeholder counts.
 * setListener installs the scroll handler, and onClick routes taps by view id.
 */
package com.talrorel.water.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.avtivity.AppointmentAffirmActivity;
import com.talrorel.water.avtivity.BannerWebView;
import com.talrorel.water.avtivity.ClearCardActivity;
import com.talrorel.water.avtivity.CouponActivity;
import com.talrorel.water.avtivity.MsgNotifyActivity;
import com.talrorel.water.avtivity.MyOrderActivity;
import com.talrorel.water.avtivity.OrderManageActivity;
import com.talrorel.water.avtivity.RenewActivity;
import com.talrorel.water.avtivity.ServiceAddressActivity;
import com.talrorel.water.avtivity.SetingActivity;
import com.talrorel.water.avtivity.ShareActivity;
import com.talrorel.water.avtivity.ShopCarActivity;
import com.talrorel.water.avtivity.UserInfoActivity;
import com.talrorel.water.customview.ObservableScrollView;
import com.talrorel.water.model.returnbean.LoginBean;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.IntentUtils;
import com.talrorel.water.utils.LogUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.SharePreferenceUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的界面.
 */

public class MyFragment extends BaseFragment {

    /**
     * Fields are package-private so the binder in this package can assign them. They are null
     * until bind runs, and null again after unbind.
     */
    @Bind(R.id.user_head_image)
    ImageView userHeadImage;
    @Bind(R.id.order_form_imag)
    ImageView orderFormImag;
    @Bind(R.id.order_form_rl)
    RelativeLayout orderFormRl;
    @Bind(R.id.yue_lift_imag)
    ImageView yueLiftImag;
    @Bind(R.id.yue_imag)
    ImageView yueImag;
    @Bind(R.id.yue_rl)
    RelativeLayout yueRl;
    @Bind(R.id.service_address_lift_imag)
    ImageView serviceAddressLiftImag;
    @Bind(R.id.service_address_imag)
    ImageView serviceAddressImag;
    @Bind(R.id.service_address_rl)
    RelativeLayout serviceAddressRl;
    @Bind(R.id.renew_lift_imag)
    ImageView renewLiftImag;
    @Bind(R.id.renew_imag)
    ImageView renewImag;
    @Bind(R.id.renew_rl)
    RelativeLayout renewRl;
    @Bind(R.id.recommend_lift_imag)
    ImageView recommendLiftImag;
    @Bind(R.id.recommend_imag)
    ImageView recommendImag;
    @Bind(R.id.recommend_rl)
    RelativeLayout recommendRl;
    @Bind(R.id.user_guide_lift_imag)
    ImageView userGuideLiftImag;
    @Bind(R.id.user_guide_imag)
    ImageView userGuideImag;
    @Bind(R.id.user_guide_rl)
    RelativeLayout userGuideRl;
    @Bind(R.id.obligation_ll)
    LinearLayout obligationLl;
    @Bind(R.id.no_appointment_ll)
    LinearLayout noAppointmentLl;
    @Bind(R.id.rinse_affirm_ll)
    LinearLayout rinseAffirmLl;
    @Bind(R.id.rinse_evaluate_ll)
    LinearLayout rinseEvaluateLl;
    @Bind(R.id.go_msg)
    ImageView goMsg;
    @Bind(R.id.personage_title_textview)
    TextView personageTitleTextView;
    /**
     * Custom scroll view whose listener hook setListener uses to react to each scroll change.
     */
    @Bind(R.id.personage_scrollview)
    ObservableScrollView personageScrollview;
    /**
     * Reference view for the title fade: how far its top has moved above the screen edge tells how
     * far the page has scrolled.
     */
    @Bind(R.id.top_ll)
    LinearLayout topLl;
    @Bind(R.id.go_seting)
    TextView goSeting;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.phone)
    TextView phone;
    /**
     * setUserData resets both counts to 0, and the network callbacks replace them once a response
     * arrives.
     */
    @Bind(R.id.coupon_num)
    TextView couponNum;
    @Bind(R.id.clear_number)
    TextView clearNumber;
    @Bind(R.id.shop_rl)
    RelativeLayout shopRl;
    @Bind(R.id.dialing)
    TextView dialing;


    /**
     * Registers the only scroll handler on the page. On every scroll change it recomputes the
     * title's alpha from top_ll's current position, rather than from the x/y arguments.
     */
    @Override
    protected void setListener() {
        personageScrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // getLocationOnScreen writes x and y into this two-element array; only y is used.
                int[] location = new int[2];
                topLl.getLocationOnScreen(location);
                // Negating y gives the distance top_ll has moved above the screen's top edge. For
                // example, y = -30 gives h = 30. While top_ll is still fully on screen, h is zero
                // or negative.
                int h = location[1] * -1;
                // Under 5 pixels of movement, including negative h, the title stays fully
                // transparent.
                if (h < 5) {
                    personageTitleTextView.setAlpha(0);
                } else if (h >= 5 && h < 60) {
                    // Linear fade across the 5 to 60 range: h = 30 gives 0.5 and h = 59 gives
                    // about 0.98, so the step to 1 at 60 is small. Dividing by 60f keeps the
                    // division in floating point; integer division would give 0 throughout the
                    // range.
                    float alpha = h / 60f;
                    System.out.println("alpha" + alpha);
                    personageTitleTextView.setAlpha(alpha);
                } else {
                    personageTitleTextView.setAlpha(1);
                }

            }
        });

    }

    @Override
    protected void initData() {
        // Starts the title hidden so it matches the unscrolled page before any scroll event
        // arrives.
        personageTitleTextView.setAlpha(0);
        setUserData();
        // Both checks guard the requests, because getCoupon and getClearNumber read getUser_id()
        // from the user record without a null test.
        if (SharePreferenceUtils.getLoginStatus(getNotErrorActivity(), "userinfo")
                && WaterApplication.getThis().getUserInfo() != null) {
            getCoupon();//获取优惠卷个数
            getClearNumber();//获取次卡个数
        }


    }

    /**
     * Fills the header from WaterApplication's current user record. With no stored login it shows
     * the logged-out label. With a login flag but no record it blanks the name. Both fallback
     * paths also reset the avatar to the default drawable and the counts to 0.
     */
    public void setUserData() {
        try {
            LoginBean.ResultEntity userInfo = WaterApplication.getThis().getUserInfo();
            System.out.println("userInfo" + userInfo);
            // The outer test catches either missing piece; the inner test then separates the
            // logged-out case from logged-in-without-record.
            if (userInfo == null
                    || !SharePreferenceUtils.getLoginStatus(getActivity(), "userinfo")) {
                if (!SharePreferenceUtils.getLoginStatus(getActivity(), "userinfo")) {//没有登录
                    userName.setText("未登录");
                    phone.setText("");
                    userHeadImage.setBackgroundResource(R.mipmap.user_head);
                    couponNum.setText("0");
                    clearNumber.setText("0");
                    return;
                }
                userName.setText("");
                phone.setText("");
                userHeadImage.setBackgroundResource(R.mipmap.user_head);
                couponNum.setText("0");
                clearNumber.setText("0");
                return;
            }

            userName.setText(userInfo.getNikename());
            phone.setText(userInfo.getMobile());
            // AppUtils.getImagePath derives the path from the stored photo value. An empty result
            // falls back to the default avatar instead of asking ImageLoader to load an empty
            // path.
            String imageUrl=userInfo.getPhoto();
            String path= AppUtils.getImagePath(imageUrl);
            if (!TextUtils.isEmpty(path)){
                ImageLoader.getInstance().displayImage(path,userHeadImage);
            }else{
                userHeadImage.setImageResource(R.mipmap.user_head);
            }


        } catch (Exception e) {
            // Any exception abandons the fill, leaving whichever views were already set as they
            // are.
            return;
        }
    }

    /**
     * Reads the user id without a null check, so call it only when a user record exists, as
     * initData ensures. The shown count is the length of the result array; for example, three
     * entries give "3".
     */
    public void getCoupon() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
        NetWorkUtils.requestPHP(getNotErrorActivity(), params, "http://www.water-app.example/new/water/index.php/Home/Coupon/getValidCouponList", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int i) {
                // A network failure only shows a toast; the count keeps its previous text.
                Toast.makeText(getNotErrorActivity(), "获取优惠劵数量失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                // optJSONArray returns null, rather than throwing, when result is absent or not an
                // array, which selects the grey 0 branch.
                JSONArray result = jsonObject.optJSONArray("result");

                if (result != null) {
                    couponNum.setText(result.length() + "");
                    couponNum.setTextColor(getNotErrorActivity().getResources().getColor(R.color.myfragment_phone_textview));
                } else {
                    couponNum.setText("0");
                    couponNum.setTextColor(getNotErrorActivity().getResources().getColor(R.color.text_hui));
                }

            }

            // Warnings are ignored, so the count keeps its previous text.
            @Override
            public void onWarn(String s) {

            }
        });

    }


    /**
     * Totals the order_num values of every order_count_info entry under each result element. For
     * example, a result of
     * [{order_count_info:[{order_num:2},{order_num:3}]},{order_count_info:[]}] shows 5. Like
     * getCoupon, it needs a non-null user record.
     */
    public void getClearNumber() {
        LogUtils.to("次卡", "MyFragment", "getClearNumber", "开始");
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
        NetWorkUtils.requestPHP(getActivity(), params, "http://www.water-app.example/new/water/index.php/Home/Order/getOrderByPackageType4", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int i) {
                Toast.makeText(getActivity(), "获取次卡数量失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(JSONObject jsonObject) {

                try {

                    JSONArray result = jsonObject.optJSONArray("result");
                    LogUtils.to("次卡", "MyFragment", "getClearNumber", result.toString());
                    if (result != null) {
                        int count = 0;
                        for (int i = 0; i < result.length(); i++) {

                            // Elements without a non-empty order_count_info array add nothing to
                            // the total.
                            JSONArray order_count_info = result.getJSONObject(i).optJSONArray("order_count_info");
                            if (order_count_info != null && order_count_info.length() > 0) {

                                for (int j = 0; j < order_count_info.length(); j++) {
                                    // optInt yields 0 when order_num is missing or cannot be read
                                    // as a number, so such entries add nothing.
                                    int order_num = order_count_info.getJSONObject(j).optInt("order_num");
                                    count += order_num;
                                }

                            }
                        }

                        // A total of 0 from a present array still uses the normal colour; grey
                        // marks only the fallback paths.
                        clearNumber.setText("" + count);
                        clearNumber.setTextColor(getNotErrorActivity().getResources().getColor(R.color.myfragment_phone_textview));
                    } else {
                        clearNumber.setTextColor(getNotErrorActivity().getResources().getColor(R.color.text_hui));
                        clearNumber.setText("0");
                    }

                } catch (Exception e) {
                    // A malformed element, such as a non-object inside result, lands here, and the
                    // count shows a grey 0.
                    e.printStackTrace();
                    clearNumber.setTextColor(getNotErrorActivity().getResources().getColor(R.color.text_hui));
                    clearNumber.setText("0");
                }
            }

            @Override
            public void onWarn(String s) {

            }
        });
    }




    /**
     * Layout whose views the binder looks up; every id bound there must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Single handler for all seventeen ids in the annotation. The switch has a case for each, and
     * each case starts one activity and returns. MyOrderActivity and AppointmentAffirmActivity
     * receive a currenttab index that differs per entry: 0, 1 and 2 for the three order entries,
     * and 0 and 1 for the two appointment entries.
     */
    @OnClick({R.id.user_head_image,R.id.coupon, R.id.clear_car, R.id.order_form_rl, R.id.obligation_ll, R.id.no_appointment_ll, R.id.rinse_affirm_ll, R.id.rinse_evaluate_ll, R.id.shop_rl, R.id.yue_rl, R.id.service_address_rl, R.id.renew_rl, R.id.recommend_rl, R.id.user_guide_rl, R.id.dialing, R.id.go_seting, R.id.go_msg})
    public void onClick(View view) {

        // Shared by the cases that add extras before starting their activity.
        Intent intent;
        switch (view.getId()) {
            case R.id.user_head_image:
                mContext.startActivity(new Intent(getActivity(), UserInfoActivity.class));
                return;
            case R.id.coupon://优惠卷
                IntentUtils.startActivity(mContext, CouponActivity.class);
                return;
            case R.id.clear_car://次卡
                IntentUtils.startActivity(mContext, ClearCardActivity.class);

                return;
            case R.id.order_form_rl://我的订单
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("currenttab", 0);

                mContext.startActivity(intent);
                return;
            case R.id.obligation_ll://待付款
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("currenttab", 1);
                mContext.startActivity(intent);
                return;
            case R.id.no_appointment_ll://待预约
                intent = new Intent(getActivity(), MyOrderActivity.class);

                intent.putExtra("currenttab", 2);
                mContext.startActivity(intent);
                return;
            case R.id.rinse_affirm_ll://待确认
                intent = new Intent(getActivity(), AppointmentAffirmActivity.class);
                intent.putExtra("currenttab", 0);

                mContext.startActivity(intent);
                return;
            case R.id.rinse_evaluate_ll://待评价
                intent = new Intent(getActivity(), AppointmentAffirmActivity.class);
                intent.putExtra("currenttab", 1);
                mContext.startActivity(intent);
                return;
            case R.id.shop_rl://购物车
                mContext.startActivity(new Intent(getActivity(), ShopCarActivity.class));
                return;
            case R.id.yue_rl:
                mContext.startActivity(new Intent(getActivity(), OrderManageActivity.class));
                return;
            case R.id.service_address_rl://地址管理
                intent = new Intent(getActivity(), ServiceAddressActivity.class);

                intent.putExtra("type", 2);
                mContext.startActivity(intent);
                return;
            case R.id.renew_rl://续航
                mContext.startActivity(new Intent(getActivity(), RenewActivity.class));
                return;
            case R.id.recommend_rl://推荐赠送
                startActivity(new Intent(getActivity(), ShareActivity.class));
                return;
            case R.id.user_guide_rl://用户指南
                // BannerWebView receives the page title and address as extras under webviewtitle
                // and webviewurl.
                Intent zhinan = new Intent(getNotErrorActivity(), BannerWebView.class);
                zhinan.putExtra("webviewtitle", "用户指南");
                zhinan.putExtra("webviewurl", "http://www.water-app.example/new/newweixin/userzhinan.html");
                getNotErrorActivity().startActivity(zhinan);
                return;
            case R.id.dialing:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent dialingIntent = new Intent(
                        "android.intent.action.DIAL",
                        Uri.parse("tel:" + "4000000000"));
                startActivity(dialingIntent);
                return;
            case R.id.go_seting:
                mContext.startActivity(new Intent(getActivity(), SetingActivity.class));
                return;
            case R.id.go_msg:
                startActivity(new Intent(getNotErrorActivity(), MsgNotifyActivity.class));
                return;
        }

    }


    /**
     * Only forwards to the base class; no request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
