/*
 * Status code and message shared by response beans; both are read-only and default to 0 and null.
 */
package com.talrorel.water.model.returnbean;

public class BaseReturnBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
