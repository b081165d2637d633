/*
 * Screen for editing an existing service address, which covers the contact name and title, phone,
 * vehicle, community, floor, parking type and a default flag. initData reads the address id from
 * the launching intent, fetches that address from the server and fills the form through
 * setAddress, setCar and setCity. The loaded record is kept in result and a few ids pulled from
 * it. submitAddress validates the form, then posts the edited values together with those ids, and
 * closes on success. The default-flag switch and the status field are shared between loading and
 * the toggle listener.
 */
package com.talrorel.water.avtivity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.model.returnbean.BaseReturnBean;
import com.talrorel.water.model.returnbean.CarTypeBean;
import com.talrorel.water.model.returnbean.ChangeAddressBean;
import com.talrorel.water.model.returnbean.ServerInfoEntity;
import com.talrorel.water.model.returnbean.ShopingListAdressBean;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class ChangeServiceAddress extends BaseActivity {

    /**
     * Intent extra key under which the caller passes the ServerInfoEntity for the address to edit.
     */
    public static final String CHANGETYPE = "data";
    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.surname)
    EditText surname;
    @Bind(R.id.man)
    RadioButton man;
    @Bind(R.id.woman)
    RadioButton woman;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.car_info)
    TextView carInfo;
    @Bind(R.id.car_type_rl)
    LinearLayout carTypeRl;
    @Bind(R.id.car_num)
    TextView carNum;
    @Bind(R.id.community_textview)
    TextView communityTextview;
    @Bind(R.id.floor)
    TextView floor;
    @Bind(R.id.community_rl)
    LinearLayout communityRl;
    @Bind(R.id.car_berth_fixation)
    RadioButton carBerthFixation;
    @Bind(R.id.car_berth_no_fixation)
    RadioButton carBerthNoFixation;
    @Bind(R.id.address_car_detail)
    TextView addressCarDetail;
    @Bind(R.id.textview1)
    TextView textview1;
    @Bind(R.id.default_imageview)
    ImageView defaultImageview;
    @Bind(R.id.submit)
    TextView submit;
    private CarTypeBean carTypeBean;
    private AlertDialog show;
    private AlertDialog carShow;
    private ChangeAddressBean result;
    /**
     * Default-address flag sent to the server: "2" shows the switch on, and "1" shows it off. It
     * starts at "1" until the loaded record or a tap changes it.
     */
    private String status = "1";
    private ServerInfoEntity serverInfo;
    String carTypeId;
    private String mCar_info_id;
    private String mServer_address_id;
    private String communityInfoId;
    private ShopingListAdressBean shopingListAdressBean;

    @Override
    protected void initData() {

        // Only the server_address_id of this entity is used. It is kept in mServer_address_id for
        // both the load request and the later submit.
        serverInfo = (ServerInfoEntity) getIntent().getSerializableExtra(CHANGETYPE);
        titleBack.setVisibility(View.VISIBLE);
        titleText.setText("修改地址");
        titleText.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        mServer_address_id = serverInfo.getServer_address_id();
        map.put("server_address_id", mServer_address_id);
        NetWorkUtils.requestPHP(this, map, "https://api.water-app.example/new/water/index.php/Home/ServerAddress/getServerAddressInfo", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                NetWorkUtils.cacheMiss(ChangeServiceAddress.this, id);
            }

            @Override
            public void onWarn(String msg) {
                Toast.makeText(ChangeServiceAddress.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(JSONObject t) {
                // The record is parsed from the "result" object of the reply, and its car_info_id
                // is kept for the submit, which posts it back unchanged.
                result = JSONUtils.getBean(t.optJSONObject("result"), ChangeAddressBean.class);
                mCar_info_id = result.getCar_info_id();
                setAddress();
            }
        });

    }

    /**
     * Fills the form from result. A loaded server_address_status of "1" checks the fixed-berth
     * radio, and any other value checks the non-fixed one. A loaded status of "2" turns the
     * default switch on, and any other value turns it off and sets status to "1".
     */
    private void setAddress() {
        String name = result.getName();
        // The title is taken from the stored name. For example, "张先生" checks man, and "王女士" checks
        // woman. A name with neither title leaves both radios unchecked, so the user must pick one
        // before submitting.
        if (name.contains("先生")) {
            man.setChecked(true);
        } else if (name.contains("女士")) {
            woman.setChecked(true);
        }
        // Both titles are stripped from the name, so "张先生" shows "张" in the surname field.
        surname.setText(name.replace("先生", "").replace("女士", ""));
        phone.setText(result.getMobile());
        setCar();
        setCity();
        String car_status = result.getServer_address_status();
        if ("1".equals(car_status)) {
            carBerthFixation.setChecked(true);
        } else {
            carBerthNoFixation.setChecked(true);
        }
        if ("2".equals(result.getStatus())) {
            defaultImageview.setImageResource(R.mipmap.switch_on);
            status = "2";
        } else {
            defaultImageview.setImageResource(R.mipmap.switch_off);
            status = "1";
        }
    }

    /**
     * The community line joins province, city, county and name with "-", for example "P-C-X-N".
     * The community id is kept for the submit, and the floor shows the layer name.
     */
    private void setCity() {
        ChangeAddressBean.CommunityInfoEntity community_info = result.getCommunity_info();
        communityTextview.setText(community_info.getCommunity_info_province() + "-" + community_info.getCommunity_info_city() + "-" + community_info.getCommunity_info_conty() + "-" + community_info.getCommunity_info_name());
        addressCarDetail.setText(result.getCar_info().getCar_info_park());
        // The tag "1" marks the community as chosen. submitAddress checks for it, and in this
        // class it is set only here after a load.
        communityTextview.setTag("1");
        communityInfoId = result.getCommunity_info_id();
        floor.setText(result.getCommunity_layer_info().getLayer_name());
    }

    /**
     * The vehicle text is brand name plus model name, with the car type in parentheses. For
     * example, brand "A", model "B" and type "C" give "AB(C)". The car type id is kept for the
     * submit.
     */
    private void setCar() {
        String car_info_plate = result.getCar_info().getCar_info_plate();
        carNum.setText(car_info_plate);
        // The tag "1" marks the vehicle as chosen, and submitAddress requires it. Because it is
        // set only here, a form whose address has not loaded cannot pass that check.
        carInfo.setTag("1");
        carTypeId = result.getCar_info().getCar_type_id();
        ChangeAddressBean.CarInfoEntity.CarBrandModelInfoEntity car_brand_model_info = result.getCar_info().getCar_brand_model_info();
        carInfo.setText(car_brand_model_info.getCar_brand_info().getCar_brand_name() + car_brand_model_info.getCar_brand_model_name() + "(" + result.getCar_info().getCar_type().getCar_type() + ")");
    }

    @Override
    protected void setListener() {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAddress();
            }
        });
        // Each tap flips the switch between the two states: "1" becomes "2" with the on image, and
        // "2" becomes "1" with the off image.
        defaultImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(status)) {
                    defaultImageview.setImageResource(R.mipmap.switch_on);
                    status = "2";
                } else {
                    defaultImageview.setImageResource(R.mipmap.switch_off);
                    status = "1";
                }
            }
        });

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: surname, title
     * chosen, phone present, phone accepted by AppUtils.judgePhone, vehicle tag, plate, community
     * tag, berth type, then berth detail. The request is sent only when every check passes.
     */
    private void submitAddress() {
        String surnameStr = surname.getText().toString();
        String chenghu = "";
        String phoneStr = phone.getText().toString();
        String carNumStr = carNum.getText().toString();
        String address_info = addressCarDetail.getText().toString();
        String fixation;
        if (TextUtils.isEmpty(surnameStr)) {
            Toast.makeText(this, "请填写姓氏", Toast.LENGTH_SHORT).show();
        } else if (!(man.isChecked() || woman.isChecked())) {
            Toast.makeText(this, "请选择称呼", Toast.LENGTH_SHORT).show();
            if (man.isChecked()) {

            }
        } else if (TextUtils.isEmpty(phoneStr)) {
            Toast.makeText(this, "请填写电话号码", Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.judgePhone(phoneStr)) {
            Toast.makeText(this, "请填写正确的电话号码", Toast.LENGTH_SHORT).show();
        } else if (carInfo.getTag() == null || !"1".equals(carInfo.getTag())) {
            Toast.makeText(this, "请选择车辆信息", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(carNumStr)) {
            Toast.makeText(this, "请填写车牌号", Toast.LENGTH_SHORT).show();
        } else if (communityTextview.getTag() == null || !"1".equals(communityTextview.getTag())) {
            Toast.makeText(this, "请选择小区", Toast.LENGTH_SHORT).show();
        } else if (!(carBerthFixation.isChecked() || carBerthNoFixation.isChecked())) {
            Toast.makeText(this, "请选择停放位置", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(address_info)) {
            Toast.makeText(this, "请填写停放车子的详细位子", Toast.LENGTH_SHORT).show();
        } else {
            // The berth choice is sent as "1" for fixed and "2" otherwise. This matches the
            // loading side, where "1" checks the fixed radio.
            if (carBerthFixation.isChecked()) {
                fixation = "1";
            } else {
                fixation = "2";
            }
            // Validation has ensured that one radio is checked, so an unchecked man means woman.
            // The sent name is surname plus title, for example "张" + "先生" gives "张先生". This is the
            // form setAddress splits apart.
            chenghu = man.isChecked() ? "先生" : "女士";
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", surnameStr + chenghu);
            map.put("phone", phoneStr);
            map.put("community_info_id", communityInfoId);
            map.put("car_info_plate", carNumStr);
            map.put("car_type_id", carTypeId);
            map.put("car_info_park", address_info);
            // The floor id, together with the brand-model id below, comes unchanged from the
            // loaded record, because this screen offers no way to edit them.
            map.put("community_layer_info_id", result.getCommunity_layer_info_id());
            map.put("status", status);
            map.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
            map.put("server_address_status", fixation);
            // server_address_id and car_info_id identify the existing record being edited, and
            // they are sent to the same addServerAddress endpoint.
            map.put("server_address_id", mServer_address_id);
            map.put("car_info_id", mCar_info_id);
            map.put("car_brand_model_id", result.getCar_info().getCar_brand_model_info().getCar_brand_model_id());
            NetWorkUtils.request(this, map, "https://api.water-app.example/new/water/index.php/Home/ServerAddress/addServerAddress", BaseReturnBean.class, new NetWorkUtils.NetWorkUtilsCallback<BaseReturnBean>() {
                @Override
                public void onError(int id) {
                    NetWorkUtils.cacheMiss(ChangeServiceAddress.this, id);
                }

                @Override
                public void onWarn(String msg) {
                    Toast.makeText(ChangeServiceAddress.this, msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(BaseReturnBean baseReturnBean) {
                    // On success the server's message is shown and the screen closes. On an error
                    // or a warning the screen stays open, and no wait dialog is involved.
                    Toast.makeText(ChangeServiceAddress.this, baseReturnBean.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_change_service_address;
    }

}
