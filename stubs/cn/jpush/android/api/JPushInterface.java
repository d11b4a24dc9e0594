// Stand-in for JPush (cn.jpush.android.api), not served: no push service runs, so the device never
// registers (its registration id stays empty) and alias, tags and badge go nowhere.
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

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void cleanTags(Context context, int sequence) {
    }

    public static void setBadgeNumber(Context context, int number) {
    }
}
