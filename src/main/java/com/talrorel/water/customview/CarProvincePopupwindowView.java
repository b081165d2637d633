/*
 * Shows 33 one-character region abbreviations in an eight-column grid inside a popup as wide as
 * the screen. Tapping a cell passes that character to the CarProvinceBeanBack given to the
 * constructor and then closes the popup. Calling showAtLocation dims the host window to 0.7 alpha,
 * and dismiss restores it to 1. Showing the popup any other way skips the dimming.
 */
package com.talrorel.water.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.talrorel.water.R;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.ScreenControl;

public class CarProvincePopupwindowView {
    private Activity context;
    /**
     * Array order is adapter position order, and onItemClick indexes this array by position, so
     * the adapter must be built from this same array.
     */
    private String carProvincestr[] = new String[]{"京", "津", "沪", "渝", "冀", "豫", "鄂", "湘", "苏", "赣", "辽", "吉", "黑", "陕", "晋",
            "鲁", "川", "青", "皖", "琼", "粤", "黔", "浙", "闽", "甘", "云", "藏", "宁", "桂", "新", "蒙", "港", "澳"};
    /**
     * Invoked without a null check, so the constructor must receive a non-null callback.
     */
    private CarProvinceBeanBack carProvinceBeanBack;

    public CarProvincePopupwindowView(Activity mContext, CarProvinceBeanBack cb) {
        context = mContext;
        carProvinceBeanBack=cb;
    }

    public PopupWindow CreatCarProvincePopupwindow() {

        // Declared final so the item click listener below can dismiss it.
        final PopupWindow popupWindow = new PopupWindow(context) {
            @Override
            public void dismiss() {
                super.dismiss();
                WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
                layoutParams.alpha = 1f;
                context.getWindow().setAttributes(layoutParams);
            }

            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                super.showAtLocation(parent, gravity, x, y);
                WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
                layoutParams.alpha = 0.7f;
                context.getWindow().setAttributes(layoutParams);
            }
        };
        ScreenControl screenControl = new ScreenControl(context);
        GridView gridView = new GridView(context);

        // Sets 12 dp of padding on every side, converted to pixels by AppUtils.dp2px.
        int with = AppUtils.dp2px(context,12);
        gridView.setPadding(with,with,with,with);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setNumColumns(8);
        // Integer division over eight columns: a 1080 px screen gives (1080 - 70) / 8 = 126 px,
        // and the 33 items fill four full rows plus a fifth row holding one cell.
        int columnWidth = (screenControl.getScreenWide() - 70) / 8;
        gridView.setColumnWidth(columnWidth);
        gridView.setVerticalSpacing(8);
        // ArrayAdapter's three-argument constructor expects item_car_provincestr's root to be a
        // TextView, which it fills with each string.
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.item_car_provincestr, carProvincestr);
        gridView.setAdapter(arrayAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // The callback runs before dismiss, so it fires while the host window is still
               // dimmed.
               carProvinceBeanBack.back(carProvincestr[position]);
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(gridView);
        // Uses the same screen width as the column calculation, so the grid spans the full
        // display.
        popupWindow.setWidth(screenControl.getScreenWide());
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Opaque light-grey background, unlike the transparent backgrounds of the other popups.
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#F2F2F2"));
        popupWindow.setBackgroundDrawable(cd);

        return popupWindow;
    }

    public interface CarProvinceBeanBack {
        void back(String bean);
    }
}
