/*
 * Models one coupon held by a user. The outer object keeps the user-coupon record ids, status and
 * claim time, and the nested CouponInfoBean in coupon_info describes the coupon itself: its
 * reduction amount, discount factor, applicable package and location ids, restrictions, validity
 * window and type. Both levels are plain field holders with getters and setters, and they do no
 * validation, conversion or cross-checking between them.
 */
package com.talrorel.water.model.returnbean;

public class CouponBean {
    /**
     * CouponInfoBean is a static nested class, so it can be created on its own without an outer
     * CouponBean.
     */
    public static class CouponInfoBean {
        /**
         * coupon_id : 优惠券ID
         * coupon_name : 优惠券名称
         * coupon_explain : 优惠券使用说明
         * coupon_relief : 满减金额
         * coupon_discount : 折扣系数
         * package_ids : 适用于那个服务包
         * community_info_ids : 适用服务地点ID
         * coupon_restriction : 服务限制
         * coupon_remind : 优惠券提醒
         * coupon_start_time : 优惠券使用开始时间
         * coupon_end_time : 优惠券使用结束时间
         * coupon_validity : 优惠券有效期
         * created_time : 优惠券创造时间
         * order_totalprice : 优惠券减免的最低实付金额
         * coupon_type : 类型
         * coupon_status : 状态
         * coupon_state : 优惠券使用状态
         */

        private String coupon_id;
        private String coupon_name;
        private String coupon_explain;
        /**
         * coupon_relief and order_totalprice are money amounts held as Strings, so any arithmetic
         * needs parsing and a decision on null or blank values.
         */
        private String coupon_relief;
        /**
         * coupon_discount is a primitive double, so when never set it reads 0.0, which cannot be
         * told apart from an explicit zero factor; as a binary double it may also not hold decimal
         * fractions exactly.
         */
        private double coupon_discount;
        /**
         * package_ids and community_info_ids are each a single String, and splitting them into
         * separate ids is left to the caller.
         */
        private String package_ids;
        private String community_info_ids;
        private String coupon_restriction;
        private String coupon_remind;
        /**
         * The start time, end time and validity are stored as given, so checking whether a coupon
         * is usable now requires the caller to parse them.
         */
        private String coupon_start_time;
        private String coupon_end_time;
        private String coupon_validity;
        private String created_time;
        private String order_totalprice;
        /**
         * coupon_type is a primitive int that reads 0 when unset, unlike the String fields around
         * it, which default to null.
         */
        private int coupon_type;
        /**
         * coupon_status and coupon_state are two separate fields, and nothing here relates them.
         */
        private String coupon_status;
        private String coupon_state;

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getPackage_ids() {
            return package_ids;
        }

        public void setPackage_ids(String package_ids) {
            this.package_ids = package_ids;
        }

        public String getCommunity_info_ids() {
            return community_info_ids;
        }

        public void setCommunity_info_ids(String community_info_ids) {
            this.community_info_ids = community_info_ids;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getCoupon_validity() {
            return coupon_validity;
        }

        public void setCoupon_validity(String coupon_validity) {
            this.coupon_validity = coupon_validity;
        }

        public String getCoupon_explain() {
            return coupon_explain;
        }

        public void setCoupon_explain(String coupon_explain) {
            this.coupon_explain = coupon_explain;
        }

        public String getCoupon_relief() {
            return coupon_relief;
        }

        public void setCoupon_relief(String coupon_relief) {
            this.coupon_relief = coupon_relief;
        }


        public double getCoupon_discount() {
            return coupon_discount;
        }

        public void setCoupon_discount(double coupon_discount) {
            this.coupon_discount = coupon_discount;
        }

        public String getCoupon_restriction() {
            return coupon_restriction;
        }

        public void setCoupon_restriction(String coupon_restriction) {
            this.coupon_restriction = coupon_restriction;
        }

        public String getOrder_totalprice() {
            return order_totalprice;
        }

        public void setOrder_totalprice(String order_totalprice) {
            this.order_totalprice = order_totalprice;
        }

        public String getCoupon_remind() {
            return coupon_remind;
        }

        public void setCoupon_remind(String coupon_remind) {
            this.coupon_remind = coupon_remind;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public void setCoupon_start_time(String coupon_start_time) {
            this.coupon_start_time = coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public void setCoupon_end_time(String coupon_end_time) {
            this.coupon_end_time = coupon_end_time;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        public String getCoupinton_status() {
            return coupon_status;
        }

        public void setCoupon_status(String coupon_status) {
            this.coupon_status = coupon_status;
        }

        public String getCoupon_state() {
            return coupon_state;
        }

        public void setCoupon_state(String coupon_state) {
            this.coupon_state = coupon_state;
        }
    }

    /**
     * user_coupon_id : 用户优惠券ID
     * user_id : 用户ID
     * coupon_id : 优惠券ID
     * user_coupon_status : 用户优惠券状态
     * created_time : 领取优惠券时间
     * coupon_info : 优惠券信息
     */

    private String user_coupon_id;
    private String user_id;
    /**
     * The outer coupon_id and the coupon_id inside coupon_info are set independently and are not
     * checked for equality.
     */
    private String coupon_id;
    /**
     * user_coupon_status describes this user's copy and is kept apart from the coupon's own
     * coupon_status and coupon_state.
     */
    private String user_coupon_status;
    /**
     * The outer created_time is the claim time and is distinct from the created_time inside
     * coupon_info, which belongs to the coupon definition.
     */
    private String created_time;
    /**
     * coupon_info is null until it is set, so reading any coupon detail through getCoupon_info
     * needs a null guard.
     */
    private CouponInfoBean coupon_info;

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

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getUser_coupon_status() {
        return user_coupon_status;
    }

    public void setUser_coupon_status(String user_coupon_status) {
        this.user_coupon_status = user_coupon_status;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public CouponInfoBean getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(CouponInfoBean coupon_info) {
        this.coupon_info = coupon_info;
    }


}
