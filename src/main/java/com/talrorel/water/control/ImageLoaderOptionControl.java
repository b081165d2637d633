/*
 * Supplies Universal Image Loader display options for list items, banners and addresses, which
 * differ only in their placeholder image.
 */
package com.talrorel.water.control;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.talrorel.water.R;

public class ImageLoaderOptionControl {

    /**
     * One placeholder covers loading, empty URI and failure. Images are cached in memory and on
     * disk and decoded as RGB_565, two bytes per pixel instead of four. A new options object is
     * built on every call.
     */
    private DisplayImageOptions build(int placeholder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public DisplayImageOptions getItemDisplayImageOptions() {
        return build(R.mipmap.defalut_img);
    }

    public DisplayImageOptions getBannerDisplayImageOptions() {
        return build(R.mipmap.default_banner);
    }

    public DisplayImageOptions getAddressDisplayImageOptions() {
        return build(R.mipmap.defalut_img);
    }
}
