/*
 * Shows a pull-to-refresh list of notification rows of one of two kinds, chosen by an int intent
 * extra: reservations (1) or unpaid orders (2). For the chosen kind, one fetch method posts
 * user_id and page to a remote PHP endpoint, maps the returned beans to MsgNotifyBean rows and
 * adds them to msgNotifys, the list the adapter also holds. The field page is shared state:
 * pull-down sets it back to 1 before fetching, a successful response increments it, and pull-up
 * fetches whatever page it holds. The callbacks use msgNotifys and adapter, so bindAdapter must
 * have created them before any response arrives. Tapping a row opens a screen that depends only on
 * the kind.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.adapter.NotifyListViewAdapter;
import com.talrorel.water.avtivity.base.ListViewActivity;
import com.talrorel.water.model.MsgNotifyBean;
import com.talrorel.water.model.returnbean.OrderNotPayBean;
import com.talrorel.water.model.returnbean.ReservingBean;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotifyDetailActivity extends ListViewActivity implements View.OnClickListener {


    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.notify_detail_listview)
    PullToRefreshListView mListView;

    private NotifyListViewAdapter adapter;
    /**
     * The same instance is handed to the adapter, and responses change it in place; assigning a
     * new list here would leave the adapter showing the old one.
     */
    private List<MsgNotifyBean> msgNotifys;
    /**
     * Next page to request, counted from 1.
     */
    private int page = 1;

    /**
     * Used as the intent extra key that selects the kind in initData, with the two constants below
     * as its values.
     */
    public static String TAG = "type";
    public static final int YUYUE = 1;
    public static final int WEIFUKUAN = 2;
    /**
     * An extra that is absent reads as 0, which matches neither constant, so no request is made,
     * and pulling or tapping does nothing.
     */
    private int type;

    @Override
    protected void bindAdapter() {
        msgNotifys = new ArrayList<>();
        adapter = new NotifyListViewAdapter(this, msgNotifys);
        mListView.getRefreshableView().setDividerHeight(0);
        // BOTH enables both onPullDownToRefresh and onPullUpToRefresh below.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        setPullRefreshListView(mListView, adapter);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no intent the title is not set and type stays 0, so nothing loads.
        if (intent == null) {
            Log.e("TGA", "NotifyDetailActivity  Intent为空");
        } else {
            String title = intent.getStringExtra("title");
            titleText.setText(title);
            titleBack.setVisibility(View.VISIBLE);

            // Example: an extra of 2 selects getWEIFUKUAN, and the later pull and click handlers
            // branch on the same stored value.
            type = intent.getIntExtra(TAG,0);
            switch (type) {
                case YUYUE:
                    getYUYUE();
                    break;
                case WEIFUKUAN:
                    getWEIFUKUAN();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Unlike getYUYUE, errors and warnings here are passed to onrequestDone as a message, and no
     * limit parameter is sent.
     */
    private void getWEIFUKUAN() {
        Map<String, Object> params = new HashMap<>();
        String user_id = WaterApplication.getThis().getUserInfo().getUser_id();
        params.put("user_id",user_id);
        params.put("page",page);
        NetWorkUtils.requestPHP(this, params, "http://api.water-service.example/new/water/index.php/Home/Order/OrderNotPayList",
                new NetWorkUtils.NetWorkUtilsCallbackPHP() {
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
                        onrequestDone();
                        JSONArray jsonArray = t.optJSONArray("result");
                        // With no result array, the list is left as it was and page does not
                        // advance, so the next pull-up asks for the same page.
                        if (jsonArray == null) {
                            onrequestDone();
                        } else {
                            List<OrderNotPayBean> beanList = JSONUtils.getBeanList(jsonArray, OrderNotPayBean.class);
                            if (beanList != null) {
                                // Clearing only on page 1 lets a refresh replace the rows while
                                // pull-up appends; e.g. page 1 clears and adds its rows, page
                                // becomes 2, and the next pull-up appends page 2.
                                if (page == 1){
                                    msgNotifys.clear();
                                }
                                msgNotifys.addAll(getNotifysDataForWEIFUKUAN(beanList));
                            }
                            onrequestDone();
                            // Advances even when the bean list came back null.
                            page++;
                        }
                    }
        });


    }


    /**
     * Requests reservations 10 per page; errors go through cacheMiss and warnings are shown as a
     * toast.
     */
    private void getYUYUE() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("user_id",WaterApplication.getThis().getUserInfo().getUser_id());
        params.put("page",page);
        params.put("limit",10);
        NetWorkUtils.requestPHP(this, params, "http://api.water-service.example/new/water/index.php/Home/ReserveInfo/ReservingList",
                new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                    @Override
                    public void onError(int id) {
                        NetWorkUtils.cacheMiss(NotifyDetailActivity.this,id);
                        onrequestDone();
                    }

                    @Override
                    public void onWarn(String msg) {
                        ToastUtils.setToastMsg(NotifyDetailActivity.this,msg);
                        onrequestDone();
                    }

                    @Override
                    public void onResponse(JSONObject t) {
                        JSONArray jsonArray = t.optJSONArray("result");
                        // Here the list is cleared before the result is checked, so a page-1 reply
                        // with no result array empties the list, and the adapter is told directly.
                        if (page == 1){
                            msgNotifys.clear();
                        }
                        if (jsonArray == null) {
                            adapter.notifyDataSetChanged();
                            onrequestDone();
                        } else {
                            List<ReservingBean> beanList = JSONUtils.getBeanList(jsonArray, ReservingBean.class);
                            // page advances only when parsing yields a list.
                            if (beanList != null) {
                                msgNotifys.addAll(getNotifysDataForYUYUE(beanList));
                                onrequestDone();
                                page++;
                            }
                        }
                    }
        });


    }

    /**
     * Turns each reservation into a row tagged with the current type, its package name, and its
     * creation time made a string by "" + value; null or empty input gives an empty list.
     */
    private List<MsgNotifyBean> getNotifysDataForYUYUE(List<ReservingBean> beanList) {
        List<MsgNotifyBean> msg = new ArrayList<>();
        if (beanList != null && beanList.size() > 0){
            for (int i = 0; i < beanList.size(); i++) {
                ReservingBean reservingBean = beanList.get(i);
                msg.add(new MsgNotifyBean(type,reservingBean.getPackage_info().getPackage_name(), "" + reservingBean.getCreated_time()));
            }
        }
        return msg;
    }



    /**
     * Same mapping as getNotifysDataForYUYUE, applied to unpaid orders.
     */
    private List<MsgNotifyBean> getNotifysDataForWEIFUKUAN(List<OrderNotPayBean> beanList) {
        List<MsgNotifyBean> msg = new ArrayList<>();
        if (beanList != null && beanList.size() > 0){
            for (int i = 0; i < beanList.size(); i++) {
                OrderNotPayBean orderNotPayBean = beanList.get(i);
                msg.add(new MsgNotifyBean(type,orderNotPayBean.getPackage_info().getPackage_name(), "" + orderNotPayBean.getCreated_time()));
            }
        }
        return msg;
    }





    @Override
    protected void setListener() {
        titleBack.setOnClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_notify_deatil;
    }

    /**
     * Only the back view is given this listener, in setListener; its click closes the screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }



    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Reset so the response handler treats the reply as page 1 and clears the old rows before
        // adding.
        page = 1;
        switch (type) {
            case YUYUE:
                getYUYUE();
                break;
            case WEIFUKUAN:
                getWEIFUKUAN();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        // page is not changed here; it already holds the number a previous successful response
        // advanced it to.
        switch (type) {
            case YUYUE:
                getYUYUE();
                break;
            case WEIFUKUAN:
                getWEIFUKUAN();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The position is not used, so every row of a list opens the same screen: order management
        // for reservations, the order list for unpaid orders.
        switch (type) {
            case YUYUE:
                startActivity(new Intent(this,OrderManageActivity.class));
                break;
            case WEIFUKUAN:
                startActivity(new Intent(this,MyOrderActivity.class));
                break;
            default:
                break;
        }
    }
}
