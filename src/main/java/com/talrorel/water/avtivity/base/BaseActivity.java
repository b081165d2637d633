/*
 * Base for the app's screens. onCreate runs a fixed setup order: layout from getLayoutID,
 * ButterKnife binding, bindAdapter, initData, setListener, then netWork, so subclasses fill in
 * these hooks instead of overriding onCreate. Screens whose isShare is false (the default)
 * register a receiver for the "com.talrorel.water.exit" broadcast and are sent to LoginActivity
 * when the stored "userinfo" login flag is false. onDestroy cancels this activity's network
 * requests and unregisters that receiver.
 */
package com.talrorel.water.avtivity.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.talrorel.water.avtivity.LoginActivity;
import com.talrorel.water.customview.WaitDialog;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.SharePreferenceUtils;

public abstract class BaseActivity extends AppCompatActivity {
    /**判断退出的广播接收者**/
    private BroadcastReceiver exitProadcastReceiver;
    /**当前的上下文**/
    protected Activity context;
    /**等待框**/
    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //私有权限
        //设置退出的广播接收者
        if(!isShare()){
            setExitBroadcastReceiver();
        }

        //判断是否为公开页面(无需登录)
        if(isShare()){
            context = this;
            //初始化等待条
            waitDialog = new WaitDialog(this);
            setContentView(getLayoutID());
            // Binding must follow setContentView, because ButterKnife looks up views in the
            // inflated layout.
            ButterKnife.bind(context);
            //绑定adapter
            bindAdapter();
            //初始化数据
            initData();
            //设置监听器
            setListener();
            //执行网络请求
            netWork();
        }else {
            //私有权限，判断是否已经登录
            if(!SharePreferenceUtils.getLoginStatus(this, "userinfo")){
                // No layout, dialog or hooks are set up on this path, so context and waitDialog
                // stay null.
                startActivity(new Intent(this,LoginActivity.class));
                //销毁当前Activity
                finish();
            }else {
                context = this;
                //初始化等待条
                waitDialog = new WaitDialog(this);
                setContentView(getLayoutID());
                ButterKnife.bind(context);
                //绑定adapter
                bindAdapter();
                //初始化数据
                initData();
                //设置监听器
                setListener();
                //执行网络请求
                netWork();
            }
        }

    }

    /**初始化退出广播接收者**/
    private void setExitBroadcastReceiver() {
        exitProadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every private screen finishes on this broadcast, so one send closes them all.
                finish();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talrorel.water.exit");
        registerReceiver(exitProadcastReceiver,intentFilter);
    }


    /**
     * 设置布局的ID
     **/
    protected abstract int getLayoutID();

    /**
     * 初始化数据
     **/
    protected abstract void initData();

    /**
     * 给adapter绑定数据
     **/
    protected void bindAdapter() {
    }

    /**
     * 设置监听器
     **/
    protected abstract void setListener();

    /**
     * 执行网络请求
     **/
    protected void netWork() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //当Activity销毁时，停止请求网络
        NetWorkUtils.stopRequest(this);
        // This must match the registration condition in onCreate, so isShare has to return the
        // same value for the activity's whole life.
        if(!isShare()){
            unregisterReceiver(exitProadcastReceiver);
        }
    }


    /**是否是公开页面(无需登录)**/
    protected boolean isShare(){
        // Public pages override this to return true, which skips the login check and the exit
        // receiver.
        return false;
    }

    public void showWaitDialog(){
        // waitDialog exists only once onCreate has passed the login check.
        waitDialog.show();
    }
    public void dismissWaitDialog(){
        waitDialog.dismiss();
    }
    protected void toast(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show() ;
    }
}
