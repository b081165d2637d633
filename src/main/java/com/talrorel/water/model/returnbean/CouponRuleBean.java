/*
 * Read-only holder of a single content string.
 */
package com.talrorel.water.model.returnbean;

public class CouponRuleBean {
    private String content;

    public String getContent() {
        return content;
    }
}
