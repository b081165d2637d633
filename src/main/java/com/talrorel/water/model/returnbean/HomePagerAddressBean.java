/*
 * The outer classes hold no fields and only serve as a namespace for the nested order type.
 */
package com.talrorel.water.model.returnbean;

public class HomePagerAddressBean {

    public static class ResultEntity {

        /**
         * Adds a package count string and package info to what PageAddress.FuWuListEntity carries;
         * PackageInfoEntity is PackageInfo under a local name.
         */
        public static class OrderInfoEntity extends PageAddress.FuWuListEntity {
            private String order_package_num;
            private PackageInfoEntity package_info;

            public String getOrder_package_num() {
                return order_package_num;
            }

            public PackageInfoEntity getPackage_info() {
                return package_info;
            }

            public static class PackageInfoEntity extends PackageInfo {
            }
        }
    }
}
