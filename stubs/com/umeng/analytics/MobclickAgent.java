// Stand-in for Umeng common's MobclickAgent (com.umeng.analytics), served in com.umeng.umsdk:common
// 9.8.9 but unusable on the JVM for the reason UMConfigure gives. The settings are only kept: no
// statistics are sent.
package com.umeng.analytics;

public final class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private static boolean sCatchUncaughtExceptions = true;
    private static PageMode sPageMode;

    private MobclickAgent() {
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
        sCatchUncaughtExceptions = enable;
    }

    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }
}
