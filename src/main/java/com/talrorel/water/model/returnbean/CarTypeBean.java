/*
 * Response listing car types, each an id and a name.
 */
package com.talrorel.water.model.returnbean;

import java.util.List;

public class CarTypeBean extends BaseReturnBean {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    /**
     * Unlike most beans here, it has setters; ChangeAddressBean's car info reuses it for car_type.
     */
    public static class ResultEntity {
        private String car_type_id;
        private String car_type;

        public String getCar_type_id() {
            return car_type_id;
        }

        public void setCar_type_id(String car_type_id) {
            this.car_type_id = car_type_id;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }
    }
}
