/*
 * Builds a ShareSDK one-key share dialog from a title, text, URLs and optional images, and reports
 * successful shares to an optional callback on the UI thread.
 */
package com.talrorel.water.control;

import android.app.Activity;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.HashMap;

public class ShareControl {
    private Activity activity;
    /**
     * Read when a share completes, not when the dialog is built, so it may be set after
     * getOnekeyShare.
     */
    private shareonCompleteBack back;

    public ShareControl(Activity activity) {
        this.activity = activity;
    }

    public void setBack(shareonCompleteBack back) {
        this.back = back;
    }

    public OnekeyShare getOnekeyShare(String title, String text, Bitmap image, String url, String imagePath, String imageUrl, String titleUrl) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setTitleUrl(titleUrl);
        oks.setText(text);
        // Each of the three image sources is set only when non-null; title, title URL, text and
        // URL are set as given.
        if (image != null) {
            oks.setImageData(image);
        }
        if (imagePath != null) {
            oks.setImagePath(imagePath);
        }
        if (imageUrl != null) {
            oks.setImageUrl(imageUrl);
        }
        oks.setUrl(url);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                if (back != null) {
                    // Moves the callback onto the UI thread, whatever thread delivers the result.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            back.onComplete();
                        }
                    });
                }
            }

            // Errors and cancels are ignored, so back hears only of completions.
            @Override
            public void onError(Platform platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        return oks;
    }

    public interface shareonCompleteBack {
        void onComplete();
    }
}
