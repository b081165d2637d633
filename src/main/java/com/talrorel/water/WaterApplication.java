/*
 * Process-wide application object that keeps a static handle to itself, sets up push messaging and
 * the shared image loader at startup, caches the logged-in user's info backed by shared
 * preferences, and tracks whether the app is in the foreground. onCreate must run before getThis,
 * getUserInfo or any ImageLoader use, since all of them rely on what it sets. Activity lifecycle
 * callbacks keep a started-activity counter and the last resumed activity for callers to query.
 */
package com.talrorel.water;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.talrorel.water.model.returnbean.LoginBean;
import com.talrorel.water.utils.SharePreferenceUtils;

public class WaterApplication extends Application {

    private LoginBean.ResultEntity userInfo;
    private static WaterApplication waterApplication;
    private Activity taskTopActivity;

    /**
     * Loads the stored user lazily under the key "userinfo"; if that load yields null, the next
     * call reads again. It uses the static instance as context, so onCreate must have run first.
     */
    public LoginBean.ResultEntity getUserInfo() {
        if (userInfo == null) {
            userInfo = SharePreferenceUtils.getUserInfo(waterApplication, "userinfo");
        }
        return userInfo;
    }

    /**
     * Updates the cache and persists the same object as Gson JSON under the key getUserInfo reads,
     * so the two stay in step.
     */
    public void setUserInfo(LoginBean.ResultEntity userInfo) {
        this.userInfo = userInfo;
        SharePreferenceUtils.saveUserInfo(this, "userinfo", new Gson().toJson(userInfo));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before anything else so getThis and getUserInfo work for the code that follows.
        waterApplication = this;

        //初始化极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        //初始化图片加载框架
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(waterApplication)
                .diskCacheFileCount(100)
                .diskCacheSize(50 * 1024 * 1024)
                .build();
        // Disk cache is capped at 100 files or 50 MB (52,428,800 bytes); this init must happen
        // before any adapter calls displayImage.
        ImageLoader.getInstance().init(configuration);

        registerActivityBack();
    }

    public static WaterApplication getThis() {
        return waterApplication;
    }

    /**
     * 任务切换
     */
    private void registerActivityBack() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // count is started minus stopped activities, so going from 0 to 1 means the app
                // came to the foreground.
                if (count == 0) {
                    Log.v("devtag", ">>>>>>>>>>>>>>>>>>>切到前台  lifecycle");
                }
                count++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Holds the most recently resumed activity; it is not cleared on pause or destroy,
                // so it can refer to an activity no longer on screen.
                taskTopActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                count--;
                // Reaching 0 here means every started activity has stopped, so the app went to the
                // background.
                if (count == 0) {
                    Log.v("devtag", ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private int count = 0;

    public int getCount() {
        return count;
    }

    public Activity getTaskTopActivity() {
        return taskTopActivity;
    }
}
