/*
 * Lists renewal items in a pull-to-refresh list. bindAdapter creates the backing list and its
 * adapter and hands both to ListViewActivity's refresh handling. Pulling from the top resets page
 * to 1 and calls request, which posts the user id and page and refills mRenewBeans from the result
 * array. Every callback path ends in an onrequestDone call: with the message for errors and
 * warnings, and without one on success.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.adapter.RenewListViewAdapter;
import com.talrorel.water.avtivity.base.ListViewActivity;
import com.talrorel.water.model.returnbean.RenewBean;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RenewActivity extends ListViewActivity {

    @Bind(R.id.title_back)
    TextView mTitleBack;
    @Bind(R.id.title_text)
    TextView mTitleText;
    @Bind(R.id.renew_listview)
    PullToRefreshListView mRenewListView;
    private RenewListViewAdapter mAdapter;
    /**
     * This list object is the one passed to the adapter in bindAdapter, so request changes the
     * adapter's data by clearing and appending to it in place.
     */
    private List<RenewBean> mRenewBeans;
    private int page = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_renew;
    }

    @Override
    protected void initData() {
        mTitleText.setText("套餐续费");
        mTitleBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void bindAdapter() {
        mRenewBeans = new ArrayList<>();
        mAdapter = new RenewListViewAdapter(context, mRenewBeans);
        mRenewListView.setAdapter(mAdapter);
        // PULL_FROM_START allows only the pull-down gesture, so onPullDownToRefresh is the refresh
        // path.
        mRenewListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        setPullRefreshListView(mRenewListView, mAdapter);
        setADD();
    }

    private void request() {
        HashMap<String, Object> params = new HashMap<>();
        // The request is scoped to the user id from WaterApplication's user info and to the
        // current page.
        params.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
        params.put("page", page);
        NetWorkUtils.requestPHP(context, params, "http://www.water-service.example/new/water/index.php/Home/Order/OrderRenewList", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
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
                // optJSONArray yields null when result is missing or not an array. The list has
                // already been cleared on page 1 by then, so the screen shows nothing rather than
                // old entries.
                JSONArray jsonArray = t.optJSONArray("result");
                if (page == 1) {
                    mRenewBeans.clear();
                }
                if (jsonArray == null) {
                    onrequestDone();
                } else {
                    // A null bean list is skipped, leaving the list either cleared or as it was
                    // for later pages.
                    List<RenewBean> beanList = JSONUtils.getBeanList(jsonArray, RenewBean.class);
                    if (beanList != null) {
                        mRenewBeans.addAll(beanList);
                    }
                    onrequestDone();
                }
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        page = 1;
        request();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
}
