// Stand-in for Toaster (com.hjq.toast), not served: a toast drawn from the app's own layout.
package com.hjq.toast.style;

public class CustomToastStyle {

    private final int mLayoutId;

    public CustomToastStyle(int layoutId) {
        mLayoutId = layoutId;
    }

    public int getLayoutId() {
        return mLayoutId;
    }
}
