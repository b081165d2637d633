/*
 * Lists the user's valid coupons with pull-to-refresh, 10 per request, with a page counter.
 * bindAdapter attaches the adapter and the refresh handling, and initData sets the title bar.
 * onClick sends the three header buttons to finish, the rules screen or the expired-coupons
 * screen. Each refresh calls request, whose response replaces the shared coupon list and passes an
 * empty-result message to onrequestDone. Pulling down resets page to 1 before requesting.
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
import com.talrorel.water.adapter.CouponAdapter;
import com.talrorel.water.avtivity.base.ListViewActivity;
import com.talrorel.water.model.returnbean.CouponBean;
import com.talrorel.water.utils.IntentUtils;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponActivity extends ListViewActivity {

    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView mListview;
    @Bind(R.id.title_back)
    TextView mTitleBack;
    @Bind(R.id.title_text)
    TextView mTitleText;
    @Bind(R.id.title_right2)
    TextView mTitleRight;
    private CouponAdapter mAdapter;
    /**
     * Filled in place by the request callback; the adapter is built over this list in bindAdapter.
     */
    private List<CouponBean> mCouponBeanList;
    /**
     * Page number starting at 1, sent with every request and set back to 1 on each pull down.
     */
    private int page = 1;

    @Override
    protected void bindAdapter() {
        mCouponBeanList = new ArrayList<>();
        mAdapter = new CouponAdapter(context, mCouponBeanList, false);
        mListview.setAdapter(mAdapter);
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Removes the separator lines between coupon rows.
        mListview.getRefreshableView().setDividerHeight(0);
        setPullRefreshListView(mListview, mAdapter);
        setADD();
    }

    @Override
    protected void initData() {
        mTitleBack.setVisibility(View.VISIBLE);
        mTitleText.setText("优惠券");
        mTitleRight.setText("优惠券规则");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_coupon;
    }

    @Override
    protected int getEmptImage() {
        return R.mipmap.emptyimage_coupon;
    }

    @OnClick({R.id.title_back, R.id.title_right2, R.id.look_overdue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right2:
                IntentUtils.startActivity(context, CouponRuleActivity.class);
                break;
            case R.id.look_overdue:
                IntentUtils.startActivity(context, OverdueActivity.class);
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // A pull down always starts again from the first page.
        page = 1;
        request();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        request();
    }

    private void request() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
        params.put("page", page);
        // limit fixes the page size at 10 rows.
        params.put("limit", 10);

        NetWorkUtils.requestPHP(context, params, "http://www.water-service.example/new/water/index.php/Home/Coupon/getValidCouponList", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                // Both failure paths end the refresh with a message; an error id is converted to
                // text through getErrString.
                onrequestDone(NetWorkUtils.getErrString(id));
            }

            @Override
            public void onWarn(String msg) {
                onrequestDone(msg);
            }

            @Override
            public void onResponse(JSONObject t) {
                JSONArray jsonArray = t.optJSONArray("result");
                // Cleared before the null check, so stale coupons never remain after a successful
                // response.
                mCouponBeanList.clear();
                if (null == jsonArray) {
                    onrequestDone();
                } else {
                    List<CouponBean> beanList = JSONUtils.getBeanList(jsonArray, CouponBean.class);
                    mCouponBeanList.addAll(beanList);
                    // An empty string means no message. When result parses to zero coupons, for
                    // example result [] giving size 0, the no-coupon text is passed instead.
                    String massage = "";
                    if (mCouponBeanList.size() < 1) {
                        massage = "暂无优惠劵";
                    }
                    onrequestDone(massage);
                }

            }
        });
    }
}
