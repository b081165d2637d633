/*
 * A modal loading indicator for an activity: a Dialog, built on first use, that shows a looping
 * frame animation above "Loading..." text. show builds the dialog when needed and starts the
 * animation only if the dialog was not already showing. dismiss stops the animation and closes the
 * dialog when it is showing. The animation drawable is created inside getDialog, so it exists
 * whenever dialog is non-null.
 */
package com.talrorel.water.customview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrorel.water.R;

public class WaitDialog {

    private Dialog dialog;

    private Activity activity;

    /**
     * Eight frames of 140 ms each, so one loop takes 1120 ms; setOneShot(false) makes it repeat.
     */
    private AnimationDrawable animationDrawable;

    public WaitDialog(Activity activity){
        this.activity=activity;
    }

    public void show() {
        Dialog mDialog = getDialog();
        // The guard keeps repeated show calls from showing the dialog again or restarting the
        // animation.
        if (!mDialog.isShowing()) {
            mDialog.show();
            animationDrawable.start();
        }
    }

    private Dialog getDialog() {
        // Built once and reused by later show and dismiss calls.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout alphaIndeterminate = new LinearLayout(activity);// 整体布局
            alphaIndeterminate.setOrientation(LinearLayout.VERTICAL);

            TextView loadingtextView = new TextView(activity);
            loadingtextView.setText("Loading...");
            loadingtextView.setTextColor(activity.getResources().getColor(R.color.title_lan));
            // Text size is 10 dip.
            loadingtextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);

            ImageView imageView = new ImageView(activity);
            animationDrawable = new AnimationDrawable();
            animationDrawable.setOneShot(false);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.one), 140);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.two), 140);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.three), 140);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.four), 140);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.five), 140);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.six), 140);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.seven), 140);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.eight), 140);
            // CENTER draws each frame at its intrinsic size without scaling.
            imageView.setScaleType(ScaleType.CENTER);
            imageView.setImageDrawable(animationDrawable);

            alphaIndeterminate.addView(imageView);
            alphaIndeterminate.addView(loadingtextView);
            dialog.setContentView(alphaIndeterminate);
        }

        return dialog;
    }


    public void dismiss() {
        // Does nothing before the first show or when the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            animationDrawable.stop();
            dialog.dismiss();
        }
    }
}
