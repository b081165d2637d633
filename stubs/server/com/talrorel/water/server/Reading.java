// Part of the backend stand-in (see WaterServer): Home and reading: banners, bulletins, car-care articles, coupon rules, about text, the home page's cars.
package com.talrorel.water.server;

import com.talrorel.water.server.WaterServer.M;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

class Reading {
    private final WaterServer s;

    Reading(final WaterServer s) {
        this.s = s;
        s.on("Home/Banner/BannerInfo", q -> {
            List<M> l = new ArrayList<>();
            long now = WaterServer.now();
            for (M b : s.t("banners")) {
                long end = (long) b.d("banner_end_time");
                if ("1".equals(b.s("banner_status")) && b.d("banner_start_time") <= now && (end == 0 || now <= end)) l.add(b);
            }
            return l;
        });
        s.on("Home/Article/getBulletinAll", q -> list("bulletins"));
        s.on("Home/Article/getUpdateBulletinContent", q -> article("bulletins", "bulletin_id", q.s("bulletin_id")));
        s.on("Home/Article/getLoveCarAll", q -> list("love_cars"));
        s.on("Home/Article/getUpdateLoveCarContent", q -> article("love_cars", "love_car_id", q.s("love_car_id")));
        s.on("Home/Article/getCouponRules", q -> s.need("texts", "text_id", "coupon_rules", "没有数据"));
        s.on("Home/Article/about", q -> s.need("texts", "text_id", "about", "没有数据"));
        s.on("Home/ServerAddress/getServerAddressAndPackageInfo", q -> {
            List<M> l = new ArrayList<>();
            for (M a : Cars.addresses(s, q.user())) {
                M v = Cars.address(s, a), car = (M) v.get("car_info"), model = (M) car.get("car_brand_model_info");
                M brand = (M) model.get("car_brand_info");
                l.add(Shop.serviceLists(s, a).with("server_address_id", a.s("server_address_id"), "car_type_id", car.s("car_type_id"),
                        "car_type", ((M) car.get("car_type")).s("car_type"), "car_info_plate", car.s("car_info_plate"),
                        "car_brand_name", brand.s("car_brand_name"), "car_brand_logo", brand.s("car_brand_logo"),
                        "car_brand_model_name", model.s("car_brand_model_name"),
                        "community_info_name", ((M) v.get("community_info")).s("community_info_name")));
            }
            return new M().with("server_address_list", l);
        });
    }

    private List<M> list(String table) throws Exception {
        List<M> l = new ArrayList<>();
        for (M m : s.t(table)) l.add(view(m));
        l.sort((a, b) -> Double.compare(b.d("created_time"), a.d("created_time")));
        return l;
    }

    private M article(String table, String key, String id) throws Exception {
        return view(s.need(table, key, id, "没有数据"));
    }

    private static M view(M m) throws Exception {
        return WaterServer.copy(m).with("content", URLEncoder.encode(m.s("content"), "UTF-8"));
    }
}
