/*
 * Shows the coupon rules text. initData sets the title bar and sends request at once. On success
 * the result object is mapped to a CouponRuleBean and its content is shown indented by two spaces.
 * Errors, warnings and a missing result are each reported to the user instead.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.model.returnbean.CouponRuleBean;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class CouponRuleActivity extends BaseActivity {

    @Bind(R.id.coupon_rule)
    TextView mCouponRule;
    @Bind(R.id.title_back)
    TextView mTitleBack;
    @Bind(R.id.title_text)
    TextView mTitleText;

    @Override
    protected void initData() {
        mTitleBack.setVisibility(View.VISIBLE);
        mTitleText.setText("优惠券规则");
        request();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_coupon_rule;
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void request() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", 12);
        NetWorkUtils.requestPHP(context, params, "http://www.water-service.example/new/water/index.php/Home/Article/getCouponRules", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                // Errors go to NetWorkUtils.cacheMiss and warnings to a toast; this screen has no
                // list state to reset.
                NetWorkUtils.cacheMiss(context, id);
            }

            @Override
            public void onWarn(String msg) {
                ToastUtils.setToastMsg(context, msg);
            }

            @Override
            public void onResponse(JSONObject t) {
                JSONObject jsonObject = t.optJSONObject("result");
                // A missing or non-object result shows a no-data toast and leaves the text view
                // unchanged.
                if (null == jsonObject) {
                    ToastUtils.setToastMsg(context, "没有数据");
                } else {
                    CouponRuleBean bean = JSONUtils.getBean(jsonObject, CouponRuleBean.class);
                    // The two leading spaces indent the first line of the rule text.
                    mCouponRule.setText("  " + bean.getContent());
                }

            }
        });
    }
}
