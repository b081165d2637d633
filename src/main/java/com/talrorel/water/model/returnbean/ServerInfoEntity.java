/*
 * Holds one address record as plain mutable data: string fields for ids, name, mobile, status and
 * time, plus nested objects for a car, a community and a community layer, where the car nests a
 * brand model and the model nests a brand. Every class here implements Serializable and its
 * getters and setters only read or write a field, with no checks, conversions or derived values.
 * Each nested object sits beside a separate string id for the same entity, and no setter keeps the
 * pair in step. A boolean select flag is the one value that is not part of that record data.
 */
package com.talrorel.water.model.returnbean;

import java.io.Serializable;

/**
 * 收货地址的bean类
 *
 */
public class ServerInfoEntity implements Serializable{

    /**
     * Paired with car_info_id below: setting the object leaves the string id untouched and the
     * reverse, so code that swaps the car must set both or readers of the two fields will
     * disagree.
     */
    private CarInfoEntity car_info;
    private CommunityLayerInfoEntity community_layer_info;
    /**
     * Same pairing rule as the car: this id and community_info are stored independently, and a
     * null object with a non-null id, or the other way round, is a state this class allows.
     */
    private String community_info_id;
    /**
     * Two separate status strings exist here, this one and server_address_status; they are never
     * compared or combined in this class, and a status of int type appears elsewhere, so convert
     * before comparing across classes.
     */
    private String status;
    private String car_info_id;
    private String name;
    private String community_layer_info_id;
    private String user_id;
    /**
     * Kept as raw text with no parsing, so any ordering or date arithmetic must parse it first;
     * string comparison only orders correctly if every value uses the same fixed-width format.
     */
    private String created_time;
    private CommunityInfoEntity community_info;
    private String server_address_id;
    private String server_address_status;
    private String mobile;

    /**
     * Starts false on every new instance and is not transient, so it is written and restored along
     * with the record data during Java serialization.
     */
    private boolean select;

    /**
     * The is-prefix for a boolean getter lets JavaBeans introspection expose this as a property
     * named select.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned car object also change
     * the one held here; the same holds for every getter of a nested object in this file.
     */
    public CarInfoEntity getCar_info() {
        return car_info;
    }

    public void setCar_info(CarInfoEntity car_info) {
        this.car_info = car_info;
    }

    public CommunityLayerInfoEntity getCommunity_layer_info() {
        return community_layer_info;
    }

    public void setCommunity_layer_info(CommunityLayerInfoEntity community_layer_info) {
        this.community_layer_info = community_layer_info;
    }

    public String getCommunity_info_id() {
        return community_info_id;
    }

