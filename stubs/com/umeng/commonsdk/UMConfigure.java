// Stand-in for Umeng common's UMConfigure (com.umeng.commonsdk), served as com.umeng.umsdk:common 9.8.9
// but unusable on the JVM: its classes are version 51 class files stripped of their stackmap frames
// (fine for Android's dex, a VerifyError for the JVM and so for Robolectric). Initialisation is only
// recorded: no statistics are sent, and there is no device OAID on the JVM.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {

    /** True once init has run. */
    public static boolean isInit;

    private static String sAppKey;
    private static String sChannel;

    private UMConfigure() {
    }

    /** Before the user's consent: only the app key and channel are taken. */
    public static void preInit(Context context, String appKey, String channel) {
        sAppKey = appKey;
        sChannel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
        isInit = true;
    }

    public static void setProcessEvent(boolean enable) {
    }

    public static void setLogEnabled(boolean enable) {
    }

    /** There is no OAID provider here: the listener gets null, meaning none. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) {
            listener.onGetOaid(null);
        }
    }
}
