/*
 * Builds a payment-method chooser popup from the pop_play layout. The caller gets a PopupWindow
 * from CreatGenderPopupwindow, registers an OnPayWayListener and shows it. Tapping one of the two
 * option rows marks that row's check image, stores a code in the shared typ field and enables the
 * confirm text. Clicking the confirm text passes that code to the listener. However the popup is
 * closed, the host activity window's alpha goes back to 1.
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
import android.widget.Toast;

import com.talrorel.water.R;

public class PayWayPopupwindowView {
    /**
     * Host activity, used for inflation and toasts, and as the owner of the window whose alpha
     * dismiss resets.
     */
    private Activity context;
    /**
     * Selected pay code: 0 until a row is tapped, then 2 for the weixin_ll row or 1 for the zfb_ll
     * row. It lives on this object, so a later popup built by the same instance starts with the
     * previous choice.
     */
    private int typ = 0;
    private OnPayWayListener onPayWayListener;


    public PayWayPopupwindowView(Activity context) {
        this.context = context;
    }

    /**
     * 创建支付方式的弹出框，关闭时恢复窗口透明度
     */
    public PopupWindow CreatGenderPopupwindow(double allmoney) {
        // dismiss is overridden so that every close path, including the back text, sets the window
        // fully opaque again and undoes any dimming a caller applied before showing the popup.
        PopupWindow popupWindow = new PopupWindow(context) {
            @Override
            public void dismiss() {
                super.dismiss();
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        };
        popupWindow.setContentView(buildView(popupWindow,allmoney));
        // Full screen width, height sized to the content.
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A fully transparent background, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        return popupWindow;
    }

    public void setOnPayWayListener(OnPayWayListener onPayWayListener) {
        this.onPayWayListener = onPayWayListener;
    }

    /*
    * 构建弹出框内容
    * */
    private View buildView(final PopupWindow popupWindow, double allmoney) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_play, null);
        TextView playBack = (TextView) view.findViewById(R.id.play_back);
        LinearLayout linearLayout_weixin = (LinearLayout) view.findViewById(R.id.weixin_ll);
        LinearLayout linearLayout_zhifubao = (LinearLayout) view.findViewById(R.id.zfb_ll);
        TextView all_money_tv = (TextView) view.findViewById(R.id.all_money);
        // Shows a currency sign followed by the double's default string form, so 12 appears as
        // 12.0 and 12.5 as 12.5 after the sign.
        all_money_tv.setText("\uffe5"+allmoney);
        final TextView go_play = (TextView) view.findViewById(R.id.go_play);
        // Stays disabled until an option row is tapped, so the typ == 0 branch in its click
        // handler only runs if the text is enabled some other way.
        go_play.setEnabled(false);
        final ImageView weixin_im = (ImageView) view.findViewById(R.id.iv_weixin);
        final ImageView zhifubao_im = (ImageView) view.findViewById(R.id.iv_zfb);
        /*
        * 返回的监听
        * */
        playBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        /*
        * 微信支付方式监听
        * */
        linearLayout_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks this row's image, unchecks the other one and records code 2, so only one
                // option ever appears selected.
                weixin_im.setBackgroundResource(R.mipmap.check_y);
                zhifubao_im.setBackgroundResource(R.mipmap.check_n);
                typ = 2;
                go_play.setEnabled(true);
            }
        });
        /*
        * 支付宝的监听
        * */
        linearLayout_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weixin_im.setBackgroundResource(R.mipmap.check_n);
                zhifubao_im.setBackgroundResource(R.mipmap.check_y);
                typ = 1;
                go_play.setEnabled(true);
            }
        });

        go_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typ == 0) {
                    Toast.makeText(context, "请选择支付类型", Toast.LENGTH_SHORT).show();
                } else {
                    // The listener receives 1 or 2. The popup is not dismissed here, so closing it
                    // is up to the listener.
                    onPayWayListener.back(typ);
                }
            }
        });
        return view;
    }

    /*
    * 接口回调
    * */
    public interface OnPayWayListener {
        void back(int i);
    }
}
