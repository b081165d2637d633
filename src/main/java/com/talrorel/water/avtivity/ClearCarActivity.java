/*
 * Shows the user's cars in a cover-flow carousel and, for the selected car, lists the purchased
 * wash or beauty service counts plus up to two recommended packages. initData reads the title, the
 * car list (JSON in the intent extra "data") and a start index from the intent, then builds the
 * carousel. Selecting a car copies that car's two service lists into wash and hairdressing, fills
 * the shared data list from one of them and requests recommendations for its car type. The two
 * radio buttons set up in setListener switch data between the wash and beauty lists. The empty
 * view is shown whenever the adapter reports no rows.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.dalong.francyconverflow.FancyCoverFlow;
import com.talrorel.water.R;
import com.talrorel.water.adapter.ClearCarProjectAdapter;
import com.talrorel.water.adapter.MyFancyCoverFlowAdapter;
import com.talrorel.water.adapter.RecommendAdapter;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.customview.MyListView;
import com.talrorel.water.model.MyCarBean;
import com.talrorel.water.model.returnbean.PackageInfo;
import com.talrorel.water.model.returnbean.PageAddress;
import com.talrorel.water.utils.IntentUtils;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.LogUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
	我要洗车美容
 */

public class ClearCarActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_add)
    TextView titleAdd;
    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.service_record)
    TextView serviceRecord;
    @Bind(R.id.rb_xiche)
    RadioButton rbXiche;
    @Bind(R.id.rb_meirong)
    RadioButton rbMeirong;
    @Bind(R.id.xm_listview)
    MyListView xmListview;
    @Bind(R.id.recommend_listview)
    MyListView recommendListview;
    @Bind(R.id.emptyview)
    LinearLayout emptyview;
    @Bind(R.id.hint_xm)
    TextView hint;
    @Bind(R.id.go_shoping)
    TextView goShoping;
    @Bind(R.id.car_msg)
    TextView carMsg;
    @Bind(R.id.address_msg)
    TextView addressMsg;
    @Bind(R.id.more)
    LinearLayout more;

    /**
     * Items from the selected car's not-beautiful list. The list is refilled on every carousel
     * selection and read when the wash button is checked.
     */
    private List<PageAddress.FuWuListEntity> wash;
    /**
     * Items from the selected car's beautiful list, read when the beauty button is checked.
     */
    private List<PageAddress.FuWuListEntity> hairdressing;
    private String titleMsg;
    private ClearCarProjectAdapter adapter;
    /**
     * Rows passed to the project adapter. Every update clears and refills this same list, then
     * calls notifyDataSetChanged.
     */
    private List<PageAddress.FuWuListEntity.OrderCountInfoEntity> data;
    /**
     * Cars parsed from the intent. It is assigned only in getIntentMsg when an intent exists, and
     * it stays empty if parsing fails.
     */
    private List<PageAddress> beanList;
    private MyFancyCoverFlowAdapter mMyFancyCoverFlowAdapter;
    private FancyCoverFlow mfancyCoverFlow;
    /**
     * Carousel index taken from the intent extra "post", 0 when the extra is absent, and used as
     * the first selection.
     */
    private int post;


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // 接收intent带来的数据
        titleMsg = getIntentMsg();
        // getIntentMsg has already filled beanList and post, and setMyCar at the end of this
        // method depends on both. The title set here is replaced by changeTitle once a car is
        // selected.
        titleText.setText(titleMsg);
        titleAdd.setVisibility(View.VISIBLE);
        titleBack.setVisibility(View.VISIBLE);

        //设置listview适配器里面数据
        wash = new ArrayList<>();
        hairdressing = new ArrayList<>();
        data = new ArrayList<>();
        // The adapter receives data while the list is still empty. Rows appear only after a
        // carousel selection or a radio change refills it.
        adapter = new ClearCarProjectAdapter(this, data);

        // 套餐按钮 点击事件
        goShoping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClearCarActivity.this, PostageActivity.class));
            }
        });

        xmListview.setAdapter(adapter);
        // This call must come after the lists and the adapter are created, because the selection
        // listener it installs writes into them.
        setMyCar();


    }

    /**
     * 初始化车牌
     */
    private void setMyCar() {
        // Builds one MyCarBean per parsed car, keeping the plate, community name and brand logo.
        // They stay in beanList order, so carousel positions reduce to beanList indices.
        List<MyCarBean> cars = new ArrayList<>();
        int size = beanList.size();
        for (int i = 0; i < size; i++) {
            PageAddress pageAddress = beanList.get(i);
            cars.add(new MyCarBean(
                    pageAddress.getCar_info_plate(),
                    pageAddress.getCommunity_info_name(),
                    pageAddress.getCar_brand_logo()));

        }


        // 车辆轮播
        mfancyCoverFlow = (FancyCoverFlow) findViewById(R.id.fancyCoverFlow);
        mMyFancyCoverFlowAdapter = new MyFancyCoverFlowAdapter(this, cars);
        mfancyCoverFlow.setAdapter(mMyFancyCoverFlowAdapter);
        mMyFancyCoverFlowAdapter.notifyDataSetChanged();

        mfancyCoverFlow.setUnselectedAlpha(0.5f);
        mfancyCoverFlow.setUnselectedSaturation(0.5f);
        mfancyCoverFlow.setUnselectedScale(0.3f);
        mfancyCoverFlow.setSpacing(0);
        mfancyCoverFlow.setMaxRotation(0);
        mfancyCoverFlow.setScaleDownGravity(0.5f);
        mfancyCoverFlow.setActionDistance(Integer.MAX_VALUE);

        mfancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // A radio button fires its OnCheckedChangeListener only when its checked state
                // actually changes. So when the setListener handlers are attached, this call may
                // rebuild data before the branch below rebuilds it again.
                rbXiche.setChecked(true);
                if (beanList.size() >= 1) {
                    // The position is reduced modulo the car count. For example, with 3 cars,
                    // position 7 selects beanList index 1.
                    PageAddress pageAddress = beanList.get(position % beanList.size());
                    carMsg.setText(pageAddress.getCar_info_plate() + " " + pageAddress.getCar_brand_name() + " " + pageAddress.getCar_brand_model_name());
                    addressMsg.setText("服务小区：" + pageAddress.getCommunity_info_name());
                    // The selected car's server address id and car type id go to the adapter
                    // before the rows are rebuilt.
                    adapter.setServerId(pageAddress.getServer_address_id());
                    adapter.setCar_type_id(pageAddress.getCar_type_id());
                    // Both lists are cleared before they are refilled, so no items from the
                    // previously selected car remain.
                    hairdressing.clear();
                    wash.clear();
                    hairdressing.addAll(pageAddress.getBeautiful_list());
                    wash.addAll(pageAddress.getNot_beautiful_list());

                    // The intent title decides which list is shown. The wash title shows wash, and
                    // any other title shows the beauty list.
                    if ("我要洗车".equals(titleMsg)) {
                        rbXiche.setChecked(true);
                        rbXiche.setTextColor(getResources().getColor(R.color.title_lan));
                        changeTitle(0);
                        data.clear();
                        data.addAll(getCountInfo(wash));
                        hint.setText("你还没有购买任何洗车项目");
                        adapter.notifyDataSetChanged();
                    } else {
                        rbMeirong.setChecked(true);
                        rbMeirong.setTextColor(getResources().getColor(R.color.title_lan));
                        changeTitle(1);
                        data.clear();
                        data.addAll(getCountInfo(hairdressing));
                        hint.setText("你还没有购买任何美容项目");


                        adapter.notifyDataSetChanged();
                    }
                    // Empty view visibility follows the adapter's row count after the refresh:
                    // zero rows show it, and one or more hide it.
                    if (adapter.getCount() < 1) {
                        emptyview.setVisibility(View.VISIBLE);
                    } else {
                        emptyview.setVisibility(View.GONE);
                    }

                    // Recommendations are fetched again on every selection, keyed by this car's
                    // type id.
                    getRecommendedPackages(pageAddress.getCar_type_id());//获取不同车型的推荐套餐
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The carousel gets an initial selection only when at least one car exists. The selection
        // is the post index from the intent.
        if (beanList.size() > 0) {
            int num = (Integer.MAX_VALUE / 2) % cars.size();
            int gotoPosition = (Integer.MAX_VALUE / 2 - num);

            mfancyCoverFlow.setSelection(post);
        }

    }

    /**
     * 整合出不同项目的数据
     * 将wash或 Hairdressing 整合复制到List中
     */

    private List<PageAddress.FuWuListEntity.OrderCountInfoEntity> getCountInfo(List<PageAddress.FuWuListEntity> wash) {
        // Flattens every order count entry of every service item into one list. Each count entry
        // is changed in place: it receives its parent's order id, package type, package name and
        // community id, so a row can be shown without the parent. Null or empty input, and items
        // without counts, add nothing.
        List<PageAddress.FuWuListEntity.OrderCountInfoEntity> list = new ArrayList<>();
        if (wash != null && wash.size() > 0) {
            for (int i = 0; i < wash.size(); i++) {
                PageAddress.FuWuListEntity fuWuListEntity = wash.get(i);
                String community_info_id = fuWuListEntity.getCommunity_info_id();
                String order_id = fuWuListEntity.getOrder_id();
                String package_name = fuWuListEntity.getPackage_name();
                String package_type = fuWuListEntity.getPackage_type();

                List<PageAddress.FuWuListEntity.OrderCountInfoEntity> order_count_info = fuWuListEntity.getOrder_count_info();
                if (order_count_info != null && order_count_info.size() > 0) {
                    for (int j = 0; j < order_count_info.size(); j++) {
                        PageAddress.FuWuListEntity.OrderCountInfoEntity orderCountInfoEntity = order_count_info.get(j);
                        orderCountInfoEntity.setOrder_id(order_id);
                        orderCountInfoEntity.setPackage_type(package_type);
                        orderCountInfoEntity.setPackage_name(package_name);
                        orderCountInfoEntity.setCommunity_info_id(community_info_id);
                        String order_num = orderCountInfoEntity.getOrder_num();
                        // Sets num1 to the order_num of each other entry in turn, so num1 ends as
                        // the last entry that is not this one. With entries A, B and C, A and B
                        // end with C's number and C ends with B's. With a single entry, num1 is
                        // left as it was.
                        for (int k = 0; k < order_count_info.size(); k++) {
                            if (k != j) {

                                if (TextUtils.isEmpty(orderCountInfoEntity.getNum1())) {
                                    // 添加轮换1
                                    orderCountInfoEntity.setNum1(order_count_info.get(k).getOrder_num());
                                } else {
                                    orderCountInfoEntity.setNum1(order_count_info.get(k).getOrder_num());
                                }
                            }
                        }


                        // Only entries whose order_num is non-empty and not "0" become rows. For
                        // example, counts "3" and "0" give one row, although both entries were
                        // updated above.
                        if (!TextUtils.isEmpty(order_num) && !"0".equals(order_num)) {
                            list.add(orderCountInfoEntity);
                        }
                    }
                }
            }
        }


        return list;
    }

    /**
     * 获取对应车型的推荐套餐
     */
    private void getRecommendedPackages(String typeId) {
        LogUtils.to("请求", "ClearCarActivity", "getRecommendedPackages", "获取对应车型套餐");
        // Package type and community id are sent empty, so only the car type id narrows the
        // request.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("package_type", "");  //套餐类型
        params.put("car_type_id", typeId);   //车型id
        params.put("community_info_id", "");  // 小区信息表id

        NetWorkUtils.requestPHP(this, params, "http://www.carwash-shop.example/new/water/index.php/Home/Package/showPackage", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                LogUtils.to("请求", "ClearCarActivity", "getRecommendedPackages", "获取对应车型套餐失败");
            }

            @Override
            public void onWarn(String msg) {
                LogUtils.to("请求", "ClearCarActivity", "getRecommendedPackages", "获取对应车型套餐出错");
            }

            @Override
            public void onResponse(JSONObject t) {
                // A missing "result" array is logged as a count of 0.
                JSONArray result = t.optJSONArray("result");
                LogUtils.to("请求", "ClearCarActivity", "getRecommendedPackages", "获取对应车型" + (result != null ? result.length() : "0"));
                // This local beanList holds the parsed packages and is separate from the
                // activity's car list field.
                List<PackageInfo> beanList = JSONUtils.getBeanList(result, PackageInfo.class);
                System.out.println("beanList" + beanList.size());

                List<PackageInfo> data = new ArrayList<>();
                int size = beanList.size();
                // Keeps at most the first two packages: five results give items 0 and 1, and one
                // result gives just that item. A new RecommendAdapter then replaces the previous
                // one on each response.
                if (beanList != null && size > 0) {
                    if (size >= 2) {
                        data.add(beanList.get(0));
                        data.add(beanList.get(1));
                    } else {
                        data.addAll(beanList);
                    }
                }

                // 推荐项目
                recommendListview.setAdapter(new RecommendAdapter(ClearCarActivity.this, data));
            }
        });

    }

    /*itntent带来数据操作*/
    private String getIntentMsg() {
        // Returns the title, using the wash title when there is no intent or the title extra is
        // empty. It also sets post and fills beanList from the JSON in the data extra.
        String title;
        Intent intent = getIntent();
        if (intent == null) {
            title = "我要洗车";
        } else {
            title = intent.getStringExtra("title");
            String data = intent.getStringExtra("data");
            post = intent.getIntExtra("post", 0);
            System.out.println("data" + data);

            beanList = new ArrayList<>();
            // A JSON parse failure is only printed, which leaves beanList empty and the carousel
            // without cars.
            try {
                beanList.addAll(JSONUtils.getBeanList(data, PageAddress.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(title)) {
                title = "我要洗车";
            }
        }
        return title;
    }

    /**
     * 改变标题
     */
    private void changeTitle(int position) {
        // 0 sets the wash title and 1 sets the beauty title. Any other value leaves the title
        // unchanged.
        switch (position) {
            case 0:
                titleText.setText("我要洗车");
                break;

            case 1:
                titleText.setText("我要美容");
                break;
        }
    }


    /**
     * 监听事件
     */
    @Override
    protected void setListener() {

        // All four views share this activity's onClick, which dispatches on the view id.
        titleAdd.setOnClickListener(this);
        titleBack.setOnClickListener(this);
        serviceRecord.setOnClickListener(this);
        more.setOnClickListener(this);
        // 洗车按钮点击事件
        rbXiche.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // When checked, the wash button turns blue, rebuilds data from wash and updates
                // the empty view. When unchecked, it only turns its text grey.
                if (b) {
                    hint.setText("你还没有购买任何洗车项目");
                    rbXiche.setTextColor(getResources().getColor(R.color.title_lan));
                    changeTitle(0);
                    data.clear();
                    data.addAll(getCountInfo(wash));
                    adapter.notifyDataSetChanged();
                    if (adapter.getCount() < 1) {
                        emptyview.setVisibility(View.VISIBLE);
                    } else {
                        emptyview.setVisibility(View.GONE);
                    }
                } else {
                    rbXiche.setTextColor(getResources().getColor(R.color.text_hui));
                }
            }
        });
        // 美容按钮点击事件
        rbMeirong.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Works like the wash handler but reads hairdressing and uses the beauty title and
                // hint.
                if (b) {
                    hint.setText("你还没有购买任何美容项目");
                    rbMeirong.setTextColor(getResources().getColor(R.color.title_lan));
                    changeTitle(1);
                    data.clear();
                    data.addAll(getCountInfo(hairdressing));
                    adapter.notifyDataSetChanged();
                    if (adapter.getCount() < 1) {
                        emptyview.setVisibility(View.VISIBLE);
                    } else {
                        emptyview.setVisibility(View.GONE);
                    }
                } else {
                    rbMeirong.setTextColor(getResources().getColor(R.color.text_hui));
                }
            }
        });
    }

    @Override
    protected int getLayoutID() {
        // The layout whose view ids the view binder looks up.
        return R.layout.activity_clear_car;
    }

    @Override
    public void onClick(View v) {
        // Ids not matched by the cases below are ignored.
        int id = v.getId();
        switch (id) {
            // 添加服务地址
            case R.id.title_add:
                IntentUtils.startActivity(context, AddServiceAddress.class);
                break;
            case R.id.title_back: // 返回
                finish();
                break;
            case R.id.service_record: // 服务记录
                IntentUtils.startActivity(context, ServiceRecordActivity.class);
                break;
            // The more link opens the same package screen as the goShoping view.
            case R.id.more: // 套餐
                startActivity(new Intent(context, PostageActivity.class));
                break;
        }
    }
}
