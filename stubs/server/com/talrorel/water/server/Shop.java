// Part of the backend stand-in (see WaterServer): Packages, activities, cart and orders.
package com.talrorel.water.server;

import com.talrorel.water.server.WaterServer.Fail;
import com.talrorel.water.server.WaterServer.M;
import com.talrorel.water.server.WaterServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

class Shop {
    static final long MONTH = 30 * 86400L;
    private final WaterServer s;

    Shop(final WaterServer s) {
        this.s = s;
        s.on("Home/Package/showPackage", q -> {
            List<M> l = new ArrayList<>();
            String type = q.s("package_type"), car = q.s("car_type_id"), com = q.s("community_info_id");
            for (M p : s.t("packages")) {
                if (!"1".equals(p.s("package_status")) || !type.isEmpty() && !"0".equals(type) && !type.equals(p.s("package_type"))) continue;
                if (!car.isEmpty() && !"0".equals(car) && !in(car, p.s("car_type_id"), true) || !com.isEmpty() && !in(com, p.s("community_info_id"), false)) continue;
                l.add(pkg(s, p));
            }
            return q.page(l, 10);
        });
        s.on("Home/Package/PackageDetail", q -> {
            M p = s.need("packages", "package_id", q.s("package_id"), "服务包不存在");
            List<M> acts = new ArrayList<>();
            for (M a : s.t("activities")) for (Map<String, Object> c : a.list("activity_condition_info")) {
                if (in(p.s("package_id"), WaterServer.copy(c).s("package_ids"), false) && !acts.contains(a)) acts.add(a);
            }
            return Arrays.asList(new M().with("pckage_info", pkg(s, p), "activity", acts));
        });
        s.on("Home/Package/getPackageTotalprice", q -> {
            M p = s.need("packages", "package_id", q.s("package_id"), "服务包不存在");
            int num = Math.max(1, q.i("package_num", 1));
            M c = condition(p, num, q.s("activity_condition_id"));
            return new M().with("totalprice", num(p.d("package_price") * num - (c == null ? 0 : c.d("activity_relief"))), "status", c == null ? 0 : 1);
        });
        s.on("Home/Package/getActivity", q -> {
            List<M> l = new ArrayList<>();
            double total = Double.parseDouble("0" + q.s("package_totalprice"));
            for (M a : s.t("activities")) {
                if (!in(a.s("activity_id"), q.s("activity_ids").replace(" ", ""), false) || q.s("activity_ids").isEmpty()) continue;
                for (Map<String, Object> m : a.list("activity_condition_info")) {
                    M c = WaterServer.copy(m);
                    String com = c.s("community_info_id");
                    if (in(q.s("package_ids"), c.s("package_ids"), false) && q.i("package_num", 1) >= c.i("package_num") && total >= c.d("package_totalprice")
                            && (com.isEmpty() || com.equals(q.s("community_info_id")))) {
                        l.add(WaterServer.copy(a).with("activity_condition_id", c.s("activity_condition_id")));
                        break;
                    }
                }
            }
            return l;
        });
        s.on("Home/Package/verifyAddressDefault", q -> {
            List<M> l = new ArrayList<>();
            for (M a : Cars.addresses(s, q.user())) {
                String type = q.s("car_type_id");
                if ("2".equals(a.s("status")) && (type.isEmpty() || "0".equals(type) || type.equals(Cars.car(s, a).s("car_type_id")))) l.add(Cars.address(s, a));
            }
            return l;
        });
        s.on("Home/Shopping/AddShopping", q -> {
            M u = q.user(), p = sellable(q.s("package_id")), a = Cars.mine(s, u, q.s("server_address_id"));
            fits(p, a);
            int num = Math.max(1, q.i("package_num", 1));
            condition(p, num, q.s("activity_condition_id"));
            M cart = null;
            for (M c : s.all("cart", "user_id", u.s("user_id"))) {
                if (c.s("package_id").equals(p.s("package_id")) && c.s("server_address_id").equals(a.s("server_address_id"))
                        && c.s("activity_condition_id").equals(q.s("activity_condition_id"))) cart = c;
            }
            if (cart == null) cart = s.add("cart", "shopping_id", new M().with("user_id", u.s("user_id"), "server_address_id", a.s("server_address_id"),
                    "package_id", p.s("package_id"), "activity_condition_id", q.s("activity_condition_id"), "activity_id", q.s("activity_id"), "package_num", "0"));
            cart.put("package_num", "" + (cart.i("package_num") + num));
            q.msg = "加入购物车成功";
            return null;
        });
        s.on("Home/Shopping/UserShoppingList", q -> {
            List<M> l = new ArrayList<>();
            for (M c : s.all("cart", "user_id", q.user().s("user_id"))) l.add(0, WaterServer.copy(c).with("package_info", pkg(s, pack(c))));
            return q.page(l, 10);
        });
        s.on("Home/Shopping/DelShopping", q -> {
            s.t("cart").remove(cart(q.user(), q.s("shopping_id")));
            q.msg = "删除成功";
            return null;
        });
        s.on("Home/Shopping/getShoppingInfo", q -> {
            M u = q.user();
            List<M> l = new ArrayList<>();
            for (String id : q.need("shopping_ids", "请选择商品").split(",")) {
                M c = cart(u, id), p = pack(c), a = Cars.mine(s, u, c.s("server_address_id"));
                M cond = condition(p, c.i("package_num"), c.s("activity_condition_id"));
                double total = p.d("package_price") * c.i("package_num") - (cond == null ? 0 : cond.d("activity_relief"));
                List<String> coupons = new ArrayList<>();
                for (M uc : Coupons.usable(s, u, p, total, a.s("community_info_id"), cond == null ? 0 : 1)) coupons.add(uc.s("user_coupon_id"));
                l.add(WaterServer.copy(c).with("package_num", c.i("package_num"), "server_info", Cars.address(s, a), "package_info", pkg(s, p),
                        "activity_info", cond == null ? null : s.one("activities", "activity_id", c.s("activity_id")), "totalprice", num(total),
                        "status", cond == null ? 0 : 1, "user_coupon_ids", String.join(",", coupons)));
            }
            return l;
        });
        s.on("Home/Order/filterCoupon", q -> {
            List<M> l = new ArrayList<>();
            for (M uc : Coupons.usable(s, q.user(), s.need("packages", "package_id", q.s("package_id"), "服务包不存在"),
                    Double.parseDouble("0" + q.s("order_totalprice")), q.s("community_info_id"), q.i("status", 0))) l.add(Coupons.view(s, uc));
            return l;
        });
        s.on("Home/Order/getOrderTotalprice", q -> num(Coupons.apply(s, q.user(), q.s("user_coupon_id"), Double.parseDouble("0" + q.s("totalprice")))));
        s.on("Home/Order/addOrder", q -> {
            M u = q.user();
            List<Map<String, Object>> items = WaterServer.GSON.fromJson(q.need("order", "订单为空"), M.class).list("order");
            if (items.isEmpty()) throw new Fail("订单为空");
            List<M> made = new ArrayList<>();
            List<String> names = new ArrayList<>(), des = new ArrayList<>(), used = new ArrayList<>();
            String number = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + s.t("orders").size());
            double sum = 0;
            for (Map<String, Object> m : items) {
                M o = WaterServer.copy(m), p = sellable(o.s("package_id")), a = Cars.mine(s, u, o.s("server_address_id"));
                fits(p, a);
                int num = Math.max(1, o.i("order_package_num"));
                M cond = condition(p, num, o.s("activity_condition_id"));
                double total = p.d("package_price") * num - (cond == null ? 0 : cond.d("activity_relief"));
                if (!o.s("user_coupon_id").isEmpty()) {
                    if (used.contains(o.s("user_coupon_id"))) throw new Fail("一张优惠券只能用于一个服务包");
                    used.add(o.s("user_coupon_id"));
                    if (cond != null || !Coupons.usable(s, u, p, total, a.s("community_info_id"), 0).contains(s.one("user_coupons", "user_coupon_id", o.s("user_coupon_id"))))
                        throw new Fail("优惠券不可用");
                    total = Coupons.apply(s, u, o.s("user_coupon_id"), total);
                }
                sum += total;
                names.add(p.s("package_name"));
                des.add(p.s("package_discribe"));
                made.add(new M().with("number", number, "user_id", u.s("user_id"), "package_id", p.s("package_id"), "server_address_id", a.s("server_address_id"),
                        "order_status", "1", "order_package_num", "" + num, "original_money", WaterServer.money(p.d("package_price") * num),
                        "true_money", WaterServer.money(total), "user_coupon_id", o.s("user_coupon_id"), "activity_id", cond == null ? "" : o.s("activity_id"),
                        "activity_condition_id", cond == null ? "" : cond.s("activity_condition_id"), "order_payment_way", o.s("order_payment_way"),
                        "order_renew_present_status", o.s("order_renew_present_status"), "order_tip", o.s("order_tip"), "order_paytime", "",
                        "start_time", 0L, "end_time", 0L, "shopping_id", o.s("shopping_id")));
            }
            for (M o : made) {
                s.add("orders", "order_id", o);
                for (Map<String, Object> c : pack(o).list("package_count")) {
                    M pc = WaterServer.copy(c);
                    s.add("order_counts", "order_count_id", new M().with("order_id", o.s("order_id"), "package_count_type_id", pc.s("package_count_type_id"),
                            "order_num", pc.i("package_count_num") * o.i("order_package_num")));
                }
                M uc = s.one("user_coupons", "user_coupon_id", o.s("user_coupon_id"));
                if (uc != null) uc.put("user_coupon_status", "2");
                M c = s.one("cart", "shopping_id", o.s("shopping_id"));
                if (c != null && c.s("user_id").equals(u.s("user_id"))) s.t("cart").remove(c);
            }
            if (sum <= 0) paid(s, number);
            q.msg = "下单成功";
            return new M().with("order_number", number, "package_name", String.join("、", names), "package_discribe", String.join("、", des),
                    "totalprice", num(sum), "created_time", made.get(0).get("created_time"));
        });
        s.on("Home/Order/OrderList", q -> orders(q, "1", "2", "3", "4", "6"));
        s.on("Home/Order/OrderNotPayList", q -> orders(q, "1"));
        s.on("Home/Order/OrderPayList", q -> orders(q, "2", "6"));
        s.on("Home/Order/OrderDetail", q -> order(s, mine(q.user(), q.s("order_id"))));
        s.on("Home/Order/ChengeOrderStatus", q -> {
            M o = mine(q.user(), q.s("order_id"));
            if (!"1".equals(o.s("order_status"))) throw new Fail("订单状态已改变");
            o.put("order_status", "4");
            M uc = s.one("user_coupons", "user_coupon_id", o.s("user_coupon_id"));
            if (uc != null) uc.put("user_coupon_status", "1");
            q.msg = "订单已取消";
            return null;
        });
        s.on("Home/Order/DeleteOrder", q -> {
            M o = mine(q.user(), q.s("order_id"));
            if (!Arrays.asList("3", "4", "6").contains(o.s("order_status"))) throw new Fail("该订单不能删除");
            o.put("order_status", Arrays.asList("5", "7").contains(q.s("status")) ? q.s("status") : "8");
            q.msg = "删除成功";
            return null;
        });
        s.on("Home/Order/changeOrderPayStatus", q -> {
            for (M o : unpaid(q.user(), q.s("number"))) o.put("order_payment_way", q.need("order_payment_way", "请选择支付方式"));
            q.msg = "支付方式已修改";
            return null;
        });
        s.on("Home/Order/verifyOrderPay", q -> {
            for (M o : unpaid(q.user(), q.s("number"))) if (!"1".equals(pack(o).s("package_status"))) throw new Fail("此商品已下架");
            q.msg = "订单可以支付";
            return null;
        });
        s.on("Home/Order/getOrderByPackageType4", q -> {
            List<M> l = new ArrayList<>();
            for (M o : s.all("orders", "user_id", q.user().s("user_id"))) {
                if ("2".equals(o.s("order_status")) && "4".equals(pack(o).s("package_type")) && !expired(o)) l.add(order(s, o));
            }
            return l;
        });
        s.on("Home/Order/OrderRenewList", q -> {
            List<M> l = new ArrayList<>();
            for (M o : s.all("orders", "user_id", q.user().s("user_id"))) {
                if ("2".equals(o.s("order_status")) && o.d("end_time") > 0 && !expired(o)) l.add(order(s, o).with("package_name", pack(o).s("package_name")));
            }
            l.sort((a, b) -> Double.compare(a.d("end_time"), b.d("end_time")));
            return q.page(l, 10);
        });
    }

    // the payment provider's notice that the orders with this number are paid
    static void paid(WaterServer s, String number) {
        for (M o : s.all("orders", "number", number)) {
            if (!"1".equals(o.s("order_status"))) continue;
            M p = s.one("packages", "package_id", o.s("package_id"));
            o.with("order_status", "2", "order_paytime", "" + WaterServer.now());
            p.put("package_paynum", p.i("package_paynum") + 1);
        }
    }

    static void start(WaterServer s, M o) {
        long now = WaterServer.now();
        o.with("start_time", now, "end_time", now + MONTH * Math.max(1, s.one("packages", "package_id", o.s("package_id")).i("package_month")) * o.i("order_package_num"));
    }

    static boolean expired(M o) {
        return o.d("end_time") > 0 && o.d("end_time") < WaterServer.now();
    }

    static M pkg(WaterServer s, M p) {
        M v = WaterServer.copy(p);
        List<M> counts = new ArrayList<>();
        for (Map<String, Object> c : p.list("package_count")) {
            M pc = WaterServer.copy(c);
            counts.add(pc.with("package_count_type", Arrays.asList(s.one("count_types", "package_count_type_id", pc.s("package_count_type_id")))));
        }
        return v.with("package_count", counts, "package_image_info", p.get("package_image"));
    }

    static List<M> counts(WaterServer s, M o) {
        List<M> l = new ArrayList<>();
        for (M c : s.all("order_counts", "order_id", o.s("order_id"))) {
            l.add(WaterServer.copy(c).with("package_count_type", Arrays.asList(s.one("count_types", "package_count_type_id", c.s("package_count_type_id")))));
        }
        return l;
    }

    static M order(WaterServer s, M o) {
        M a = Cars.address(s, s.one("addresses", "server_address_id", o.s("server_address_id")));
        return WaterServer.copy(o).with("package_info", pkg(s, s.one("packages", "package_id", o.s("package_id"))), "server_info", a,
                "server_address_info", a, "server_address", a, "order_count_info", counts(s, o));
    }

    // a car's paid, unexpired orders as the home page's wash, beauty and daily-wash lists
    static M serviceLists(WaterServer s, M address) {
        M r = new M().with("not_beautiful_list", new ArrayList<M>(), "beautiful_list", new ArrayList<M>(), "daydayclear_list", new ArrayList<M>());
        for (M o : s.all("orders", "server_address_id", address.s("server_address_id"))) {
            if (!"2".equals(o.s("order_status")) || expired(o)) continue;
            M p = s.one("packages", "package_id", o.s("package_id"));
            List<M> counts = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (M c : s.all("order_counts", "order_id", o.s("order_id"))) {
                ids.add(c.s("order_count_id"));
                counts.add(WaterServer.copy(c).with("order_num", c.s("order_num"), "package_name", p.s("package_name"), "package_type", p.s("package_type"),
                        "community_info_id", address.s("community_info_id"), "package_count_type",
                        s.one("count_types", "package_count_type_id", c.s("package_count_type_id")).s("package_count_type")));
            }
            String list = "3".equals(p.s("package_type")) ? "beautiful_list" : "5".equals(p.s("package_type")) ? "daydayclear_list" : "not_beautiful_list";
            r.list(list).add(new M().with("order_id", o.s("order_id"), "package_name", p.s("package_name"), "package_type", p.s("package_type"),
                    "community_info_id", address.s("community_info_id"), "order_count_ids", String.join(",", ids), "order_count_info", counts));
        }
        return r;
    }

    private List<M> orders(Req q, String... status) {
        List<M> l = new ArrayList<>();
        for (M o : s.all("orders", "user_id", q.user().s("user_id"))) {
            if ("1".equals(o.s("order_status")) && o.d("created_time") < WaterServer.now() - 86400 || "2".equals(o.s("order_status")) && expired(o))
                o.put("order_status", "3");
            if (Arrays.asList(status).contains(o.s("order_status"))) l.add(0, order(s, o));
        }
        return q.page(l, 10);
    }

    private M mine(M u, String orderId) {
        M o = s.need("orders", "order_id", orderId, "订单不存在");
        if (!o.s("user_id").equals(u.s("user_id"))) throw new Fail("订单不存在");
        return o;
    }

    private List<M> unpaid(M u, String number) {
        List<M> l = new ArrayList<>();
        for (M o : s.all("orders", "number", number)) if (o.s("user_id").equals(u.s("user_id")) && "1".equals(o.s("order_status"))) l.add(o);
        if (l.isEmpty()) throw new Fail("订单不存在或已支付");
        return l;
    }

    private M cart(M u, String id) {
        M c = s.need("cart", "shopping_id", id, "购物车中没有该商品");
        if (!c.s("user_id").equals(u.s("user_id"))) throw new Fail("购物车中没有该商品");
        return c;
    }

    private M pack(M row) {
        return s.one("packages", "package_id", row.s("package_id"));
    }

    private M sellable(String id) {
        M p = s.need("packages", "package_id", id, "服务包不存在");
        if (!"1".equals(p.s("package_status"))) throw new Fail("此商品已下架");
        return p;
    }

    private void fits(M p, M address) {
        if (!in(Cars.car(s, address).s("car_type_id"), p.s("car_type_id"), true)) throw new Fail("该服务包不适用于此车型");
        if (!in(address.s("community_info_id"), p.s("community_info_id"), false)) throw new Fail("该小区暂不提供此服务");
    }

    // the activity condition with this id if the package and quantity meet it; null for no id
    private M condition(M p, int num, String id) {
        if (id.isEmpty()) return null;
        for (M a : s.t("activities")) for (Map<String, Object> m : a.list("activity_condition_info")) {
            M c = WaterServer.copy(m);
            if (c.s("activity_condition_id").equals(id) && in(p.s("package_id"), c.s("package_ids"), false) && num >= c.i("package_num")
                    && p.d("package_price") * num >= c.d("package_totalprice")) return c;
        }
        throw new Fail("不满足活动条件");
    }

    // whether id is in the comma list; an empty list (or "0" when zeroAll) means every id
    static boolean in(String id, String list, boolean zeroAll) {
        return list.isEmpty() || zeroAll && "0".equals(list) || Arrays.asList(list.split(",")).contains(id);
    }

    static Object num(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? (Object) (long) r : r;
    }
}
