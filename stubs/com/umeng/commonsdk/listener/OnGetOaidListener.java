// Stand-in for Umeng common (com.umeng.commonsdk.listener), see UMConfigure: the OAID, or null.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {

    void onGetOaid(String oaid);
}
