// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served: the result of preLogin.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {

    void onResult(int code, String content, JSONObject operatorReturn);
}
