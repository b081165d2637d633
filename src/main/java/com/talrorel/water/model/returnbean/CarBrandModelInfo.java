/*
 * Describes one brand model: its own id and name, the ids of its brand and vehicle type, a
 * creation time, and optionally the full CarBrandInfo of its brand in car_brand_info.
 */
package com.talrorel.water.model.returnbean;

public class CarBrandModelInfo {
    /**
     * car_brand_model_id : 品牌型号编号
     * car_brand_id : 品牌id
     * car_type_id : 车辆类型id
     * car_brand_model_name : 品牌型号名称
     * created_time : 品牌型号创建时间
     */

    private String car_brand_model_id;
    /**
     * When both are set, car_brand_id duplicates the id inside car_brand_info; each setter updates
     * its own field only, so the two can disagree, and neither is checked.
     */
    private String car_brand_id;
    private String car_type_id;
    private String car_brand_model_name;
    private String created_time;
    /**
     * car_brand_info is null until it is set, so a caller reading the brand name or logo through
     * it must guard for null.
     */
    private CarBrandInfo car_brand_info;

    public String getCar_brand_model_id() {
        return car_brand_model_id;
    }

    public void setCar_brand_model_id(String car_brand_model_id) {
        this.car_brand_model_id = car_brand_model_id;
    }

    public String getCar_brand_id() {
        return car_brand_id;
    }

    public void setCar_brand_id(String car_brand_id) {
        this.car_brand_id = car_brand_id;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getCar_brand_model_name() {
        return car_brand_model_name;
    }

    public void setCar_brand_model_name(String car_brand_model_name) {
        this.car_brand_model_name = car_brand_model_name;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public CarBrandInfo getCar_brand_info() {
        return car_brand_info;
    }

    public void setCar_brand_info(CarBrandInfo car_brand_info) {
        this.car_brand_info = car_brand_info;
    }
}
