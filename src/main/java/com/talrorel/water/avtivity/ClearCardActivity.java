/*
 * Shows the user's ClearCardBean entries in a pull-to-refresh list. bindAdapter wires an empty
 * list into the adapter and into the base ListViewActivity's refresh handling, and initData sets
 * up the title bar. A pull down from the top sends a request whose response refills that same list
 * and then calls onrequestDone. The list object is shared between the adapter and the response
 * callback, so it is cleared and refilled in place rather than replaced.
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
import com.talrorel.water.adapter.ClearCardNumberAdapter;
import com.talrorel.water.avtivity.base.ListViewActivity;
import com.talrorel.water.model.returnbean.ClearCardBean;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClearCardActivity extends ListViewActivity {

    @Bind(R.id.listview)
    PullToRefreshListView mListview;
    /**
     * Created once in bindAdapter and handed to the adapter; after that the response callback only
     * clears and refills it.
     */
    private ClearCardNumberAdapter mAdapter;
    private List<ClearCardBean> mCardBeanList;
    @Bind(R.id.title_back)
    TextView mTitleBack;
    @Bind(R.id.title_text)
    TextView mTitleText;

    @Override
    protected void bindAdapter() {
        mCardBeanList = new ArrayList<>();
        mAdapter = new ClearCardNumberAdapter(context, mCardBeanList);
        // Only pulling from the top is enabled, so the list has no load-more gesture.
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        setPullRefreshListView(mListview, mAdapter);
        setADD();
    }

    @Override
    protected void initData() {
        mTitleBack.setVisibility(View.VISIBLE);
        mTitleText.setText("我的次卡");
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_clear_card;
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        // Only the back button is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The base class handling runs first, then the request is sent.
        super.onPullDownToRefresh(refreshView);
        getClearCardRequest();
    }

    private void getClearCardRequest() {
        HashMap<String, Object> params = new HashMap<>();
        // Assumes user info is present, since getUserInfo() is dereferenced without a check.
        params.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
        NetWorkUtils.requestPHP(context, params, "http://www.water-service.example/new/water/index.php/Home/Order/getOrderByPackageType4",
                new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                    @Override
                    public void onError(int id) {
                        // Both failure paths end the refresh with a message; an error id is first
                        // turned into text by getErrString.
                        onrequestDone(NetWorkUtils.getErrString(id));
                    }

                    @Override
                    public void onWarn(String msg) {
                        onrequestDone(msg);
                    }

                    @Override
                    public void onResponse(JSONObject t) {
                        JSONArray jsonArray = t.optJSONArray("result");
                        // The list is cleared before the null check, so a response without a
                        // result array leaves the screen empty instead of showing stale entries.
                        mCardBeanList.clear();
                        if (null == jsonArray) {
                            onrequestDone();
                        } else {
                            // Each element of result becomes a ClearCardBean, the list is
                            // refilled, and onrequestDone is called with no message.
                            List<ClearCardBean> beanList = JSONUtils.getBeanList(jsonArray, ClearCardBean.class);
                            mCardBeanList.addAll(beanList);
                            onrequestDone();
                        }

                    }
                });
    }

}
