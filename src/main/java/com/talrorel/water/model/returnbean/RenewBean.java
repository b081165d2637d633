/*
 * Holds one renewal record: a number, creation and end times as longs, the package name and id,
 * and the service address. The address type is an empty subclass of ServerInfoEntity, so all of
 * its fields and accessors come from that class.
 */
package com.talrorel.water.model.returnbean;

public class RenewBean {
    private String number;
    private long created_time;
    private long end_time;
    private String package_name;
    private String package_id;
    private ServerAddressInfoEntity server_address_info;

    public String getNumber() {
        return number;
    }

    public long getCreated_time() {
        return created_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPackage_id() {
        return package_id;
    }

    public ServerAddressInfoEntity getServer_address_info() {
        return server_address_info;
    }

    public static class ServerAddressInfoEntity extends ServerInfoEntity {
    }
}
