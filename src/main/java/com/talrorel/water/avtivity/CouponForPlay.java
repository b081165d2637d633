/*
 * Lets the user pick a coupon for an order and returns the choice to the calling screen. getdata
 * reads the order details from the starting Intent and asks the server for matching coupons. It
 * drops any coupon whose id is already a value in the static couponIds map, then fills the shared
 * list. Tapping a row, or the no_play view for no coupon, finishes with RESULT_OK and an Intent
 * holding the caller's position plus the coupon name and id under the str and coupon_id keys.
 * couponIds must be set before a response arrives.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.adapter.CouponPlayAdapter;
import com.talrorel.water.avtivity.base.ListViewActivity;
import com.talrorel.water.model.returnbean.CouponBean;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择下单可用的优惠劵
 */
public class CouponForPlay extends ListViewActivity {

    /**
     * Static, so it is shared by all instances and outlives this screen. Its values are user
     * coupon ids that are already taken; its keys are not read here.
     */
    public static Map<Integer,String> couponIds;
    
    // 社区信息id
    public static final String community_info_id_key = "communityinfoid";
    // 套餐id
    public static final String package_id_key ="packageid";
    // 总金额
    public static final String order_totalprice_key = "ordertotalprice";
    // 优惠卷状态
    public static final String status_key = "status";
    // 选择的优惠卷名字key
    public static final String str = "str";
    // 选择的优惠卷id
    public static final String coupon_id = "couponid";
    // 商家位置
    public static final String position_key ="position";
    
    /**
     * Rows shown by couponPlayAdapter, cleared and refilled in place by each response.
     */
    private List<CouponBean> list;

    @Bind(R.id.listview)
    PullToRefreshListView listview;
    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.no_play)
    TextView textView;

    private CouponPlayAdapter couponPlayAdapter;
    /**
     * Position extra from the starting Intent, read in getdata and echoed back unchanged in every
     * result Intent; it stays 0 until getdata runs.
     */
    private int shopposition;

    /**
     * An instance method that writes the static field, so the value becomes visible to every
     * instance.
     */
    public void setCouponIds(Map<Integer, String> couponIds) {
        CouponForPlay.couponIds = couponIds;
    }

    @Override
    protected void initData() {
        titleText.setText("优惠劵");
        titleText.setVisibility(View.VISIBLE);
        titleBack.setVisibility(View.VISIBLE);
        list = new ArrayList<CouponBean>();
        couponPlayAdapter = new CouponPlayAdapter(this, list);
        
        
        // Only pull-from-start refresh is enabled, and onPullDownToRefresh is what calls getdata.
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        setPullRefreshListView(listview, couponPlayAdapter);
        setADD();
    }

    @Override
    protected int getEmptImage() {
        return R.mipmap.emptyimage_coupon;
    }

    @Override
    protected void setListener() {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name and an empty id mean no coupon is used; the position is returned
                // just as it is for a real selection.
                Intent intent = new Intent();
                intent.putExtra(position_key, shopposition);
                // 不使用优惠劵
                intent.putExtra(str, "");
                intent.putExtra(coupon_id, "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_couponforplay;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        getdata();
    }

    private void getdata() {
        HashMap<String,Object> hashMap = new HashMap<String,Object>();
        Intent intent = getIntent();
        // A missing extra falls back to 0 for ints and doubles and to null for strings.
        shopposition = intent.getIntExtra(position_key, 0);
        hashMap.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
        hashMap.put("package_id",intent.getStringExtra(package_id_key));
        hashMap.put("order_totalprice",intent.getDoubleExtra(order_totalprice_key, 0));
        hashMap.put("community_info_id",intent.getStringExtra(community_info_id_key));
        hashMap.put("status",intent.getIntExtra(status_key, 0));
        NetWorkUtils.requestPHP(this, hashMap, "http://www.water-service.example/new/water/index.php/Home/Order/filterCoupon",new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                onrequestDone(NetWorkUtils.getErrString(id));
            }

            @Override
            public void onWarn(String msg) {
                onrequestDone(msg);
            }

            @Override
            public void onResponse(JSONObject t) {
                JSONArray jsonArray = t.optJSONArray("result");
                // Cleared first, so a response with no result array shows an empty list.
                list.clear();
                if (null == jsonArray){
                    onrequestDone();
                }else {
                    List<CouponBean> beanList = JSONUtils.getBeanList(jsonArray, CouponBean.class);
                    
                    // 去掉已经选用过的优惠劵
                    for (int i = beanList.size() - 1;i >= 0;i--){
                        // The loop runs from the end so that remove(i) never shifts an index still
                        // to be visited. For example, with ids a, b, c where b is taken, i=1
                        // removes b and i=0 still reads a.
                        String coupon_id = beanList.get(i).getUser_coupon_id();
                        // Checks against the map's values, so couponIds must be non-null at this
                        // point.
                        if(couponIds.containsValue(coupon_id)){
                            beanList.remove(i);
                        }
                    }
                    
                    list.addAll(beanList);
                    onrequestDone();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra(position_key, shopposition);
        // Row positions here start one above list indexes: the first coupon arrives as position 1
        // and reads list.get(0).
        intent.putExtra(str, list.get(position - 1).getCoupon_info().getCoupon_name());
        intent.putExtra(coupon_id, list.get(position - 1).getUser_coupon_id());
        setResult(RESULT_OK, intent);
        finish();
    }
}
