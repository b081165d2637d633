package com.talrorel.water.model.returnbean;

import java.util.List;

public class ShopingListAdressBean extends BaseReturnBean {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity extends ServerInfoEntity.CommunityInfoEntity {
    }
}
