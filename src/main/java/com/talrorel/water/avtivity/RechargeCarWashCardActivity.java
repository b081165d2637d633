/*
 * Shows the car wash card recharge screen. The layout comes from getLayoutID, initData sets the
 * title and fills the grid with nine fixed plan labels through RechargeTypeAdapter, and
 * setListener routes back-button clicks to onClick, which closes the screen. initData dereferences
 * the bound view fields, so they must be bound before it runs.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;

import com.talrorel.water.R;
import com.talrorel.water.adapter.RechargeTypeAdapter;
import com.talrorel.water.avtivity.base.BaseActivity;

import java.util.ArrayList;

public class RechargeCarWashCardActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.recharge_user)
    EditText rechargeUser;
    @Bind(R.id.car_wash_card_recharge_type_gridview)
    GridView carWashCardRechargeTypeGridview;
    @Bind(R.id.recharge_go)
    TextView rechargeGo;
    @Bind(R.id.halving_line)
    TextView halvingLine;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_recharge_car_wash_num;
    }

    @Override
    protected void initData() {
        titleBack.setVisibility(View.VISIBLE);
        titleText.setText("充值洗车卡");

        // The nine labels are fixed strings, handed to the adapter in insertion order.
        ArrayList<String> data = new ArrayList<>();
        data.add("套餐一");
        data.add("套餐二");
        data.add("套餐三");
        data.add("套餐四");
        data.add("套餐五");
        data.add("套餐六");
        data.add("套餐七");
        data.add("套餐八");
        data.add("套餐九");
        carWashCardRechargeTypeGridview.setAdapter(new RechargeTypeAdapter(this,data));
    }

    @Override
    protected void setListener() {
        titleBack.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so title_back is the only id
        // handled.
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
        }
    }
}
