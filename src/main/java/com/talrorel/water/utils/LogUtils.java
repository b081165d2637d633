/*
 * Prints messages to standard output while debug is set. Long text is split into chunks of at most
 * 2000 characters, each with the same tag, class and method prefix.
 */
package com.talrorel.water.utils;

public class LogUtils {

    private static boolean debug = true;

    public static void to(String content) {
        if (debug) {
            // Empty tag, class and method make each line start with ==>==>==>.
            to("", "", "", content);
        }
    }

    public static void to(String TAG, String classstr, String method, String content) {
        if (debug) {
            int maxLength = 2000;
            long length = content.length();

            // Equivalent to length > 2000: 4500 characters print as 2000, 2000 and 500, while
            // exactly 2000 prints once.
            if (length >= maxLength && length != maxLength) {
                while (content.length() > maxLength) {
                    String logContent = content.substring(0, maxLength);
                    content = content.substring(maxLength);
                    System.out.println(TAG + "==>" + classstr + "==>" + method + "==>" + logContent);
                }
                System.out.println(TAG + "==>" + classstr + "==>" + method + "==>" + content);
            } else {
                System.out.println(TAG + "==>" + classstr + "==>" + method + "==>" + content);
            }
        }

    }
}
