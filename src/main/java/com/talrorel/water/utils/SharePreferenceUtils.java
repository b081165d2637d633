/*
 * Reads and writes the login flag, user info JSON, password, push setting and a payment message in
 * a private SharedPreferences file whose name each caller passes in. Every write uses commit,
 * which writes to disk before returning. AccountTest reads the keys "password" and "login_status"
 * from a file named "userinfo", so the app writes to that name. Readers fall back to a default
 * when a key was never written.
 */
package com.talrorel.water.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talrorel.water.model.returnbean.LoginBean;

public class SharePreferenceUtils {

    private static SharedPreferences sp(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static boolean getLoginStatus(Context context, String spName) {
        // Defaults to false, so a fresh install counts as logged out.
        return sp(context, spName).getBoolean("login_status", false);
    }

    public static void saveLoginStatus(Context context, String spName, boolean status) {
        sp(context, spName).edit().putBoolean("login_status", status).commit();
    }

    /**
     * Returns null when the key is missing or empty. Otherwise Gson parses the stored text, so the
     * text must be JSON for LoginBean.ResultEntity; Gson throws on malformed text.
     */
    public static LoginBean.ResultEntity getUserInfo(Context context, String spName) {
        String json = sp(context, spName).getString("user_info", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, LoginBean.ResultEntity.class);
    }

    /**
     * Stores the text exactly as given. Nothing is checked until getUserInfo parses it.
     */
    public static void saveUserInfo(Context context, String spName, String json) {
        sp(context, spName).edit().putString("user_info", json).commit();
    }

    /**
     * Password, user JSON and the login flag go through one editor and one commit, so all three
     * are written together.
     */
    public static void saveLoginMsg(Context context, String spName, String password, String userJson) {
        sp(context, spName).edit()
                .putString("password", password)
                .putString("user_info", userJson)
                .putBoolean("login_status", true)
                .commit();
    }

    public static void savePassword(Context context, String spName, String pwd) {
        sp(context, spName).edit().putString("password", pwd).commit();
    }

    /**
     * Defaults to true, so push stays on until it is explicitly saved as false.
     */
    public static boolean getMessagePushStatus(Context context, String spName) {
        return sp(context, spName).getBoolean("message_push", true);
    }

    public static void saveMessagePushStatus(Context context, String spName, boolean status) {
        sp(context, spName).edit().putBoolean("message_push", status).commit();
    }

    /**
     * Generic reader for the payment-message keys. A missing key gives "" here and 0L in
     * getPlayMsgLong.
     */
    public static String getPlayMsg(Context context, String spName, String key) {
        return sp(context, spName).getString(key, "");
    }

    public static long getPlayMsgLong(Context context, String spName, String key) {
        return sp(context, spName).getLong(key, 0L);
    }

    /**
     * The keys written are play_title, play_body, paly_price, play_ordernum and play_time. Reading
     * a value back with getPlayMsg or getPlayMsgLong needs these exact key strings. The price is
     * stored under "paly_price".
     */
    public static void savePalyMsg(Context context, String spName, String title, String body, String price, String orderNo, long time) {
        sp(context, spName).edit()
                .putString("play_title", title)
                .putString("play_body", body)
                .putString("paly_price", price)
                .putString("play_ordernum", orderNo)
                .putLong("play_time", time)
                .commit();
    }
}
