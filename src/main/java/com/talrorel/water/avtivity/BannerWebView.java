/*
 * Shows a banner link page in a web view with a title bar and back button. It hands the bound
 * progress bar and web view to WebViewActivity in initData. It writes titles it receives into the
 * header and returns true from isShare.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.base.WebViewActivity;

/**
 * 广告轮播的网页
 */
public class BannerWebView extends WebViewActivity {
    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.webview_progressbar)
    ProgressBar webviewProgressbar;
    @Bind(R.id.webview)
    WebView webview;

    @Override
    protected void setActTitle(String title) {
        // Writes whatever title text is passed in straight into the header view.
        titleText.setText(title);
    }

    @Override
    protected void initData() {
        // The progress bar and web view bound from the layout are handed to the base class in this
        // order.
        setWebviewProgressbar(webviewProgressbar);
        setWebView(webview);
        titleBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected boolean isShare() {
        return true;
    }
}
