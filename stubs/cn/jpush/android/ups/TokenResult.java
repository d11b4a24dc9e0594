// Stand-in for JPush (cn.jpush.android.ups), not served: what registerToken reports.
package cn.jpush.android.ups;

public class TokenResult {

    private final int mReturnCode;

    public TokenResult(int returnCode) {
        mReturnCode = returnCode;
    }

    public int getReturnCode() {
        return mReturnCode;
    }
}
