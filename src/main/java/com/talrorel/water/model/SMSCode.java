/*
 * Reads an SMS code response: getJson copies status, isSuccess and msg from a JSONObject. Before
 * getJson runs, the getters return 0, false and null.
 */
package com.talrorel.water.model;

import org.json.JSONObject;

public class SMSCode {
    private int status;
    private boolean isSucess;
    private String msg;

    /**
     * The opt lookups never throw; missing keys give 0, false and an empty string.
     */
    public void getJson(JSONObject jsonObject) {
        this.status = jsonObject.optInt("status");
        this.isSucess = jsonObject.optBoolean("isSuccess");
        this.msg = jsonObject.optString("msg");
    }

    public int getStatus() {
        return status;
    }

    public boolean isIsSucess() {
        return isSucess;
    }

    public String getMsg() {
        return msg;
    }
}
