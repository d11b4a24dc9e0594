// Stand-in for XXPermissions (com.hjq.permissions), not served: the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions that were granted; allGranted when none was denied. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the permissions that were denied; doNotAskAgain when the system will no longer prompt. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
