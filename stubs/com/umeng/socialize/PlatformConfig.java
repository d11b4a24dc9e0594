// Stand-in for Umeng Share (com.umeng.socialize), not served: the WeChat app id and secret, and the
// FileProvider authority WeChat reads shared files through. Kept for WXCallbackActivity.
package com.umeng.socialize;

public final class PlatformConfig {

    private static String sWeixinAppId;
    private static String sWeixinAppSecret;
    private static String sWXFileProvider;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        sWeixinAppId = appId;
        sWeixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        sWXFileProvider = authority;
    }

    public static String getWeixinAppId() {
        return sWeixinAppId;
    }
}
