/*
 * Supplies the day cells of a month grid to a GridView and draws each entry of the shared list as
 * one TextView cell. A null entry is a blank padding cell. A date found in the disabled list by
 * equal millisecond value, or one whose week value is 6, is greyed and its view is disabled. Any
 * other date is white, or it shows the quanquan drawable with white text when its select flag is
 * set. The list is held by reference, so the owner can rebuild it in place and then call
 * notifyDataSetChanged to redraw.
 */
package com.velmerex.watercalendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class CalendarAdapter extends BaseAdapter {
    private Context context;
    private List<CalendarBean> list;
    /**
     * Dates to grey out and disable, matched against each cell by millisecond value in
     * isUnableSelect; a null list disables nothing.
     */
    private List<CalendarBean> unableSelects;

    public void setUnableSelects(List<CalendarBean> unableSelects) {
        this.unableSelects = unableSelects;
    }

    public CalendarAdapter(Context context, List<CalendarBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for padding positions, because the list holds null entries for them.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HodlerView hodlerView = null;
        // A recycled view already carries its holder in the tag, so only a fresh inflation needs
        // the findViewById lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item, null);
            hodlerView = new HodlerView();
            hodlerView.body = (TextView) convertView.findViewById(R.id.body);
            convertView.setTag(hodlerView);
        } else {
            hodlerView = (HodlerView) convertView.getTag();
        }
        // The enabled state is this cell's own; the grid stays enabled, and CalendarView ignores
        // clicks on disabled dates.
        convertView.setEnabled(true);
        CalendarBean calendarBean = list.get(position);
        if (calendarBean != null) {
            if (unableSelects != null && isUnableSelect(calendarBean)){  //如果存在不能被选中的时间
                hodlerView.body.setBackgroundColor(Color.parseColor("#EDEDED"));
                hodlerView.body.setTextColor(Color.parseColor("#03A9F4"));
                convertView.setEnabled(false);
            }else if (calendarBean.getWeek() == 6) { //星期值为6的日期不可选
                hodlerView.body.setBackgroundColor(Color.parseColor("#EDEDED"));
                hodlerView.body.setTextColor(Color.parseColor("#03A9F4"));
                convertView.setEnabled(false);
            } else {
                convertView.setEnabled(true);
                if (calendarBean.isSelect()) {
                    hodlerView.body.setBackgroundResource(R.drawable.quanquan);
                    hodlerView.body.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    hodlerView.body.setBackgroundColor(Color.parseColor("#ffffff"));
                    hodlerView.body.setTextColor(Color.parseColor("#03A9F4"));
                }
            }
            hodlerView.body.setText(calendarBean.getDay() + "");
        } else {
            // Padding cell: empty text, white on a white background, so nothing shows and any
            // colour left from earlier reuse is cleared.
            hodlerView.body.setBackgroundColor(Color.parseColor("#ffffff"));
            hodlerView.body.setText("");
            hodlerView.body.setTextColor(Color.parseColor("#ffffff"));
        }
        return convertView;
    }

    class HodlerView {
        TextView body;
    }

    //判断日期是否在禁用列表中
    private boolean isUnableSelect(CalendarBean calendarBean){
        // Linear scan that stops at the first equal millisecond value; duplicates in the list
        // change nothing.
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
