// Stand-in for Umeng Share (com.umeng.socialize), not served: share and auth settings.
package com.umeng.socialize;

public class UMShareConfig {

    private boolean mNeedAuthOnGetUserInfo;

    /** Whether getPlatformInfo authorizes again each time. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        mNeedAuthOnGetUserInfo = need;
        return this;
    }
}
