/*
 * Carries a ServerInfoEntity list in result on top of BaseReturnBean; result stays null until
 * setResult runs.
 */
package com.talrorel.water.model.returnbean;

import java.util.List;

public class AllAddressBean extends BaseReturnBean {

    private List<ServerInfoEntity> result;

    public List<ServerInfoEntity> getResult() {
        return result;
    }

    public void setResult(List<ServerInfoEntity> result) {
        this.result = result;
    }

}
