/*
 * Read-only holder of an id, a title and a content string; no setters exist, so the class never
 * changes them.
 */
package com.talrorel.water.model;

public class CarKnowledgeBean {
    private String love_car_id;
    private String title;
    private String content;

    public String getLove_car_id() {
        return love_car_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
