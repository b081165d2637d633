/*
 * Opens one article in a WebView, with the intent deciding which kind of article is shown. A type
 * of 1 fetches a knowledge article by love_car_id, and any other type fetches a bulletin by
 * bulletin_id. Each response's content is URL-decoded and wrapped in a small HTML page whose style
 * limits image width. Failures are reported through NetWorkUtils.cacheMiss, server warnings and
 * empty results through toasts.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.model.CarKnowledgeBean;
import com.talrorel.water.model.returnbean.FastNewsBean;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ToastUtils;

import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONObject;

public class NewsKnowledgeDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.news_detail)
    WebView newsDetail;


    @Override
    protected void initData() {
        titleBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing type extra counts as 1, so the knowledge request is the default.
            int type = intent.getIntExtra("type", 1);
            String s = intent.getStringExtra("title");
            titleText.setText(s);
            // The WebView is configured before either request starts, so settings are in place
            // when content arrives.
            setWebView();
            String url;
            if (type == 1) {
                String id = intent.getStringExtra("love_car_id");
                url = "http://www.water.example/new/water/index.php/Home/Article/getUpdateLoveCarContent";
                requestKonwledge(url, id);
            } else {
                String id = intent.getStringExtra("bulletin_id");
                url = "http://www.water.example/new/water/index.php/Home/Article/getUpdateBulletinContent";
                requestNews(url, id);
            }
        }
    }

    /**
     * Posts only bulletin_id. A null id, from an absent extra, is still put in the map as null.
     */
    private void requestNews(String url, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bulletin_id", id);
        NetWorkUtils.requestPHP(context, map, url, new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                NetWorkUtils.cacheMiss(context, id);
            }

            @Override
            public void onWarn(String msg) {
                ToastUtils.setToastMsg(context, msg);
            }

            @Override
            public void onResponse(JSONObject t) {
                // optJSONObject gives null when result is missing or is not an object, which shows
                // the no-data toast instead of loading anything.
                JSONObject result = t.optJSONObject("result");
                if (result == null) {
                    ToastUtils.setToastMsg(context, "没有数据");
                } else {
                    FastNewsBean bean = JSONUtils.getBean(result, FastNewsBean.class);
                    String s;
                    try {
                        // getContent holds URL-encoded HTML. A null content or bad encoding throws
                        // inside the try and ends in the same no-data toast.
                        s = URLDecoder.decode(bean.getContent(), "UTF-8");
                        System.out.println("decode" + s);
                        // With a null base URL, relative links and images in the content have no
                        // base to resolve against. The style caps images at 96% width with height
                        // auto, so wide pictures fit the screen.
                        newsDetail.loadDataWithBaseURL(null, "<html><style> img {max-width: 96%;height: auto;}\n" +
                                "</style> <body>" + s + "</body></html>", "text/html",
                                "UTF-8", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println("decode" );
                        ToastUtils.setToastMsg(context, "没有数据");
                    }

                }
            }
        });
    }

    /**
     * Mirrors requestNews but posts love_car_id and parses a CarKnowledgeBean. Its catch only
     * shows the toast, without printing the stack trace.
     */
    private void requestKonwledge(String url, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("love_car_id", id);
        NetWorkUtils.requestPHP(context, map, url, new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                NetWorkUtils.cacheMiss(context, id);
            }

            @Override
            public void onWarn(String msg) {
                ToastUtils.setToastMsg(context, msg);
            }

            @Override
            public void onResponse(JSONObject t) {
                JSONObject result = t.optJSONObject("result");
                if (result == null) {
                    ToastUtils.setToastMsg(context, "没有数据");
                } else {
                    CarKnowledgeBean bean = JSONUtils.getBean(result, CarKnowledgeBean.class);
                    String s;
                    try {
                        s = URLDecoder.decode(bean.getContent(), "UTF-8");
                        System.out.println("decode" + s);
                        newsDetail.loadDataWithBaseURL(null, "<html><style> img {max-width: 96%;height: auto;}\n" +
                                "</style> <body>" + s + "</body></html>", "text/html",
                                "UTF-8", null);
                    } catch (Exception e) {
                        // Reached when decoding or loading fails.
                        ToastUtils.setToastMsg(context, "没有数据");
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {
        titleBack.setOnClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_fast_news_detail;
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        switch (i) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected boolean isShare() {
        return true;
    }

    /**
     * Turns off the scroll bar and all zoom controls, enables JavaScript and DOM storage, and sets
     * the default font size to 13. Any exception is caught and ignored, so initData carries on to
     * the request.
     */
    private void setWebView() {
        try {
            // 滚动条
            newsDetail.setVerticalScrollBarEnabled(false);
            // WEBVIEW配置
            WebSettings webSettings = newsDetail.getSettings();
            // 进行WEBVIEW配置，允许javascript脚本调用
            webSettings.setJavaScriptEnabled(true);

            // 设置缺省字体大小
            webSettings.setDefaultFontSize(13);
            webSettings.setDisplayZoomControls(false);
            webSettings.setSupportZoom(false);// 把支持缩放功能disable
            webSettings.setBuiltInZoomControls(false);
            //开启 DOM storage API 功能
            webSettings.setDomStorageEnabled(true);
        } catch (Exception e) {
        }

    }
}
