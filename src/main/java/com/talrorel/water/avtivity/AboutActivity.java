/*
 * Shows the About screen: a title, a fixed description, an underlined service-terms link, and the
 * app version name. It overrides BaseActivity's hooks: getLayoutID supplies the layout, initData
 * fills the bound views, and setListener attaches the clicks. The @Bind fields must already be
 * bound when initData and setListener run, since both dereference them. getAbout can swap the
 * fixed description for text loaded from the server.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.model.returnbean.AboutBean;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.HashMap;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.about_textview)
    TextView aboutTextview;
    @Bind(R.id.title_back)
    TextView mTitleBack;
    @Bind(R.id.fuwu)
    TextView fuwu;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.version_number)
    TextView versionNumber;

    @Override
    protected void initData() {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("关于");
        mTitleBack.setVisibility(View.VISIBLE);
        aboutTextview.setText("蓝鲸集团致力于解决都市洗车难、排队时间长等问题，我们推出互联网平台到家洗车服务，用户只需在蓝鲸平台成功注册账户并完善个人信息及车辆信息，在线操作下单预约，我们的专业洗车技师将到您的停车位为您提供优质的贴心服务，简单、便捷。足不出户也能洗车，让洗车变得更简单。动一动手指——让我们不见不散！");
        // setFlags replaces every paint flag with underline alone, which drops anti-aliasing; that
        // is why the next line turns it back on.
        fuwu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线
        fuwu.getPaint().setAntiAlias(true);//抗锯齿
        // The label is prefixed to the name returned by AppUtils, for example "版本号：" followed by
        // the version name.
        versionNumber.setText("版本号："+ AppUtils.getAppVersionName(this));
    }


    /**
     * 获取关于我们
     */
    private void getAbout() {
        // Sends an empty parameter map and parses the reply into AboutBean. Only onResponse
        // changes the screen, replacing the fixed description with the result's content; onError
        // and onWarn leave the text as it was.
        NetWorkUtils.request(this, new HashMap<String, Object>(), "http://www.carwash.example/new/water/index.php/Home/Article/about", AboutBean.class, new NetWorkUtils.NetWorkUtilsCallback<AboutBean>() {
            @Override
            public void onError(int errorCode) {
            }

            @Override
            public void onWarn(String msg) {
            }

            @Override
            public void onResponse(AboutBean bean) {
                aboutTextview.setText(bean.getResult().getContent());
            }
        });
    }


    @Override
    protected void setListener() {
        // The activity itself is the listener, and its onClick finishes the screen.
        mTitleBack.setOnClickListener(this);
        fuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BannerWebView receives its title and address under the extras keys
                // "webviewtitle" and "webviewurl", so both sides must use the same keys.
                Intent tiaokuan = new Intent(AboutActivity.this, BannerWebView.class);
                tiaokuan.putExtra("webviewtitle", "服务条款");
                tiaokuan.putExtra("webviewurl", "http://www.carwash.example/new/newweixin/agree.html");
                startActivity(tiaokuan);
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about;
    }


    @Override
    protected boolean isShare() {
        return true;
    }


    /**
     * Only the back title view is registered with this listener, so it finishes without checking
     * which view was clicked.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
