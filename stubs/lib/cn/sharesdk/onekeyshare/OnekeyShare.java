// Stand-in for ShareSDK OnekeyShare: keeps the share data; show() toasts it and reports completion.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
    private String title;
    private String text;
    private Bitmap imageData;
    private String imagePath;
    private String imageUrl;
    private String url;
    private String titleUrl;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * Opens no share menu. It toasts the title and url, then calls onComplete at once with an
     * empty result, and the text and image settings are never used.
     */
    public void show(Context context) {
        Toast.makeText(context, "分享：" + title + " " + (url != null ? url : ""), Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.onComplete(new Platform(), Platform.ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
