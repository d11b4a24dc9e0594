// Stand-in for JPush (cn.jpush.android.api), not served: no push service runs, so the device never
// registers (its registration id stays empty); tags and badge go nowhere, the alias set last is kept
// (as the push service would hold it for this device) for tests to read.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.data.JPushCollectControl;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setCollectControl(Context context, JPushCollectControl control) {
    }

    /** Empty, as JPush answers before the device has registered. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** The alias set last, or null. Not JPush's API: the stand-in's record of what it was told. */
    public static volatile String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void cleanTags(Context context, int sequence) {
    }

    public static void setBadgeNumber(Context context, int number) {
    }
}
