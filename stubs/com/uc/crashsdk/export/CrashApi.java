// Stand-in for Umeng apm's crash SDK (com.uc.crashsdk.export), served as com.umeng.umsdk:apm 1.8.0 but
// unusable here: its crash capture is native (libcrashsdk.so, an UnsatisfiedLinkError on the JVM), and
// its instance is made by Umeng common's init, which cannot load on the JVM either (see UMConfigure).
// The custom info added to crash reports is kept; nothing is captured or sent.
package com.uc.crashsdk.export;

import android.os.Bundle;

public final class CrashApi {

    private static final CrashApi INSTANCE = new CrashApi();

    private final Bundle mCustomInfo = new Bundle();

    private CrashApi() {
    }

    public static CrashApi getInstance() {
        return INSTANCE;
    }

    /** Adds the values to the info sent with crash reports; returns how many were given. */
    public synchronized int updateCustomInfo(Bundle info) {
        mCustomInfo.putAll(info);
        return info.size();
    }
}
