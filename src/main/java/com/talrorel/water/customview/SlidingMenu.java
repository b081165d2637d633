/*
 * Horizontal scroll view used as a sliding panel. It forces the first child of its inner wrapper
 * to its own width, and when a drag ends it snaps to either end of its scroll range.
 */
package com.talrorel.water.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

public class SlidingMenu extends HorizontalScrollView {

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width > 0 && getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup wrapper = (ViewGroup) getChildAt(0);
            if (wrapper.getChildCount() > 0) {
                // Set before super.onMeasure so the new width takes effect in this pass.
                wrapper.getChildAt(0).getLayoutParams().width = width;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // This is the scroll range. Example: 1800 px of content in a 1080 px view gives 720;
            // releasing at scrollX 400 (past 360) snaps to 720, and releasing at 300 snaps back to
            // 0.
            int menu = getChildAt(0).getWidth() - getWidth();
            smoothScrollTo(getScrollX() > menu / 2 ? menu : 0, 0);
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void closeMenu() {
        // Jumps to the start without animation.
        scrollTo(0, 0);
    }
}
