// Stand-in for the permission SDK mobi.android.permissionsdk: checks permissions, asks for them through
// the ActivityResultRegistry of the given ComponentActivity and opens the app's settings page.
package mobi.android.permissionsdk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivetix.common.util.CleanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionLite {
    private static final PermissionLite INSTANCE = new PermissionLite();
    private static final AtomicInteger KEYS = new AtomicInteger();

    public static PermissionLite getInstance() {
        return INSTANCE;
    }

    public Request build(Context context, String... permissions) {
        return new Request(context, permissions);
    }

    static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        }
        if (Manifest.permission.PACKAGE_USAGE_STATS.equals(permission)) {
            return CleanUtils.checkUsageStats(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the app's settings page; on return (at once without a ComponentActivity) reports the states. */
    public void startPermissionSettings(final Context context, final String[] permissions,
            final RequestListener listener) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        ActivityResultCallback<ActivityResult> callback = new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Permission[] states = new Permission[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    states[i] = new Permission(permissions[i], isGranted(context, permissions[i]));
                }
                if (listener != null) {
                    listener.onPermissions(states);
                }
            }
        };
        if (context instanceof ComponentActivity) {
            launch((ComponentActivity) context, new ActivityResultContracts.StartActivityForResult(), intent, callback);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            callback.onActivityResult(null);
        }
    }

    /** Registers a one-shot launcher that unregisters itself when its result arrives. */
    static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract, I input,
            final ActivityResultCallback<O> callback) {
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<I> launcher = activity.getActivityResultRegistry().register(
                "permissionlite_" + KEYS.incrementAndGet(), contract, new ActivityResultCallback<O>() {
                    @Override
                    public void onActivityResult(O result) {
                        holder[0].unregister();
                        callback.onActivityResult(result);
                    }
                });
        holder[0] = launcher;
        launcher.launch(input);
    }

    public static class Request {
        private final Context context;
        private final String[] permissions;

        Request(Context context, String[] permissions) {
            this.context = context;
            this.permissions = permissions;
        }

        /**
         * With a null response only checks: true when all are held. Otherwise asks the user for
         * the missing ones (the context must be a ComponentActivity, else they count as denied)
         * and reports granted, denied, or denied for good.
         */
        public boolean request(final PermissionMulitResponse response) {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(context, permission)) {
                    missing.add(permission);
                }
            }
            if (response == null || missing.isEmpty()) {
                if (response != null) {
                    response.onPermissionsGranted(permissions);
                }
                return missing.isEmpty();
            }
            if (!(context instanceof ComponentActivity)) {
                response.onPermissionsDenied(missing.toArray(new String[0]));
                return false;
            }
            final ComponentActivity activity = (ComponentActivity) context;
            launch(activity, new ActivityResultContracts.RequestMultiplePermissions(),
                    missing.toArray(new String[0]), new ActivityResultCallback<Map<String, Boolean>>() {
                        @Override
                        public void onActivityResult(Map<String, Boolean> result) {
                            List<String> denied = new ArrayList<>();
                            List<String> noAgain = new ArrayList<>();
                            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                                if (!Boolean.TRUE.equals(entry.getValue())) {
                                    denied.add(entry.getKey());
                                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey())) {
                                        noAgain.add(entry.getKey());
                                    }
                                }
                            }
                            if (!noAgain.isEmpty()) {
                                response.onPermissionsNoAgain(noAgain.toArray(new String[0]));
                            } else if (!denied.isEmpty() || result.isEmpty()) {
                                response.onPermissionsDenied(denied.toArray(new String[0]));
                            } else {
                                response.onPermissionsGranted(permissions);
                            }
                        }
                    });
            return false;
        }
    }
}
