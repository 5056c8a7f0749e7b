/*
 * Taps the tiles on MainActivity's home screen and checks which activity each opens, including the
 * storage check in front of the cleaner tile. tap() clicks a view, idles the main looper and
 * returns the next started activity, or null if there is none. setUp points the content feed at a
 * closed loopback port and clears the PermissionManager singleton so each test starts with no
 * pending request.
 */
package com.tallafen.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.brariria.calendar.CalendarActivity;
import com.brariria.compass.CompassActivity;
import com.brariria.mirror.MagnifyActivity;
import com.bravalin.management.nmd.modules.phoneBoost.WXClearActivity;
import com.brivetix.common.PermissionManager;
import com.tallafen.toolbox.ui.web.WebActivity;
import com.test.prophesy.master.ui.activities.DreamInterpretationMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ToolBoxTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private MainActivity home;

    @Before
    public void setUp() {
        // no content server here: the feed's request goes to a closed loopback port
        System.setProperty("content.base.url", "http://127.0.0.1:9/");
        // Cleared before the activity is built, so its permission checks use a fresh manager.
        PermissionManager.INSTANCE = null;
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent tap(int tile) {
        home.findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachTileOpensItsToolOnce() {
        // The web tile passes its own name as the from extra.
        Intent web = tap(R.id.epidemic);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("epidemic", web.getStringExtra("from"));
        // A second tap on the same tile must start nothing more.
        assertNull(tap(R.id.epidemic));
        assertEquals(MagnifyActivity.class.getName(), tap(R.id.magnifier).getComponent().getClassName());
        assertEquals(DreamInterpretationMenuActivity.class.getName(), tap(R.id.assistant).getComponent().getClassName());
        assertEquals(CalendarActivity.class.getName(), tap(R.id.calendar).getComponent().getClassName());
        assertEquals(CompassActivity.class.getName(), tap(R.id.compass).getComponent().getClassName());
        // Storage is granted right before the cleaner tap so the tap passes the check without a
        // dialog.
        shadowOf(home.getApplication()).grantPermissions(STORAGE);
        Intent clean = tap(R.id.cleaner);
        assertEquals(WXClearActivity.class.getName(), clean.getComponent().getClassName());
        // The cleaner opens with source set to main.
        assertEquals("main", clean.getStringExtra("source"));
    }

    @Test
    public void deniedStorageOpensNoCleaner() {
        // With storage not granted, the cleaner tap starts nothing and shows the permission dialog
        // instead.
        assertNull(tap(R.id.cleaner));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.brivetix.common.R.id.dialog_btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Rationale true marks the denial as one that can be asked again, so no settings page
        // should follow.
        for (String permission : STORAGE) {
            shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the started-activity queue; only permission-request intents may appear, so the
        // cleaner never opened.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next.getAction());
        }
    }
}
