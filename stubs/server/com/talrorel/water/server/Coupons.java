// Part of the backend stand-in (see WaterServer): My coupons and feedback: a user's coupons (status 1 unused, 2 used), which fit an order and what they take off.
package com.talrorel.water.server;

import com.talrorel.water.server.WaterServer.Fail;
import com.talrorel.water.server.WaterServer.M;

import java.util.ArrayList;
import java.util.List;

class Coupons {
    Coupons(final WaterServer s) {
        s.on("Home/Coupon/getValidCouponList", q -> list(s, q.user(), true, q));
        s.on("Home/Coupon/getInvalidCouponList", q -> list(s, q.user(), false, q));
        s.on("Admin/Feedback/AddFeedback", q -> {
            s.add("feedbacks", "feedback_id", new M().with("user_id", q.s("user_id"), "content", q.need("content", "请填写反馈内容"), "tel", q.s("tel")));
            q.msg = "感谢您的反馈";
            return null;
        });
    }

    // the user's coupons that fit this package, total and community; none when an activity is applied (status 1)
    static List<M> usable(WaterServer s, M u, M p, double total, String community, int status) {
        List<M> l = new ArrayList<>();
        if (status == 1) return l;
        for (M uc : s.all("user_coupons", "user_id", u.s("user_id"))) {
            M c = s.one("coupons", "coupon_id", uc.s("coupon_id"));
            if (valid(s, uc) && Shop.in(p.s("package_id"), c.s("package_ids"), false)
                    && (community.isEmpty() || Shop.in(community, c.s("community_info_ids"), false)) && total >= c.d("order_totalprice")) l.add(uc);
        }
        return l;
    }

    static double apply(WaterServer s, M u, String userCouponId, double total) {
        if (userCouponId.isEmpty()) return total;
        M uc = s.need("user_coupons", "user_coupon_id", userCouponId, "优惠券不存在");
        if (!uc.s("user_id").equals(u.s("user_id")) || !valid(s, uc)) throw new Fail("优惠券不可用");
        M c = s.one("coupons", "coupon_id", uc.s("coupon_id"));
        if (total < c.d("order_totalprice")) throw new Fail("未达到优惠券使用金额");
        return Math.max(0, Math.round(("2".equals(c.s("coupon_type")) ? total * c.d("coupon_discount") : total - c.d("coupon_relief")) * 100) / 100.0);
    }

    static M view(WaterServer s, M uc) {
        M c = WaterServer.copy(s.one("coupons", "coupon_id", uc.s("coupon_id")));
        c.remove("new_user");
        return WaterServer.copy(uc).with("coupon_info", c.with("coupon_start_time", uc.get("created_time"), "coupon_end_time", end(s, uc)));
    }

    private static boolean valid(WaterServer s, M uc) {
        return "1".equals(uc.s("user_coupon_status")) && end(s, uc) >= WaterServer.now();
    }

    private static long end(WaterServer s, M uc) {
        return (long) uc.d("created_time") + 86400L * (long) s.one("coupons", "coupon_id", uc.s("coupon_id")).d("coupon_validity");
    }

    private static List<M> list(WaterServer s, M u, boolean valid, WaterServer.Req q) {
        List<M> l = new ArrayList<>();
        for (M uc : s.all("user_coupons", "user_id", u.s("user_id"))) if (valid(s, uc) == valid) l.add(0, view(s, uc));
        return q.page(l, 10);
    }
}
