/*
 * Gathers, for one car and service address, the car's plate, type, type id, brand name and logo,
 * model name and community name, plus three lists of service packages held in not_beautiful_list,
 * beautiful_list and daydayclear_list. Each package entry is a FuWuListEntity that carries its
 * name, type, order and community ids and a list of OrderCountInfoEntity records with per-count
 * details such as the usable count. The three outer list getters create an empty list on first
 * read, so callers can iterate or add without a null check, while the nested list is returned as
 * stored.
 */
package com.talrorel.water.model.returnbean;

import java.util.ArrayList;
import java.util.List;

public class PageAddress {
    /**
     * server_address_id : 地址id
     */

    private String car_type_id;

    public String getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getCar_brand_name() {
        return car_brand_name;
    }

    public void setCar_brand_name(String car_brand_name) {
        this.car_brand_name = car_brand_name;
    }

    private String car_brand_name;

    public String getCommunity_info_name() {
        return community_info_name;
    }

    public void setCommunity_info_name(String community_info_name) {
        this.community_info_name = community_info_name;
    }

    /**
     * community_info_name is a display string here, while each package entry carries its own
     * community_info_id; nothing links the two.
     */
    private String community_info_name;
    /**
     * server_address_id is held independently of the community ids inside the package lists and is
     * not checked against them.
     */
    private String server_address_id;

    public String getServer_address_id() {
        return server_address_id;
    }

    public void setServer_address_id(String server_address_id) {
        this.server_address_id = server_address_id;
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

    public String getCar_brand_model_name() {
        return car_brand_model_name;
    }

    public void setCar_brand_model_name(String car_brand_model_name) {
        this.car_brand_model_name = car_brand_model_name;
    }

    /**
     * car_info_plate : 车牌
     * car_type : 车类型名称
     * car_brand_model_name : 车型名称
     */


    private String car_info_plate;
    private String car_type;
    private String car_brand_model_name;
    /**
     * car_brand_logo is stored as given, with no URL or path handling.
     */
    private String car_brand_logo;

    public String getCar_brand_logo() {
        return car_brand_logo;
    }

    public void setCar_brand_logo(String car_brand_logo) {
        this.car_brand_logo = car_brand_logo;
    }

    /**
     * package_name : 包名称
     * package_type : 类型
     * order_id : 订单id
     * community_info_id : 地址id
     */

    private List<FuWuListEntity> not_beautiful_list;
    private List<FuWuListEntity> beautiful_list;
    private List<FuWuListEntity> daydayclear_list;

    public List<FuWuListEntity> getNot_beautiful_list() {
        // Lazy creation: the first read of a null list stores a new empty ArrayList in the field
        // and returns it. Items added through the returned list therefore stay in this bean, and
        // later reads return the same object. Example: getNot_beautiful_list().add(x) followed by
        // getNot_beautiful_list().size() gives 1.
        if (not_beautiful_list == null) {
            not_beautiful_list = new ArrayList<>();
        }
        return not_beautiful_list;
    }

    public void setNot_beautiful_list(List<FuWuListEntity> not_beautiful_list) {
        // Null is accepted here; the next getter call then puts a fresh empty list in its place,
        // so a list set to null reads back empty rather than null.
        this.not_beautiful_list = not_beautiful_list;
    }

    public List<FuWuListEntity> getBeautiful_list() {
        // The same lazy rule as not_beautiful_list applies; each list is created on its own, so
        // reading one does not create the others.
        if (beautiful_list == null) {
            beautiful_list = new ArrayList<>();
        }
        return beautiful_list;
    }

    public void setBeautiful_list(List<FuWuListEntity> beautiful_list) {
        this.beautiful_list = beautiful_list;
    }

    public List<FuWuListEntity> getDaydayclear_list() {
        // The same lazy rule applies again; daydayclear_list is created only on its own first
        // read.
        if (daydayclear_list == null) {
            daydayclear_list = new ArrayList<>();
        }
        return daydayclear_list;
    }

    public void setDaydayclear_list(List<FuWuListEntity> daydayclear_list) {
        this.daydayclear_list = daydayclear_list;
    }

    /**
     * FuWuListEntity is static, so its instances hold no reference to an enclosing PageAddress and
     * can be built alone.
     */
    public static class FuWuListEntity {
        /**
         * order_count_ids is one String, while order_count_info holds the individual records;
         * nothing keeps the two in agreement.
         */
        private String order_count_ids;
        private String package_name;
        private String package_type;
        private String order_id;
        private String community_info_id;
        private List<OrderCountInfoEntity> order_count_info;

        public String getOrder_count_ids() {
            return order_count_ids;
        }

        public void setOrder_count_ids(String order_count_ids) {
            this.order_count_ids = order_count_ids;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getPackage_type() {
            return package_type;
        }

        public void setPackage_type(String package_type) {
            this.package_type = package_type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getCommunity_info_id() {
            return community_info_id;
        }

        public void setCommunity_info_id(String community_info_id) {
            this.community_info_id = community_info_id;
        }

        /**
         * Unlike the outer lists, order_count_info is returned as stored and may be null, so
         * callers must guard for null before iterating.
         */
        public List<OrderCountInfoEntity> getOrder_count_info() {
            return order_count_info;
        }

        public void setOrder_count_info(List<OrderCountInfoEntity> order_count_info) {
            this.order_count_info = order_count_info;
        }

        /**
         * OrderCountInfoEntity repeats the package_name, package_type, order_id and
         * community_info_id of its parent entry; a setter on either level does not update the
         * other.
         */
        public static class OrderCountInfoEntity {
            /**
             * order_count_id : 次数id
             * order_id : 订单id
             * community_info_id : 地址id
             * package_count_type : 次数
             * package_count_type_id : 次数id
             * order_num : 可以使用次数
             * created_time : 添加时间
             */
            private String num1;
            private String num2;
            private String package_name;
            private String package_type;
            private String order_id;
            private String community_info_id;
            private String order_count_id;
            /**
             * package_count_type_id and package_count_type are kept side by side with no check
             * that they match.
             */
            private String package_count_type_id;
            /**
             * order_num is a String, so using it as a count needs parsing and handling of null or
             * non-numeric text.
             */
            private String order_num;
            private String created_time;
            private String package_count_type;

            public String getNum1() {
                return num1;
            }

            public void setNum1(String num1) {
                this.num1 = num1;
            }

            public String getNum2() {
                return num2;
            }

            public void setNum2(String num2) {
                this.num2 = num2;
            }

            public String getPackage_name() {
                return package_name;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            public String getPackage_type() {
                return package_type;
            }

            public void setPackage_type(String package_type) {
                this.package_type = package_type;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getCommunity_info_id() {
                return community_info_id;
            }

            public void setCommunity_info_id(String community_info_id) {
                this.community_info_id = community_info_id;
            }

            public String getOrder_count_id() {
                return order_count_id;
            }

            public void setOrder_count_id(String order_count_id) {
                this.order_count_id = order_count_id;
            }

            public String getPackage_count_type_id() {
                return package_count_type_id;
            }

            public void setPackage_count_type_id(String package_count_type_id) {
                this.package_count_type_id = package_count_type_id;
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public String getPackage_count_type() {
                return package_count_type;
            }

            public void setPackage_count_type(String package_count_type) {
                this.package_count_type = package_count_type;
            }
        }
    }
}
