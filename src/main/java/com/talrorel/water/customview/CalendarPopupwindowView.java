/*
 * Builds a full-width popup around a CalendarView date picker. The caller supplies the maximum
 * number of picks, a result callback, the blocked dates, an end date and optionally a cycle value.
 * The method adds further blocked dates to that list, configures the view and wraps it in the
 * popup. A listener registered through setOnOrderDateListener is read only once, while the popup
 * is being built, so it must be set before CreatCalendarPopupwindow is called to have any effect.
 * Dismissing the popup always restores the host window to full opacity.
 */
package com.talrorel.water.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.velmerex.watercalendarlibrary.CalendarBean;
import com.velmerex.watercalendarlibrary.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarPopupwindowView {
    private Activity context;
    /**
     * Optional order-date callback; it stays null unless setOnOrderDateListener is called.
     */
    private OnOrderDateListener mListener = null;

    public CalendarPopupwindowView(Activity mContext) {
        context = mContext;
    }

    /**
     * Convenience overload that forwards every argument and passes 1 as the cycle.
     */
    public PopupWindow CreatCalendarPopupwindow(int mDataNumber, CalendarView.CalendarViewBack mCalendarViewBack, List<CalendarBean> dates, CalendarBean endtime) {

        return CreatCalendarPopupwindow( mDataNumber, mCalendarViewBack, dates,  endtime, 1);
    }

    /**
     * @param mDataNumber        最多选择几个
     * @param mCalendarViewBack  选择结果回调
     * @param dates              不可以选择的数组
     * @param endtime            截止日期
     * @param cycle              传给 CalendarView.createView
     * @return 日历弹窗
     */
    public PopupWindow CreatCalendarPopupwindow(int mDataNumber, CalendarView.CalendarViewBack mCalendarViewBack, List<CalendarBean> dates, CalendarBean endtime, int cycle) {
        // Overriding dismiss means every close path, whether an outside tap, the back key or an
        // explicit call, resets the activity window's alpha to 1, undoing any dimming applied
        // while the popup was shown.
        PopupWindow popupWindow = new PopupWindow(context) {
            @Override
            public void dismiss() {
                super.dismiss();
                WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
                layoutParams.alpha = 1f;
                context.getWindow().setAttributes(layoutParams);
            }
        };
        CalendarView cal_month_picker = new CalendarView(context);
       Calendar  mCalendar=  Calendar.getInstance();
        // A null list is replaced so that addAll below cannot throw; a non-null list is changed in
        // place, so the caller's list still holds the added entries after this returns.
        if (dates==null){
            dates = new ArrayList<>();
        }
        dates.addAll(getHolidaysAndFestivals());
        // 22点以后当天不可选
        if (mCalendar.get(Calendar.HOUR_OF_DAY) >= 22) {
            dates.add(new CalendarBean(mCalendar.getTimeInMillis()));
        }
        cal_month_picker.setUnableSelects(dates);
        cal_month_picker.setEndtime(endtime);
        cal_month_picker.setDataNumber(mDataNumber);
        cal_month_picker.createView(mCalendarViewBack,cycle);
        popupWindow.setContentView(cal_month_picker);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Fully transparent background, so only the calendar view itself is visible.
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#00ffffff"));
        popupWindow.setBackgroundDrawable(cd);
        // Runs during creation, not on a later tap: a null selection or one with at most one entry
        // shows the toast "Please select an appointment date", and two or more entries are passed
        // to the listener.
        if (mListener != null) {
            List<CalendarBean> selects = cal_month_picker.getSelects();
            if (selects == null || selects.size() <= 1) {
                Toast.makeText(context, "请选择预约日期", Toast.LENGTH_SHORT).show();
            } else {
                mListener.getOrderDate(selects);
            }
        }
        return popupWindow;
    }

    public void setOnOrderDateListener(OnOrderDateListener listener) {
        mListener = listener;
    }

    public interface OnOrderDateListener {
        void getOrderDate(List<CalendarBean> orderDates);
    }

    /**
     * Returns a new list on every call; whatever it holds is appended to the blocked dates.
     */
    private List<CalendarBean> getHolidaysAndFestivals() {
        List<CalendarBean> list = new ArrayList<>();
        return list;
    }
}
