/*
 * Holds one reservation as read from a response. Unlike OrderNotPayBean, its times are strings and
 * order_package_num is an int. Its nested PackageInfoBean is a separate class that does not
 * inherit from PackageInfo. Each order count entry links to a count type by id and carries a list
 * of count types that reuses PackageInfo's innermost count-type class.
 */
package com.talrorel.water.model.returnbean;

import java.util.List;

public class ReservingBean {
    private String order_id;
    private String server_address_id;
    private String end_time;
    private int order_package_num;
    private String created_time;
    private PackageInfoBean package_info;
    private ServerInfoEntity server_address_info;
    private List<OrderCountInfoBean> order_count_info;
    /**
     * This is the only field with a setter, so it is the only value a caller can change after the
     * bean has been built.
     */
    private boolean popup;

    public String getOrder_id() {
        return order_id;
    }

    public String getServer_address_id() {
        return server_address_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getOrder_package_num() {
        return order_package_num;
    }

    public String getCreated_time() {
        return created_time;
    }

    public PackageInfoBean getPackage_info() {
        return package_info;
    }

    public ServerInfoEntity getServer_address_info() {
        return server_address_info;
    }

    public List<OrderCountInfoBean> getOrder_count_info() {
        return order_count_info;
    }

    public boolean isPopup() {
        return popup;
    }

    public void setPopup(boolean popup) {
        this.popup = popup;
    }

    /**
     * A separate, smaller package shape. package_type is a String here, while PackageInfo uses an
     * int, so a value cannot be copied across without converting it.
     */
    public static class PackageInfoBean {
        private String package_name;
        private int package_month;
        private String package_type;
        private String car_type_id;

        public String getPackage_name() {
            return package_name;
        }

        public int getPackage_month() {
            return package_month;
        }

        public String getPackage_type() {
            return package_type;
        }

        public String getCar_type_id() {
            return car_type_id;
        }
    }

    /**
     * One counted item of the order: its own id, a quantity as an int, the id of its count type,
     * and the matching count-type objects.
     */
    public static class OrderCountInfoBean {
        private String order_count_id;
        private int order_num;
        private String package_count_type_id;
        private List<PackageCountTypeBean> package_count_type;

        public String getOrder_count_id() {
            return order_count_id;
        }

        public int getOrder_num() {
            return order_num;
        }

        public String getPackage_count_type_id() {
            return package_count_type_id;
        }

        public List<PackageCountTypeBean> getPackage_count_type() {
            return package_count_type;
        }

        /**
         * Adds nothing. It exists so the list element here reads the same package_count_type key
         * as PackageInfo's count types.
         */
        public static class PackageCountTypeBean extends PackageInfo.PackageCountEntity.PackageCountTypeEntity {
        }
    }
}
