// Stand-in for JPush (cn.jpush.android.ups), not served: the result of JPushUPSManager.registerToken.
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {

    void onResult(TokenResult data);
}
