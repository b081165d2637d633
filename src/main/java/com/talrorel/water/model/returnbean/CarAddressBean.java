/*
 * Wraps, on top of BaseReturnBean, a single ResultEntity in result that pairs a list of
 * ServerInfoEntity records with a list of address id strings.
 */
package com.talrorel.water.model.returnbean;

import java.util.List;

public class CarAddressBean extends BaseReturnBean {


    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * The two lists are set independently, and nothing keeps their lengths or order in step,
         * so matching them by index rests on the caller.
         */
        private List<ServerInfoEntity> server_info;
        private List<String> server_address_ids;

        public List<ServerInfoEntity> getServer_info() {
            return server_info;
        }

        public void setServer_info(List<ServerInfoEntity> server_info) {
            this.server_info = server_info;
        }

        public List<String> getServer_address_ids() {
            return server_address_ids;
        }

        public void setServer_address_ids(List<String> server_address_ids) {
            this.server_address_ids = server_address_ids;
        }

    }


}
