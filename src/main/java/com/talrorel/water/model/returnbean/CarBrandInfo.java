/*
 * Holds one car brand's id, name, initial letter, logo and creation time as Strings with plain
 * getters and setters; CarBrandModelInfo nests one as car_brand_info.
 */
package com.talrorel.water.model.returnbean;

public class CarBrandInfo {
    /**
     * car_brand_id : 品牌编号
     * car_brand_name : 品牌名称
     * car_brand_initial : 品牌名称的首字母
     * car_brand_logo : 品牌logo
     * created_time : 品牌创造时间
     */

    private String car_brand_id;
    private String car_brand_name;
    /**
     * car_brand_initial is a free String, and nothing trims it to one character or fixes its case,
     * which matters wherever brands are grouped or sorted by it.
     */
    private String car_brand_initial;
    /**
     * car_brand_logo is stored as given; no URL or path handling happens here.
     */
    private String car_brand_logo;
    private String created_time;

    public String getCar_brand_id() {
        return car_brand_id;
    }

    public void setCar_brand_id(String car_brand_id) {
        this.car_brand_id = car_brand_id;
    }

    public String getCar_brand_name() {
        return car_brand_name;
    }

    public void setCar_brand_name(String car_brand_name) {
        this.car_brand_name = car_brand_name;
    }

    public String getCar_brand_initial() {
        return car_brand_initial;
    }

    public void setCar_brand_initial(String car_brand_initial) {
        this.car_brand_initial = car_brand_initial;
    }

    public String getCar_brand_logo() {
        return car_brand_logo;
    }

    public void setCar_brand_logo(String car_brand_logo) {
        this.car_brand_logo = car_brand_logo;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }
}
