/*
 * Shows a two-tab screen: position 0 holds NotOrderFragment and position 1 holds
 * AlreadyOrderFragment, paged by a ViewPager and mirrored by a CommonTabLayout. initData fills
 * three parallel lists of titles, fragments and tab entities, in the same order, so index i in
 * each refers to the same tab. setListener keeps the tab strip and the pager in step in both
 * directions. Whenever either one moves to a new position, it calls refresh on that position's
 * fragment. The listeners depend on initData having assigned both fragment fields.
 */
package com.talrorel.water.avtivity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talrorel.water.R;
import com.talrorel.water.adapter.FragmentAdapter;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.fragment.AlreadyOrderFragment;
import com.talrorel.water.fragment.NotOrderFragment;
import com.talrorel.water.utils.TabEntity;

import java.util.ArrayList;

/**
 * 预约管理
 */
public class OrderManageActivity extends BaseActivity {

    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    @Bind(R.id.tab_vp)
    ViewPager mViewPager;
    @Bind(R.id.manage_content)
    CoordinatorLayout manageContent;
    /**
     * These three lists are parallel: entry i in each list belongs to tab i, so items must be
     * added in the same order to all three.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private FragmentAdapter mAdapter;
    /**
     * Kept as fields so the listeners can call refresh on the fragment for a position without
     * going through the adapter.
     */
    private NotOrderFragment notOrderFragment;
    private AlreadyOrderFragment alreadyOrderFragment;

    @Override
    protected void initData() {
        titleText.setText("我的预约");
        titleBack.setVisibility(View.VISIBLE);

        // Title order fixes tab positions: 未预约 is position 0 and pairs with notOrderFragment, 已预约
        // is position 1 and pairs with alreadyOrderFragment.
        mTitles.add("未预约");
        mTitles.add("已预约");
        notOrderFragment = new NotOrderFragment();
        mFragments.add(notOrderFragment);
        alreadyOrderFragment = new AlreadyOrderFragment();
        mFragments.add(alreadyOrderFragment);
        // One TabEntity per title, so the tab strip has mTitles.size() tabs, here 2, matching the
        // two pages.
        for (int i = 0; i < mTitles.size(); i++) {
            mTabEntities.add(new TabEntity(mTitles.get(i).toString()));
        }

        mTabLayout.setTabData(mTabEntities);
        // The adapter gets the same fragment and title lists, so page i shows mFragments.get(i)
        // under mTitles.get(i).
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Compares against the pager's current page, so tapping the tab already on screen
                // neither moves the pager nor refreshes.
                if (mViewPager.getCurrentItem() != position) {// 避免点击自己...
                    mViewPager.setCurrentItem(position);
                    // Example: with page 0 showing, tapping tab 1 moves the pager to 1 and
                    // refreshes alreadyOrderFragment. Any position other than 0 or 1 only moves
                    // the pager.
                    switch (position) {
                        case 0:
                            notOrderFragment.refresh();
                            break;
                        case 1:
                            alreadyOrderFragment.refresh();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirror of the tab listener: a swipe updates the tab strip only when it shows a
                // different tab, then refreshes the fragment for the new page.
                if (mTabLayout.getCurrentTab() != position)// 避免点击自己...
                {

                    mTabLayout.setCurrentTab(position);
                    switch (position) {
                        case 0:
                            notOrderFragment.refresh();
                            break;
                        case 1:
                            alreadyOrderFragment.refresh();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_manage;
    }

    /**
     * The back id closes the screen. A click from any other id matches no case and does nothing.
     */
    @OnClick({R.id.title_back, R.id.title_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
