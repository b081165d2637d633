/*
 * Drives the settings screen: it shows the app version, the size of the image loader's disk cache
 * and a toggle for message push, and it opens the related screens. initData fills the views and
 * reads the push flag from the "userinfo" preferences. setListener writes the flag back to the
 * same preferences on each toggle change. onClick is reached from the bound click listeners and
 * either starts another activity, clears the disk cache and measures it again, or finishes.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrorel.water.R;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.SharePreferenceUtils;

import java.io.File;

/**
 * 设置页面
 *
 */
public class SetingActivity extends BaseActivity {
    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.about)
    RelativeLayout about;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.close_open_btn)
    ToggleButton mToggleButton;
    @Bind(R.id.versions_name)
    TextView versionsName;
    @Bind(R.id.wipe_cache_tv)
    TextView wipeCacheTv;

    @Override
    protected void initData() {

        titleText.setText("设置");
        titleText.setVisibility(View.VISIBLE);
        titleBack.setVisibility(View.VISIBLE);

        //拿到状态
        boolean messagePushStatus = SharePreferenceUtils.getMessagePushStatus(context, "userinfo");
        // Shows the stored push flag, read under the same preferences name that the toggle
        // listener writes to.
        mToggleButton.setChecked(messagePushStatus);

        versionsName.setText(AppUtils.getAppVersionName(this));

        wipeCacheTv.setText(getDiskCacheSize());
    }

    /**
     * Sums the byte lengths of the entries listed directly in the disk cache directory and formats
     * the total; nested directories are not walked.
     */
    private String getDiskCacheSize() {
        DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
        long size = 0;
        File cacheDir = diskCache.getDirectory();

        File cacheFiles[] = cacheDir.listFiles();
        int n = cacheFiles.length;
        for (int i = 0; i < n; i++) {
            size = size + (cacheFiles[i].length());
        }
        // Uses integer division and strict greater-than checks: 3,500,000 bytes gives 3M, exactly
        // 1,048,576 gives 1024K, 2,000 gives 1K and exactly 1,024 gives 1024B.
        return (size > 1024 * 1024) ? size / 1024 / 1024 + "M" : (size > 1024) ? size / 1024 + "K" :
                size + "B";
    }

    @Override
    protected void setListener() {
        // Writes true or false to match the new checked state, so the stored flag follows the
        // toggle.
        mToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharePreferenceUtils.saveMessagePushStatus(context, "userinfo", true);
                } else {
                    SharePreferenceUtils.saveMessagePushStatus(context, "userinfo", false);
                }
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_seting;
    }


    /**
     * The view binder gives each of these ids its own listener, and all of them call this method;
     * the switch on the view id picks the action.
     */
    @OnClick({R.id.change_password, R.id.user_msg, R.id.account_security, R.id.feedback, R.id
            .title_back, R.id.about, R.id.wipe_cache_partition})
    public void onClick(View view) {
        switch (view.getId()) {
            //修改密码
            case R.id.change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;

            //用户信息
            case R.id.user_msg:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;

            //账户安全
            case R.id.account_security:
                startActivity(new Intent(this, AccountSafetyActivity.class));
                break;

            case R.id.feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;

            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));
                break;

            case R.id.wipe_cache_partition:

                // The cache is cleared first and then measured again, so the label shows what
                // remains in the directory after clearing.
                ImageLoader.getInstance().clearDiskCache();
                wipeCacheTv.setText(getDiskCacheSize());
                break;

            //退出
            case R.id.title_back:
                this.finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected boolean isShare() {
        return true;
    }
}
