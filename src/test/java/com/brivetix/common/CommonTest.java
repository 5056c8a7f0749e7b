/*
 * Drives PermissionManager's storage flow on a plain AppCompatActivity, and checks
 * FilterListManager together with FileSizeUtil. check() starts a request and idles the looper.
 * tapDialog() confirms the explanation dialog and returns the runtime request it causes. answer()
 * feeds one result for both permissions back through onRequestPermissionsResult. Listener calls
 * accumulate in calls as grant; or deny;, so each test asserts the exact sequence. The singleton
 * is cleared before each test so no pending request carries over.
 */
package com.brivetix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivetix.common.util.FileSizeUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Gives each test an empty directory for the filter test's folders.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppCompatActivity activity;
    private final StringBuilder calls = new StringBuilder();

    @Before
    public void setUp() {
        // Without clearing the singleton, a manager from an earlier test, with its activity and
        // pending state, would be reused.
        PermissionManager.INSTANCE = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** As the cleaner's MainActivity asks for storage. */
    private void check() {
        PermissionManager.getInstance().checkPermission(activity, STORAGE,
                new PermissionManager.PermissionListener() {
                    @Override
                    public void onGrant() {
                        calls.append("grant;");
                    }

                    @Override
                    public void onDeny() {
                        calls.append("deny;");
                    }
                }, R.string.permission_dialog_title, R.string.permission_dialog_content,
                R.string.dialog_permission_button, R.drawable.ic_permission_dialog);
        // Idles so posted work, such as showing the dialog, runs before the caller inspects
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the dialog's button; returns the runtime request it leads to. */
    private ShadowActivity.PermissionsRequest tapDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.permission_dialog_title),
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // Confirming must close the dialog and start one runtime request covering both storage
        // permissions.
        dialog.findViewById(R.id.dialog_btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        return request;
    }

    private void answer(ShadowActivity.PermissionsRequest request, int result) {
        // Uses the same result for both entries, matching the two-permission request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{result, result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedAtOnceSkipsTheDialog() {
        // Permissions granted before the check lead straight to onGrant, and no dialog is ever
        // created.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        check();
        assertEquals("grant;", calls.toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void grantedAfterTheDialogAndOnlyOneDialogAtATime() {
        // A second check while the first dialog is open must not show another one, and the single
        // answer yields exactly one grant;.
        check();
        check();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowActivity.PermissionsRequest request = tapDialog();
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        answer(request, PackageManager.PERMISSION_GRANTED);
        assertEquals("grant;", calls.toString());
    }

    @Test
    public void deniedWhileTheRequestMayBeAskedAgain() {
        check();
        ShadowActivity.PermissionsRequest request = tapDialog();
        // Rationale true means the system can still ask again, so a denial reports onDeny rather
        // than opening settings.
        for (String permission : STORAGE) {
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        answer(request, PackageManager.PERMISSION_DENIED);
        assertEquals("deny;", calls.toString());
        // The entry is dereferenced, so some activity must have been started for result; it just
        // must not be the app details settings page.
        assertFalse(Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction()));
    }

    @Test
    public void deniedForGoodOpensTheSettingsPage() {
        check();
        // A denial with rationale left false counts as final. No listener call is made yet;
        // instead the app details settings page opens for this package.
        answer(tapDialog(), PackageManager.PERMISSION_DENIED);
        assertEquals("", calls.toString());
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.intent.getDataString());
        // Granted on the settings page: the states are read again on return.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // RESULT_CANCELED still ends in grant;, so the outcome comes from rereading the permission
        // states on return, not from the result code.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("grant;", calls.toString());
    }

    @Test
    public void filterListMatchesListedFragmentsOnly() throws Exception {
        FilterListManager filter = FilterListManager.getInstance();
        // A path containing a listed fragment, such as the camera folder, matches; an app cache
        // path does not.
        assertTrue(filter.isCantainInFilter("/storage/emulated/0/DCIM/Camera/IMG_1.jpg"));
        assertFalse(filter.isCantainInFilter("/storage/emulated/0/Android/data/a.b/cache"));
        File camera = new File(tmp.getRoot(), "DCIM/Camera");
        File cache = new File(tmp.getRoot(), "cache");
        assertTrue(camera.mkdirs() && cache.mkdirs());
        // A directory the filter matches reports -1 instead of a size; the unmatched empty cache
        // directory returns the 4096 asserted, starting from 0.
        assertEquals(-1, FileSizeUtil.getFileSizesIgnore(camera, 0));
        assertEquals(4096, FileSizeUtil.getFileSizesIgnore(cache, 0));
    }
}
