/*
 * Address record tying a contact name and mobile to a community, a community layer and a car.
 * Status fields are strings. The nested types reuse ServerInfoEntity's: directly for the layer,
 * and through empty subclasses for the community and the car brand model.
 */
package com.talrorel.water.model.returnbean;

public class ChangeAddressBean {
    private String car_info_id;
    private String name;
    private String mobile;
    private String server_address_status;
    private String status;
    private String community_info_id;
    private String community_layer_info_id;
    private CommunityInfoEntity community_info;
    /**
     * Unlike community_info, this uses ServerInfoEntity's nested type directly rather than a local
     * subclass.
     */
    private ServerInfoEntity.CommunityLayerInfoEntity community_layer_info;
    private CarInfoEntity car_info;

    public String getCar_info_id() {
        return car_info_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getServer_address_status() {
        return server_address_status;
    }

    public String getStatus() {
        return status;
    }

    public String getCommunity_info_id() {
        return community_info_id;
    }

    public String getCommunity_layer_info_id() {
        return community_layer_info_id;
    }

    public CommunityInfoEntity getCommunity_info() {
        return community_info;
    }

    public ServerInfoEntity.CommunityLayerInfoEntity getCommunity_layer_info() {
        return community_layer_info;
    }

    public CarInfoEntity getCar_info() {
        return car_info;
    }

    public static class CommunityInfoEntity extends ServerInfoEntity.CommunityInfoEntity {
    }

    // a copy of ServerInfoEntity.CarInfoEntity: car_type_id is a String here, plus car_type
    public static class CarInfoEntity {
        private String car_info_park;
        private String car_info_plate;
        private String car_type_id;
        /**
         * Holds the full car type object alongside its id, using CarTypeBean's result type.
         */
        private CarTypeBean.ResultEntity car_type;
        private CarBrandModelInfoEntity car_brand_model_info;

        public String getCar_info_park() {
            return car_info_park;
        }

        public String getCar_info_plate() {
            return car_info_plate;
        }

        public String getCar_type_id() {
            return car_type_id;
        }

        public CarTypeBean.ResultEntity getCar_type() {
            return car_type;
        }

        public CarBrandModelInfoEntity getCar_brand_model_info() {
            return car_brand_model_info;
        }

        /**
         * Empty subclass; it adds nothing to the ServerInfoEntity type it extends.
         */
        public static class CarBrandModelInfoEntity extends ServerInfoEntity.CarInfoEntity.CarBrandModelInfoEntity {
        }
    }
}
