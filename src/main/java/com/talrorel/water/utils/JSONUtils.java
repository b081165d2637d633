/*
 * Converts org.json values into beans through one shared Gson instance, and turns confirmed cart
 * rows into PlayDataBean objects. The list helpers turn each array element back into JSON text and
 * let Gson map that text onto the target class; the String overload parses first and then
 * delegates. getOkPlayData reads the package, server and activity objects of each row and combines
 * them with row fields into one wide constructor call.
 */
package com.talrorel.water.utils;

import com.google.gson.Gson;
import com.talrorel.water.model.PlayDataBean;
import com.talrorel.water.model.returnbean.ActivityEntity;
import com.talrorel.water.model.returnbean.PackageInfo;
import com.talrorel.water.model.returnbean.ServerInfoEntity;
import com.talrorel.water.model.returnbean.ShopingOkBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JSONUtils {
    private static final Gson gson = new Gson();

    /**
     * A null array gives an empty list, not null. Each element is turned to text with
     * String.valueOf, so a JSONObject becomes its JSON. A JSON null element becomes the text
     * "null", which Gson maps to a null entry in the list.
     */
    public static <T> List<T> getBeanList(JSONArray array, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(gson.fromJson(String.valueOf(array.opt(i)), cls));
            }
        }
        return list;
    }

    /**
     * Throws JSONException when the text is not a JSON array. "[]" gives an empty list.
     */
    public static <T> List<T> getBeanList(String jsonArray, Class<T> cls) throws JSONException {
        return getBeanList(new JSONArray(jsonArray), cls);
    }

    /**
     * The object must be non-null, because toString is called on it directly.
     */
    public static <T> T getBean(JSONObject object, Class<T> cls) {
        return gson.fromJson(object.toString(), cls);
    }

    // one PlayDataBean per cart row, in the same order
    public static List<PlayDataBean> getOkPlayData(List<ShopingOkBean> beans) {
        List<PlayDataBean> list = new ArrayList<>();
        for (ShopingOkBean bean : beans) {
            // Each row must have a package and server info, and the server must have community and
            // car info. Otherwise one of the chained getters throws a NullPointerException. Only
            // the activity is allowed to be missing.
            PackageInfo info = bean.getPackage_info();
            ServerInfoEntity server = bean.getServer_info();
            ActivityEntity activity = bean.getActivity_info();
            List<PackageInfo.PackageImageEntity> images = info.getPackage_image();
            String image = "";
            // With no images the image stays "". Otherwise only the first image's path is used.
            if (images != null && images.size() > 0) {
                image = images.get(0).getPackage_imagepath();
            }
            // Several constructor slots get fixed literals ("" or "1"). The subtotal is computed
            // here as unit price times quantity, for example 30.0 × 3 = 90.0. getTotalprice is
            // passed unchanged in two slots, and a missing activity gives an empty activity name.
            list.add(new PlayDataBean(info.getPackage_type(), "", info.getPackage_name(),
                    info.getPackage_discribe(), info.getPackage_price(), bean.getPackage_num(), bean.getTotalprice(),
                    server.getName(), server.getMobile(), server.getCommunity_info().getCommunity_info_name(), server.getCar_info().getCar_info_plate(),
                    activity == null ? "" : activity.getActivity_name(), "", bean.getActivity_condition_id(), bean.getActivity_id(),
                    "1", "1", "", info.getPackage_price() * bean.getPackage_num(), bean.getPackage_id(),
                    bean.getServer_address_id(), bean.getTotalprice(), "", bean.getUser_id(),
                    server.getCommunity_info_id(), bean.getStatus(), image, bean.getUser_coupon_ids()));
        }
        return list;
    }
}
