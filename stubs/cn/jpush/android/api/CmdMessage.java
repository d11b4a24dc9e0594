// Stand-in for JPush (cn.jpush.android.api), not served: the result of an SDK command.
package cn.jpush.android.api;

public class CmdMessage {
}
