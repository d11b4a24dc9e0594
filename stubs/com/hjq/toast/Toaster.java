// Stand-in for Toaster (com.hjq.toast), not served: shows an android.widget.Toast on the main thread.
// With a layout (the params' style, else the one set with setView) the text goes into the layout's
// TextView with id android:id/message, or into the layout itself when it is that TextView.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

@SuppressWarnings("deprecation")
public final class Toaster {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static int sLayoutId;
    /** The toast on screen; a new one replaces it rather than queueing behind it. */
    private static Toast sToast;

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void showShort(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    public static void show(ToastParams params) {
        if (sApplication == null) {
            throw new IllegalStateException("Toaster.init has not been called");
        }
        // Nothing to show for empty text.
        if (TextUtils.isEmpty(params.text)) {
            return;
        }
        int layoutId = params.style != null ? params.style.getLayoutId() : sLayoutId;
        CharSequence text = params.text;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text, layoutId);
        } else {
            HANDLER.post(() -> showNow(text, layoutId));
        }
    }

    /** The layout later toasts without a style of their own are drawn from. */
    public static void setView(int layoutId) {
        sLayoutId = layoutId;
    }

    private static void showNow(CharSequence text, int layoutId) {
        if (sToast != null) {
            sToast.cancel();
        }
        Toast toast;
        if (layoutId == 0) {
            toast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
        } else {
            View view = LayoutInflater.from(sApplication).inflate(layoutId, null);
            TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
            if (message == null) {
                throw new IllegalArgumentException("The toast layout has no TextView with id android:id/message");
            }
            message.setText(text);
            toast = new Toast(sApplication);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        sToast = toast;
        toast.show();
    }
}
