/*
 * Hosts four tabs, each backed by a fragment created up front, and swaps them in one container. A
 * switch hides the current fragment and shows or adds the chosen one. A receiver registered in
 * initData and unregistered in onDestroy refreshes the fragments when login or cc actions arrive
 * and clears their data on exit.
 */
package com.talrorel.water.avtivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.fragment.CarFragment;
import com.talrorel.water.fragment.HomeFragment;
import com.talrorel.water.fragment.MyFragment;
import com.talrorel.water.fragment.WalletFragment;
import com.talrorel.water.utils.SharePreferenceUtils;

/**
 * 主页面: 首页, 爱车, 钱包, 我的
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private HomeFragment homeFragment = new HomeFragment();
    private CarFragment carFragment = new CarFragment();
    private WalletFragment walletFragment = new WalletFragment();
    private MyFragment myFragment = new MyFragment();
    /**
     * The order matches the tabs array built in initData, so index i in one is index i in the
     * other.
     */
    private Fragment[] fragments = {homeFragment, carFragment, walletFragment, myFragment};
    private RadioButton[] tabs;
    /**
     * -1 means no fragment is shown yet, so the first setTab skips the hide step.
     */
    private int current = -1;
    private BroadcastReceiver receiver;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isShare() {
        return true;
    }

    @Override
    protected void initData() {
        tabs = new RadioButton[]{(RadioButton) findViewById(R.id.main_tab_home), (RadioButton) findViewById(R.id.main_tab_car),
                (RadioButton) findViewById(R.id.main_tab_wallet), (RadioButton) findViewById(R.id.main_tab_my)};
        setTab(0);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Exit clears home and car data and resets the user section. A fragment whose view
                // is null has not been created yet and is skipped.
                if ("com.talrorel.water.exit".equals(intent.getAction())) {
                    if (homeFragment.getView() != null) homeFragment.deleatData();
                    if (carFragment.getView() != null) carFragment.deleatData();
                    if (myFragment.getView() != null) myFragment.setUserData();
                } else if (SharePreferenceUtils.getLoginStatus(MainActivity.this, "userinfo")) {
                    if (homeFragment.getView() != null) {
                        homeFragment.getAddressMsg();
                        homeFragment.getCreaData();
                    }
                    if (carFragment.getView() != null) carFragment.getAllAddress();
                    if (myFragment.getView() != null) {
                        myFragment.setUserData();
                        myFragment.getCoupon();
                        myFragment.getClearNumber();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.talrorel.water.login.ok");
        filter.addAction("com.talrorel.water.cc");
        filter.addAction("com.talrorel.water.exit");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void setListener() {
        for (RadioButton tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                setTab(i);
            }
        }
    }

    private void setTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            // Checked state and text colour are reset on every call, even when the same tab is
            // tapped again.
            tabs[i].setChecked(i == index);
            tabs[i].setTextColor(i == index ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
        }
        // Re-tapping the current tab stops here, so no transaction is made.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        // A fragment is added the first time and only shown after that, so it keeps its view and
        // state across switches. For example, home, then car, then home: home is added, car is
        // added with home hidden, then car is hidden and home shown.
        if (fragments[index].isAdded()) {
            ft.show(fragments[index]);
        } else {
            ft.add(R.id.main_content, fragments[index]);
        }
        ft.commit();
        current = index;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
