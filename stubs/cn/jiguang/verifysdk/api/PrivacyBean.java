// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served: an agreement linked from the
// one-tap login page, and the text that separates it from the one before.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {

    private final String mName;
    private final String mUrl;
    private final String mSeparator;

    public PrivacyBean(String name, String url, String separator) {
        mName = name;
        mUrl = url;
        mSeparator = separator;
    }
}
