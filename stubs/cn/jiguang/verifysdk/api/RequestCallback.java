// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served: the result of an SDK call.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {

    void onResult(int code, T msg);
}
