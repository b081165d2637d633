/*
 * Holds an order being prepared for payment: product, quantity, prices, contact address, car
 * number, activity and coupon ids. The constructor sets almost every field; a few setters later
 * change coupon, message, image and amounts. getAddOrder copies a subset into a new AddOrder
 * request object, so setters only affect requests built after they run.
 */
package com.talrorel.water.model;

import com.talrorel.water.model.requestbean.AddOrder;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable, the object can travel in a Bundle or Intent extra, but only if the
 * user_coupon_ids list it holds is itself a serializable List implementation.
 */
public class PlayDataBean implements Serializable {
    private int type;
    private String typeStr;
    private String title;
    private String describe;
    private double price;
    private int num;
    /**
     * Stored as passed in; nothing here derives it from price times num.
     */
    private double totlePrice;
    private String addressName;
    private String addressPhone;
    private String addressStr;
    private String carNum;
    private String activityStr;
    private String leaveMsg;
    private String activity_condition_id;
    private String activity_id;
    private String order_payment_way;
    private String order_renew_present_status;
    private String order_tip;
    private double original_money;
    private String package_id;
    private String server_address_id;
    private double true_money;
    private String user_coupon_id;
    /**
     * Not a constructor parameter, so it stays null until setUser_coupon_str is called.
     */
    private String user_coupon_str;
    private String user_id;
    private String community_info_id;

    private int status;

    /**
     * Starts equal to totlePrice, and is separate from true_money, so changing one leaves the
     * other as it was.
     */
    private double pay_price;

    private String image;
    /**
     * The list is kept by reference, so changes made by the caller through its own reference show
     * up here.
     */
    private List<String>user_coupon_ids;

    /**
     * Changes the true_money value that later getAddOrder calls send.
     */
    public void setTrue_money(double true_money) {
        this.true_money = true_money;
    }

    public List<String> getUser_coupon_ids() {
        return user_coupon_ids;

    }

    public void setUser_coupon_ids(List<String> user_coupon_ids) {
        this.user_coupon_ids = user_coupon_ids;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getPay_price() {
        return pay_price;
    }

    public void setPay_price(double pay_price) {
        this.pay_price = pay_price;
    }

    /**
     * Changes the coupon id copied into AddOrder by later getAddOrder calls.
     */
    public void setUser_coupon_id(String user_coupon_id) {
        this.user_coupon_id = user_coupon_id;
    }

    public int getStatus() {
        return status;
    }

    public String getCommunity_info_id() {
        return community_info_id;
    }


    public String getUser_coupon_str() {
        return user_coupon_str;
    }

    public void setUser_coupon_str(String user_coupon_str) {
        this.user_coupon_str = user_coupon_str;
    }

    public String getActivity_condition_id() {
        return activity_condition_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getOrder_payment_way() {
        return order_payment_way;
    }

    public String getOrder_renew_present_status() {
        return order_renew_present_status;
    }

    public String getOrder_tip() {
        return order_tip;
    }

    public double getOriginal_money() {
        return original_money;
    }

    public String getPackage_id() {
        return package_id;
    }

    public String getServer_address_id() {
        return server_address_id;
    }

    public double getTrue_money() {
        return true_money;
    }

    public String getUser_coupon_id() {
        return user_coupon_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    /**
     * Every field except user_coupon_str is set here; pay_price has no parameter of its own and is
     * copied from totlePrice.
     */
    public PlayDataBean(int type, String typeStr, String title, String describe, double price, int num,
                        double totlePrice, String addressName,
                        String addressPhone, String addressStr, String carNum, String activityStr,
                        String leaveMsg, String activity_condition_id, String activity_id,
                        String order_payment_way, String order_renew_present_status,
                        String order_tip, double original_money, String package_id,
                        String server_address_id, double true_money, String user_coupon_id,
                        String user_id, String community_info_id, int status,String image,List<String>user_coupon_ids) {
        this.type = type;
        this.typeStr = typeStr;
        this.title = title;
        this.describe = describe;
        this.price = price;
        this.num = num;
        this.totlePrice = totlePrice;
        this.addressName = addressName;
        this.addressPhone = addressPhone;
        this.addressStr = addressStr;
        this.carNum = carNum;
        this.activityStr = activityStr;
        this.leaveMsg = leaveMsg;
        this.activity_condition_id = activity_condition_id;
        this.activity_id = activity_id;
        this.order_payment_way = order_payment_way;
        this.order_renew_present_status = order_renew_present_status;
        this.original_money = original_money;
        this.package_id = package_id;
        this.server_address_id = server_address_id;
        this.true_money = true_money;
        this.user_coupon_id = user_coupon_id;
        this.user_id = user_id;
        this.order_tip = order_tip;
        this.community_info_id = community_info_id;
        this.status = status;
        // Example: totlePrice 58.0 gives pay_price 58.0 until setPay_price replaces it.
        this.pay_price = totlePrice;
        this.image=image;
        this.user_coupon_ids=user_coupon_ids;
    }

    public int getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public double getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public double getTotlePrice() {
        return totlePrice;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getActivityStr() {
        return activityStr;
    }

    public String getLeaveMsg() {
        return leaveMsg;
    }

    /**
     * Each call returns a fresh AddOrder. num becomes decimal text (3 gives "3"), the payment way
     * is always the fixed string "1", and leaveMsg fills the AddOrder order_tip slot; the stored
     * order_payment_way, order_tip, typeStr, prices and address text are not passed.
     */
    public AddOrder getAddOrder() {
        return new AddOrder(activity_condition_id, activity_id, "" + num, "1",
                order_renew_present_status, leaveMsg, original_money, package_id
                , server_address_id, true_money, user_coupon_id, user_id);
    }

    /**
     * Since leaveMsg feeds the AddOrder order_tip slot, set it before calling getAddOrder for it
     * to be included.
     */
    public void setLeaveMsg(String leaveMsg) {
        this.leaveMsg = leaveMsg;
    }

    @Override
    public String toString() {
        // Lists all fields, including those left out of AddOrder, such as pay_price and
        // user_coupon_ids.
        return "PlayDataBean{" +
                "type=" + type +
                ", typeStr='" + typeStr + '\'' +
                ", title='" + title + '\'' +
                ", describe='" + describe + '\'' +
                ", price=" + price +
                ", num=" + num +
                ", totlePrice=" + totlePrice +
                ", addressName='" + addressName + '\'' +
                ", addressPhone='" + addressPhone + '\'' +
                ", addressStr='" + addressStr + '\'' +
                ", carNum='" + carNum + '\'' +
                ", activityStr='" + activityStr + '\'' +
                ", leaveMsg='" + leaveMsg + '\'' +
                ", activity_condition_id='" + activity_condition_id + '\'' +
                ", activity_id='" + activity_id + '\'' +
                ", order_payment_way='" + order_payment_way + '\'' +
                ", order_renew_present_status='" + order_renew_present_status + '\'' +
                ", order_tip='" + order_tip + '\'' +
                ", original_money=" + original_money +
                ", package_id='" + package_id + '\'' +
                ", server_address_id='" + server_address_id + '\'' +
                ", true_money=" + true_money +
                ", user_coupon_id='" + user_coupon_id + '\'' +
                ", user_coupon_str='" + user_coupon_str + '\'' +
                ", user_id='" + user_id + '\'' +
                ", community_info_id='" + community_info_id + '\'' +
                ", status=" + status +
                ", pay_price=" + pay_price +
                ", image='" + image + '\'' +
                ", user_coupon_ids=" + user_coupon_ids +
                '}';
    }
}