    public void setCommunity_info_id(String community_info_id) {
        this.community_info_id = community_info_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCar_info_id() {
        return car_info_id;
    }

    public void setCar_info_id(String car_info_id) {
        this.car_info_id = car_info_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommunity_layer_info_id() {
        return community_layer_info_id;
    }

    public void setCommunity_layer_info_id(String community_layer_info_id) {
        this.community_layer_info_id = community_layer_info_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getServer_address_id() {
        return server_address_id;
    }

    public void setServer_address_id(String server_address_id) {
        this.server_address_id = server_address_id;
    }

    public CommunityInfoEntity getCommunity_info() {
        return community_info;
    }

    public void setCommunity_info(CommunityInfoEntity community_info) {
        this.community_info = community_info;
    }

    public String getServer_address_status() {
        return server_address_status;
    }

    public void setServer_address_status(String server_address_status) {
        this.server_address_status = server_address_status;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Static nested, so an instance can be built without an outer ServerInfoEntity and serializing
     * it does not pull one in; it must stay Serializable, or serializing the outer object throws
     * NotSerializableException once this field is non-null.
     */
    public static class CarInfoEntity implements Serializable{

        private String car_brand_model_id;
        private CarBrandModelInfoEntity car_brand_model_info;
        /**
         * An int here but a String in CarBrandModelInfoEntity, so matching a car to its model's
         * type needs an explicit conversion; when never set it reads 0, not null, so zero cannot
         * be told apart from absent.
         */
        private int car_type_id;
        private String created_time;
        /**
         * Duplicates the outer object's car_info_id field; nothing here checks that the two values
         * match.
         */
        private String car_info_id;
        private String car_info_park;
        private String car_info_plate;

        public String getCar_brand_model_id() {
            return car_brand_model_id;
        }

        public void setCar_brand_model_id(String car_brand_model_id) {
            this.car_brand_model_id = car_brand_model_id;
        }

        public CarBrandModelInfoEntity getCar_brand_model_info() {
            return car_brand_model_info;
        }

        public void setCar_brand_model_info(CarBrandModelInfoEntity car_brand_model_info) {
            this.car_brand_model_info = car_brand_model_info;
        }

        public int getCar_type_id() {
            return car_type_id;
        }

        public void setCar_type_id(int car_type_id) {
            this.car_type_id = car_type_id;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getCar_info_id() {
            return car_info_id;
        }

        public void setCar_info_id(String car_info_id) {
            this.car_info_id = car_info_id;
        }

        public String getCar_info_park() {
            return car_info_park;
        }

        public void setCar_info_park(String car_info_park) {
            this.car_info_park = car_info_park;
        }

        public String getCar_info_plate() {
            return car_info_plate;
        }

        public void setCar_info_plate(String car_info_plate) {
            this.car_info_plate = car_info_plate;
        }

        /**
         * One more level of nesting with the same Serializable requirement: a non-null brand model
         * that is not serializable breaks serialization of the whole chain up to ServerInfoEntity.
         */
        public static class CarBrandModelInfoEntity implements Serializable{

            private CarBrandInfoEntity car_brand_info;
            private String car_brand_model_id;
            /**
             * Held as String, unlike the int field of the same name in the enclosing
             * CarInfoEntity.
             */
            private String car_type_id;
            private String car_brand_id;
            private String created_time;
            private String car_brand_model_name;

            public CarBrandInfoEntity getCar_brand_info() {
                return car_brand_info;
            }

            public void setCar_brand_info(CarBrandInfoEntity car_brand_info) {
                this.car_brand_info = car_brand_info;
            }

            public String getCar_brand_model_id() {
                return car_brand_model_id;
            }

            public void setCar_brand_model_id(String car_brand_model_id) {
                this.car_brand_model_id = car_brand_model_id;
            }

            public String getCar_type_id() {
                return car_type_id;
            }

            public void setCar_type_id(String car_type_id) {
                this.car_type_id = car_type_id;
            }

            public String getCar_brand_id() {
                return car_brand_id;
            }

            public void setCar_brand_id(String car_brand_id) {
                this.car_brand_id = car_brand_id;
            }

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public String getCar_brand_model_name() {
                return car_brand_model_name;
            }

            public void setCar_brand_model_name(String car_brand_model_name) {
                this.car_brand_model_name = car_brand_model_name;
            }

            /**
             * Innermost level of the car chain; reaching its name from a ServerInfoEntity goes
             * through car_info, then car_brand_model_info, then car_brand_info, and any of those
             * may be null.
             */
            public static class CarBrandInfoEntity implements Serializable{

                private String car_brand_initial;
                private String car_brand_id;
                private String created_time;
                private String car_brand_name;
                private String car_brand_logo;

                public String getCar_brand_logo() {
                    return car_brand_logo;
                }

                public void setCar_brand_logo(String car_brand_logo) {
                    this.car_brand_logo = car_brand_logo;
                }

                public String getCar_brand_id() {
                    return car_brand_id;
                }

                public void setCar_brand_id(String car_brand_id) {
                    this.car_brand_id = car_brand_id;
                }

                public String getCreated_time() {
                    return created_time;
                }

                public void setCreated_time(String created_time) {
                    this.created_time = created_time;
                }

                public String getCar_brand_name() {
                    return car_brand_name;
                }

                public void setCar_brand_name(String car_brand_name) {
                    this.car_brand_name = car_brand_name;
                }

                public String getCar_brand_initial() {
                    return car_brand_initial;
                }

                public void setCar_brand_initial(String car_brand_initial) {
                    this.car_brand_initial = car_brand_initial;
                }
            }
        }
    }

    /**
     * Carries only an id and a name; its id repeats the outer community_layer_info_id, and the two
     * are set independently.
     */
    public static class CommunityLayerInfoEntity implements Serializable{

        private String community_layer_info_id;
        private String layer_name;

        public String getCommunity_layer_info_id() {
            return community_layer_info_id;
        }

        public void setCommunity_layer_info_id(String community_layer_info_id) {
            this.community_layer_info_id = community_layer_info_id;
        }

        public String getLayer_name() {
            return layer_name;
        }

        public void setLayer_name(String layer_name) {
            this.layer_name = layer_name;
        }
    }

    /**
     * Describes the community with its location split across province, city and conty strings; no
     * combined address text is built here.
     */
    public static class CommunityInfoEntity implements Serializable{

        private String community_info_name;
        private String community_info_id;
        /**
         * Despite holding what may be several ids, it is one String and nothing in this class
         * splits it, so callers do their own splitting.
         */
        private String community_layer_info_ids;
        private String staff_id;
        private String community_info_conty;
        private String created_time;
        private String community_info_province;
        private String community_info_city;

        public String getCommunity_info_name() {
            return community_info_name;
        }

        public void setCommunity_info_name(String community_info_name) {
            this.community_info_name = community_info_name;
        }

        public String getCommunity_info_id() {
            return community_info_id;
        }

        public void setCommunity_info_id(String community_info_id) {
            this.community_info_id = community_info_id;
        }

        public String getCommunity_layer_info_ids() {
            return community_layer_info_ids;
        }

        public void setCommunity_layer_info_ids(String community_layer_info_ids) {
            this.community_layer_info_ids = community_layer_info_ids;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public String getCommunity_info_conty() {
            return community_info_conty;
        }

        public void setCommunity_info_conty(String community_info_conty) {
            this.community_info_conty = community_info_conty;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getCommunity_info_province() {
            return community_info_province;
        }

        public void setCommunity_info_province(String community_info_province) {
            this.community_info_province = community_info_province;
        }

        public String getCommunity_info_city() {
            return community_info_city;
        }

        public void setCommunity_info_city(String community_info_city) {
            this.community_info_city = community_info_city;
        }
    }
}
