/*
 * Holds three absolute endpoint URLs as public static, non-final strings, so other code can
 * reassign them at runtime.
 */
package com.talrorel.water.utils;

/**
 * 地址工具类
 */
public class UrlUtils {
 public static String LOGINSENDSMS= "https://203.0.113.10/water/index.php/Home/Login/sendSms";
 public static String REGISTER= "https://203.0.113.10/water/index.php/Home/login/register";
 public static String LOGIN= "https://203.0.113.10/water/index.php/Home/login/login";
   
}
