/*
 * Stores one banner's id, link, image, image alt text, status, creation time and display-window
 * times as Strings behind plain getters and setters, with no validation or conversion.
 */
package com.talrorel.water.model.returnbean;

public class BannerBean {


    /**
     * banner_id : Banner编号
     * banner_url : Banner链接
     * banner_image_alt : Banner image元素的alt属性
     * banner_image : Banner图片
     * created_time : Banner创建时间
     * banner_status : Banner的状态
     * banner_end_time : Banner结束展示时间
     * banner_start_time : Banner开始展示时间
     */

    private String banner_id;
    /**
     * banner_url and banner_image are separate strings; nothing here ties the link to the image or
     * checks that either is well formed.
     */
    private String banner_url;
    private String banner_image_alt;
    private String banner_image;
    private String created_time;
    /**
     * banner_status is a String rather than an enum or number, so any comparison must match the
     * exact text the source supplies.
     */
    private String banner_status;
    /**
     * The display window is held as two unparsed strings, so deciding whether a banner can be
     * shown now requires the caller to parse both; nothing guarantees that start precedes end or
     * that either one is set.
     */
    private String banner_end_time;
    private String banner_start_time;

    public String getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getBanner_image_alt() {
        return banner_image_alt;
    }

    public void setBanner_image_alt(String banner_image_alt) {
        this.banner_image_alt = banner_image_alt;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getBanner_status() {
        return banner_status;
    }

    public void setBanner_status(String banner_status) {
        this.banner_status = banner_status;
    }

    public String getBanner_end_time() {
        return banner_end_time;
    }

    public void setBanner_end_time(String banner_end_time) {
        this.banner_end_time = banner_end_time;
    }

    public String getBanner_start_time() {
        return banner_start_time;
    }

    public void setBanner_start_time(String banner_start_time) {
        this.banner_start_time = banner_start_time;
    }
}
