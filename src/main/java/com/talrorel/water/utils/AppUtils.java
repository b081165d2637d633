/*
 * Date formatting and day counts from epoch milliseconds, email and phone pattern checks,
 * keyboard, cursor and Snackbar shortcuts, dp/px conversion, package version and channel lookup,
 * image URL building and promotion filtering. getActivitys asks the private judgeConditionInfo
 * whether any condition of an activity fits the current order. StringData overwrites the static
 * day fields on every call and returns the weekday as one Chinese numeral, which
 * LocalImageHolderView compares literally. Formatting uses the device's default time zone, except
 * StringData, which forces GMT+8.
 */
package com.talrorel.water.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talrorel.water.model.returnbean.ActivityEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class AppUtils {


    //获取当前截止时间差
    public static String getDay(long ednTime) {
        long time = new Date().getTime();
        // Positive while the deadline lies ahead. Long division truncates toward zero, so 36 hours
        // left gives 1, 12 hours left gives 0, and a deadline 36 hours past gives -1.
        long diff = ednTime - time;
        //计算时间差
        long days = diff / 60 / 60 / 24 / 1000;
        return String.valueOf(days);
    }

    public static String formatDate(long time) {
        // A new formatter is built on each call and prints in the default time zone, so 0 ms gives
        // 1970-01-01 in UTC.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(time));
    }

    public static String formatDateF(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(time));
    }

    //邮箱验证
    public static boolean judgeEmail(String email) {
        //定义正则表达式
        String emailRegex = "[a-zA-Z0-9._%+-]+@([a-zA-Z0-9_-]+\\.)+[a-zA-Z]{2,}";
        Pattern pattern = Pattern.compile(emailRegex);
        //进行正则表达式判断
        return pattern.matcher(email).matches();
    }

    //手机号码验证
    public static boolean judgePhone(String phone) {
        // Eleven digits: a 1, then 7, 3, 5 or 8, then nine more. 13812345678 passes, while
        // 12812345678 and any 10-digit string fail. Unlike CusTextWatcher.isMobileNO, there is no
        // empty check first.
        String telRegex = "[1][7358]\\d{9}";
        Pattern pattern = Pattern.compile(telRegex);
        return pattern.matcher(phone).matches();
    }


    //设置光标位置
    public static void setCursor(Editable text) {
        Selection.setSelection(text, text.length());
    }

    //隐藏软键盘
    public static void hideInput(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    //snackBar显示
    public static void setSnackBar(View view, String showMsg) {
        Snackbar.make(view, showMsg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 11dp at
        // density 1.5 is 16.5, plus 0.5 gives 17.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 100px at density 3.0 is 33.33, plus 0.5 casts to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        // The cast truncates without rounding, so 11dp at density 1.5 gives 16 here but 17 from
        // dip2px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 获取应用版本号
     */
    public static int getAppVersion(Context context) {
        // Stays 0 if the lookup throws, so callers get 0 instead of an exception.
        int versionCode = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = info.versionCode; // 版本号
        } catch (Exception e) {

        }
        return versionCode;
    }

    /**
     * 获取应用版本名
     */
    public static String getAppVersionName(Context context) {
        // Returned if the lookup throws. A package with no versionName makes the result null
        // instead.
        String versionName = "未知";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = info.versionName; // 版本名
        } catch (Exception e) {

        }
        return versionName;
    }


    //获取应用Channel
    public static int getAppChannel(Context context) {
        // Falls back to 3 if the package cannot be found, the manifest has no meta-data or the
        // key is absent.
        int appChannel = 3;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                appChannel = appInfo.metaData.getInt("JPUSH_CHANNEL", appChannel);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appChannel;
    }


    //转换图片路径
    public static String getImagePath(String path) {
        String imagePath = "";
        if (!TextUtils.isEmpty(path)) {
            // Everything after the first dot is appended to the fixed base URL, so ./upload/a.jpg
            // adds /upload/a.jpg. With no dot, indexOf gives -1 and the whole path is appended.
            int i = path.indexOf(".");
            imagePath = "http://www.waterservice.example/new/water" + path.substring(i + 1);
        }
        return imagePath;
    }

    //获取符合的活动数据
    public static List<ActivityEntity> getActivitys(double totalprice, int pacnum, String pacid, String communityid, List<ActivityEntity> activitys) {
        // Returns a new list in input order, holding only the activities with at least one
        // matching condition. Empty input gives an empty list.
        List<ActivityEntity> activityEntities = new ArrayList<>();
        int size = activitys.size();
        for (int i = 0; i < size; i++) {
            ActivityEntity activityEntity = activitys.get(i);
            List<ActivityEntity.ActivityConditionInfoEntity> activity_condition_info = activityEntity.getActivity_condition_info();
            if (judgeConditionInfo(totalprice, pacnum, pacid, communityid, activity_condition_info)) {
                activityEntities.add(activityEntity);
            }
        }
        return activityEntities;
    }

    private static boolean judgeConditionInfo(double totalprice, int pacnum, String pacid, String communityid, List<ActivityEntity.ActivityConditionInfoEntity> activity_condition_info) {
        boolean state = false;
        // The result is false without any checks when communityid is null or the activity has no
        // conditions.
        int size1 = activity_condition_info.size();
        if (communityid != null) {
            for (int i = 0; i < size1; i++) {
                ActivityEntity.ActivityConditionInfoEntity activityConditionInfoEntity = activity_condition_info.get(i);
                String package_ids = activityConditionInfoEntity.getPackage_ids();
                String community_info_id = activityConditionInfoEntity.getCommunity_info_id();
                int package_num = activityConditionInfoEntity.getPackage_num();
                // Count and price are minimums. With package_ids 3,5, package_num 2,
                // package_totalprice 30 and community 0, pacid 5 with 2 items at 35 matches. 1
                // item, or a total of 29.9, does not.
                double package_totalprice = activityConditionInfoEntity.getPackage_totalprice();
                // "0" acts as a wildcard for packages and communities; otherwise the id must be one
                // of the comma-separated ids, so pacid "1" does not match "12,15".
                if ((Arrays.asList(package_ids.split(",")).contains(pacid) || "0".equals(package_ids)) && pacnum >= package_num && totalprice >= package_totalprice && (Arrays.asList(community_info_id.split(",")).contains(communityid) || "0".equals(community_info_id))) {
                    // The first matching condition decides; later ones are not checked.
                    return true;
                }
            }
        }
        return state;
    }

    public static String getTime(String user_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // user_time must be epoch milliseconds as decimal text; anything else makes Long.valueOf
        // throw NumberFormatException.
        Date date = new Date(Long.valueOf(user_time));
        String format = sdf.format(date);
        return format;
    }

    //获取电话中间4位隐藏样式
    public static String getShowPhone(String phone) {
        // Keeps characters 0-2 and 7-10 and masks 3-6, so 13812345678 becomes 138****5678. A
        // string shorter than 11 characters makes substring throw.
        return phone.substring(0, 3) + "****" + phone.substring(7, 11);
    }

    private static String mYear;
    private static String mMonth;
    private static String mDay;
    private static String mWay;

    //获取当前具体星期
    public static String StringData() {
        final Calendar c = Calendar.getInstance();
        // Fixes the zone so the weekday follows GMT+8 whatever the device setting.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
        //获得当前日期是一个星期的第几天
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(mWay)) {
            mWay = "天";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }
        return mWay;
    }
}
