/*
 * Response whose result holds a single content string, besides the inherited status and message.
 */
package com.talrorel.water.model.returnbean;

public class AboutBean extends BaseReturnBean {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
