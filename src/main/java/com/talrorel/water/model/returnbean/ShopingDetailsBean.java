/*
 * Response wrapper extending BaseReturnBean with a result list. Each entry pairs a PackageInfo
 * with its activity list. A reflective parser reads the package from the key matching the field
 * name pckage_info, so renaming the field changes the key it reads.
 */
package com.talrorel.water.model.returnbean;

import java.util.List;

public class ShopingDetailsBean extends BaseReturnBean {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private PackageInfo pckage_info;
        private List<ActivityEntity> activity;

        public PackageInfo getPckage_info() {
            return pckage_info;
        }

        public List<ActivityEntity> getActivity() {
            return activity;
        }
    }
}
