/*
 * Shows the user's orders in three tabs, each backed by its own OrderFragment, inside a
 * CommonTabLayout. initData builds the tab labels and fragments in matching order, hands both
 * lists to the tab layout, picks the starting tab from the intent and asks a fragment to load
 * whenever its tab is selected. A broadcast receiver registered in initData closes the screen when
 * it receives the matching action, and onDestroy unregisters it.
 */
package com.talrorel.water.avtivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.talrorel.water.fragment.OrderFragment;
import com.talrorel.water.utils.TabEntity;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {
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
    /**
     * Intent extra key for the starting tab index. It must be 0, 1 or 2, because it indexes
     * mFragments directly.
     */
    public static final String CURRENTTAB = "currenttab";
    /**
     * Tab labels and fragments are parallel lists, so index n of one pairs with index n of the
     * other.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Kept as a field so onDestroy can unregister the same receiver instance.
     */
    private BroadcastReceiver playBroadcast;

    @Override
    protected void initData() {
        titleBack.setVisibility(View.VISIBLE);
        titleText.setText("我的订单");
        mTabEntities.add(new TabEntity("全部"));
        mTabEntities.add(new TabEntity("待付款"));
        mTabEntities.add(new TabEntity("已付款"));
        // The type argument runs 1, 2, 3 to match the labels 全部, 待付款 and 已付款 added above, so
        // reordering one list means reordering the other.
        OrderFragment fragment1 = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        fragment1.setArguments(bundle);
        mFragments.add(fragment1);
        OrderFragment fragment2 = new OrderFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        fragment2.setArguments(bundle2);
        mFragments.add(fragment2);
        OrderFragment fragment3 = new OrderFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 3);
        fragment3.setArguments(bundle3);
        mFragments.add(fragment3);
        // Any broadcast with the filtered action finishes this activity, whatever extras it
        // carries.
        playBroadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MyOrderActivity.this.finish();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.talrorel.wate.play");
        registerReceiver(playBroadcast, filter);
        // R.id.fl_change is the container in which the tab layout swaps the fragments.
        tl.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        Intent intent = getIntent();
        // Without the extra the index defaults to 0, the first tab. A value outside 0 to 2 makes
        // mFragments.get throw.
        int currentPosition = intent.getIntExtra(CURRENTTAB, 0);
        OrderFragment fragment = (OrderFragment) mFragments.get(currentPosition);
        // Only the starting fragment is flagged here, and the listener below is set after
        // setCurrentTab, so the fragments load on later switches through getData.
        fragment.setGetdata(true);
        tl.setCurrentTab(currentPosition);
        tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                System.out.println("position" + position);
                // The cast relies on every entry of mFragments being an OrderFragment, which holds
                // because initData adds only those. Reselecting the current tab does nothing.
                OrderFragment orderFragment = (OrderFragment) mFragments.get(position);
                orderFragment.getData();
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
        int i = v.getId();
        switch (i) {
            case R.id.title_back:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // The null check covers a destroy that runs before initData has created the receiver.
        super.onDestroy();
        if (playBroadcast != null) {
            unregisterReceiver(playBroadcast);
        }

    }
}
