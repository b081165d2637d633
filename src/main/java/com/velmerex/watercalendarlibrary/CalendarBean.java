/*
 * Holds one calendar day: year, zero-based month, day, weekday, the millisecond value of that
 * day's start, and a select flag. Both constructors pass through setDate, so beans built from a
 * timestamp or from fields are normalized the same way. select is the only field that can change
 * after construction.
 */
package com.velmerex.watercalendarlibrary;

import java.util.Calendar;

public class CalendarBean {
    private long millisecond;
    private int year;
    private int month;
    private int day;
    private int week;
    private boolean select;

    /**
     * Only the date part is kept, in the default time zone. Two timestamps at different times on
     * the same day give equal fields and equal millisecond values. select starts false.
     */
    public CalendarBean(long millisecond) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millisecond);
        setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
    }

    /**
     * month is zero-based, as in Calendar, so 0 is January. Calendar is lenient by default, so
     * month 12 rolls into January of the next year and day 0 becomes the last day of the month
     * before.
     */
    public CalendarBean(int year, int month, int day, boolean select) {
        setDate(year, month, day);
        this.select = select;
    }

    // midnight of the day, so beans of the same date compare equal by getMillisecond()
    private void setDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Without clear, the hour, minute, second and millisecond that getInstance took from the
        // current time would stay in the calendar and leak into millisecond.
        c.clear();
        c.set(year, month, day);
        // Fields are read back after set, not copied from the arguments, so values that rolled
        // over are stored in their normalized form.
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH);
        this.day = c.get(Calendar.DATE);
        // 0 = Sunday ... 6 = Saturday
        this.week = c.get(Calendar.DAY_OF_WEEK) - 1;
        this.millisecond = c.getTimeInMillis();
    }

    public long getMillisecond() {
        return millisecond;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
