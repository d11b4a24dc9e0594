// Stand-in for JPush (cn.jpush.android.api), not served: a custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {
}
