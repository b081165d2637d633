/*
 * Lists the user's expired coupons in a pull-to-refresh list, loaded ten at a time from a server
 * endpoint. bindAdapter creates the backing list and a CouponAdapter and passes both to the
 * ListViewActivity base through setPullRefreshListView. Pulling down resets page to 1 and reloads;
 * pulling up requests the page number held in page. Each response with a result array replaces the
 * list when page is 1, otherwise appends to it, then advances page. Every outcome ends in the base
 * class's onrequestDone.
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
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 过期优惠券
 */
public class OverdueActivity extends ListViewActivity {

    /**
     * Passed to CouponAdapter as its third constructor argument.
     */
    private static final boolean OVERDUE = true;
    /**
     * The 1-based number of the next page to request. It advances only after a response containing
     * a result array, so a failed request asks for the same page again.
     */
    private int page = 1;
	@Bind(R.id.title_back)
	TextView mTitleBack;
	@Bind(R.id.title_text)
	TextView mTitleText;
    @Bind(R.id.title_right)
    TextView mTitleRight;
    @Bind(R.id.listview)
    PullToRefreshListView mListview;

    private List<CouponBean> mCouponBeanList;
    private CouponAdapter mAdapter;

    @Override
    protected void bindAdapter() {
        mCouponBeanList = new ArrayList<>();
        mAdapter = new CouponAdapter(context, mCouponBeanList, OVERDUE);
        mListview.setAdapter(mAdapter);
        // Mode.BOTH enables both gestures, which arrive in onPullDownToRefresh and
        // onPullUpToRefresh below.
        mListview.setMode(PullToRefreshBase.Mode.BOTH);
        setPullRefreshListView(mListview, mAdapter);
        setADD();
    }

    @Override
	protected void initData() {
        mTitleBack.setVisibility(View.VISIBLE);
		mTitleText.setText("过期优惠券");

	}

    private void request() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The user id comes from the application's stored user info. page is sent as a string and
        // limit as a number.
        params.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
        params.put("page", "" + page);
        params.put("limit", 10);
        NetWorkUtils.requestPHP(context, params,
                "http://www.water.example/new/water/index.php/Home/Coupon/getInvalidCouponList",
                new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                    @Override
                    public void onError(int err) {
                        // The error code becomes a message for onrequestDone; the list and page
                        // are left unchanged.
                        onrequestDone(NetWorkUtils.getErrString(err));
                    }

                    @Override
                    public void onWarn(String msg) {
                        onrequestDone(msg);
                    }

                    @Override
                    public void onResponse(JSONObject t) {
                        // If a response has no "result" array, the list and page stay unchanged,
                        // but onrequestDone still ends the refresh.
                        JSONArray jsonArray = t.optJSONArray("result");
                        if (jsonArray == null) {
                            onrequestDone();
                        } else {
                            // Example: a pull-down sets page to 1, so this response clears the old
                            // rows, adds up to 10 new ones, and page becomes 2. A following
                            // pull-up then requests page 2 and appends its rows.
                            if (page == 1) {
                                mCouponBeanList.clear();
                            }
                            List<CouponBean> beanList = JSONUtils.getBeanList(jsonArray, CouponBean.class);
                            mCouponBeanList.addAll(beanList);
                            page++;
                            onrequestDone();
                        }
                    }
                });
    }

	@Override
	protected void setListener() {

	}

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // The reset must come before request so the response sees page 1 and clears the list
        // instead of appending.
        page = 1;
        request();
    }

    /**
     * page already points one past the last loaded page, so this requests the next page without
     * changing page here.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // load the next page
        request();
    }

    @Override
	protected int getLayoutID() {
		return R.layout.activity_overdue;
	}

	@OnClick({ R.id.title_back})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_back:
			finish();
			break;

		default:
			break;
		}
	}

}
