/*
 * Response wrapper extending BaseReturnBean. Each result entry inherits the fields of
 * ServerInfoEntity.CommunityInfoEntity and adds a community_layer_info list, so one entry carries
 * a community together with its layers.
 */
package com.talrorel.water.model.returnbean;

import java.util.List;

public class ShopingListAdressBean extends BaseReturnBean {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity extends ServerInfoEntity.CommunityInfoEntity {
        private List<ServerInfoEntity.CommunityLayerInfoEntity> community_layer_info;

        public List<ServerInfoEntity.CommunityLayerInfoEntity> getCommunity_layer_info() {
            return community_layer_info;
        }
    }
}
