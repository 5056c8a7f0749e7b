/*
 * Decides whether runtime permissions are held and, if not, shows an explanatory dialog before
 * asking the user, reporting the outcome through PermissionListener.onGrant or onDeny.
 * checkPermission is the entry point: it shows one PermissionDialog at a time, guarded by the
 * shared isShowing flag, and the dialog's grant button leads to requestPermission with goSetting
 * true. requestPermission requests only the permissions the platform reports as missing and may
 * send the user to system settings for those that cannot be asked again.
 */
package com.brivetix.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.brivetix.common.dialog.PermissionDialog;

import java.util.ArrayList;
import java.util.List;

import mobi.android.permissionsdk.Permission;
import mobi.android.permissionsdk.PermissionLite;
import mobi.android.permissionsdk.PermissionMulitResponse;
import mobi.android.permissionsdk.RequestListener;

public class PermissionManager {

    /**
     * True while a dialog from checkPermission is on screen, and cleared by each of the dialog's
     * deny, dismiss and grant callbacks so that a later check can show a new one.
     */
    public boolean isShowing = false;

    /**
     * Synchronized so that concurrent first calls create a single instance, stored in INSTANCE.
     */
    public static synchronized PermissionManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PermissionManager();
        }

        return INSTANCE;
    }

    /**
     * On KitKat and below the result is forced to true whatever the library reports; an exception
     * leaves it false.
     */
    private boolean hasOverlay(Context context) {
        boolean hasPermission = false;
        try {
            hasPermission = PermissionLite.getInstance().build(context,
                    Manifest.permission.SYSTEM_ALERT_WINDOW).request(null);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                hasPermission = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    @RequiresApi(api=Build.VERSION_CODES.M)
    private boolean hasUsage(Context context) {

        boolean hasPermission = false;
        hasPermission = PermissionLite.getInstance().build(context,
                Manifest.permission.PACKAGE_USAGE_STATS).request(null);

        return hasPermission;

    }

    public void checkPermission(final Context context, final String[] permissions,
            final PermissionListener listener,
            @StringRes int title, @StringRes int content, @StringRes int btntext,
            @DrawableRes int permissionBg) {
        // If the permissions are already held, the listener is told at once and no dialog appears;
        // a null listener is skipped.
        if (!hasPermission(context, permissions)) {
            // A second check while a dialog is up returns without any callback, so that caller's
            // listener never hears back.
            if (isShowing) {
                return;
            }
            new PermissionDialog.Builder(context)
                    .setDialogTitle(title)
                    .setDialogContent(content)
                    .setBtnText(btntext)
                    .setPermissionBg(permissionBg)
                    .setListener(new PermissionDialog.PermissionDialogListener() {
                        @Override
                        public void onDeny() {
                            isShowing = false;
                        }

                        @Override
                        public void onDismiss() {
                            isShowing = false;
                        }

                        @Override
                        public void onGrant() {
                            isShowing = false;
                            // goSetting true lets a permanently refused permission open the
                            // settings screen.
                            requestPermission(context, permissions, listener, true);
                        }
                    })
                    .build()
                    .show();
            // Set after show() so that the flag covers the dialog's lifetime until one of its
            // callbacks clears it.
            isShowing = true;
        } else if (listener != null) {
            listener.onGrant();
        }
    }

    /**
     * Returns the library's verdict for the whole set; if building or querying throws, the method
     * answers true, treating the permissions as held.
     */
    public boolean hasPermission(Context context, String[] permissions) {
        try {
            return PermissionLite.getInstance().build(context, permissions).request(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public void requestPermission(final Context context, final String[] permissions,
            final PermissionListener listener,
            boolean goSetting) {
        //判断全局权限

        List<String> permissionList = new ArrayList<>();
        // Only permissions the platform reports as not granted are requested; asking for camera
        // and storage with camera already granted requests storage alone.
        for (String permission : permissions) {
            boolean state = PackageManager.PERMISSION_GRANTED ==
                    ContextCompat.checkSelfPermission(context, permission);
            if (!state) {
                permissionList.add(permission);
            }
        }

        // With a null listener nothing is requested at all.
        if (listener != null) {
            if (permissionList.size() == 0) {
                //全局都拥有一次性申请完所有权限
                listener.onGrant();
            } else {
                String[] permissionArray = permissionList.toArray(new String[0]);
                PermissionLite.getInstance().build(context, permissionArray).request(
                        new PermissionMulitResponse() {
                            @Override
                            public void onPermissionsGranted(String[] permissions) {
                                listener.onGrant();
                            }

                            @Override
                            public void onPermissionsNoAgain(String[] permissions) {
                                // A null or empty list produces no callback.
                                if (permissions == null || permissions.length <= 0) {
                                    return;
                                }
                                //跳转至设置去打开
                                if (!goSetting) {
                                    return;
                                }
                                // After the user returns from settings, the listener gets onGrant
                                // only if every non-null result is granted, otherwise onDeny. If
                                // goSetting is false or settings reports nothing, the listener is
                                // never called.
                                PermissionLite.getInstance().startPermissionSettings(context,
                                        permissions, new RequestListener() {
                                            @Override
                                            public void onPermissions(Permission[] permissions) {
                                                if (permissions != null && permissions.length > 0) {
                                                    if (listener != null) {
                                                        dispatchResult(permissions, listener);
                                                    }
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onPermissionsDenied(String[] permissions) {
                                listener.onDeny();
                            }

                            // Null entries are ignored, so an array holding only nulls counts as
                            // all allowed and yields onGrant.
                            private void dispatchResult(Permission[] permissions,
                                    PermissionListener listener) {
                                boolean isAllAllowed = true;
                                for (Permission permission :
                                        permissions) {
                                    if (permission != null && !permission.isGranted()) {
                                        isAllAllowed = false;
                                    }
                                }
                                if (isAllAllowed) {
                                    listener.onGrant();
                                } else {
                                    listener.onDeny();
                                }
                            }
                        });
            }
        }
    }

    public interface PermissionListener {

        void onGrant();

        void onDeny();
    }

    /**
     * Holds the singleton created by getInstance; null until the first call.
     */
    public static PermissionManager INSTANCE = null;

}
