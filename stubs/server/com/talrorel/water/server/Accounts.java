// Part of the backend stand-in (see WaterServer): Accounts: Home/login/* (register, log in, SMS and e-mail codes, passwords, bound phone and e-mail).
package com.talrorel.water.server;

import com.talrorel.water.server.WaterServer.Fail;
import com.talrorel.water.server.WaterServer.M;
import com.talrorel.water.server.WaterServer.Req;

class Accounts {
    private final WaterServer s;

    Accounts(final WaterServer s) {
        this.s = s;
        s.open("Home/login/sendSms", q -> {
            String mobile = phone(q, "mobile");
            if (s.one("users", "mobile", mobile) != null) throw new Fail("该手机号已注册");
            return sent(q, mobile, mobile, "SMS");
        });
        s.open("Home/login/register", q -> {
            String mobile = phone(q, "mobile");
            if (!"1".equals(q.s("agree"))) throw new Fail("请同意服务条款");
            String pwd = password(q);
            if (!pwd.equals(q.s("repassword"))) throw new Fail("两次输入的密码不一致");
            if (s.one("users", "mobile", mobile) != null) throw new Fail("该手机号已注册");
            s.checkCode(mobile, q.s("code"), mobile);
            M u = s.add("users", "user_id", new M().with("mobile", mobile, "password", pwd, "token", "", "tel", "", "email", "",
                    "nikename", mobile, "photo", "", "create_time", WaterServer.now()));
            for (M c : s.t("coupons")) {
                if ("1".equals(c.s("new_user"))) s.add("user_coupons", "user_coupon_id", new M().with("user_id", u.s("user_id"),
                        "coupon_id", c.s("coupon_id"), "user_coupon_status", "1"));
            }
            q.msg = "注册成功";
            return null;
        });
        s.open("Home/login/login", q -> {
            M u = s.need("users", "mobile", q.need("mobile", "请输入手机号"), "该手机号未注册");
            if (!u.s("password").equals(q.s("password"))) throw new Fail("密码错误");
            u.put("token", s.token());
            q.msg = "登录成功";
            return view(u);
        });
        s.open("Home/login/resetPwdByMobile", q -> sent(q, account(q).s("mobile"), q.s("mobile"), "SMS"));
        s.open("Home/login/sendResetSms", q -> {
            M u = account(q);
            if (u.s("tel").isEmpty() || !u.s("tel").equals(q.s("tel"))) throw new Fail("该手机号不是此账号绑定的手机");
            return sent(q, u.s("mobile"), u.s("tel"), "SMS");
        });
        s.open("Home/login/resetPwd", q -> {
            M u = account(q);
            String pwd = password(q);
            s.checkCode(u.s("mobile"), q.need("code", "请输入验证码"), u.s("mobile"), u.s("tel"), u.s("email"));
            u.put("password", pwd);
            q.msg = "密码修改成功";
            return null;
        });
        s.on("Home/login/bindSendEmail", q -> {
            String email = q.need("email", "请输入邮箱");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式不正确");
            return sent(q, account(q).s("mobile"), email, "E-mail");
        });
        s.on("Home/login/updatePwd", q -> {
            M u = q.user();
            if (!u.s("password").equals(q.s("oldPwd"))) throw new Fail("原密码错误");
            u.put("password", password(q));
            q.msg = "修改成功";
            return null;
        });
        s.on("Home/login/bindSms", q -> sent(q, q.user().s("mobile"), phone(q, "tel"), "SMS"));
        s.on("Home/login/bindTel", q -> bind(q, "tel", phone(q, "tel")));
        s.on("Home/login/bindEmail", q -> bind(q, "email", q.need("email", "请输入邮箱")));
    }

    static M view(M user) {
        M v = WaterServer.copy(user);
        v.remove("password");
        return v;
    }

    private M account(Req q) {
        return s.need("users", "mobile", q.need("mobile", "请输入手机号"), "该手机号未注册");
    }

    private static String phone(Req q, String k) {
        String v = q.need(k, "请输入手机号");
        if (!v.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return v;
    }

    private static String password(Req q) {
        String v = q.need("password", "请输入密码");
        if (v.length() < 6) throw new Fail("密码不能少于6位");
        return v;
    }

    private Object sent(Req q, String account, String to, String via) {
        s.sendCode(account, to, via);
        q.msg = "验证码已发送";
        return null;
    }

    private Object bind(Req q, String key, String value) {
        M u = q.user();
        s.checkCode(u.s("mobile"), q.need("code", "请输入验证码"), value);
        u.put(key, value);
        q.msg = "绑定成功";
        return view(u);
    }
}
