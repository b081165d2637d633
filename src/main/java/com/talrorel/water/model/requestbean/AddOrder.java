/*
 * Mutable order request built before payment, holding activity, package, address, coupon and user
 * ids, the package count, payment way, tip and two amounts. PlayDataBean.getAddOrder creates it
 * through the constructor, and each setter can then adjust one field.
 */
package com.talrorel.water.model.requestbean;

/**进入支付所需添加的字段*/
public class AddOrder{
    /**
     * Not set by the constructor; null until setShopping_ids runs, and its accessors carry the
     * plural name.
     */
    private String shopping_id;
    /**
     * Starts as "1", and no method in this class reads or changes it.
     */
    private String order_status="1";
    private String activity_condition_id;
    private String activity_id;
    /**
     * Kept as text; PlayDataBean passes its int count as a decimal string.
     */
    private String order_package_num;
    private String order_payment_way;
    private String order_renew_present_status;
    private String order_tip;
    /**
     * Carried as a double alongside true_money, and this class neither compares nor rounds the
     * two.
     */
    private double original_money;
    private String package_id;
    private String server_address_id;
    private double true_money;
    private String user_coupon_id;
    private String user_id;

    /**
     * Sets every field except shopping_id and order_status, and stores each argument unchanged,
     * null included.
     */
    public AddOrder(String activity_condition_id, String activity_id, String order_package_num,
                    String order_payment_way, String order_renew_present_status, String order_tip,
                    double original_money, String package_id, String server_address_id, double true_money,
                    String user_coupon_id, String user_id) {
        this.activity_condition_id = activity_condition_id;
        this.activity_id = activity_id;
        this.order_package_num = order_package_num;
        // PlayDataBean.getAddOrder always passes "1" here.
        this.order_payment_way = order_payment_way;
        this.order_renew_present_status = order_renew_present_status;
        // PlayDataBean.getAddOrder fills this from its leaveMsg.
        this.order_tip = order_tip;
        this.original_money = original_money;
        this.package_id = package_id;
        this.server_address_id = server_address_id;
        this.true_money = true_money;
        this.user_coupon_id = user_coupon_id;
        this.user_id = user_id;
    }

    public String getShopping_ids() {
        return shopping_id;
    }

    /**
     * The only way shopping_id gets a value; it is a single string despite the plural method name.
     */
    public void setShopping_ids(String shopping_ids) {
        this.shopping_id = shopping_ids;
    }

    public String getActivity_condition_id() {
        return activity_condition_id;
    }

    public void setActivity_condition_id(String activity_condition_id) {
        this.activity_condition_id = activity_condition_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getOrder_package_num() {
        return order_package_num;
    }

    public void setOrder_package_num(String order_package_num) {
        this.order_package_num = order_package_num;
    }

    public String getOrder_payment_way() {
        return order_payment_way;
    }

    public void setOrder_payment_way(String order_payment_way) {
        this.order_payment_way = order_payment_way;
    }

    public String getOrder_renew_present_status() {
        return order_renew_present_status;
    }

    public void setOrder_renew_present_status(String order_renew_present_status) {
        this.order_renew_present_status = order_renew_present_status;
    }

    public String getOrder_tip() {
        return order_tip;
    }

    public void setOrder_tip(String order_tip) {
        this.order_tip = order_tip;
    }

    public double getOriginal_money() {
        return original_money;
    }

    public void setOriginal_money(double original_money) {
        this.original_money = original_money;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getServer_address_id() {
        return server_address_id;
    }

    public void setServer_address_id(String server_address_id) {
        this.server_address_id = server_address_id;
    }

    public double getTrue_money() {
        return true_money;
    }

    public void setTrue_money(double true_money) {
        this.true_money = true_money;
    }

    public String getUser_coupon_id() {
        return user_coupon_id;
    }

    public void setUser_coupon_id(String user_coupon_id) {
        this.user_coupon_id = user_coupon_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
