/*
 * Runs the detail screen for one package: initData reads the package id from the launching Intent
 * and requests its details, setData fills the views and, for a logged-in user, getAddress loads a
 * default service address. The user then sets a quantity on the ShoppingCar stepper and may pick
 * another address or a discount in child screens, whose results onActivityResult stores in
 * serverInfoEntity, activityId and activityIds. Adding to the cart and paying both refuse to
 * proceed until serverInfoEntity is set. Paying chains getPrice, getdata and goPlayActivity, each
 * step starting the next from its network callback, and ends in AlipayActivity.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.customview.ShoppingCar;
import com.talrorel.water.model.CityBean;
import com.talrorel.water.model.PlayDataBean;
import com.talrorel.water.model.returnbean.ActivityEntity;
import com.talrorel.water.model.returnbean.BaseReturnBean;
import com.talrorel.water.model.returnbean.CouponBean;
import com.talrorel.water.model.returnbean.PackageInfo;
import com.talrorel.water.model.returnbean.ServerInfoEntity;
import com.talrorel.water.model.returnbean.ShopingDetailsBean;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.IntentUtils;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.LogUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ScreenControl;
import com.talrorel.water.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostageDetailActivity extends BaseActivity {
    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell the
     * discount result (SENDNUM) from the address result (SENDADREESS).
     */
    private static final int SENDNUM = 3;
    private static final int SENDADREESS = 4;
    /**
     * Intent extra key that initData reads to get the id of the package this screen shows.
     */
    public static final String ID = "package_id";
    @Bind(R.id.title_back)
    TextView mTitleBack;
    @Bind(R.id.title_text)
    TextView mTitleText;
    @Bind(R.id.title_right)
    TextView mTitleRight;
    @Bind(R.id.add_shopcar)
    Button mAddShopCar;
    @Bind(R.id.pay_now)
    Button mPayNow;

    @Bind(R.id.postage_detail_img)
    ImageView mPostageDetailImg;
    @Bind(R.id.postage_detail_type)
    TextView mPostageDetailType;
    @Bind(R.id.postage_detail_price)
    TextView mPostageDetailPrice;
    @Bind(R.id.postage_detail_paynum)
    TextView mPostageDetailPaynum;
    @Bind(R.id.postage_detail_notify)
    TextView mPostageDetailNotify;
    @Bind(R.id.postage_detail_preferential)
    TextView mPostageDetailPreferential;

    /**
     * Quantity stepper: its listener copies each change into num, and initData caps it at 12.
     */
    @Bind(R.id.pay_number)
    ShoppingCar mPayNumber;
    @Bind(R.id.postage_choice_site)
    TextView mChoiceSite;
    @Bind(R.id.vMasker)
    View vMasker;
    @Bind(R.id.product_discount_type)
    TextView mProductDiscountType;
    @Bind(R.id.postage_type_detail)
    WebView mPostageTypeDetail;
    @Bind(R.id.service_site)
    TextView mServiceSite;//服务地址
    @Bind(R.id.user_information)
    TextView mUserInformation;//用户信息
    @Bind(R.id.change_site)
    TextView mChangeSite;//更改地址
    @Bind(R.id.address_yorn)
    RelativeLayout mAddressYorn;
    @Bind(R.id.activity_rl)
    RelativeLayout activityRl;

    @Bind(R.id.postage_choice_site_ll)
    LinearLayout postageChoiceSiteLl;
    @Bind(R.id.parentView)
    LinearLayout parentView;

    private ArrayList<CityBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<IPickerViewData>>> options3Items = new ArrayList<>();
    /**
     * Quantity to buy, which stays 1 until the stepper reports a change. It is sent with the
     * price, cart and discount requests and is multiplied into the list price in goPlayActivity.
     */
    private int num = 1;//加减数量
    private int payway = 1;//支付方式
    /**
     * Package id taken from the launching Intent and kept so getPrice can send it again.
     */
    private String pack_id;
    /**
     * Discount chosen in DiscountProjectActivity: activityId is its id and activityIds holds the
     * ids returned as "ids". Both stay null until a SENDNUM result arrives and are sent to the
     * server exactly as they are.
     */
    private String activityId;
    private String activityIds;
    /**
     * Latest package detail response, stored by setData and null until the first request succeeds.
     * The address picker, price, cart and payment steps read its first result entry.
     */
    private ShopingDetailsBean comboDetailsBean;
    OptionsPickerView pvOptions;
    /**
     * Chosen service address, filled either by the default-address lookup or by the address
     * picker. While it is null, the cart and pay buttons only show a prompt.
     */
    private ServerInfoEntity serverInfoEntity;//服务地址信息

    @Override
    protected int getLayoutID() {
        return R.layout.activity_postage_detail;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isShare() {
        return true;
    }

    /**
     * Sets up the title bar, the stepper limit and the image size, then starts the detail request;
     * the rest of the screen waits for that response.
     */
    @Override
    protected void initData() {
        mTitleBack.setVisibility(View.VISIBLE);
        mTitleText.setText("详情");
        mTitleRight.setVisibility(View.VISIBLE);

        mPayNumber.setMax(12);

        ScreenControl screenControl = new ScreenControl(this);
        int widthPixels = screenControl.getScreenWide() - AppUtils.dip2px(this, 12);
        // The image keeps a fixed aspect: its height is 0.46 of the screen width truncated to an
        // int, so a 1080-pixel-wide screen gives 496 pixels. The width fills the parent inside 6dp
        // side margins, with a 4dp top margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenControl.getScreenWide() * 0.46));
        int i = AppUtils.dip2px(this, 6);
        params.setMargins(i, AppUtils.dip2px(this, 4), i, 0);
        mPostageDetailImg.setLayoutParams(params);

        // Keeps num in step with the stepper, so every later request uses the quantity shown on
        // screen.
        mPayNumber.setOnNumberListener(new ShoppingCar.OnNumberListener() {
            @Override
            public void getNumber(int number) {
                num = number;
            }
        });

        pack_id = getIntent().getStringExtra(ID);

        getShopingData(pack_id);
    }

    /**
     * 获取网络数据
     */
    private void getShopingData(String id) {
        // Shows the wait dialog before the request, and each of the three callbacks dismisses it.
        // Errors go to NetWorkUtils.cacheMiss with their number, warnings appear as a toast, and
        // only a successful response reaches setData.
        HashMap<String, Object> map = new HashMap<>();
        map.put("package_id", id);
        showWaitDialog();
        NetWorkUtils.request(this, map, "http://www.water-service.example/new/water/index.php/Home/Package/PackageDetail", ShopingDetailsBean.class, new NetWorkUtils.NetWorkUtilsCallback<ShopingDetailsBean>() {
            @Override
            public void onError(int errno) {
                dismissWaitDialog();
                NetWorkUtils.cacheMiss(PostageDetailActivity.this, errno);
            }

            @Override
            public void onWarn(String message) {
                dismissWaitDialog();
                Toast.makeText(PostageDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ShopingDetailsBean shopingDetailsBean) {
                dismissWaitDialog();
                setData(shopingDetailsBean);
            }
        });

    }

    /**
     * 设置数据
     */
    private void setData(ShopingDetailsBean comboDetailsBean) {
        // Stores the bean for the click handlers even when its result list is empty. Only the
        // first result entry is displayed, and an empty or null list leaves the views as they
        // were.
        this.comboDetailsBean = comboDetailsBean;
        List<ShopingDetailsBean.ResultEntity> result = comboDetailsBean.getResult();

        if (result != null && result.size() > 0) {
            PackageInfo pckage_info = result.get(0).getPckage_info();

            // Starts the default-address lookup for this package's car type. The lookup answers
            // asynchronously, so the views below are filled before it returns.
            getAddress(pckage_info.getCar_type_id());

            //商品名称
            mPostageDetailType.setText(pckage_info.getPackage_name());
            //商品价格
            mPostageDetailPrice.setText("¥" + pckage_info.getPackage_price());
            //购买人数
            mPostageDetailPaynum.setText(pckage_info.getPackage_paynum() + "人已付款");
            List<PackageInfo.PackageImageEntity> package_image = pckage_info.getPackage_image();
            // Loads only the first image, with its path resolved through AppUtils.getImagePath.
            // All four loader callbacks set FIT_CENTER, so the scale type is the same whether
            // loading starts, fails, finishes or is cancelled.
            if (package_image != null && package_image.size() > 0) {
                ImageLoader.getInstance().displayImage(AppUtils.getImagePath(package_image.get(0).getPackage_imagepath()), mPostageDetailImg, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                        mPostageDetailImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        mPostageDetailImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        mPostageDetailImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {
                        mPostageDetailImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                });
            }
            //套餐描述
            mPostageDetailNotify.setText(pckage_info.getPackage_discribe());
            //优惠信息
            mPostageDetailPreferential.setText("");

            List<ActivityEntity> activity = result.get(0).getActivity();

            if (activity != null && activity.size() > 0) {
                System.out.println("activity" + activity + activity.size());
                activityRl.setVisibility(View.VISIBLE);
                for (int i = 0; i < activity.size(); i++) {
                    mPostageDetailPreferential.append(activity.get(i).getActivity_name() + "\n");

                }

            }


        }
    }

    /**
     * 获取地址
     */
    private void getAddress(String car_type_id) {
        // Runs only for a logged-in user and asks the server for the user's default address that
        // matches the car type. Errors and warnings are only logged, leaving serverInfoEntity
        // unchanged.
        if (SharePreferenceUtils.getLoginStatus(this, "userinfo")) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
            map.put("car_type_id", car_type_id);

            NetWorkUtils.requestPHP(this, map, "http://www.water-service.example/new/water/index.php/Home/Package/verifyAddressDefault", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                @Override
                public void onError(int errno) {
                    LogUtils.to("==失败");
                }

                @Override
                public void onWarn(String message) {
                    LogUtils.to("==失败");
                }

                @Override
                public void onResponse(JSONObject jsonObject) {
                    try {
                        JSONArray result = jsonObject.optJSONArray("result");
                        // Takes the first entry of the result array as the address; an empty or
                        // missing array leaves mChoiceSite as it was.
                        if (result != null && result.length() > 0) {
                            serverInfoEntity = JSONUtils.getBean(result.getJSONObject(0), ServerInfoEntity.class);
                            mChoiceSite.setGravity(Gravity.CENTER_VERTICAL);

                            // Shows name and mobile on the first line and the community name plus
                            // the plate on the second, with no separator between them.
                            // serverInfoEntity is already assigned by this point, and any
                            // exception while reading the nested entities is caught below and only
                            // printed.
                            mChoiceSite.setText(serverInfoEntity.getName() + serverInfoEntity.getMobile() + "\n" + serverInfoEntity.getCommunity_info().getCommunity_info_name()
                                    + serverInfoEntity.getCar_info().getCar_info_plate()
                            );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Receives clicks for the six views wired in the ViewBinder, each through a debounced
     * listener.
     */
    @OnClick({R.id.postage_choice_site_ll, R.id.activity_rl, R.id.add_shopcar, R.id.pay_now, R.id.title_back, R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                IntentUtils.startActivity(context, ShopCarActivity.class);
                break;
            case R.id.postage_choice_site_ll:
                // Opens the address picker only after the details have loaded, because it passes
                // the package's car type id; the result comes back under SENDADREESS.
                if (comboDetailsBean != null && comboDetailsBean.getResult() != null && comboDetailsBean.getResult().size() > 0) {
                    Intent sj = new Intent(context, ServiceAddressActivity.class);
                    sj.putExtra("type", ServiceAddressActivity.ADDRESS_CAR);
                    sj.putExtra("car_type", comboDetailsBean.getResult().get(0).getPckage_info().getCar_type_id());
                    startActivityForResult(sj, SENDADREESS);
                }
                break;
            case R.id.activity_rl://优惠
                // The discount screen receives the whole detail bean as JSON plus the address id
                // and the quantity. It opens only when an address with a non-empty
                // server_address_id has been chosen, and each break inside leaves the switch
                // without starting it.
                Intent yh = new Intent(context, DiscountProjectActivity.class);
                yh.putExtra("data", new Gson().toJson(comboDetailsBean));
                if (serverInfoEntity != null) {
                    String server_address_id = serverInfoEntity.getServer_address_id();

                    if (TextUtils.isEmpty(server_address_id)) {
                        Toast.makeText(this, "请重新选择服务地址", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    yh.putExtra("adressid", server_address_id);
                    yh.putExtra("num", num);
                    startActivityForResult(yh, SENDNUM);
                } else {
                    Toast.makeText(this, "请选择服务地址", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            case R.id.add_shopcar:
                System.out.println("asdfasdf哈" + activityId);
                // Both purchase buttons need an address first. Here return and break end the same
                // way, since nothing follows the switch.
                if (serverInfoEntity == null) {
                    Toast.makeText(this, "请选择服务地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                addCar();

                break;
            case R.id.pay_now:
                if (serverInfoEntity == null) {
                    Toast.makeText(this, "请选择服务地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                getPrice();

                break;
        }
    }

    /**
     * 获取订单总价
     */
    private void getPrice() {
        // A user who isn't logged in is sent to LoginActivity instead. Otherwise the server
        // computes the total from the quantity, the package and the chosen discount conditions. On
        // success the wait dialog stays open and is closed later by getdata's callbacks.
        if (!SharePreferenceUtils.getLoginStatus(PostageDetailActivity.this, "userinfo")) {
            startActivity(new Intent(PostageDetailActivity.this, LoginActivity.class));
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("package_num", num);
            map.put("package_id", pack_id);
            map.put("activity_condition_id", activityIds);
            showWaitDialog();
            NetWorkUtils.requestPHP(PostageDetailActivity.this, map, "http://www.water-service.example/new/water/index.php/Home/Package/getPackageTotalprice", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                @Override
                public void onError(int errno) {
                    dismissWaitDialog();
                    NetWorkUtils.cacheMiss(PostageDetailActivity.this, errno);
                }

                @Override
                public void onWarn(String message) {
                    dismissWaitDialog();
                    toast(message);
                }

                @Override
                public void onResponse(JSONObject jsonObject) {
                    try {
                        // totalprice is required, so a missing key throws into the catch; a
                        // missing status becomes 0 through optInt.
                        JSONObject result = jsonObject.getJSONObject("result");
                        double totalprice = result.getDouble("totalprice");
                        int status = result.optInt("status");
                        // Passes the community id from the first result entry of the stored
                        // details to the coupon step.
                        getdata(pack_id, totalprice, comboDetailsBean.getResult().get(0).getPckage_info().getCommunity_info_id(), status);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        dismissWaitDialog();
                        toast("数据错误");
                    }
                }
            });
        }
    }

    /**
     * Second step of paying: asks which of the user's coupons fit this order total and community.
     * A warning still continues to payment with an empty coupon list, and a missing result array
     * shows an error and stops. Otherwise the user_coupon_id of each returned coupon is collected
     * in the server's order.
     */
    private void getdata(String pack_id, double totalprice, String community_info_id, int status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
        map.put("package_id", pack_id);
        map.put("order_totalprice", totalprice);
        map.put("community_info_id", community_info_id);
        map.put("status", status);
        NetWorkUtils.requestPHP(PostageDetailActivity.this, map, "http://www.water-service.example/new/water/index.php/Home/Order/filterCoupon", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int errno) {
                dismissWaitDialog();
                NetWorkUtils.cacheMiss(PostageDetailActivity.this, errno);
            }

            @Override
            public void onWarn(String message) {
                dismissWaitDialog();
                List<String> lsit = new ArrayList<>();
                goPlayActivity(lsit, totalprice, status);
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                dismissWaitDialog();
                JSONArray jsonArray = jsonObject.optJSONArray("result");
                if (jsonArray == null) {
                    toast("数据错误");
                } else {
                    List<CouponBean> beanList = JSONUtils.getBeanList(jsonArray, CouponBean.class);
                    int size = beanList.size();
                    List<String> lsit = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        String coupon_id = beanList.get(i).getUser_coupon_id();
                        lsit.add(coupon_id);
                    }
                    goPlayActivity(lsit, totalprice, status);
                }
            }
        });


    }


    /**
     * Last step of paying: packs the package, quantity, totals, address and discount into a
     * PlayDataBean and opens AlipayActivity with type 2. It needs comboDetailsBean with a result
     * entry and a non-null serverInfoEntity, and the pay_now check ensures the address.
     */
    private void goPlayActivity(List<String> couponlsit, double sumprice, int status) {
        //链接支付宝或者跳转界面
        Intent intent = new Intent(this, AlipayActivity.class);
        ShopingDetailsBean.ResultEntity resultEntity = comboDetailsBean.getResult().get(0);
        PackageInfo pckage_info = resultEntity.getPckage_info();
        List<PackageInfo.PackageImageEntity> package_image = pckage_info.getPackage_image();

        // The image path stays empty when the package has no images, and it is passed as returned
        // rather than through AppUtils.getImagePath.
        String imag = "";
        if (package_image != null && package_image.size() > 0) {
            imag = package_image.get(0).getPackage_imagepath();
        }

        // The discount text is included only when a discount id is set. The original amount is the
        // list price times the quantity, for example 30 × 3 = 90, and the server's sumprice is
        // passed in two places.
        PlayDataBean playDataBean = new PlayDataBean(pckage_info.getPackage_type(), "", pckage_info.getPackage_name(),
                pckage_info.getPackage_discribe(), pckage_info.getPackage_price(), num, sumprice,
                serverInfoEntity.getName(), serverInfoEntity.getMobile(), serverInfoEntity.getCommunity_info().getCommunity_info_name(), serverInfoEntity.getCar_info().getCar_info_plate(),
                (TextUtils.isEmpty(activityId)) ? "" : mProductDiscountType.getText().toString(), "", activityIds, activityId,
                "1", "1", "", pckage_info.getPackage_price() * num, pckage_info.getPackage_id(),
                serverInfoEntity.getServer_address_id(), sumprice, "", WaterApplication.getThis().getUserInfo().getUser_id(),
                "", status, imag, couponlsit);

        intent.putExtra("data", playDataBean);
        intent.putExtra("type", 2);
        startActivity(intent);

    }

    /**
     * 将商品加入购物车
     */
    private void addCar() {
        // Redirects to login when needed; otherwise posts the package, quantity, chosen discount
        // and address. On success it shows the server's message, opens the cart and finishes this
        // screen, so going back does not return to this page.
        if (!SharePreferenceUtils.getLoginStatus(PostageDetailActivity.this, "userinfo")) {
            startActivity(new Intent(PostageDetailActivity.this, LoginActivity.class));
        } else {
            //添加购物车
            showWaitDialog();
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
            map.put("package_id", comboDetailsBean.getResult().get(0).getPckage_info().getPackage_id());
            map.put("package_num", num);
            map.put("activity_condition_id", activityIds);
            map.put("server_address_id", serverInfoEntity.getServer_address_id());//服务地址ID
            map.put("activity_id", activityId);


            NetWorkUtils.request(this, map, "http://www.water-service.example/new/water/index.php/Home/Shopping/AddShopping", BaseReturnBean.class, new NetWorkUtils.NetWorkUtilsCallback<BaseReturnBean>() {
                @Override
                public void onError(int errno) {
                    dismissWaitDialog();
                    NetWorkUtils.cacheMiss(PostageDetailActivity.this, errno);
                }

                @Override
                public void onWarn(String message) {
                    dismissWaitDialog();
                    Toast.makeText(PostageDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(BaseReturnBean baseReturnBean) {
                    dismissWaitDialog();
                    Toast.makeText(PostageDetailActivity.this, baseReturnBean.getMsg(), Toast.LENGTH_SHORT).show();
                    IntentUtils.startActivity(context, ShopCarActivity.class);

                    finish();
                }
            });
        }

    }


    /**
     * Turns on JavaScript and DOM storage for mPostageTypeDetail, sets the default font size to 13
     * and disables zooming and its controls. Any exception from these settings calls is swallowed.
     */
    private void setWebView() {
        try {
            mPostageTypeDetail.setVerticalScrollBarEnabled(false);
            WebSettings setting = mPostageTypeDetail.getSettings();
            setting.setJavaScriptEnabled(true);

            setting.setDefaultFontSize(13);
            setting.setDisplayZoomControls(false);
            setting.setSupportZoom(false);
            setting.setBuiltInZoomControls(false);
            setting.setDomStorageEnabled(true);
        } catch (Exception e) {
        }

    }

    /**
     * SENDNUM results carry the chosen discount as name, id and ids: the name is shown, while id
     * and ids go to the later cart and price requests. SENDADREESS results carry a serialized
     * ServerInfoEntity under "bean".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SENDNUM && resultCode == RESULT_OK) {//选择优惠活动
            ActivityEntity activityEntity = comboDetailsBean.getResult().get(0).getActivity().get(data.getIntExtra("num",0));

            mProductDiscountType.setText(data.getStringExtra("name"));
            activityId = data.getStringExtra("id");
            activityIds = data.getStringExtra("ids");
        } else if (requestCode == SENDADREESS && resultCode == RESULT_OK) {//选择服务地址
            // Replaces the current address, with null when the extra is absent, in which case the
            // purchase buttons prompt again. The text follows getAddress's format but puts two
            // spaces before the plate.
            serverInfoEntity = (ServerInfoEntity) data.getSerializableExtra("bean");
            if (serverInfoEntity != null) {
                mChoiceSite.setText(serverInfoEntity.getName() + serverInfoEntity.getMobile() + "\n" + serverInfoEntity.getCommunity_info().getCommunity_info_name() + "  " + serverInfoEntity.getCar_info().getCar_info_plate());
            }

        }
    }

    /**
     * Asks the server whether the chosen discount still applies. It sends every activity id of the
     * first result entry, the package, the total price, the community id, the account creation
     * time and the quantity. It adds to the cart only if the returned activities include
     * activityId, and otherwise asks the user to choose again.
     */
    private void getActivitys(ShopingDetailsBean comboDetailsBean, int num, String adressid) {
        ShopingDetailsBean.ResultEntity resultEntity = comboDetailsBean.getResult().get(0);
        List<ActivityEntity> activity = resultEntity.getActivity();
        HashMap<String, Object> map = new HashMap<>();

        int size = activity.size();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(activity.get(i).getActivity_id());
        }

        // List.toString gives "[5, 8]" for ids 5 and 8; stripping the brackets leaves "5, 8",
        // separated by a comma and a space.
        String replace = list.toString().replace("[", "").replace("]", "");
        System.out.println("replace" + replace);
        map.put("activity_ids", replace);
        map.put("package_ids", resultEntity.getPckage_info().getPackage_id());
        // Sent as a string: the quantity times the list price, for example 3 × 30 = 90.
        map.put("package_totalprice", "" + (num * (resultEntity.getPckage_info().getPackage_price())));
        map.put("community_info_id", adressid);
        // Appending three zeros to the stored creation time multiplies it by 1000 before
        // AppUtils.getTime formats it.
        map.put("created_time", AppUtils.getTime(WaterApplication.getThis().getUserInfo().getCreate_time() + "000"));
        map.put("package_num", "" + num);
        NetWorkUtils.requestPHP(this, map, "http://www.water-service.example/new/water/index.php/Home/Package/getActivity", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int errno) {
                NetWorkUtils.cacheMiss(PostageDetailActivity.this, errno);
            }

            @Override
            public void onWarn(String message) {
                toast(message);
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    List<ActivityEntity> beanList = JSONUtils.getBeanList(jsonArray, ActivityEntity.class);
                    int size1 = beanList.size();
                    for (int i = 0; i < size1; i++) {
                        if (beanList.get(i).getActivity_id().equals(activityId)) {//活动资格验证通过
                            addCar();
                            return;
                        }
                    }

                    toast("请重新选择活动");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
