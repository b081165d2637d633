/*
 * Paged order list whose request endpoint depends on the type passed in the arguments. page counts
 * the next page to ask for. A pull down resets it to 1 and reloads; a pull up asks for the next
 * page. Each response replaces the list on page 1, otherwise appends, then advances page. Loading
 * starts through setADD, either from initData when setGetdata(true) came first, or later from
 * getData.
 */
package com.talrorel.water.fragment;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.adapter.ClearFragmentAdapter;
import com.talrorel.water.model.returnbean.ClearFragmentBean;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.LogUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClearFragment extends ListViewFragment {
    /**
     * Argument key read in initData to choose the endpoint.
     */
    public static final String TYPE = "type";
    /**
     * NOT_AFFIRM and NOT_APPRAISE are the two type values getOrder maps to endpoints.
     */
    public static final int NOT_AFFIRM = 1;
    public static final int NOT_APPRAISE = 2;
    @Bind(R.id.order_listview)
    PullToRefreshListView orderListview;

    private List<ClearFragmentBean> mClearBeanList;
    private ClearFragmentAdapter mAdapter;
    private int clearType;
    /**
     * 1-based; it advances only after a response that has a result array.
     */
    private int page = 1;
    private boolean getdata = false;

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        // Arguments must be present; a missing key gives 0, which matches neither type.
        clearType = getArguments().getInt(TYPE, 0);
        System.out.println("anInt" + clearType);
        mClearBeanList = new ArrayList<>();
        mAdapter = new ClearFragmentAdapter(mContext, mClearBeanList);
        orderListview.setAdapter(mAdapter);
        orderListview.setMode(PullToRefreshBase.Mode.BOTH);
        setmPullRefreshListView(orderListview, mAdapter);
        // getdata only has effect here if setGetdata(true) was called before the view was created.
        if (getdata) {
            setADD();
        }
    }

    private void getOrder(int type) {
        Map<String, Object> params = new HashMap<>();
        String user_id = WaterApplication.getThis().getUserInfo().getUser_id();
        params.put("user_id", user_id);
        params.put("page", "" + page);
        String url = "";
        switch (type) {
            case NOT_AFFIRM:
                url = "http://www.water-app.example/new/water/index.php/Home/ReserveInfo/StaffClearedList";
                break;
            case NOT_APPRAISE:
                url = "http://www.water-app.example/new/water/index.php/Home/Comment/getCommentingList";
                break;
            // Any other type leaves url as the empty string, and the request is still sent.
            default:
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
            public void onResponse(JSONObject t) {
                JSONArray jsonArray = t.optJSONArray("result");
                // Example: the first load sets page to 2; a pull up then sends page 2, appends its
                // rows, and page becomes 3. A pull down resets page to 1, so this clear replaces
                // everything.
                if (page == 1)
                    mClearBeanList.clear();
                // With no result array page stays the same, so the next pull up asks for that page
                // again.
                if (jsonArray == null) {
                    onrequestDone();
                } else {
                    List<ClearFragmentBean> beanList = JSONUtils.getBeanList(jsonArray, ClearFragmentBean.class);
                    mClearBeanList.addAll(beanList);
                    onrequestDone();
                    // Increments after onrequestDone, so the item count recorded there includes
                    // the new rows.
                    page++;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clear;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Resets to the first page before fetching, so the response replaces the list.
        page = 1;
        getOrder(clearType);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        getOrder(clearType);
    }


    /**
     * Starts a load only when getdata is false and the list exists and is empty; before initData
     * the list is null and nothing happens.
     */
    public void getData() {
        LogUtils.to("=======================================" + getdata
                + (mClearBeanList == null ? 0 : mClearBeanList.size()));
        if (!getdata && mClearBeanList != null && mClearBeanList.size() < 1) {
            setADD();
        }
    }

    /**
     * Must be called before the view is created for initData to start loading on its own.
     */
    public void setGetdata(boolean getdata) {
        this.getdata = getdata;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The NOT_APPRAISE list reloads on every resume.
        if (clearType == NOT_APPRAISE) {
            orderListview.setRefreshing(true);
        }
    }
}
