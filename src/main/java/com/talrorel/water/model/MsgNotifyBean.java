/*
 * Read-only notification record: an int type, detail text and date string, set once in the
 * constructor and exposed through getters only.
 */
package com.talrorel.water.model;

public class MsgNotifyBean {

    private int type;
    private String detail;
    private String date;

    public MsgNotifyBean(int type, String detail, String date) {
        this.type = type;
        this.detail = detail;
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public String getDetail() {
        return detail;
    }

    public String getDate() {
        return date;
    }
}
