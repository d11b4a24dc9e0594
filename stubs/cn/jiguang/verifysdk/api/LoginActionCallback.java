// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served: a tap on the one-tap login
// button; the app calls action.login() to go on with the login.
package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public interface LoginActionCallback {

    void onClicked(Context context, Activity activity, List<PrivacyBean> privacyBeans, LoginAction action);

    interface LoginAction {

        void login();
    }
}
