/*
 * A LinearLayout that, once createView is called, inflates a month grid with previous and next
 * arrows, a year/month title and confirm and cancel buttons, and lets the user pick up to
 * dataNumber dates. Each arrow moves the calendar cursor by one month, and updata then rebuilds
 * the cells list in place, padding it with nulls to whole weeks and restoring each date's select
 * flag from selects. Grid clicks toggle a date in selects, subject to the disabled list, the
 * week-6 rule, the count limit and the optional endtime window. The confirm button hands selects
 * to the CalendarViewBack.
 */
package com.velmerex.watercalendarlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarView extends LinearLayout implements View.OnClickListener{
    /**
     * Only used to seed calendar at construction.
     */
    private long currentTime = 0 ;
    /**
     * Cursor for the displayed month; after any arrow tap its day is 1.
     */
    private Calendar calendar;
    /**
     * Captured at construction and never advanced, so the lower bound checked against endtime is
     * the instant the view was built.
     */
    private Calendar today;
    private List<CalendarBean> selects; //选中数据
    private ArrayList<CalendarBean> cells; //gridview数据
    private CalendarAdapter adapter;
    /**
     * Cap on selects.size(); with the default of 1, a second date can only be picked after the
     * first is unselected.
     */
    private int dataNumber = 1; //数据可选择数量
    private CalendarViewBack mCalendarViewBack;
    private CalendarBean endtime; //使用期限
    private List<CalendarBean> unableSelects; //禁用使用的时间

    /**
     * createView hands the adapter whatever list is set at that moment, so call this first for
     * disabled dates to render greyed.
     */
    public void setUnableSelects(List<CalendarBean> unableSelects) {
        this.unableSelects = unableSelects;
    }

    public CalendarBean getEndtime() {
        return endtime;
    }

    public void setEndtime(CalendarBean endtime) {
        this.endtime = endtime;
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentTime = System.currentTimeMillis();
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        today = Calendar.getInstance();
    }

    public CalendarView(Context context) {
        super(context);
        currentTime = System.currentTimeMillis();
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        today = Calendar.getInstance();
    }

    public void setDataNumber(int dataNumber) {
        this.dataNumber = dataNumber;
    }

    /**
     * Returns the live list, not a copy; it is null until createView runs.
     */
    public List<CalendarBean> getSelects() {
        return selects;
    }

    public void createView(final CalendarViewBack mCalendarViewBack){
        createView(mCalendarViewBack,1);
    }

    public void createView(final CalendarViewBack mCalendarViewBack, int type){
        this.mCalendarViewBack = mCalendarViewBack;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.calendar, null);
        addView(view);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.calendar_ll);
        // A negative type hides the calendar_ll layout; the one-argument overload passes 1, which
        // keeps it visible.
        if (type < 0){
            ll.setVisibility(GONE);
        }
        ImageView leftImage = (ImageView) view.findViewById(R.id.left_image);
        TextView quit = (TextView) view.findViewById(R.id.quit);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        ImageView rightImage = (ImageView) view.findViewById(R.id.right_image);
        final TextView nianyue = (TextView) view.findViewById(R.id.nianyue);
        GridView gridView = (GridView) view.findViewById(R.id.gridview_calendar);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        nianyue.setText(year + "/" + (month + 1));
        quit.setOnClickListener(this);
        sure.setOnClickListener(this);
        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // MONTH is 0-based, so stepping back from January (0) gives -1, which wraps to
                // December (11) of the previous year. The day is set to 1, so a 31st cannot
                // overflow a shorter month.
                int month_data = calendar.get(Calendar.MONTH) - 1;
                if (month_data >= 0) {
                    calendar.set(calendar.get(Calendar.YEAR), month_data, 1);
                } else {
                    calendar.set(calendar.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 1);
                }
                // updata clears and refills the same cells list the adapter holds, so the adapter
                // shows the new month without being replaced.
                updata(nianyue, calendar, cells, adapter);
            }
        });
        rightImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping forward from December (11) gives 12, which wraps to January (0) of the
                // next year. The day is set to 1, so a 29th-31st cannot overflow a shorter month.
                int month = calendar.get(Calendar.MONTH) + 1;
                if (month <= 11) {
                    calendar.set(calendar.get(Calendar.YEAR), month, 1);
                } else {
                    calendar.set(calendar.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1);
                }
                updata(nianyue, calendar, cells, adapter);
            }
        });
        /***
         * 初始化GridView
         */
        selects = new ArrayList<>();
        cells = new ArrayList<>();
        adapter = new CalendarAdapter(getContext(), cells);
        adapter.setUnableSelects(unableSelects);
        updata(nianyue, calendar, cells, adapter);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                synchronized (parent){
                    System.out.println("=====>"+position);
                    CalendarBean item = cells.get(position);
                    // Padding cells, disabled dates and the greyed week-6 days are ignored.
                    if (item!=null && !isUnableSelect(item) && item.getWeek() != 6) {
                        if (item.isSelect()) {
                            item.setSelect(false);
                            // Iterating from the end keeps the indices still to visit valid after
                            // remove(i); matching by year, month and day drops every stored copy
                            // of this date.
                            for (int i = selects.size() - 1; i >= 0; i--){
                                CalendarBean calendarBean = selects.get(i);
                                if (calendarBean.getYear() == item.getYear() &&
                                        calendarBean.getMonth() == item.getMonth() &&
                                        calendarBean.getDay() == item.getDay()) {
                                    System.out.println("移除");
                                    selects.remove(i);
                                }
                            }
                            selects.remove(item);
                        } else if (selects.size() < dataNumber) {
                            if (today.get(Calendar.HOUR_OF_DAY) > 23 && item.getDay() == today.get(Calendar.DATE)){
                                Toast.makeText(getContext(), "当前不能预约今日的洗车服务", Toast.LENGTH_SHORT).show();
                                return;
                            }else {
                                if (endtime != null){
                                    // Both bounds are exclusive, so a date equal to endtime's
                                    // millisecond value is rejected with the toast.
                                    if(item.getMillisecond() < endtime.getMillisecond() && item.getMillisecond() > today.getTimeInMillis()){
                                        item.setSelect(true);
                                        // A new bean built from the millisecond value is stored,
                                        // so later changes to the cell's own select flag do not
                                        // touch it.
                                        selects.add(new CalendarBean(item.getMillisecond()));
                                    }else {
                                        Toast.makeText(getContext(), "预约时间已经超出使用期限", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    item.setSelect(true);
                                    selects.add(new CalendarBean(item.getMillisecond()));
                                }
                            }
                        }
                        // Redraws after any accepted tap, even one that changed nothing.
                        adapter.notifyDataSetChanged();
                    }else {
                        System.out.println("=====>走");
                    }
                }
            }
        });
    }

    /**
     * 更新月份日期数据显示
     */
    private void updata(TextView nianyue, Calendar calendar, ArrayList<CalendarBean> cells, CalendarAdapter adapter){
        Calendar calendar_data = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        calendar_data.set(year, month, 1);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so %7 maps Saturday to 0 and the
        // grid's first column is Saturday; the result counts the leading padding cells, e.g. a
        // month starting on Monday (2) gets two.
        int week = calendar_data.get(Calendar.DAY_OF_WEEK)%7;
        calendar_data.set(Calendar.DATE, 1);
        // roll changes only the date field and wraps within the month, so stepping back one day
        // from the 1st lands on the month's last day, giving days equal to the month length, e.g.
        // 30.
        calendar_data.roll(Calendar.DATE, -1);
        int days = calendar_data.get(Calendar.DATE);
        int figure = week + days;
        // Trace: week 2 and days 30 give figure 32 and yushu 4, so 3 trailing nulls are added for
        // 35 cells, five full rows.
        int yushu = figure % 7;
        cells.clear();
        for (int j = 0; j < figure; j++){
            if (j < week){
                cells.add(null);
            } else {
                int day = j - week + 1;
                // The select flag is rebuilt from selects by year, month and day, so a picked date
                // stays marked after navigating away and back.
                int selectCount = selects.size();
                CalendarBean calendarBean = new CalendarBean(year, month, day, false);
                if (selectCount > 0){
                    for (int i = 0; i < selectCount; i++){
                        CalendarBean item = selects.get(i);
                        if (item.getYear() == year && item.getMonth() == month && item.getDay() == day){
                            calendarBean.setSelect(true);
                            break;
                        }
                    }
                }
                cells.add(calendarBean);
            }
        }

        // yushu 0 means the cells already fill whole weeks, so no trailing padding is added.
        if (yushu > 0){
            for (int j = 0; j < 7 - yushu; j++){
                cells.add(null);
            }
        }
        nianyue.setText(year + "/" + (month + 1));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sure:
                // ok is reached only with at least one date and receives the live selects list
                // itself.
                if (selects.size() < 1) {
                    Toast.makeText(getContext(), "请选择时间", Toast.LENGTH_SHORT).show();
                }else {
                    mCalendarViewBack.ok(selects);
                }
                break;
            case R.id.quit:
                mCalendarViewBack.not_ok();
                break;
        }
    }

    public interface CalendarViewBack{
        void ok(List<CalendarBean> beans);
        void not_ok();
    }

    //判断日期是否在禁用列表中
    private boolean isUnableSelect(CalendarBean calendarBean){
        // Same millisecond match as the adapter's check, but it reads this view's unableSelects
        // field on each click.
        boolean is = false;
        if (unableSelects != null){
            for (CalendarBean bean : unableSelects) {
                if (bean.getMillisecond() == calendarBean.getMillisecond()){
                    is = true;
                    break;
                }
            }
        }
        return is;
    }
}
