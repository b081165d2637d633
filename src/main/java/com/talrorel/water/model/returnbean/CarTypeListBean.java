/*
 * Holds a list of car brands on top of BaseReturnBean and, when the list is read, orders the
 * brands by initial letter and marks each entry that starts a new letter group through its show
 * flag. Both steps work on the stored list in place, so every reader of the list sees the new
 * order and flags.
 */
package com.talrorel.water.model.returnbean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CarTypeListBean extends BaseReturnBean {


    private List<ResultEntity> result;

    // Sorts by brand initial and flags the first entry of each initial group
    public List<ResultEntity> getResult() {
        // Requires result and every initial to be non-null, because Collections.sort throws on a
        // null list and String.compareTo throws on a null initial. Ordering is by UTF-16 code
        // units, so upper-case initials come before lower-case ones, and the sort is stable,
        // keeping the given order among equal initials.
        Collections.sort(result, new Comparator<ResultEntity>() {
            @Override
            public int compare(ResultEntity lhs, ResultEntity rhs) {
                return lhs.getCar_brand_initial().compareTo(rhs.getCar_brand_initial());
            }
        });
        // temp holds the initial of the previous group, and an entry is flagged only when its
        // initial differs. Example: initials B, A, B sort to A, B, B, which flags indices 0 and 1
        // but not 2.
        String temp = "";
        for (int i = 0; i < result.size(); i++) {
            ResultEntity resultEntity = result.get(i);
            String car_brand_initial = resultEntity.getCar_brand_initial();
            if (!temp.equals(car_brand_initial)) {
                temp = car_brand_initial;
                // Flags are only ever set to true and never cleared, so calling getResult again
                // leaves earlier marks in place.
                resultEntity.setShow(true);
            }
        }
        return result;

    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * car_brand_id : 品牌编号
         * car_brand_name : 品牌名称
         * car_brand_initial : 品牌名称的首字母
         * car_brand_logo : 品牌logo
         * created_time : 品牌创造时间
         */

        private String car_brand_id;
        private String car_brand_name;
        private String car_brand_initial;
        private String car_brand_logo;
        private String created_time;

        private boolean show;

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getCar_brand_id() {
            return car_brand_id;
        }

        public void setCar_brand_id(String car_brand_id) {
            this.car_brand_id = car_brand_id;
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

        public String getCar_brand_logo() {
            return car_brand_logo;
        }

        public void setCar_brand_logo(String car_brand_logo) {
            this.car_brand_logo = car_brand_logo;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }
    }
}
