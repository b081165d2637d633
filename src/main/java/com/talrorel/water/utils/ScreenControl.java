/*
 * Gets the DisplayMetrics from the context's resources once, in the constructor, and answers
 * screen width and height in pixels from that object.
 */
package com.talrorel.water.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenControl {
    private DisplayMetrics metrics;

    public ScreenControl(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public int getScreenWide() {
        return metrics.widthPixels;
    }

    public int getScreenHigh() {
        return metrics.heightPixels;
    }
}
