// Part of the backend stand-in (see WaterServer): Cars and service addresses: a user's addresses with their car, car brands, models and types, communities and floors.
package com.talrorel.water.server;

import com.talrorel.water.server.WaterServer.Fail;
import com.talrorel.water.server.WaterServer.M;

import java.util.ArrayList;
import java.util.List;

class Cars {
    Cars(final WaterServer s) {
        s.on("Home/ServerAddress/getServerAddress", q -> views(s, addresses(s, q.user())));
        s.on("Home/ServerAddress/getServerAddressInfo", q -> address(s, mine(s, q.user(), q.s("server_address_id"))));
        s.on("Home/ServerAddress/DelServerAddressBystatus", q -> {
            mine(s, q.user(), q.s("server_address_id")).put("del_status", "1");
            q.msg = "删除成功";
            return null;
        });
        s.on("Home/ServerAddress/addServerAddress", q -> {
            M u = q.user();
            String name = q.need("name", "请填写姓名"), phone = q.need("phone", "请填写电话号码");
            if (!phone.matches("1\\d{10}")) throw new Fail("请填写正确的电话号码");
            M c = s.need("communities", "community_info_id", q.s("community_info_id"), "请选择小区");
            String layer = q.s("community_layer_info_id");
            if (!layer.isEmpty() && !c.s("community_info_id").equals(s.need("community_layers", "community_layer_info_id", layer, "请选择楼层").s("community_info_id")))
                throw new Fail("楼层不属于该小区");
            M model = s.need("car_brand_models", "car_brand_model_id", q.s("car_brand_model_id"), "请选择车辆信息");
            String type = q.s("car_type_id").isEmpty() || "0".equals(q.s("car_type_id")) ? model.s("car_type_id") : q.s("car_type_id");
            s.need("car_types", "car_type_id", type, "请选择车型");
            M car = new M().with("user_id", u.s("user_id"), "car_brand_model_id", model.s("car_brand_model_id"), "car_type_id", type,
                    "car_info_plate", q.need("car_info_plate", "请填写车牌号"), "car_info_park", q.need("car_info_park", "请填写停放车子的详细位置"));
            M a = new M().with("user_id", u.s("user_id"), "name", name, "mobile", phone, "community_info_id", c.s("community_info_id"),
                    "community_layer_info_id", layer, "status", "2".equals(q.s("status")) ? "2" : "1",
                    "server_address_status", "1".equals(q.s("server_address_status")) ? "1" : "2");
            M old = q.s("server_address_id").isEmpty() ? null : mine(s, u, q.s("server_address_id"));
            if (old == null) {
                a.put("car_info_id", s.add("cars", "car_info_id", car).s("car_info_id"));
                old = s.add("addresses", "server_address_id", a);
                q.msg = "添加成功";
            } else {
                s.need("cars", "car_info_id", old.s("car_info_id"), "车辆不存在").putAll(car);
                old.putAll(a);
                q.msg = "修改成功";
            }
            if ("2".equals(old.s("status"))) for (M o : s.all("addresses", "user_id", u.s("user_id"))) if (o != old) o.put("status", "1");
            return address(s, old);
        });
        s.on("Home/Package/verifyAddress", q -> {
            List<M> l = addresses(s, q.user());
            List<String> ids = new ArrayList<>();
            String type = q.s("car_type_id");
            for (M a : l) {
                if (type.isEmpty() || "0".equals(type) || type.equals(car(s, a).s("car_type_id"))) ids.add(a.s("server_address_id"));
            }
            return new M().with("server_info", views(s, l), "server_address_ids", ids);
        });
        s.on("Home/Package/getCommunityInfo", q -> {
            List<M> l = new ArrayList<>();
            for (M c : s.t("communities")) l.add(WaterServer.copy(c).with("community_layer_info", s.all("community_layers", "community_info_id", c.s("community_info_id"))));
            return l;
        });
        s.on("Home/Package/getCarType", q -> s.t("car_types"));
        s.on("Home/ServerAddress/getCarBrand", q -> {
            List<M> l = new ArrayList<>(s.t("car_brands"));
            l.sort((a, b) -> a.s("car_brand_initial").compareTo(b.s("car_brand_initial")));
            return l;
        });
        s.on("Home/ServerAddress/getCarBrandModel", q -> {
            s.need("car_brands", "car_brand_id", q.s("car_brand_id"), "没有该品牌");
            return s.all("car_brand_models", "car_brand_id", q.s("car_brand_id"));
        });
    }

    static List<M> addresses(WaterServer s, M user) {
        List<M> l = new ArrayList<>();
        for (M a : s.all("addresses", "user_id", user.s("user_id"))) {
            if ("1".equals(a.s("del_status"))) continue;
            if ("2".equals(a.s("status"))) l.add(0, a);
            else l.add(a);
        }
        return l;
    }

    static M mine(WaterServer s, M user, String id) {
        M a = s.need("addresses", "server_address_id", id, "地址不存在");
        if (!a.s("user_id").equals(user.s("user_id")) || "1".equals(a.s("del_status"))) throw new Fail("地址不存在");
        return a;
    }

    static M car(WaterServer s, M address) {
        return s.one("cars", "car_info_id", address.s("car_info_id"));
    }

    static List<M> views(WaterServer s, List<M> l) {
        List<M> v = new ArrayList<>();
        for (M a : l) v.add(address(s, a));
        return v;
    }

    static M address(WaterServer s, M a) {
        M car = WaterServer.copy(car(s, a)), model = WaterServer.copy(s.one("car_brand_models", "car_brand_model_id", car.s("car_brand_model_id")));
        model.put("car_brand_info", s.one("car_brands", "car_brand_id", model.s("car_brand_id")));
        car.with("car_brand_model_info", model, "car_type", s.one("car_types", "car_type_id", car.s("car_type_id")));
        return WaterServer.copy(a).with("car_info", car, "community_info", s.one("communities", "community_info_id", a.s("community_info_id")),
                "community_layer_info", s.one("community_layers", "community_layer_info_id", a.s("community_layer_info_id")));
    }
}
