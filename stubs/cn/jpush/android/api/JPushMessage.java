// Stand-in for JPush (cn.jpush.android.api), not served: the result of an alias or tag operation.
package cn.jpush.android.api;

public class JPushMessage {
}
