// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served: one-tap login through the
// carrier is not available here. checkVerifyEnable is false and every call reports a failure code to
// its callback, so the app takes its SMS login path; no login page is ever shown.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public final class JVerificationInterface {

    /** The code every callback gets: one-tap login is not available (not a carrier network, no SDK). */
    private static final int CODE_NOT_AVAILABLE = 6001;
    private static final String MSG_NOT_AVAILABLE = "one-tap login is not available";

    private static JVerifyUIConfig sUIConfig;

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setSecureControl(Context context, boolean enable) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
        }
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE, null);
        }
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) {
            listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE, null, null);
        }
    }

    /** Kept for the login page, which does not open here. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        sUIConfig = config;
    }

    /** There is no login page to close. */
    public static void dismissLoginAuthActivity() {
    }
}
