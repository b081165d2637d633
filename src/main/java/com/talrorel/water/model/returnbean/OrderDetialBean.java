/*
 * Response for one order's details: the inherited status and message plus a result with ids,
 * status, amounts, times, server info and package info.
 */
package com.talrorel.water.model.returnbean;

public class OrderDetialBean extends BaseReturnBean {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    /**
     * Amounts and order_package_num are strings that callers must parse. The three long times
     * default to 0 and the nested server and package objects to null when absent.
     */
    public static class ResultEntity {
        private String order_id;
        private String number;
        private String order_status;
        private long created_time;
        private String order_package_num;
        private String original_money;
        private String true_money;
        private long start_time;
        private long end_time;
        private ServerInfoEntity server_info;
        private PackageInfo package_info;

        public String getOrder_id() {
            return order_id;
        }

        public String getNumber() {
            return number;
        }

        public String getOrder_status() {
            return order_status;
        }

        public long getCreated_time() {
            return created_time;
        }

        public String getOrder_package_num() {
            return order_package_num;
        }

        public String getOriginal_money() {
            return original_money;
        }

        public String getTrue_money() {
            return true_money;
        }

        public long getStart_time() {
            return start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public ServerInfoEntity getServer_info() {
            return server_info;
        }

        public PackageInfo getPackage_info() {
            return package_info;
        }
    }
}
