// Stand-in for FancyCoverFlow: a plain Gallery that keeps the cover-flow settings.
package com.dalong.francyconverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The setters only store their values, so, unlike the library, no item is scaled, rotated or
 * desaturated, and it draws as a plain Gallery.
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {
    private float unselectedSaturation;
    private float unselectedScale;
    private int maxRotation;
    private float scaleDownGravity;
    private int actionDistance;

    public FancyCoverFlow(Context context) {
        super(context);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnselectedSaturation(float unselectedSaturation) {
        this.unselectedSaturation = unselectedSaturation;
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
    }

    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
    }

    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int w, int h) {
            super(w, h);
        }
    }
}
