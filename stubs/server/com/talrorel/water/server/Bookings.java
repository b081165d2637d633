// Part of the backend stand-in (see WaterServer): Bookings of wash dates (reserve status 1 booked, 2 cancelled, 3 washed, 4 confirmed, 5 rated) and comments.
package com.talrorel.water.server;

import com.talrorel.water.server.WaterServer.Fail;
import com.talrorel.water.server.WaterServer.M;
import com.talrorel.water.server.WaterServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

class Bookings {
    private final WaterServer s;

    Bookings(final WaterServer s) {
        this.s = s;
        s.on("Home/ReserveInfo/ReservingList", q -> {
            List<M> l = new ArrayList<>();
            for (M o : s.all("orders", "user_id", q.user().s("user_id"))) {
                int left = 0;
                for (M c : s.all("order_counts", "order_id", o.s("order_id"))) left += c.i("order_num");
                if ("2".equals(o.s("order_status")) && left > 0 && !Shop.expired(o)) l.add(0, Shop.order(s, o));
            }
            return q.page(l, 10);
        });
        s.on("Home/ReserveInfo/ReturnReserveTimeInfo", q -> {
            List<M> l = new ArrayList<>();
            String type = q.s("package_count_type_id");
            for (M r : s.all("reserves", "server_address_id", q.s("server_address_id"))) {
                if ("1".equals(r.s("reserve_status")) && (type.isEmpty() || type.equals(count(r).s("package_count_type_id")))) {
                    l.add(new M().with("reserve_info_id", r.s("reserve_info_id"), "reserve_time", r.get("reserve_time")));
                }
            }
            return l;
        });
        s.on("Home/ReserveInfo/AddReserveInfo", q -> {
            M u = q.user(), o = paidOrder(u, q.s("order_id")), c = s.need("order_counts", "order_count_id", q.s("order_count_id1"), "服务项目不存在");
            if (!c.s("order_id").equals(o.s("order_id"))) throw new Fail("服务项目不存在");
            M a = Cars.mine(s, u, q.s("server_address_id").isEmpty() ? o.s("server_address_id") : q.s("server_address_id"));
            String[] times = q.need("reserve_time1", "请选择预约时间").split(",");
            if (times.length > c.i("order_num")) throw new Fail("剩余次数不足");
            for (String t : times) free(o, a.s("server_address_id"), c.s("package_count_type_id"), Long.parseLong(t.trim()), null);
            if ("0".equals(o.s("end_time")) && !"5".equals(s.one("packages", "package_id", o.s("package_id")).s("package_type"))) Shop.start(s, o);
            for (String t : times) {
                s.add("reserves", "reserve_info_id", new M().with("user_id", u.s("user_id"), "order_id", o.s("order_id"), "order_count_id", c.s("order_count_id"),
                        "server_address_id", a.s("server_address_id"), "community_info_id", a.s("community_info_id"), "reserve_time", Long.parseLong(t.trim()),
                        "reserve_status", "1", "reserve_type", s.one("packages", "package_id", o.s("package_id")).s("package_type")));
            }
            c.put("order_num", c.i("order_num") - times.length);
            q.msg = "预约成功";
            return null;
        });
        s.on("Home/ReserveInfo/startReserveTime", q -> {
            M o = paidOrder(q.user(), q.s("order_id"));
            if (!"0".equals(o.s("end_time"))) throw new Fail("服务已开始");
            Shop.start(s, o);
            q.msg = "开始使用";
            return null;
        });
        s.on("Home/ReserveInfo/ReservedList", q -> {
            List<M> l = new ArrayList<>();
            for (M r : s.all("reserves", "user_id", q.user().s("user_id"))) {
                if (!"1".equals(r.s("reserve_status"))) continue;
                M o = s.one("orders", "order_id", r.s("order_id")), c = count(r), a = Cars.address(s, s.one("addresses", "server_address_id", r.s("server_address_id")));
                M car = (M) a.get("car_info");
                l.add(WaterServer.copy(r).with("car_info_plate", car.s("car_info_plate"), "car_type", ((M) car.get("car_type")).s("car_type"),
                        "name", a.s("name"), "mobile", a.s("mobile"), "order_num", c.s("order_num"), "package_count_type_id", c.s("package_count_type_id"),
                        "package_count_type", s.one("count_types", "package_count_type_id", c.s("package_count_type_id")).s("package_count_type"),
                        "package_name", s.one("packages", "package_id", o.s("package_id")).s("package_name"), "end_time", o.s("end_time")));
            }
            l.sort((x, y) -> Double.compare(x.d("reserve_time"), y.d("reserve_time")));
            return q.page(l, 10);
        });
        s.on("Home/ReserveInfo/CancelReserve", q -> {
            M r = booked(q.user(), q.s("reserve_info_id"));
            cutOff(r);
            r.put("reserve_status", "2");
            count(r).put("order_num", count(r).i("order_num") + 1);
            q.msg = "取消成功";
            return null;
        });
        s.on("Home/ReserveInfo/UpdateReserveInfo", q -> {
            M r = booked(q.user(), q.s("reserve_info_id"));
            cutOff(r);
            long t = Long.parseLong(q.need("reserve_time", "请选择预约时间"));
            free(s.one("orders", "order_id", r.s("order_id")), r.s("server_address_id"), count(r).s("package_count_type_id"), t, r);
            r.put("reserve_time", t);
            q.msg = "修改成功";
            return null;
        });
        s.on("Home/ReserveInfo/ChangeReserveStatus", q -> {
            M r = reserve(q.user(), q.s("reserve_info_id"));
            String to = q.s("reserve_status");
            if ("4".equals(to) && "3".equals(r.s("reserve_status"))) q.msg = "确认成功";
            else if ("5".equals(to) && "4".equals(r.s("reserve_status")) && s.one("comments", "reserve_info_id", r.s("reserve_info_id")) != null) q.msg = "评价成功";
            else throw new Fail("预约状态已改变");
            r.put("reserve_status", to);
            return null;
        });
        s.on("Home/ReserveInfo/StaffClearedList", q -> washed(q, "3", "4", "5"));
        s.on("Home/Comment/getCommentingList", q -> washed(q, "4"));
        s.on("Home/Comment/AddCommentInfo", q -> {
            M u = q.user(), r = reserve(u, q.s("reserve_info_id"));
            if (!"4".equals(r.s("reserve_status")) || s.one("comments", "reserve_info_id", r.s("reserve_info_id")) != null) throw new Fail("请不要重复评价");
            s.add("comments", "comment_id", new M().with("user_id", u.s("user_id"), "order_id", r.s("order_id"), "reserve_info_id", r.s("reserve_info_id"),
                    "comment_type", q.s("comment_type"), "comment_content", q.need("comment_content", "请填写评价内容"),
                    "clear_score", q.i("clear_score", 0), "service_score", q.i("service_score", 0)));
            q.msg = "评价成功";
            return null;
        });
    }

