/*
 * Response listing packages, each with an id, name, description, price and pay count as strings
 * plus a list of image paths, alongside the inherited status and message.
 */
package com.talrorel.water.model;

import com.talrorel.water.model.returnbean.BaseReturnBean;
import com.talrorel.water.model.returnbean.ImageBean;

import java.util.List;

public class PostageTypeBean extends BaseReturnBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Price and pay count are kept as strings, so callers must parse them; getPackage_image_info
     * returns the stored list itself, which is null when absent.
     */
    public static class ResultBean {
        private String package_id;
        private String package_name;
        private String package_discribe;
        private String package_price;
        private String package_paynum;
        private List<ImageBean> package_image_info;

        public String getPackage_id() {
            return package_id;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getPackage_discribe() {
            return package_discribe;
        }

        public String getPackage_price() {
            return package_price;
        }

        public String getPackage_paynum() {
            return package_paynum;
        }

        public List<ImageBean> getPackage_image_info() {
            return package_image_info;
        }
    }
}
