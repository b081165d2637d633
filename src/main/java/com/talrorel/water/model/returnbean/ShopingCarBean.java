/*
 * Holds one shopping entry as plain mutable data: string ids for user, address, package and
 * activity, a count, a creation time, one nested PackageInfo object and a select flag that starts
 * false. Getters and setters only read or write fields, with no checks or derived values.
 */
package com.talrorel.water.model.returnbean;

/**
 * Unlike ServerInfoEntity it does not implement Serializable, so an instance cannot go through
 * Java serialization as is.
 */
public class ShopingCarBean {

    private String shopping_id;
    private String user_id;
    private String server_address_id;
    private String package_id;
    private String activity_condition_id;
    private String activity_id;
    /**
     * Stored as text, while ShopingOkBean keeps the same field as an int, so moving a count
     * between the two needs a parse that fails on non-numeric text.
     */
    private String package_num;
    private String created_time;
    /**
     * The getter hands back this same reference, so edits to the returned object show up here as
     * well.
     */
    private PackageInfo package_info;
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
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

    public String getPackage_num() {
        return package_num;
    }

    public void setPackage_num(String package_num) {
        this.package_num = package_num;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public PackageInfo getPackage_info() {
        return package_info;
    }

    public void setPackage_info(PackageInfo package_info) {
        this.package_info = package_info;
    }
}
