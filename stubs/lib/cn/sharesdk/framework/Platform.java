// Stand-in for ShareSDK Platform (the share target handed to callbacks).
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_SHARE = 9;
}
