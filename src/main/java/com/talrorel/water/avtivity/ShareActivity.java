/*
 * Shows a QR code for a share link and opens a share panel for the same link. initData builds the
 * link, appending the logged-in user's id when the stored login flag is set, and renders it into
 * the QR image. The share button's listener passes that same link, together with the app logo
 * bitmap, to the share dialog. The back text finishes the activity.
 */
package com.talrorel.water.avtivity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.control.ShareControl;
import com.talrorel.water.utils.QRUtils;
import com.talrorel.water.utils.SharePreferenceUtils;

public class ShareActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.qr_image)
    ImageView qrImage;
    @Bind(R.id.go_share)
    ImageView goShare;
    private String SHARE_URL = "http://www.share-site.example";

    @Override
    protected void initData() {

        titleText.setText("分享");
        titleText.setVisibility(View.VISIBLE);
        titleBack.setVisibility(View.VISIBLE);

        if (SharePreferenceUtils.getLoginStatus(this,"userinfo")) {
            // Appends uid as a query parameter, so user id 42 turns the base link into
            // base?uid=42; this needs the application to hold a user info object whenever the
            // login flag is true.
            SHARE_URL += "?uid=" + WaterApplication.getThis().getUserInfo().getUser_id();
        }

        new QRUtils().createQRImage(SHARE_URL, qrImage);
    }

    @Override
    protected void setListener() {

        goShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The completion callback is empty, so finishing a share leaves this screen as it
                // is.
                ShareControl shareUtil = new ShareControl(ShareActivity.this);
                shareUtil.setBack(new ShareControl.shareonCompleteBack() {
                    @Override
                    public void onComplete() {

                    }
                });
                // The logo drawable is cast to BitmapDrawable to get the Bitmap the share call
                // takes, and SHARE_URL fills both URL positions.
                OnekeyShare oks = shareUtil.getOnekeyShare("测试数据", "测试", ((BitmapDrawable)
                        getResources().getDrawable(R.mipmap.logo)).getBitmap(), SHARE_URL, null, null, SHARE_URL);
                oks.show(ShareActivity.this);
            }
        });

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_share;
    }

    @Override
    protected boolean isShare() {
        return true;
    }
}
