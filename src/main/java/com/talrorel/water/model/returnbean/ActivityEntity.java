/*
 * One promotion activity with its id, name, condition id and a list of conditions.
 */
package com.talrorel.water.model.returnbean;

import java.util.List;

public class ActivityEntity {
    private String activity_id;
    private String activity_name;
    private String activity_condition_id;
    private List<ActivityConditionInfoEntity> activity_condition_info;

    public String getActivity_id() {
        return activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getActivity_condition_id() {
        return activity_condition_id;
    }

    public List<ActivityConditionInfoEntity> getActivity_condition_info() {
        return activity_condition_info;
    }

    /**
     * Each condition ties package ids and a community id to a package number and a total price.
     * The int and double default to 0 when absent; the strings and list default to null.
     */
    public static class ActivityConditionInfoEntity {
        private String package_ids;
        private String community_info_id;
        private int package_num;
        private double package_totalprice;

        public String getPackage_ids() {
            return package_ids;
        }

        public String getCommunity_info_id() {
            return community_info_id;
        }

        public int getPackage_num() {
            return package_num;
        }

        public double getPackage_totalprice() {
            return package_totalprice;
        }
    }
}
