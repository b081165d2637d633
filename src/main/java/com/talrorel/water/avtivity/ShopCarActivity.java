/*
 * Lists the user's cart items page by page in a pull-to-refresh list and sends the selected items
 * to checkout. beanList is shared by the adapter, the select-all and checkout listeners and the
 * network callback. Pulling down resets page to 1 and fetches again; pulling up fetches the next
 * page, and each successful response appends items and advances page. Checkout joins the selected
 * item ids and opens AlipayActivity. A receiver registered in initData and removed in onDestroy
 * closes the screen when the play action is broadcast.
 */
package com.talrorel.water.avtivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.adapter.ShopCarAdapter;
import com.talrorel.water.avtivity.base.ListViewActivity;
import com.talrorel.water.model.returnbean.ShopingCarBean;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 购物车
 */
public class ShopCarActivity extends ListViewActivity {

    private BroadcastReceiver playBroadcast;
    @Bind(R.id.title_back)
    TextView mTitleBack;
    @Bind(R.id.title_text)
    TextView mTitleText;
    @Bind(R.id.title_right_text)
    TextView mTitleRightText;
    @Bind(R.id.shopcar_listview)
    PullToRefreshListView mListView;
    @Bind(R.id.shopcar_full)
    CheckBox checkBox;
    @Bind(R.id.shopcar_delete)
    Button shopcarPlay;
    private ShopCarAdapter adapter;
    /**
     * The adapter reads this same list instance, so items added or cleared here show up once the
     * adapter is told to refresh.
     */
    private List<ShopingCarBean> beanList;
    /**
     * Next page to request, starting at 1; it advances only after a page returns items, so a
     * failed or empty fetch is retried with the same number.
     */
    private int page = 1;

    @Override
    protected void initData() {

        mTitleBack.setVisibility(View.VISIBLE); //返回键
        mTitleText.setText("购物车");  //标题
        mTitleRightText.setText("编辑");
        mTitleRightText.setVisibility(View.GONE);


        beanList = new ArrayList<>();
        //Listview 适配器
        adapter = new ShopCarAdapter(this, beanList);
        // Mode BOTH enables both pull directions, which reach onPullDownToRefresh and
        // onPullUpToRefresh below.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        setPullRefreshListView(mListView, adapter);

        setADD();

        playBroadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.talrorel.wate.play");
        // The receiver stays registered until onDestroy, and any broadcast with this action
        // finishes the cart screen.
        registerReceiver(playBroadcast, filter);
    }

    @Override
    protected void setListener() {

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the checkbox's new state onto every item loaded so far and then redraws;
                // items loaded later keep their own select value.
                int size = beanList.size();
                boolean flag = checkBox.isChecked();
                for (int i = 0; i < size; i++) {
                    ShopingCarBean bean = beanList.get(i);
                    bean.setSelect(flag);
                }

                adapter.notifyDataSetChanged();
            }
        });

        shopcarPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int size = beanList.size();

                int selectedCount = 0;
                StringBuffer sBuffer = new StringBuffer();

                for (int i = 0; i < size; i++) {
                    ShopingCarBean bean = beanList.get(i);
                    if (bean.isSelect()) {
                        // Each selected id is followed by a comma, so ids 5 and 9 build "5,9,".
                        sBuffer.append(bean.getShopping_id());
                        selectedCount++;
                        sBuffer.append(",");
                    }
                }

                // With nothing selected the buffer is empty and the substring below would get -1
                // as its end; returning here avoids that.
                if (selectedCount < 1) {
                    toast("请选择商品");
                    return;
                }

                Intent intent = new Intent(ShopCarActivity.this, AlipayActivity.class);
                // Drops the trailing comma, turning "5,9," into "5,9" for the data extra.
                intent.putExtra("data", sBuffer.toString().substring(0, sBuffer.length() - 1));
                intent.putExtra("type", 1);
                startActivity(intent);
                // Finishing here means that coming back from payment does not return to the cart.
                finish();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shop_car;
    }

    @OnClick({R.id.title_back, R.id.title_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }


    //获取购物车数据
    public void getCarData() {
        // Requests the current page for the stored user id; the callback runs later and reads page
        // again when the response arrives.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
        map.put("page", page);
        NetWorkUtils.requestPHP(this, map,
                "http://www.api-host.example/new/water/index.php/Home/Shopping/UserShoppingList", new NetWorkUtils
                .NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                onrequestDone(NetWorkUtils.getErrString(id));
            }

            @Override
            public void onWarn(String msg) {
                onrequestDone(msg);
            }

            @Override
            public void onResponse(JSONObject response) {
                // Clearing only on page 1 makes pull-down replace the list while pull-up appends,
                // and because the clear waits for the response, the old rows stay visible until
                // then.
                if (page == 1) {
                    beanList.clear();
                }

                JSONArray jsonArray = response.optJSONArray("result");
                if (jsonArray != null) {
                    List<ShopingCarBean> list = JSONUtils.getBeanList(jsonArray, ShopingCarBean.class);
                    // When page is 1 the list was already cleared above, so an empty cart shows
                    // the no-data message with no rows.
                    if (list == null || list.size() == 0) {
                        onrequestDone("暂无数据");
                        return;
                    }
                    beanList.addAll(list);
                    // page advances only here, so after pages 1 and 2 have loaded, the next
                    // pull-up asks for page 3.
                    page++;
                    onrequestDone();
                } else {
                    onrequestDone("暂无数据");
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    //上拉加载
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        getCarData();
    }

    //下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Reset before fetching so that the response clears the old items.
        page = 1;
        getCarData();
    }

    @Override
    protected int getEmptImage() {
        return R.mipmap.shop_car1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers destruction before initData assigned the receiver.
        if (playBroadcast != null) {
            unregisterReceiver(playBroadcast);
        }
    }
}
