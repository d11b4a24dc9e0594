// Stand-in for Toaster (com.hjq.toast), not served: what one toast shows.
package com.hjq.toast;

import com.hjq.toast.style.CustomToastStyle;

public class ToastParams {

    public CharSequence text;

    /** The layout to show the text in; null for the one set with Toaster.setView, or the system's. */
    public CustomToastStyle style;
}
