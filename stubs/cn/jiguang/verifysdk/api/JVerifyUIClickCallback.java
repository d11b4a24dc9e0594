// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served: a click on a view the app adds
// to the one-tap login page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {

    void onClicked(Context context, View view);
}
