// Stand-in for XXPermissions (com.hjq.permissions), not served: the result of a visit to the settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {

    /** Every permission is granted when the user comes back from the settings page. */
    void onGranted();

    /** Some permission is still denied when the user comes back. */
    void onDenied();
}
