/*
 * Describes a package: identity, name, description, price, type and related ids, plus two nested
 * lists for images and count entries. Other beans build on it. OrderNotPayBean's package object
 * extends it, ShopingDetailsBean holds it directly, and ReservingBean reuses its innermost
 * count-type class. JSONUtils reads name, description, type, price and the first image from it to
 * build payment rows.
 */
package com.talrorel.water.model.returnbean;

import java.util.List;

public class PackageInfo {
    private String package_id;
    private String package_name;
    private String package_discribe;
    /**
     * Price is a double, and JSONUtils multiplies it by the row quantity for the line subtotal,
     * for example 12.5 × 4 = 50.0.
     */
    private double package_price;
    private int package_type;
    private String package_paynum;
    private String car_type_id;
    private String community_info_id;
    /**
     * May be null or empty. JSONUtils checks for both and then uses only the first element's image
     * path.
     */
    private List<PackageImageEntity> package_image;
    private List<PackageCountEntity> package_count;

    public String getPackage_id() {
        return package_id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPackage_discribe() {
        return package_discribe;
    }

    public double getPackage_price() {
        return package_price;
    }

    public int getPackage_type() {
        return package_type;
    }

    public String getPackage_paynum() {
        return package_paynum;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public String getCommunity_info_id() {
        return community_info_id;
    }

    public List<PackageImageEntity> getPackage_image() {
        return package_image;
    }

    public List<PackageCountEntity> getPackage_count() {
        return package_count;
    }

    /**
     * Declares nothing of its own. The getPackage_imagepath accessor that JSONUtils calls on these
     * elements is inherited from ImageBean.
     */
    public static class PackageImageEntity extends ImageBean {
    }

    /**
     * One count entry: a count number kept as a string, plus the list of count types it applies
     * to.
     */
    public static class PackageCountEntity {
        private String package_count_num;
        private List<PackageCountTypeEntity> package_count_type;

        public String getPackage_count_num() {
            return package_count_num;
        }

        public List<PackageCountTypeEntity> getPackage_count_type() {
            return package_count_type;
        }

        /**
         * Its single package_count_type field is also reused by ReservingBean through subclassing,
         * so both beans read that key the same way.
         */
        public static class PackageCountTypeEntity {
            private String package_count_type;

            public String getPackage_count_type() {
                return package_count_type;
            }
        }
    }
}
