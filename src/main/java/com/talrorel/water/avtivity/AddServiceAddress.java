/*
 * Collects a new service address through a form and posts it to the server. The car model comes
 * back from CarListActivity through onActivityResult, which then opens a car-type popup; community
 * and floor come from two stacked dialogs. Car type and community lists are fetched once and
 * cached in fields, and each show method calls itself again after the response arrives. A tag of
 * "1" on carInfo and on communityTextview marks a finished choice, and submitAddress checks both.
 * On success the activity sets RESULT_OK and finishes.
 */
package com.talrorel.water.avtivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.customview.CarProvincePopupwindowView;
import com.talrorel.water.customview.CarTypePopupwindowView;
import com.talrorel.water.model.returnbean.BaseReturnBean;
import com.talrorel.water.model.returnbean.CarListBean;
import com.talrorel.water.model.returnbean.CarTypeBean;
import com.talrorel.water.model.returnbean.ServerInfoEntity;
import com.talrorel.water.model.returnbean.ShopingListAdressBean;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 添加服务地址 (ChangeServiceAddress 的添加版)
 */
public class AddServiceAddress extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult matches to recognise the car list's reply.
     */
    private static final int CAR_REQUEST = 1;
    private EditText surname;
    private RadioButton man;
    private RadioButton woman;
    private EditText phone;
    private TextView carInfo;
    private TextView carProvince;
    private EditText carNum;
    private TextView communityTextview;
    private TextView floor;
    private RadioButton carBerthFixation;
    private RadioButton carBerthNoFixation;
    private EditText addressCarDetail;
    private ImageView defaultImageview;
    /**
     * Default-address flag sent as status: "1" while the switch image is off, "2" while it is on.
     */
    private String status = "1";
    /**
     * Set by the car-type popup; sent with carBrandModelId on submit to describe the vehicle.
     */
    private String carTypeId;
    private String carBrandModelId;
    private String carModelName;
    /**
     * Both community ids are set only when a floor is picked in the second community dialog.
     */
    private String communityInfoId;
    private String communityLayerInfoId;
    /**
     * Cached server responses: null means not fetched yet, and a failed request leaves them null
     * so the next tap retries.
     */
    private CarTypeBean carTypeBean;
    private ShopingListAdressBean shopingListAdressBean;
    private PopupWindow carTypeWindow;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_service_address;
    }

    @Override
    protected void initData() {
        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText("添加地址");
        titleText.setVisibility(View.VISIBLE);
        findViewById(R.id.title_back).setVisibility(View.VISIBLE);
        surname = (EditText) findViewById(R.id.surname);
        man = (RadioButton) findViewById(R.id.man);
        woman = (RadioButton) findViewById(R.id.woman);
        phone = (EditText) findViewById(R.id.phone);
        carInfo = (TextView) findViewById(R.id.car_info);
        carProvince = (TextView) findViewById(R.id.car_province);
        carNum = (EditText) findViewById(R.id.car_num);
        communityTextview = (TextView) findViewById(R.id.community_textview);
        floor = (TextView) findViewById(R.id.floor);
        carBerthFixation = (RadioButton) findViewById(R.id.car_berth_fixation);
        carBerthNoFixation = (RadioButton) findViewById(R.id.car_berth_no_fixation);
        addressCarDetail = (EditText) findViewById(R.id.address_car_detail);
        defaultImageview = (ImageView) findViewById(R.id.default_imageview);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.car_type_rl).setOnClickListener(this);
        findViewById(R.id.community_rl).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        carProvince.setOnClickListener(this);
        defaultImageview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.car_type_rl:
                startActivityForResult(new Intent(this, CarListActivity.class), CAR_REQUEST);
                break;
            case R.id.car_province:
                new CarProvincePopupwindowView(this, new CarProvincePopupwindowView.CarProvinceBeanBack() {
                    @Override
                    public void back(String bean) {
                        carProvince.setText(bean);
                    }
                }).CreatCarProvincePopupwindow().showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.community_rl:
                showCommunity();
                break;
            case R.id.default_imageview:
                // Each tap flips the value and swaps the image in the same step, so the picture
                // and the value sent on submit always agree.
                if ("1".equals(status)) {
                    defaultImageview.setImageResource(R.mipmap.switch_on);
                    status = "2";
                } else {
                    defaultImageview.setImageResource(R.mipmap.switch_off);
                    status = "1";
                }
                break;
            case R.id.submit:
                submitAddress();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The car list must return a serializable "car" extra; a cancelled reply or one without
        // data changes nothing.
        if (requestCode == CAR_REQUEST && resultCode == RESULT_OK && data != null) {
            CarListBean.ResultEntity car = (CarListBean.ResultEntity) data.getSerializableExtra("car");
            carBrandModelId = car.getCar_brand_model_id();
            carModelName = car.getCar_brand_model_name();
            carInfo.setText(carModelName);
            // Clearing the tag voids any earlier type choice, so a new model always needs a type
            // picked again before submit passes.
            carInfo.setTag(null);
            showCarType();
        }
    }

    /** 选完车型后选车辆类型 */
    private void showCarType() {
        // The first call fetches and caches the types, then re-enters this method from onResponse
        // so the popup opens on the second pass.
        if (carTypeBean == null) {
            showWaitDialog();
            NetWorkUtils.request(this, new HashMap<String, Object>(), "http://api.water-app.example/new/water/index.php/Home/Package/getCarType",
                    CarTypeBean.class, new NetWorkUtils.NetWorkUtilsCallback<CarTypeBean>() {
                @Override
                public void onError(int id) {
                    dismissWaitDialog();
                    NetWorkUtils.cacheMiss(context, id);
                }

                @Override
                public void onWarn(String msg) {
                    dismissWaitDialog();
                    toast(msg);
                }

                @Override
                public void onResponse(CarTypeBean bean) {
                    dismissWaitDialog();
                    carTypeBean = bean;
                    showCarType();
                }
            });
            return;
        }
        carTypeWindow = new CarTypePopupwindowView(this, carTypeBean.getResult(), new CarTypePopupwindowView.CarTypeBeanBack() {
            @Override
            public void back(String id, String name) {
                carTypeId = id;
                // The label becomes model plus type: model "A" with type "B" gives "A(B)". Tag "1"
                // then marks the car choice as complete.
                carInfo.setText(carModelName + "(" + name + ")");
                carInfo.setTag("1");
                carTypeWindow.dismiss();
            }
        }).CreatCarTypePopupwindow();
        // Dims the activity window to 0.7 alpha before the popup drops down below the car label.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        carTypeWindow.showAsDropDown(carInfo);
    }

    private void showCommunity() {
        // Same fetch, cache and re-enter pattern as showCarType, here for the community list.
        if (shopingListAdressBean == null) {
            showWaitDialog();
            NetWorkUtils.request(this, new HashMap<String, Object>(), "http://api.water-app.example/new/water/index.php/Home/Package/getCommunityInfo",
                    ShopingListAdressBean.class, new NetWorkUtils.NetWorkUtilsCallback<ShopingListAdressBean>() {
                @Override
                public void onError(int id) {
                    dismissWaitDialog();
                    NetWorkUtils.cacheMiss(context, id);
                }

                @Override
                public void onWarn(String msg) {
                    dismissWaitDialog();
                    toast(msg);
                }

                @Override
                public void onResponse(ShopingListAdressBean bean) {
                    dismissWaitDialog();
                    shopingListAdressBean = bean;
                    showCommunity();
                }
            });
            return;
        }
        final List<ShopingListAdressBean.ResultEntity> result = shopingListAdressBean.getResult();
        // Each entry reads county-name, e.g. "X-Y", in the same order as result, so the dialog's
        // index picks the matching community.
        String[] names = new String[result.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = result.get(i).getCommunity_info_conty() + "-" + result.get(i).getCommunity_info_name();
        }
        new AlertDialog.Builder(this).setTitle("选择小区").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking a community only opens a floor dialog built from that community's
                // layers. Nothing is stored until a floor is chosen, so backing out of the second
                // dialog keeps the earlier selection.
                final ShopingListAdressBean.ResultEntity community = result.get(which);
                final List<ServerInfoEntity.CommunityLayerInfoEntity> layers = community.getCommunity_layer_info();
                String[] floors = new String[layers.size()];
                for (int i = 0; i < floors.length; i++) {
                    floors[i] = layers.get(i).getLayer_name();
                }
                new AlertDialog.Builder(AddServiceAddress.this).setTitle("选择楼层").setItems(floors, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        communityInfoId = community.getCommunity_info_id();
                        communityLayerInfoId = layers.get(which).getCommunity_layer_info_id();
                        communityTextview.setText(community.getCommunity_info_conty() + "-" + community.getCommunity_info_name());
                        floor.setText(layers.get(which).getLayer_name());
                        // Marks community and floor as chosen for the check in submitAddress.
                        communityTextview.setTag("1");
                    }
                }).show();
            }
        }).show();
    }

    private void submitAddress() {
        String surnameStr = surname.getText().toString();
        String phoneStr = phone.getText().toString();
        String carNumStr = carNum.getText().toString();
        String address_info = addressCarDetail.getText().toString();
        // Checks run in form order and stop at the first failure with one toast; the request is
        // sent only when every check passes.
        if (TextUtils.isEmpty(surnameStr)) {
            Toast.makeText(this, "请填写姓氏", Toast.LENGTH_SHORT).show();
        } else if (!(man.isChecked() || woman.isChecked())) {
            Toast.makeText(this, "请选择称呼", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(phoneStr)) {
            Toast.makeText(this, "请填写电话号码", Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.judgePhone(phoneStr)) {
            Toast.makeText(this, "请填写正确的电话号码", Toast.LENGTH_SHORT).show();
        } else if (!"1".equals(carInfo.getTag())) {
            Toast.makeText(this, "请选择车辆信息", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(carNumStr)) {
            Toast.makeText(this, "请填写车牌号", Toast.LENGTH_SHORT).show();
        } else if (!"1".equals(communityTextview.getTag())) {
            Toast.makeText(this, "请选择小区", Toast.LENGTH_SHORT).show();
        } else if (!(carBerthFixation.isChecked() || carBerthNoFixation.isChecked())) {
            Toast.makeText(this, "请选择停放位置", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(address_info)) {
            Toast.makeText(this, "请填写停放车子的详细位子", Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            // A title from the chosen radio is appended to the surname, e.g. "X" with man checked
            // becomes "X先生".
            map.put("name", surnameStr + (man.isChecked() ? "先生" : "女士"));
            map.put("phone", phoneStr);
            map.put("community_info_id", communityInfoId);
            map.put("community_layer_info_id", communityLayerInfoId);
            // The plate is the picked province prefix followed by the typed number.
            map.put("car_info_plate", carProvince.getText().toString() + carNumStr);
            map.put("car_type_id", carTypeId);
            map.put("car_info_park", address_info);
            map.put("status", status);
            // Needs a logged-in user in the application object, or getUser_id is called on null.
            map.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
            // "1" for a fixed parking place, "2" otherwise.
            map.put("server_address_status", carBerthFixation.isChecked() ? "1" : "2");
            map.put("car_brand_model_id", carBrandModelId);
            NetWorkUtils.request(this, map, "http://api.water-app.example/new/water/index.php/Home/ServerAddress/addServerAddress", BaseReturnBean.class, new NetWorkUtils.NetWorkUtilsCallback<BaseReturnBean>() {
                // No wait dialog is opened for this request, so each callback only reports or
                // handles the outcome.
                @Override
                public void onError(int id) {
                    NetWorkUtils.cacheMiss(AddServiceAddress.this, id);
                }

                @Override
                public void onWarn(String msg) {
                    Toast.makeText(AddServiceAddress.this, msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(BaseReturnBean baseReturnBean) {
                    // Shows the server's message, then RESULT_OK tells the caller that an address
                    // was added.
                    Toast.makeText(AddServiceAddress.this, baseReturnBean.getMsg(), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }
}
