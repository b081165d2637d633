/*
 * Lists the entries passed to the constructor in a ListView inside a popup one third of the screen
 * wide. Each row shows the entry's car type name. Tapping a row sends that entry's id and name to
 * CarTypeBeanBack when it is set. The popup does not close on selection, so the caller must
 * dismiss it. Dismissing restores the host window to full opacity.
 */
package com.talrorel.water.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrorel.water.model.returnbean.CarTypeBean;
import com.talrorel.water.utils.ScreenControl;

import java.util.List;

public class CarTypePopupwindowView {
    private Activity context;
    /**
     * Kept by reference and read on each adapter call; a null list makes getCount throw.
     */
    private List<CarTypeBean.ResultEntity> list;
    private CarTypeBeanBack carTypeBeanBack;

    public CarTypePopupwindowView(Activity mContext, List<CarTypeBean.ResultEntity> dates, CarTypeBeanBack back) {
        list = dates;
        context = mContext;
        carTypeBeanBack = back;
    }

    public PopupWindow CreatCarTypePopupwindow() {
        // The dismiss override resets the activity window's alpha to 1 on every close.
        PopupWindow popupWindow = new PopupWindow(context) {
            @Override
            public void dismiss() {
                super.dismiss();
                WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
                layoutParams.alpha = 1f;
                context.getWindow().setAttributes(layoutParams);
            }
        };
        ListView listView = new ListView(context);
        listView.setAdapter(new ShopingCarTypeAdapter());
        popupWindow.setContentView(listView);
        // One third of the screen width in pixels, so 1080 gives 360.
        popupWindow.setWidth(new ScreenControl(context).getScreenWide() / 3);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Fully transparent background; only the list rows are drawn.
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#00ffffff"));
        popupWindow.setBackgroundDrawable(cd);
        return popupWindow;
    }

    class ShopingCarTypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the id, since entries carry no numeric key here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row view is its own tag, so a recycled view is cast back and only its text and
            // listener are replaced.
            TextView textView = null;
            if (convertView == null) {
                textView = new TextView(context);
                convertView = textView;
                convertView.setTag(textView);
            } else {
                textView = (TextView) convertView.getTag();
            }
            final CarTypeBean.ResultEntity resultEntity = list.get(position);
            textView.setText(resultEntity.getCar_type());
            // The listener is attached to the TextView rather than the ListView and is rebuilt on
            // each bind. It captures this position's entry, so a recycled row reports the item it
            // currently shows.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback set, the tap is ignored.
                    if (carTypeBeanBack != null) {
                        carTypeBeanBack.back(resultEntity.getCar_type_id(), resultEntity.getCar_type());
                    }
                }
            });
            return convertView;
        }
    }

    public interface CarTypeBeanBack {
        void back(String id, String name);
    }
}
