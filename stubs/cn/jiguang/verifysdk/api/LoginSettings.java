// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served: how loginAuth runs its page.
package cn.jiguang.verifysdk.api;

public class LoginSettings {

    private boolean mAutoFinish = true;
    private int mTimeout;
    private AuthPageEventListener mAuthPageEventListener;

    public boolean isAutoFinish() {
        return mAutoFinish;
    }

    public void setAutoFinish(boolean autoFinish) {
        mAutoFinish = autoFinish;
    }

    public int getTimeout() {
        return mTimeout;
    }

    public void setTimeout(int timeout) {
        mTimeout = timeout;
    }

    /**
     * Stored but never called here; JVerification reports auth page events to it.
     */
    public void setAuthPageEventListener(AuthPageEventListener listener) {
        mAuthPageEventListener = listener;
    }
}
