// Stand-in for JCore (cn.jiguang.api.utils), not served: the user's consent to the push SDKs'
// collection, and whether other apps may wake this one. Nothing collects or wakes here, so both do
// nothing.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
    }
}