    // the staff's report that a booked wash is done; the order is complete once nothing is left or booked
    static void cleared(WaterServer s, String reserveInfoId) {
        M r = s.need("reserves", "reserve_info_id", reserveInfoId, "预约不存在");
        if (!"1".equals(r.s("reserve_status"))) throw new Fail("预约状态已改变");
        r.put("reserve_status", "3");
        s.add("clear_details", "clear_detail_id", new M().with("reserve_info_id", reserveInfoId,
                "staff_id", s.one("communities", "community_info_id", r.s("community_info_id")).s("staff_id")));
        int left = 0;
        for (M c : s.all("order_counts", "order_id", r.s("order_id"))) left += c.i("order_num");
        for (M o : s.all("reserves", "order_id", r.s("order_id"))) if ("1".equals(o.s("reserve_status"))) left++;
        if (left == 0) s.one("orders", "order_id", r.s("order_id")).put("order_status", "6");
    }

    private M count(M r) {
        return s.one("order_counts", "order_count_id", r.s("order_count_id"));
    }

    private M paidOrder(M u, String id) {
        M o = s.need("orders", "order_id", id, "订单不存在");
        if (!o.s("user_id").equals(u.s("user_id")) || !"2".equals(o.s("order_status"))) throw new Fail("订单不可预约");
        return o;
    }

    private M reserve(M u, String id) {
        M r = s.need("reserves", "reserve_info_id", id, "预约不存在");
        if (!r.s("user_id").equals(u.s("user_id"))) throw new Fail("预约不存在");
        return r;
    }

    private M booked(M u, String id) {
        M r = reserve(u, id);
        if (!"1".equals(r.s("reserve_status"))) throw new Fail("预约状态已改变");
        return r;
    }

    // as the app shows it: from 18:00 (hour > 17) today's booking can no longer be cancelled or moved
    private static void cutOff(M r) {
        Calendar now = Calendar.getInstance(), day = Calendar.getInstance();
        day.setTimeInMillis((long) r.d("reserve_time") * 1000);
        if (now.get(Calendar.HOUR_OF_DAY) > 17 && now.get(Calendar.YEAR) == day.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR))
            throw new Fail("超过17点后无法取消和修改今日预约");
    }

    // a date is free if it has not ended, is inside the order's period and this car has no other booking of the kind that day
    private void free(M o, String addressId, String countType, long t, M self) {
        if (t + 86400 <= WaterServer.now()) throw new Fail("不能预约已过去的日期");
        if (o.d("end_time") > 0 && t > o.d("end_time")) throw new Fail("预约时间超出服务期限");
        for (M r : s.all("reserves", "server_address_id", addressId)) {
            if (r != self && "1".equals(r.s("reserve_status")) && r.d("reserve_time") == t && countType.equals(count(r).s("package_count_type_id")))
                throw new Fail("该日期已预约");
        }
    }

    private List<M> washed(Req q, String... status) {
        List<M> l = new ArrayList<>();
        for (M r : s.all("reserves", "user_id", q.user().s("user_id"))) {
            if (!Arrays.asList(status).contains(r.s("reserve_status"))) continue;
            M o = Shop.order(s, s.one("orders", "order_id", r.s("order_id"))), c = count(r);
            // a record is of one wash: only its own count item and count type
            o.list("order_count_info").removeIf(x -> !WaterServer.str(x.get("order_count_id")).equals(c.s("order_count_id")));
            ((M) o.get("package_info")).list("package_count").removeIf(x -> !WaterServer.str(x.get("package_count_type_id")).equals(c.s("package_count_type_id")));
            l.add(WaterServer.copy(r).with("order_info", o, "server_address_info", Cars.address(s, s.one("addresses", "server_address_id", r.s("server_address_id"))),
                    "clear_detail_info", s.all("clear_details", "reserve_info_id", r.s("reserve_info_id"))));
        }
        l.sort((x, y) -> Double.compare(((M) y.list("clear_detail_info").get(0)).d("created_time"), ((M) x.list("clear_detail_info").get(0)).d("created_time")));
        return q.page(l, 10);
    }
}
