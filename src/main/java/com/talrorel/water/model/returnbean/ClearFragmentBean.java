/*
 * One reservation record: order, user and reservation ids, created and reserve times, reservation
 * status, and nested order info with a number, paid amount, service address and package.
 */
package com.talrorel.water.model.returnbean;

import java.util.List;

public class ClearFragmentBean {
    private String order_id;
    private String user_id;
    private String reserve_info_id;
    /**
     * Both times are longs that stay 0 when not filled.
     */
    private long created_time;
    private long reserve_time;
    private String reserve_status;
    private OrderInfoEntity order_info;

    public String getOrder_id() {
        return order_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getReserve_info_id() {
        return reserve_info_id;
    }

    public long getCreated_time() {
        return created_time;
    }

    public long getReserve_time() {
        return reserve_time;
    }

    public String getReserve_status() {
        return reserve_status;
    }

    public OrderInfoEntity getOrder_info() {
        return order_info;
    }

    public static class OrderInfoEntity {
        private String number;
        private String true_money;
        private ServerAddressEntity server_address;
        private PackageInfoEntity package_info;

        public String getNumber() {
            return number;
        }

        public String getTrue_money() {
            return true_money;
        }

        public ServerAddressEntity getServer_address() {
            return server_address;
        }

        public PackageInfoEntity getPackage_info() {
            return package_info;
        }

        /**
         * Adds nothing to ServerInfoEntity; it only gives that type a local name.
         */
        public static class ServerAddressEntity extends ServerInfoEntity {
        }

        public static class PackageInfoEntity {
            private String package_name;
            private String package_type;
            /**
             * Counts reuse PackageInfo.PackageCountEntity; the list is returned as stored and is
             * null when absent.
             */
            private List<PackageInfo.PackageCountEntity> package_count;

            public String getPackage_name() {
                return package_name;
            }

            public String getPackage_type() {
                return package_type;
            }

            public List<PackageInfo.PackageCountEntity> getPackage_count() {
                return package_count;
            }
        }
    }
}
