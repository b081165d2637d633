/*
 * Plain holder for one booked service order: the person's name and mobile, car plate and type,
 * reservation time and type, and order, count and address identifiers, each stored as a String
 * with a matching getter and setter. No field is checked or converted, so every value reads back
 * exactly as it was set, and any field never set is null.
 */
package com.talrorel.water.model.returnbean;

public class AlreadyOrderBean {

    /**
     * car_info_plate : 车牌号码
     * car_type : 车型名称
     * mobile : 手机号码
     * name : 姓名
     * order_count_id : 次数id
     * order_id : 订单id
     * order_num : 可以使用次数
     * package_count_type : 包类型
     * reserve_time : 预约时间
     * server_address_id : 地址id
     */
    private String car_info_plate;
    private String car_type;
    private String end_time;
    private String mobile;
    private String name;
    private String order_count_id;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Field declarations are spread between the accessors; Java resolves them regardless of
     * position, so moving them changes nothing.
     */
    private String order_id;
    /**
     * order_num is kept as a String, so a caller that needs to compare or count remaining uses
     * must parse it and handle null or non-numeric text itself.
     */
    private String order_num;
    private String package_count_type;
    /**
     * package_count_type_id sits beside package_count_type, and the class keeps the two
     * independent and never checks that they agree.
     */
    private String package_count_type_id;

    public String getServer_address_id() {
        return server_address_id;
    }

    public void setServer_address_id(String server_address_id) {
        this.server_address_id = server_address_id;
    }
    // 地址id
    private String server_address_id;
    // 服务包名称
    private String package_name;

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getPackage_count_type() {
        return package_count_type;
    }

    public void setPackage_count_type(String package_count_type) {
        this.package_count_type = package_count_type;
    }

    public String getReserve_type() {
        return reserve_type;
    }

    public void setReserve_type(String reserve_type) {
        this.reserve_type = reserve_type;
    }

    /**
     * reserve_type and reserve_time are separate strings, and no format is imposed on the time, so
     * parsing it is up to the reader.
     */
    private String reserve_type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCar_info_plate() {
        return car_info_plate;
    }

    public void setCar_info_plate(String car_info_plate) {
        this.car_info_plate = car_info_plate;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getReserve_time() {
        return reserve_time;
    }

    public void setReserve_time(String reserve_time) {
        this.reserve_time = reserve_time;
    }

    public String getReserve_info_id() {
        return reserve_info_id;
    }

    public void setReserve_info_id(String reserve_info_id) {
        this.reserve_info_id = reserve_info_id;
    }

    private String reserve_time;

    /**
     * reserve_info_id has no entry in the key list above, and nothing here derives it from the
     * other ids.
     */
    private String reserve_info_id;

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getOrder_count_id() {
        return order_count_id;
    }

    public void setOrder_count_id(String order_count_id) {
        this.order_count_id = order_count_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPackage_count_type_id() {
        return package_count_type_id;
    }

    public void setPackage_count_type_id(String package_count_type_id) {
        this.package_count_type_id = package_count_type_id;
    }
}
