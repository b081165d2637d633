/*
 * Read-only record of one order, with snake_case field names that match the keys it is read from.
 * Nothing in the class assigns the fields, so they keep their defaults unless a reflective parser
 * such as the Gson instance in JSONUtils fills them. Money, status and pay time are kept as
 * strings, while created_time is a long. The nested package object extends PackageInfo, so it
 * carries every shared package field plus this order's package status.
 */
package com.talrorel.water.model.returnbean;

public class OrderNotPayBean {
    private String order_id;
    private String number;
    private long created_time;
    private String order_package_num;
    private String true_money;
    private String order_status;
    private String order_paytime;
    private String package_id;
    private PackageInfoBean package_info;

    public String getOrder_id() {
        return order_id;
    }

    public String getNumber() {
        return number;
    }

    public long getCreated_time() {
        return created_time;
    }

    public String getOrder_package_num() {
        return order_package_num;
    }

    public String getTrue_money() {
        return true_money;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_paytime() {
        return order_paytime;
    }

    public String getPackage_id() {
        return package_id;
    }

    public PackageInfoBean getPackage_info() {
        return package_info;
    }

    /**
     * Inherits all PackageInfo fields and adds only package_status, so one nested object gives
     * both the package description and its status for this order.
     */
    public static class PackageInfoBean extends PackageInfo {
        private String package_status;

        public String getPackage_status() {
            return package_status;
        }
    }
}
