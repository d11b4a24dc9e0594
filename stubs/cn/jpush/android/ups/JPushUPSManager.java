// Stand-in for JPush (cn.jpush.android.ups), not served: registration with the push service, which
// does not exist here, so the callback hears a failure.
package cn.jpush.android.ups;

import android.content.Context;

public final class JPushUPSManager {

    /** The code registerToken reports: not registered, there is no push service. */
    private static final int CODE_NOT_REGISTERED = -1;

    private JPushUPSManager() {
    }

    public static void registerToken(Context context, String appKey, String appId, String appSecret,
                                     UPSRegisterCallBack callback) {
        if (callback != null) {
            callback.onResult(new TokenResult(CODE_NOT_REGISTERED));
        }
    }
}
