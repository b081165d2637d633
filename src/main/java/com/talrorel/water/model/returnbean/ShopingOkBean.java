/*
 * Holds one shopping entry as it stands after checkout: the same ids as the cart entry plus nested
 * address, package and activity objects, an int count, total price and status. Coupon ids are
 * stored as one comma-separated string and read back as a new list built on each call. Apart from
 * that getter, all accessors only read or write a field.
 */
package com.talrorel.water.model.returnbean;

import java.util.ArrayList;
import java.util.List;

/**
 * Not Serializable, even though its server_info field holds a Serializable ServerInfoEntity.
 */
public class ShopingOkBean {

    private String shopping_id;
    private String user_id;
    private String server_address_id;
    private String package_id;
    private String activity_condition_id;
    private String activity_id;
    /**
     * Defaults to 0 when never set; nothing here ties it to totalprice, which is stored as given.
     */
    private int package_num;
    private String created_time;
    private ServerInfoEntity server_info;
    private PackageInfo package_info;
    private ActivityEntity activity_info;
    /**
     * A stored int, never computed from package_num or package_info in this class.
     */
    private int totalprice;

    /**
     * An int, while ServerInfoEntity keeps its status as a String.
     */
    private int status;

    public int getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(int totalprice) {
        this.totalprice = totalprice;
    }

    public String getShopping_id() {
        return shopping_id;
    }

    public void setShopping_id(String shopping_id) {
        this.shopping_id = shopping_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getServer_address_id() {
        return server_address_id;
    }

    public void setServer_address_id(String server_address_id) {
        this.server_address_id = server_address_id;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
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

    public int getPackage_num() {
        return package_num;
    }

    public void setPackage_num(int package_num) {
        this.package_num = package_num;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public ServerInfoEntity getServer_info() {
        return server_info;
    }

    public void setServer_info(ServerInfoEntity server_info) {
        this.server_info = server_info;
    }

    public PackageInfo getPackage_info() {
        return package_info;
    }

    public void setPackage_info(PackageInfo package_info) {
        this.package_info = package_info;
    }

    public ActivityEntity getActivity_info() {
        return activity_info;
    }

    public void setActivity_info(ActivityEntity activity_info) {
        this.activity_info = activity_info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The setter takes a String but the getter returns List<String>, so the two do not form one
     * matching bean property type.
     */
    private String user_coupon_ids;

    // Splits the comma-separated coupon ids into a list
    public List<String> getUser_coupon_ids() {
        // A new list on every call, so changes to the returned list never reach the stored string.
        List<String> list = new ArrayList<>();
        // A null field yields an empty list rather than null.
        if (user_coupon_ids != null) {
            // The regex [,] matches a single comma; "3,7" gives ["3","7"], ",5" keeps a leading
            // empty element giving ["","5"], and "3, 7" gives "3" and " 7" since spaces are not
            // trimmed.
            String[] split = user_coupon_ids.split("[,]");
            System.out.println("split" + split);
            // Copies the pieces in their original order, keeping any duplicates, so "4,4" gives
            // two entries.
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
        }
        return list;
    }

    public void setUser_coupon_ids(String user_coupon_ids) {
        this.user_coupon_ids = user_coupon_ids;
    }
}
