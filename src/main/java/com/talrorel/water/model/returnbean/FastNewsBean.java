/*
 * Read-only holder of a bulletin id, a title and a content string; there are no setters.
 */
package com.talrorel.water.model.returnbean;

public class FastNewsBean {
    private String bulletin_id;
    private String title;
    private String content;

    public String getBulletin_id() {
        return bulletin_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
