// Stand-in for XXPermissions (com.hjq.permissions), not served: a headless fragment that asks the
// system through its activity (runtime permissions with requestPermissions, special permissions on
// their settings page) and reports the outcome to the interceptor: granted, denied, finish.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE_RUNTIME = 1025;
    private static final int REQUEST_CODE_SPECIAL = 1026;
    private static final int REQUEST_CODE_PAGE = 1027;

    private List<String> mAllPermissions;
    private OnPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;
    private OnPermissionPageCallback mPageCallback;
    /** Special permissions still to be granted on their settings pages, one page at a time. */
    private final List<String> mSpecialQueue = new ArrayList<>();
    private boolean mStarted;

    public static void launch(Activity activity, List<String> permissions,
                              OnPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mAllPermissions = new ArrayList<>(permissions);
        fragment.mInterceptor = interceptor;
        fragment.mCallback = callback;
        fragment.attach(activity);
    }

    static void launchSettingsPage(Activity activity, List<String> permissions,
                                   OnPermissionPageCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mAllPermissions = permissions;
        fragment.mPageCallback = callback;
        fragment.attach(activity);
    }

    private void attach(Activity activity) {
        activity.getFragmentManager().beginTransaction().add(this, toString()).commitAllowingStateLoss();
    }

    private void detach() {
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mStarted) {
            return;
        }
        mStarted = true;
        if (mAllPermissions == null) {
            // Recreated by the system after the process died: the request it belonged to is gone.
            detach();
            return;
        }
        if (mPageCallback != null) {
            startActivityForResult(XXPermissions.settingsIntent(getActivity(), mAllPermissions), REQUEST_CODE_PAGE);
            return;
        }
        for (String permission : mAllPermissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(getActivity(), permission)) {
                mSpecialQueue.add(permission);
            }
        }
        nextStep();
    }

    /** The next special permission's settings page, then the runtime request, then the report. */
    private void nextStep() {
        if (!mSpecialQueue.isEmpty()) {
            List<String> page = new ArrayList<>();
            page.add(mSpecialQueue.remove(0));
            startActivityForResult(XXPermissions.settingsIntent(getActivity(), page), REQUEST_CODE_SPECIAL);
            return;
        }
        List<String> runtime = new ArrayList<>();
        for (String permission : mAllPermissions) {
            String runtimePermission = XXPermissions.runtimePermission(permission);
            if (!XXPermissions.isSpecial(permission) && runtimePermission != null
                    && !XXPermissions.isGranted(getActivity(), permission) && !runtime.contains(runtimePermission)) {
                runtime.add(runtimePermission);
            }
        }
        if (runtime.isEmpty()) {
            report();
        } else {
            requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE_RUNTIME);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SPECIAL) {
            nextStep();
        } else if (requestCode == REQUEST_CODE_PAGE) {
            Activity activity = getActivity();
            detach();
            if (XXPermissions.getDenied(activity, mAllPermissions).isEmpty()) {
                mPageCallback.onGranted();
            } else {
                mPageCallback.onDenied();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_RUNTIME) {
            report();
        }
    }

    /**
     * Granted ones go to grantedPermissionRequest (allGranted when nothing was denied), denied ones to
     * deniedPermissionRequest; doNotAskAgain when the system will not show its prompt for one of them
     * again, so only the settings page can grant it.
     */
    private void report() {
        Activity activity = getActivity();
        detach();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : mAllPermissions) {
            if (XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
                continue;
            }
            denied.add(permission);
            if (!XXPermissions.isSpecial(permission)) {
                String runtimePermission = XXPermissions.runtimePermission(permission);
                if (runtimePermission == null || !activity.shouldShowRequestPermissionRationale(runtimePermission)) {
                    doNotAskAgain = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            mInterceptor.grantedPermissionRequest(activity, mAllPermissions, granted, denied.isEmpty(), mCallback);
        }
        if (!denied.isEmpty()) {
            mInterceptor.deniedPermissionRequest(activity, mAllPermissions, denied, doNotAskAgain, mCallback);
        }
        mInterceptor.finishPermissionRequest(activity, mAllPermissions, false, mCallback);
    }
}
