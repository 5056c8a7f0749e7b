/*
 * Tests, under Robolectric, that tapping MainActivity's WeChat-clean entry opens WXClearActivity
 * only after storage permission is granted. Without the permission the tap shows a dialog and
 * starts no activity. After read and write external storage are granted, the same tap starts
 * WXClearActivity with "source" set to "main".
 */
package com.bravalin.management.nmd.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.bravalin.management.nmd.modules.phoneBoost.WXClearActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CleanerMainTest {

    @Test
    public void tapOpensWeChatCleanOnlyWithStoragePermission() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tapped view is reached by position, as the first child of the layout's root under
        // android.R.id.content, so the test depends on the layout's child order.
        View tap = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        Application app = RuntimeEnvironment.getApplication();

        tap.performClick();
        // Runs work posted to the main looper by the click, so the dialog is showing before it is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXClearActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("main", intent.getStringExtra("source"));
    }
}
