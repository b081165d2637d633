/*
 * Hosts two ClearFragment tabs inside a CommonTabLayout that places their content in fl_change.
 * Both tabs come from the same class and are told apart by the type argument, 1 or 2. The starting
 * tab comes from the currenttab extra. That fragment is flagged with setGetdata(true) before the
 * tab is shown, and each later tab selection calls getData on the chosen fragment.
 */
package com.talrorel.water.avtivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talrorel.water.R;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.fragment.ClearFragment;
import com.talrorel.water.utils.TabEntity;

import java.util.ArrayList;

public class AppointmentAffirmActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the starting tab index. Only 0 and 1 match a fragment; any other value
     * fails at mFragments.get.
     */
    public static final String CURRENTTAB = "currenttab";
    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.title_city)
    TextView titleCity;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_right_text)
    TextView titleRightText;
    @Bind(R.id.title_message)
    TextView titleMessage;
    @Bind(R.id.title_add)
    TextView titleAdd;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.tl)
    CommonTabLayout tl;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ClearFragment confirmFragment,appraiseFragment;
    @Override
    protected void initData() {
        titleBack.setVisibility(View.VISIBLE);
        titleText.setText("清洗确认");
        mTabEntities.add(new TabEntity("待确认"));
        mTabEntities.add(new TabEntity("待评价"));
        confirmFragment=new ClearFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",1);
        confirmFragment.setArguments(bundle);
        mFragments.add(confirmFragment);
        appraiseFragment=new ClearFragment();
        Bundle bundle2=new Bundle();
        bundle2.putInt("type",2);
        appraiseFragment.setArguments(bundle2);
        mFragments.add(appraiseFragment);
        tl.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        // Defaults to the first tab when the extra is absent.
        int intExtra=getIntent().getIntExtra(CURRENTTAB,0);
        ClearFragment clearFragment = (ClearFragment) mFragments.get(intExtra);
        clearFragment.setGetdata(true);
        tl.setCurrentTab(intExtra);
        tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ClearFragment clearFragment = (ClearFragment) mFragments.get(position);
                clearFragment.getData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
    @Override
    protected void setListener() {
        titleBack.setOnClickListener(this);
    }
    @Override
    protected int getLayoutID() {
        return R.layout.activity_order;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
