/*
 * Shows one-button message dialogs in the selectorDialog style. Each public method inflates a
 * layout, fills its text views and makes the confirm view dismiss the dialog. It then shows the
 * dialog and only afterwards resizes the window through setDialogSize, using screen sizes from
 * ScreenControl. simpleDialog and getCodeDialog share dialog_layout at 90% of the width and 32% of
 * the height. agreementDialog uses dialog_agree_layout at 78% of the height.
 */
package com.talrorel.water.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrorel.water.R;

public class DialogUtils {
    //普通提示弹窗
    public static void simpleDialog(Activity context, String right, String horCenter, String center) {
        final Dialog builder = new Dialog(context, R.style.selectorDialog);
        // Must run before setContentView; Android rejects window features requested after content
        // is added.
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
        TextView dialogText = (TextView) view.findViewById(R.id.dialog_text);
        TextView dialogSure = (TextView) view.findViewById(R.id.dialog_sure);
        TextView dialogHorCenter = (TextView) view.findViewById(R.id.dialog_horcenter_text);
        TextView dialogCenter = (TextView) view.findViewById(R.id.dialog_center_text);
        builder.setContentView(view);
        // An empty or null argument keeps the text the layout already defines. getCodeDialog, by
        // contrast, sets its arguments unconditionally.
        if (!TextUtils.isEmpty(right)) {
            dialogText.setText(right);
        }
        if (!TextUtils.isEmpty(horCenter)) {
            dialogHorCenter.setText(horCenter);
        }
        if (!TextUtils.isEmpty(center)) {
            dialogCenter.setText(center);
        }
        dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        // The window is resized only after show(); setDialogSize then overwrites whatever width
        // and height it had.
        builder.show();

        //设置大小
        ScreenControl screenControl = new ScreenControl(context);
        // The casts truncate: a 1080 by 1920 screen gives 972 by 614 (from 614.4).
        int width = (int) (screenControl.getScreenWide() * 0.9);
        int height = (int) (screenControl.getScreenHigh() * 0.32);
        setDialogSize(builder, width, height);
    }

    //获取验证具体弹窗
    public static void getCodeDialog(Context context, String title, String msg) {
        final Dialog builder = new Dialog(context, R.style.selectorDialog);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);

        TextView dialogHorCenter = (TextView) view.findViewById(R.id.dialog_horcenter_text);
        TextView dialogSure = (TextView) view.findViewById(R.id.dialog_sure);
        TextView dialogCenter = (TextView) view.findViewById(R.id.dialog_center_text);

        // The title goes to the horizontally centred view and the message to the centre view; a
        // null argument shows as empty text.
        dialogHorCenter.setText(title);
        dialogCenter.setText(msg);
        builder.setContentView(view);
        dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();

        ScreenControl screenControl = new ScreenControl(context);
        int width = (int) (screenControl.getScreenWide() * 0.9);
        int height = (int) (screenControl.getScreenHigh() * 0.32);

        setDialogSize(builder, width, height);
    }

    //设置Dialog具体大小
    private static void setDialogSize(Dialog dialog, int width, int height) {
        // Reads the window's current attributes, so only width and height change when they are
        // written back.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width;
        params.height = height;
        dialog.getWindow().setAttributes(params);
    }

    //设置免费协议
    public static void agreementDialog(Context context, String horCenter, String agreement) {
        final Dialog builder = new Dialog(context, R.style.selectorDialog);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agree_layout, null);

        TextView dialogSure = (TextView) view.findViewById(R.id.dialog_sure);
        TextView dialogHorCenter = (TextView) view.findViewById(R.id.dialog_horcenter_text);
        TextView dialogCenter = (TextView) view.findViewById(R.id.dialog_center_text);

        dialogHorCenter.setText(horCenter);
        dialogCenter.setText(agreement);

        builder.setContentView(view);
        dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();

        ScreenControl screenControl = new ScreenControl(context);
        int width = (int) (screenControl.getScreenWide() * 0.9);
        // Taller than the other two dialogs: a 1920-pixel-high screen gives 1497.
        int height = (int) (screenControl.getScreenHigh() * 0.78);

        setDialogSize(builder, width, height);
    }
}
