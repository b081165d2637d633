/*
 * Wallet screen that shows a number, a recharge entry, a coupon entry and an underlined hint, each
 * tap opening another activity. Its TextView fields are filled by WalletFragment$$ViewBinder,
 * which also sends clicks to onClick.
 */
package com.talrorel.water.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.CouponActivity;
import com.talrorel.water.avtivity.CustomerServiceActivity;
import com.talrorel.water.avtivity.PostageActivity;
import com.talrorel.water.utils.IntentUtils;

public class WalletFragment extends BaseFragment {
    @Bind(R.id.num_text)
    TextView numText;
    @Bind(R.id.car_wash_recharge)
    TextView carWashRecharge;
    @Bind(R.id.coupon_text)
    TextView couponText;
    @Bind(R.id.get_compo)
    TextView getCompo;
    @Bind(R.id.hint_text)
    TextView hintText;

    @Override
    protected void initData() {
        // setFlags replaces every paint flag with the underline flag, which also drops
        // anti-aliasing.
        hintText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Re-enables the anti-aliasing that the previous line cleared.
        hintText.getPaint().setAntiAlias(true);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.fragment_wallert;
    }

    @Override
    protected void setListener() {

    }

    /**
     * One handler for all three clickable ids, dispatched by view id; other ids do nothing.
     */
    @OnClick({R.id.car_wash_recharge, R.id.get_compo,R.id.hint_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_wash_recharge:
                // An explicit Intent is built here because this target needs an extra, while the
                // other two cases start their activities with no extras.
                Intent intent2=new Intent(mContext,PostageActivity.class);
                intent2.putExtra("type",4);
                mContext.startActivity(intent2);
                break;
            case R.id.get_compo:
                IntentUtils.startActivity(mContext, CouponActivity.class);
                break;
            case R.id.hint_text:
                IntentUtils.startActivity(mContext, CustomerServiceActivity.class);
                break;
        }
    }
}
