/*
 * Base for screens that show a web page. A subclass hands its WebView to setWebView, which reads
 * the title and URL from the launching Intent's TITLE and URL extras, configures the view and
 * loads the page. A chrome client reports the page title to setActTitle and drives an optional
 * progress bar. Page scripts can call phone.loging() to clear the login flag, close every private
 * screen and open LoginActivity. The back key walks back through the WebView's history before
 * leaving.
 */
package com.talrorel.water.avtivity.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.talrorel.water.avtivity.LoginActivity;
import com.talrorel.water.utils.SharePreferenceUtils;

import java.util.Locale;

public abstract class WebViewActivity extends BaseActivity {
    /** 标题的key **/
    public static final String TITLE = "webviewtitle";
    /** url的key **/
    public static final String URL = "webviewurl";

    /** 进度条 **/
    private ProgressBar webviewProgressbar;
    /** webview **/
    private WebView webView;

    /** 设置webview的进度条 **/
    public void setWebviewProgressbar(ProgressBar webviewProgressbar) {
        this.webviewProgressbar = webviewProgressbar;
    }

    protected void setWebView(WebView webView){
        // onKeyDown navigates through this stored view, so it should be set during setup. Either
        // extra may be absent, giving null.
        this.webView = webView;
        //初始化webview
        Intent intent = getIntent();
        //获取标题
        String Uititle = intent.getStringExtra(TITLE);
        //获取url
        String url = intent.getStringExtra(URL);
        System.out.println("=====aaa"+Uititle+url);
        setWebViewSettings(webView,Uititle,url);
    }

    /**
     * 设置webview配置
     **/
    private void setWebViewSettings(WebView webview, final String Uititle,String url) {
        // 开启js
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        // 缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        // 使用宽视口
        webSettings.setUseWideViewPort(true);
        // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        //支持内容重新布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setAllowFileAccess(false);
        // Page scripts see this object as "phone". Only methods marked @JavascriptInterface, here
        // loging, can be called from them.
        webview.addJavascriptInterface(new JavaScriptObj(), "phone");
        // 使用localStorage则必须打开
        webSettings.setDomStorageEnabled(true);
        // 监听标题,进度条
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title passed in the Intent wins. With a null or empty extra, the page's own
                // title is shown.
                if (TextUtils.isEmpty(Uititle)) {
                    setActTitle(title);
                } else {
                    setActTitle(Uititle);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress from 1 to 99 shows the bar. 0 or 100 hides it, e.g. 45 shows the bar at
                // 45 and 100 hides it.
                if (newProgress > 0 && newProgress < 100) {
                    if (webviewProgressbar != null) {
                        webviewProgressbar.setVisibility(View.VISIBLE);
                        webviewProgressbar.setProgress(newProgress);
                    }
                } else {
                    if (webviewProgressbar != null) {
                        webviewProgressbar.setVisibility(View.GONE);
                    }
                }
            }
        });
        // 在当前webview中打开链接
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels default handling for every link. http/https links reload
                // in this same view, and any other scheme, such as tel:, is dropped.
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        //判断url，加载
        if(!isWebUrl(url)){
            url = "http://"+url;
        }
        // 加载网址
        webview.loadUrl(url);
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase(Locale.US);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    public class JavaScriptObj {
        @JavascriptInterface
        public void loging(){
            //设置未登录状态
            SharePreferenceUtils.saveLoginStatus(WebViewActivity.this,"userinfo",false);
            // The flag is cleared first, so any private screen opened after this point redirects
            // to login.
            sendBroadcast(new Intent("com.talrorel.water.exit"));
            startActivity(new Intent(context, LoginActivity.class));
            WebViewActivity.this.finish();
        }
    }

    /**
     * 设置标题
     **/
    protected abstract void setActTitle(String title);

    //返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is no history, default back handling finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
