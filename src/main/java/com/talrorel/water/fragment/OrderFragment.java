/*
 * Shows one kind of order list, chosen by the TYPE argument, in a pull-to-refresh list, and opens
 * OrderDetailsActivity for a tapped order. getOrder posts the user id and page to the endpoint for
 * that type and appends the parsed OrderNotPayBean rows to the list the adapter shares. For page 1
 * it clears that list first. Loading starts through setADD: in initData when setGetdata(true) was
 * called first, or later from getData on an empty list.
 */
package com.talrorel.water.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.adapter.OrderFragmentAdapter;
import com.talrorel.water.avtivity.OrderDetailsActivity;
import com.talrorel.water.model.returnbean.OrderNotPayBean;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderFragment extends ListViewFragment {


    /**
     * Values for the TYPE argument. Each one selects an endpoint in getOrder, and NO_PAYMENT is
     * used when the arguments lack TYPE.
     */
    public static final int ALL = 1;
    public static final int NO_PAYMENT = 2;
    public static final int PAYMENT = 3;
    public static final String TYPE = "type";

    @Bind(R.id.order_listview)
    PullToRefreshListView orderListview;

    private OrderFragmentAdapter mAdapter;

    private List<OrderNotPayBean> mNotPayBeanList;
    private int page = 1;
    /**
     * Whether a first load has been asked for. It lets a request made before initData take effect
     * there, and it stops getData from asking twice.
     */
    private boolean getdata = false;

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Arguments must be set before the view is built, because a null bundle fails here.
        fragmentType = getArguments().getInt(TYPE, NO_PAYMENT);
        mNotPayBeanList = new ArrayList<>();
        mAdapter = new OrderFragmentAdapter(mContext, mNotPayBeanList, orderListview);
        orderListview.getRefreshableView().setDividerHeight(0);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which fetches the next page.
        orderListview.setMode(PullToRefreshBase.Mode.BOTH);
        setmPullRefreshListView(orderListview, mAdapter);
        if (getdata)
            setADD();
    }

    private void getOrder(int type) {

        Map<String, Object> params = new HashMap<>();
        String user_id = WaterApplication.getThis().getUserInfo().getUser_id();
        params.put("user_id", user_id);
        params.put("page", page);
        String url = "";
        // A type outside the three constants leaves url empty.
        switch (type) {
            case ALL:
                url = "https://www.service.example/new/water/index.php/Home/Order/OrderList";
                break;
            case NO_PAYMENT:
                url = "https://www.service.example/new/water/index.php/Home/Order/OrderNotPayList";
                break;
            case PAYMENT:
                url = "https://www.service.example/new/water/index.php/Home/Order/OrderPayList";
                break;
        }
        NetWorkUtils.requestPHP(mContext, params, url, new NetWorkUtils.NetWorkUtilsCallbackPHP() {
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
                JSONArray jsonArray = response.optJSONArray("result");
                if (jsonArray == null) {
                    onrequestDone();
                } else {
                    List<OrderNotPayBean> beanList = JSONUtils.getBeanList(jsonArray, OrderNotPayBean.class);
                    // Page 1 replaces the rows only when parsing succeeds, so a failed parse keeps
                    // the old rows. page still advances whenever a result array arrives.
                    if (beanList != null) {
                        if (page == 1)
                            mNotPayBeanList.clear();
                        mNotPayBeanList.addAll(beanList);
                    }
                    onrequestDone();
                    page++;
                }

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        page = 1;
        getOrder(fragmentType);
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        getOrder(fragmentType);
    }

    /**
     * Starts the first load once, and only when initData has created the list and the list is
     * still empty.
     */
    public void getData() {
        if (!getdata && mNotPayBeanList != null && mNotPayBeanList.size() < 1) {
            getdata = true;
            setADD();
        }
    }

    @Bind(R.id.parentView)
    LinearLayout mParentView;
    private int fragmentType;

    public void setGetdata(boolean getdata) {
        this.getdata = getdata;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh list puts a header row before the data, so list position 1 is the
        // first order.
        OrderNotPayBean orderNotPayBean = mNotPayBeanList.get(position - 1);
        Intent intent = new Intent(getNotErrorActivity(), OrderDetailsActivity.class);
        intent.putExtra("id", orderNotPayBean.getOrder_id());
        getNotErrorActivity().startActivity(intent);
    }

    @Override
    protected int getEmptImage() {
        return  R.mipmap.emptyimage_order;
    }
}
