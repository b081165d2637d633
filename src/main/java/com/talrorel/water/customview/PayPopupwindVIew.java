/*
 * Inflates popupwindow_play into a full-width, transparent-backed popup and wires up its controls.
 * buildView fills the @Bind fields through ButterKnife before attaching listeners. The back text,
 * both payment images and the submit text each only dismiss the popup, and the amount text gets no
 * handler. Dismissing always resets the host window's alpha to 1.
 */
package com.talrorel.water.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrorel.water.R;

public class PayPopupwindVIew {
    private Activity context;

    public PayPopupwindVIew(Activity mContext) {
        context = mContext;
    }

    public PopupWindow CreatPayPopupwindVIew() {
        // Every close path restores the activity window to full opacity.
        PopupWindow popupWindow = new PopupWindow(context) {
            @Override
            public void dismiss() {
                super.dismiss();
                WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
                layoutParams.alpha = 1f;
                context.getWindow().setAttributes(layoutParams);
            }
        };
        // The popup is created first so that buildView's handlers can close it.
        popupWindow.setContentView(buildView(popupWindow));
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#00ffffff"));
        popupWindow.setBackgroundDrawable(cd);
        return popupWindow;
    }

    private View buildView(final PopupWindow popupWindow) {
        // With a null root, the layout_ attributes on the XML root are not applied; the popup's
        // own width and height settings decide the size.
        View view =  LayoutInflater.from(context).inflate(R.layout.popupwindow_play, null);
        // Must run before the listener setup below, because every @Bind field is null until the
        // generated binder assigns it.
        ButterKnife.bind(this, view);
        playBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             popupWindow.dismiss();
            }
        });
        playWeixinImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        playAlipayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        playSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

       return view ;
    }

    /**
     * The fields are package-private rather than private so the generated binder in this package
     * can assign them.
     */
    @Bind(R.id.play_back)
    TextView playBack;
    @Bind(R.id.play_weixin_image)
    ImageView playWeixinImage;
    @Bind(R.id.play_alipay_image)
    ImageView playAlipayImage;
    @Bind(R.id.paly_money)
    TextView palyMoney;
    @Bind(R.id.play_submit)
    TextView playSubmit;
}
