/*
 * Mutable record of one service entry: a long time, a title, a car number and fuwuxiang. Each
 * field has a getter and a setter, so unlike the response beans beside it, code can build and fill
 * it one field at a time.
 */
package com.talrorel.water.model.returnbean;

public class ServiceRecordBean {
    private long time;
    private String title;
    private String carnum;
    private String fuwuxiang;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCarnum() {
        return carnum;
    }

    public void setCarnum(String carnum) {
        this.carnum = carnum;
    }

    public String getFuwuxiang() {
        return fuwuxiang;
    }

    public void setFuwuxiang(String fuwuxiang) {
        this.fuwuxiang = fuwuxiang;
    }
}
