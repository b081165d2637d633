/*
 * Shows a paged, pull-to-refresh list of service packages, filtered by service type, car type and
 * community. Three overlay panels, for car type, site and service type, are toggled by the radio
 * buttons, and at most one is left visible. Picking an entry in a panel stores the filter, resets
 * page to 1 and starts a list refresh. The pull callbacks then call requestPostageType with the
 * current shopingType, carTypeId and community_info_id. Car types and community addresses are
 * fetched on first use, then cached in carTypeBean and shopingListAdressBean. Back first closes
 * any open panel and only then finishes.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.adapter.PostageListViewAdapter;
import com.talrorel.water.adapter.ShopingCarTypeAdapter;
import com.talrorel.water.adapter.ShopingListAdressAdapter;
import com.talrorel.water.adapter.SiteListViewAdapter;
import com.talrorel.water.avtivity.base.ListViewActivity;
import com.talrorel.water.model.PostageTypeBean;
import com.talrorel.water.model.returnbean.CarTypeBean;
import com.talrorel.water.model.returnbean.ShopingListAdressBean;
import com.talrorel.water.utils.IntentUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ScreenControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostageActivity extends ListViewActivity {

    @Bind(R.id.title_back)
    TextView mTitleBack;
    @Bind(R.id.title_text)
    TextView mTitleText;
    @Bind(R.id.title_right)
    TextView mRitleRight;
    @Bind(R.id.postage_listview)
    PullToRefreshListView mPostageListview;
    @Bind(R.id.postage_cartype)
    RadioButton carType;
    @Bind(R.id.postage_site)
    RadioButton stie;
    @Bind(R.id.postage_service)
    RadioButton service;
    @Bind(R.id.site_listview_ll)
    LinearLayout siteListviewLl;
    @Bind(R.id.site_listview)
    LinearLayout siteListview;
    @Bind(R.id.site_listview_province)
    ListView siteListviewProvince;
    @Bind(R.id.site_listview_city)
    ListView siteListviewCity;
    @Bind(R.id.site_listview_area)
    ListView siteListviewArea;
    @Bind(R.id.car_type_rl)
    RelativeLayout carTypeRl;
    @Bind(R.id.car_type_listview)
    ListView carTypeListview;
    @Bind(R.id.rg)
    RadioGroup type;
    @Bind(R.id.server_type)
    RelativeLayout serverType;
    /**
     * Backing list handed to mAdapter. Each successful response appends its rows here, and
     * onItemClick reads from it by position.
     */
    private List<PostageTypeBean.ResultBean> mPostageBeans = new ArrayList<>();
    private PostageListViewAdapter mAdapter;
    /**
     * Package type sent as a string. It is the index of the checked radio button, 0 to 5, and
     * defaults to the intent's "type" extra.
     */
    private int shopingType = 0;//商品类型
    private String community_info_id = "";//地址id
    /**
     * Empty means no car-type filter, since requestPostageType skips empty values. The prepended
     * entry sets it to "0".
     */
    private String carTypeId = "";
    private ShopingListAdressBean shopingListAdressBean;//地址bean
    private CarTypeBean carTypeBean;

    /**
     * Last chosen index in the city list and in the area list. Both are -1 until something is
     * picked, and they are used to restore the highlight and the scroll position.
     */
    private int siteList = -1;
    private int area = -1;

    /**
     * Next page to request. Every filter change and pull-down resets it to 1, and it advances only
     * on a non-empty response.
     */
    private int page = 1;
    @Override
    protected void bindAdapter() {

        // Mode.BOTH enables pull-down (reload from page 1) and pull-up (next page), which land in
        // the two refresh overrides below.
        mAdapter = new PostageListViewAdapter(context, mPostageBeans);
        mPostageListview.setMode(PullToRefreshBase.Mode.BOTH);
        setPullRefreshListView(mPostageListview, mAdapter);
        setADD();

    }

    @Override
    protected void initData() {
        mTitleText.setText("资费");
        mTitleBack.setVisibility(View.VISIBLE);
        mRitleRight.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Without the extra, or without an intent, shopingType stays 0.
        if (intent != null) {
             shopingType = intent.getIntExtra("type",0);
        }
        // These calls remove the forwarding listeners the binder attached, so taps on the two
        // panel containers themselves do nothing.
        siteListviewLl.setOnClickListener(null);
        carTypeRl.setOnClickListener(null);

        ScreenControl screenControl = new ScreenControl(this);
        // The site panel height is fixed at 60% of the screen height, truncated. For example, a
        // 1920 px screen gives (int)(1152.0) = 1152 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenControl.getScreenHigh() * 0.6));
        siteListview.setLayoutParams(params);

    }

    /**
     * Loads all car types with no parameters and shows a wait dialog until one of the three
     * callbacks closes it. On success it caches the result and renders the panel through
     * showCarWindow.
     */
    private void getCarType(){
        HashMap<String,Object> params = new HashMap<>();
        showWaitDialog();
        NetWorkUtils.request(this, params, "http://www.carwash.example/new/water/index.php/Home/Package/getCarType", CarTypeBean.class,
                new NetWorkUtils.NetWorkUtilsCallback<CarTypeBean>() {
                    @Override
                    public void onError(int id) {
                        dismissWaitDialog();
                        NetWorkUtils.cacheMiss(PostageActivity.this, id);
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
                        List<CarTypeBean.ResultEntity> result = carTypeBean.getResult();
                        // "all" entry at the top of the car type list
                        CarTypeBean.ResultEntity resultEntity = new CarTypeBean.ResultEntity();
                        resultEntity.setCar_type("全部");
                        resultEntity.setCar_type_id("0");
                        // The entry is inserted once per fetch. Because carTypeBean is cached,
                        // later showCarWindow calls reuse the list without adding it again.
                        result.add(0,resultEntity);
                        showCarWindow();
                    }
                });


    }

    /**
     * Same pattern as getCarType, for the community list. On success showSiteWindow takes the
     * cached path, because shopingListAdressBean is no longer null.
     */
    private void getAddressData(){
        HashMap<String,Object> params = new HashMap<>();
        showWaitDialog();
        NetWorkUtils.request(this, params, "http://www.carwash.example/new/water/index.php/Home/Package/getCommunityInfo", ShopingListAdressBean.class,
                new NetWorkUtils.NetWorkUtilsCallback<ShopingListAdressBean>() {
                    @Override
                    public void onError(int id) {
                        dismissWaitDialog();
                        NetWorkUtils.cacheMiss(PostageActivity.this, id);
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
                        showSiteWindow();
                    }
                });

    }

    /**
     * Each filter is added only when non-empty, so an empty argument means that filter is dropped.
     * page and a fixed limit of 10 are always sent. The callbacks end the refresh through
     * onrequestDone, with a message on error or warning.
     */
    private void requestPostageType(String package_type, String car_type_id, String community_info_id) {

        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(package_type)) {
            params.put("package_type", package_type);
        }
        if (!TextUtils.isEmpty(car_type_id)) {
            params.put("car_type_id", carTypeId);
        }
        if (!TextUtils.isEmpty(community_info_id)) {
            params.put("community_info_id", community_info_id);
        }
        params.put("page",page);
        params.put("limit", 10);
        NetWorkUtils.request(this, params, "http://www.carwash.example/new/water/index.php/Home/Package/showPackage", PostageTypeBean.class,
                new NetWorkUtils.NetWorkUtilsCallback<PostageTypeBean>() {
                    @Override
                    public void onError(int id) {
                        onrequestDone(NetWorkUtils.getErrString(id));
                    }

                    @Override
                    public void onWarn(String msg) {
                        // A warning for page 1 clears the old rows, which may belong to other filters.
                        if (page == 1) {
                            mAdapter.removeAll();
                        }
                        onrequestDone(msg);

                    }

                    @Override
                    public void onResponse(PostageTypeBean bean) {
                        // Page 1 replaces the list, and later pages append. Example: page 1
                        // returns 10 rows, so page becomes 2 and the next pull-up asks for page 2.
                        // If page 2 then comes back empty, page stays 2, so another pull-up asks
                        // for page 2 again.
                        if (page  == 1) {
                            mAdapter.removeAll();
                        }
                        List<PostageTypeBean.ResultBean> result = bean.getResult();
                        mPostageBeans.addAll(result);
                        if (result.size() > 0) {
                            page++;
                        }
                        onrequestDone();

                    }
                });

    }

    @Override
    protected void setListener() {
        // Maps the checked button's position in the group to a type index and applies it, then
        // unchecks the button. If the uncheck causes another callback, the loop finds no checked
        // button and does nothing.
        type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                    if (radioButton.isChecked()) {
                        getTypeNumber(i,radioButton.getText().toString());
                        radioButton.setChecked(false);
                    }
                }
            }
        });

    }


    @Override
    protected int getLayoutID() {

        return R.layout.activity_postage;
    }

    @OnClick({R.id.title_back, R.id.title_right, R.id.site_listview_ll,R.id.server_type,R.id.car_type_rl,R.id.postage_cartype,R.id.postage_service,R.id.postage_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Back in the title bar closes any open panel first. It finishes the activity only
                // when all three panels are already hidden, the same rule as onKeyDown.
                if (siteListviewLl.getVisibility() == View.GONE && carTypeRl.getVisibility() == View.GONE && serverType.getVisibility() == View.GONE) {
                    finish();
                } else {
                    siteListviewLl.setVisibility(View.GONE);
                    carTypeRl.setVisibility(View.GONE);
                    serverType.setVisibility(View.GONE);
                }
                break;
            case R.id.site_listview_ll:
                siteListviewLl.setVisibility(View.GONE);
                carTypeRl.setVisibility(View.GONE);
                serverType.setVisibility(View.GONE);

                break;
            case R.id.car_type_rl:
                carTypeRl.setVisibility(View.GONE);
                siteListviewLl.setVisibility(View.GONE);
                serverType.setVisibility(View.GONE);

                break;
            // Each radio button hides the other two panels and toggles its own. Opening the car or
            // site panel also fills it, which may trigger the first network fetch.
            case R.id.postage_cartype:
                siteListviewLl.setVisibility(View.GONE);
                serverType.setVisibility(View.GONE);
                if (carTypeRl.getVisibility() == View.GONE) {
                    carTypeRl.setVisibility(View.VISIBLE);
                    showCarWindow();
                } else {
                    carTypeRl.setVisibility(View.GONE);

                }
                break;
            case R.id.postage_site:
                carTypeRl.setVisibility(View.GONE);
                serverType.setVisibility(View.GONE);

                if (siteListviewLl.getVisibility() == View.GONE) {
                    siteListviewLl.setVisibility(View.VISIBLE);
                    showSiteWindow();
                } else {
                    siteListviewLl.setVisibility(View.GONE);

                }
                break;
            case R.id.postage_service:
                siteListviewLl.setVisibility(View.GONE);
                carTypeRl.setVisibility(View.GONE);
                if (serverType.getVisibility() == View.GONE) {
                    serverType.setVisibility(View.VISIBLE);
                } else {
                    serverType.setVisibility(View.GONE);

                }
                break;
            case R.id.car_type_listview:
                siteListviewLl.setVisibility(View.GONE);
                carTypeRl.setVisibility(View.GONE);
                serverType.setVisibility(View.GONE);

                break;

            case R.id.server_type:
                siteListviewLl.setVisibility(View.GONE);
                carTypeRl.setVisibility(View.GONE);
                serverType.setVisibility(View.GONE);
                break;

            case R.id.title_right:
                IntentUtils.startActivity(this, ShopCarActivity.class);
                break;
        }

    }

    /**
     * With no cached data it only starts getCarType, whose success calls back into here. Otherwise
     * it refills the car-type list each time the panel opens.
     */
    private void showCarWindow() {
        if (carTypeBean == null) {
            getCarType();

        } else {

            final List<CarTypeBean.ResultEntity> result = carTypeBean.getResult();

            carTypeListview.setAdapter(new ShopingCarTypeAdapter(this,result));
            carTypeListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    CarTypeBean.ResultEntity resultEntity = result.get(i);
                    carTypeId = resultEntity.getCar_type_id();
                    System.out.println("carTypeId" + carTypeId);
                    carType.setText(resultEntity.getCar_type());
                    // page is reset before setRefreshing so the refresh started on the list
                    // reloads from the first page with the new carTypeId.
                    page = 1;
                    mPostageListview.setRefreshing(true);
                    carTypeRl.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Builds a two-level picker from the flat community list. The first level is the distinct
     * getCommunity_info_conty values in first-seen order; for example, counties A, B, A give the
     * city list [A, B]. Tapping one fills the area list with every community of that county.
     */
    private void showSiteWindow() {
        if (shopingListAdressBean == null) {
            getAddressData();
        } else {
            final List<ShopingListAdressBean.ResultEntity> result = shopingListAdressBean.getResult();

            final ArrayList<String> cities = new ArrayList<>();
            final int size = result.size();
            for (int i = 0; i < size; i++) {
                String community_info_conty = result.get(i).getCommunity_info_conty();
                if (! cities.contains(community_info_conty)) {
                    cities.add(community_info_conty);
                }
            }
            final SiteListViewAdapter adapter = new SiteListViewAdapter(this, R.layout.item_tv, cities);
            adapter.setSecetItem(siteList);
            siteListviewCity.setAdapter(adapter);
            siteListviewCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The communities are filtered again on every tap, against the full result
                    // captured when the panel was filled.
                    final ArrayList<ShopingListAdressBean.ResultEntity> communities = new ArrayList<>();
                    String s = cities.get(i);
                    for (int d = 0; d < size; d++) {
                        if (result.get(d).getCommunity_info_conty().equals(s)) {
                            communities.add(result.get(d));
                        }
                    }
                    adapter.setSecetItem(i);
                    siteList = i;
                    adapter.notifyDataSetChanged();
                    // A new area adapter starts with nothing highlighted. The area index
                    // remembered from an earlier pick is only used to scroll.
                    final ShopingListAdressAdapter areaAdapter = new ShopingListAdressAdapter(PostageActivity.this, 2, communities);
                    areaAdapter.setSecetitem(-1);
                    siteListviewArea.setAdapter(areaAdapter);
                    siteListviewArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            ShopingListAdressBean.ResultEntity resultEntity = communities.get(i);
                            community_info_id = resultEntity.getCommunity_info_id();
                            // The label takes the first two characters plus "...". A name shorter
                            // than 2 characters is shown whole.
                            String name = resultEntity.getCommunity_info_name();
                            stie.setText(name.length() < 2 ? name : name.substring(0, 2) + "...");
                            page = 1;
                            mPostageListview.setRefreshing(true);
                            siteListviewLl.setVisibility(View.GONE);
                            areaAdapter.setSecetitem(i);
                            area = i;
                            areaAdapter.notifyDataSetChanged();
                        }
                    });
                    // Index 0 is already at the top, so the scroll is skipped for 0 and for the
                    // initial -1.
                    if (area > 0) {
                        siteListviewArea.setSelection(area);
                    }
                }
            });
            // The city highlight comes from siteList through setSecetItem. Scrolling is skipped
            // for 0 and -1, as for the area list.
            if (siteList > 0) {
                siteListviewCity.setSelection(siteList);
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, PostageDetailActivity.class);
        // Adapter position 1 maps to mPostageBeans index 0: position 0 is treated as a non-data
        // row.
        intent.putExtra("package_id", mPostageBeans.get(position - 1).getPackage_id());
        startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Pull-down always restarts at page 1, and pull-up reuses the current page, so both send
        // the same three filters.
        page = 1;
        requestPostageType(shopingType + "", carTypeId, community_info_id);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        requestPostageType(shopingType + "", carTypeId, community_info_id);
    }

    @Override
    protected boolean isShare() {
        return true;
    }


    /**
     * num is the radio button's index. Indices 0 to 5 set a fixed label, and any other index
     * leaves the label empty while still becoming shopingType. The name argument is not read.
     */
    public void getTypeNumber(int num,String name) {
        String s = "";
        shopingType = num;
        switch (num) {
            case 0:
               s = "全部";
                break;
            case 1:
                s = "组合套餐";
                break;
            case 2:
                s = "单次次卡";
                break;
            case 3:
                s = "美容服务";
                break;
            case 4:
                s = "次卡套餐";
                break;
            case 5:
                s = "天天洗";
                break;

        }
       service.setText(s);
        page = 1;
        mPostageListview.setRefreshing(true);
        serverType.setVisibility(View.GONE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // For a back key-down it returns true in both branches, so the key is consumed: an open
        // panel is closed instead of leaving the screen. Any other key falls through to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (siteListviewLl.getVisibility() == View.GONE && carTypeRl.getVisibility() == View.GONE && serverType.getVisibility() == View.GONE) {
                finish();
            } else {
                siteListviewLl.setVisibility(View.GONE);
                carTypeRl.setVisibility(View.GONE);
                serverType.setVisibility(View.GONE);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
        //屏蔽返回键
    }
}
