// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served: the result of loginAuth; on
// success content is the token the backend verifies.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {

    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
