/*
 * Holds the launch screen for at least three seconds. If a saved user has a mobile number and the
 * login flag is set, it logs in again with the stored password. Three flags coordinate the timer
 * and the login callback: hasLoggedIn says a login was started, loading says it has finished by
 * any path, and timeok says the delay has passed. Whichever of the timer and the callback finishes
 * second calls go, which opens MainActivity and closes this screen; with no login started, the
 * timer alone decides.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.model.returnbean.LoginBean;
import com.talrorel.water.utils.LogUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.SharePreferenceUtils;

import java.util.HashMap;

/**
 * 启动页面
 */
public class StartActivity extends BaseActivity {

    /**
     * 是否登录过
     */
    private boolean hasLoggedIn = false;

    /**
     * 是否加载完
     */
    private boolean loading = false;

    /**
     * 时间是不是 3秒后
     */
    private boolean timeok = false;

    @Override
    protected void initData() {

        startTime();
        WaterApplication wa = WaterApplication.getThis();
        LoginBean.ResultEntity userInfo = wa.getUserInfo();

        if (userInfo != null) {
            String mobile = userInfo.getMobile();
            boolean loginStatus = SharePreferenceUtils.getLoginStatus(this,"userinfo");
            System.out.println("loginStatus"+loginStatus);
            // Both a non-empty mobile and the stored login flag are needed; otherwise hasLoggedIn
            // stays false and the timer opens the main screen on its own.
            if (!TextUtils.isEmpty(mobile) && loginStatus ) {
                SharedPreferences userinfo = getSharedPreferences("userinfo", MODE_PRIVATE);
                String password = userinfo.getString("password", "");

                hasLoggedIn = true;
                // hasLoggedIn is set before the request, so the timer waits for the result even if
                // the response is slow.
                loginRequest(mobile, password);
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_start;
    }

    @Override
    protected boolean isShare() {
        return true;
    }

    private void loginRequest(final String phone, final String password) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", password);

        LogUtils.to("登陆", "MainActivity", "loginRequest", "开始登陆");

        NetWorkUtils.request(this, map, "https://www.api-host.example/new/water/index.php/Home/login/login",
                LoginBean.class, new NetWorkUtils
                .NetWorkUtilsCallback<LoginBean>() {

            @Override
            public void onError(int id) {

                LogUtils.to("登陆", "MainActivity", "loginRequest", "登陆访问失败");
                //加载完
                loading = true;

                // A failed or warned login clears the stored login flag, so the next launch skips
                // the automatic login.
                SharePreferenceUtils.saveLoginStatus(context,"userinfo",false);
                // go runs here only if the timer has already fired; otherwise the timer finds
                // loading set and goes itself.
                if (timeok) go();
            }

            @Override
            public void onWarn(String msg) {

                SharePreferenceUtils.saveLoginStatus(context,"userinfo",false);

                LogUtils.to("登陆", "MainActivity", "loginRequest", msg);
                //加载完
                loading = true;

                if (timeok) go();
            }

            @Override
            public void onResponse(LoginBean response) {

                // The result is serialized to JSON and saved with the password under "userinfo",
                // and it is also set on the application object for the current run.
                String userinfo = new Gson().toJson(response.getResult());
                LogUtils.to("登陆", "MainActivity", "loginRequest", userinfo);

                //保存用户
                SharePreferenceUtils.saveLoginMsg(context, "userinfo", password, userinfo);

                WaterApplication waterApplication = WaterApplication.getThis();
                waterApplication.setUserInfo(response.getResult());

                sendBroadcast(new Intent("com.talrorel.water.login.ok"));

                //加载完
                loading = true;

                if (timeok) go();
            }
        });
    }

    private void startTime() {

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // At the three-second mark, go at once if no login was started; if one was
                // started, go only when it has already finished, and otherwise leave it to the
                // login callback.
                if (!hasLoggedIn) { //没有登陆过 进去
                    go();
                } else if (loading) { //登陆过 加载完 进去
                    go();
                }

                // timeok is set after the checks, so a login callback that arrives later sees it
                // true and calls go.
                timeok = true;

            }
        }, 3000);
    }

    /**
     * Finishing after starting MainActivity keeps the launch screen out of the back stack.
     */
    private void go() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
