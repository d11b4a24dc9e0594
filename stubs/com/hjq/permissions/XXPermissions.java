// Stand-in for XXPermissions (com.hjq.permissions), not served: checks and requests permissions with
// Android's own APIs. with(..).permission(..).interceptor(..).request(callback) hands the request to
// the interceptor, which launches PermissionFragment; the results come back through the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    /** Used when the caller sets no interceptor: request at once, results straight to the callback. */
    private static final OnPermissionInterceptor DEFAULT_INTERCEPTOR = new OnPermissionInterceptor() {
    };

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();
    private OnPermissionInterceptor mInterceptor;

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /**
     * When every permission is already granted nothing is asked: the interceptor hears granted and
     * finish (skipRequest). Otherwise the interceptor's launchPermissionRequest starts the request.
     */
    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(mContext);
        if (activity == null) {
            throw new IllegalArgumentException("A permission request needs an Activity");
        }
        OnPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : DEFAULT_INTERCEPTOR;
        List<String> allPermissions = new ArrayList<>(mPermissions);
        if (getDenied(activity, allPermissions).isEmpty()) {
            interceptor.grantedPermissionRequest(activity, allPermissions, allPermissions, true, callback);
            interceptor.finishPermissionRequest(activity, allPermissions, true, callback);
            return;
        }
        interceptor.launchPermissionRequest(activity, allPermissions, callback);
    }

    public static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case Permission.REQUEST_INSTALL_PACKAGES:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                        || context.getPackageManager().canRequestPackageInstalls();
            case Permission.MANAGE_EXTERNAL_STORAGE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return Environment.isExternalStorageManager();
                }
                return checkSelf(context, Permission.READ_EXTERNAL_STORAGE)
                        && checkSelf(context, Permission.WRITE_EXTERNAL_STORAGE);
            case Permission.POST_NOTIFICATIONS:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return checkSelf(context, permission);
                }
                // Before Android 13 notifications need no permission, only the app's notification switch.
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                        || context.getSystemService(NotificationManager.class).areNotificationsEnabled();
            default:
                String runtimePermission = runtimePermission(permission);
                return runtimePermission == null || checkSelf(context, runtimePermission);
        }
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static boolean isSpecial(String permission) {
        return Permission.REQUEST_INSTALL_PACKAGES.equals(permission)
                || Permission.MANAGE_EXTERNAL_STORAGE.equals(permission);
    }

    public static void startPermissionActivity(Context context, String permission) {
        startPermissionActivity(context, new String[]{permission});
    }

    /** Opens the system settings page where the user can grant the permissions. */
    public static void startPermissionActivity(Context context, String[] permissions) {
        Intent intent = settingsIntent(context, Arrays.asList(permissions));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the settings page and tells the callback, when the user comes back, whether all are granted. */
    public static void startPermissionActivity(Activity activity, List<String> permissions,
                                               OnPermissionPageCallback callback) {
        PermissionFragment.launchSettingsPage(activity, new ArrayList<>(permissions), callback);
    }

    /**
     * The permission to ask the system for at run time, or null when this Android version grants it
     * without asking (WRITE_EXTERNAL_STORAGE grants nothing from Android 11 on: media go through
     * MediaStore).
     */
    static String runtimePermission(String permission) {
        if (Permission.READ_MEDIA_IMAGES.equals(permission)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return Permission.READ_EXTERNAL_STORAGE;
        }
        if (Permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return null;
        }
        if (Permission.POST_NOTIFICATIONS.equals(permission)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return null;
        }
        return permission;
    }

    /** The settings page for the first permission that has its own page, else the app's details page. */
    static Intent settingsIntent(Context context, List<String> permissions) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        for (String permission : permissions) {
            if (Permission.REQUEST_INSTALL_PACKAGES.equals(permission)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
            }
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
            }
            if (Permission.POST_NOTIFICATIONS.equals(permission)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            }
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
    }

    private static boolean checkSelf(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
