/*
 * Checks cleaner utility helpers against the test application: channel and tid lookups, a file's
 * MD5 and finding a file by that digest, the launcher shortcut broadcast, 12-hour time formatting,
 * and file size formatting. Tests are independent, except that the size test sets the JVM default
 * locale.
 */
package com.bravalin.management.nmd.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.brivetix.common.util.FileSizeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CleanerUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void channelComesFromTheManifestAndMd5FromTheFile() throws Exception {
        // The instance and static lookups must report the same channel.
        assertEquals("Domestic_h5", ApplicationUtils.getInstance(app).getChannel());
        assertEquals("Domestic_h5", ApplicationUtils.getChannel(app));
        assertEquals("1", ApplicationUtils.getTid(app));
        File f = new File(app.getFilesDir(), "abc.txt");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("abc".getBytes("UTF-8"));
        }
        assertEquals("900150983cd24fb0d6963f7d28e17f72", ApplicationUtils.getFileMD5(f));
        // getInstallFile searches the given directory for the file whose MD5 matches and must
        // return the same File written above.
        assertEquals(f, ApplicationUtils.getInstallFile(app.getFilesDir().getPath(), "900150983cd24fb0d6963f7d28e17f72"));
    }

    @Test
    public void shortcutIsAskedOfTheLauncher() {
        Bundle target = new Bundle();
        target.putString(ShortCutUtil.PACKAGE_NAME, app.getPackageName());
        target.putString(ShortCutUtil.CLASS_NAME, "com.bravalin.management.nmd.modules.main.MainActivity");
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Activity.class is passed while the bundle names MainActivity, and the launch intent
        // checked below must carry the bundle's class name.
        ShortCutUtil.createShort(app, "Cleaner", icon, Activity.class, target);
        Intent install = null;
        // Keeps the last broadcast with the install-shortcut action and skips any other broadcasts
        // the call sends.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())) install = i;
        }
        assertNotNull(install);
        assertEquals("Cleaner", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent launch = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("com.bravalin.management.nmd.modules.main.MainActivity", launch.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, launch.getAction());
    }

    @Test
    public void noonIsTwelvePm() {
        Calendar c = Calendar.getInstance();
        // set leaves seconds and milliseconds at the current time's values, which the minute-level
        // format does not show.
        c.set(2024, Calendar.MAY, 2, 12, 15);
        // Hour 12 must print as 12 PM rather than 0, and hour 13 as 1 PM with no leading zero.
        assertEquals("12:15 PM", AppUtil.getFormatTime(c.getTimeInMillis()));
        c.set(Calendar.HOUR_OF_DAY, 13);
        assertEquals("1:15 PM", AppUtil.getFormatTime(c.getTimeInMillis()));
    }

    @Test
    public void sizesAreFormattedAcrossUnits() {
        // Pins the decimal separator to a dot; the change stays in effect for later tests in the
        // same JVM.
        Locale.setDefault(Locale.US);
        assertEquals("0B", FileSizeUtil.formatFileSize(0));
        assertEquals("500B", FileSizeUtil.formatFileSize(500));
        // The expected strings use two decimals below 10 (1536 bytes is 1.50KB), one below 100
        // (50.0MB) and none from 100 up (146GB).
        assertEquals("1.50KB", FileSizeUtil.formatFileSize(1536));
        assertEquals("50.0MB", FileSizeUtil.formatFileSize(50L * 1024 * 1024));
        assertEquals("146GB", FileSizeUtil.formatFileSize(146L * 1024 * 1024 * 1024));
        // The array form splits the same formatting into number and unit.
        assertArrayEquals(new String[]{"2.00", "MB"}, FileSizeUtil.formatFileSizeString(2L * 1024 * 1024));
    }
}
