/*
 * Robolectric tests of CompassActivity. They cover the readouts driven by the orientation,
 * accelerometer, magnetic and pressure sensors, and a location fix whose coordinates and
 * reverse-geocoded address still appear after the screen is stopped and restarted. They also cover
 * the failure text and the settings dialog when location is off. start moves the activity through
 * create, start and resume and drains the main looper. send builds an event for the activity's
 * sensor of the given type and delivers it to every listener registered on the activity's
 * SensorManager.
 */
package com.brariria.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brariria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This LocationManager is used to turn location off and to inject fixes.
     */
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    private CompassActivity start(ActivityController<CompassActivity> c) {
        c.create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private String text(CompassActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void send(CompassActivity a, int type, float... values) {
        // This returns a sensor only if the test added that type beforehand; only the first test
        // does so.
        Sensor sensor = a.mSensorManager.getDefaultSensor(type);
        shadowOf(a.mSensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    @Test
    public void sensorReadingsTurnTheDialAndShowDirectionFieldAndPressure() {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The four sensor types are added before the activity starts, so getDefaultSensor in send
        // can find each of them.
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ORIENTATION, Sensor.TYPE_PRESSURE}) {
            shadowOf(sm).addSensor(ShadowSensor.newInstance(type));
        }
        CompassActivity a = start(Robolectric.buildActivity(CompassActivity.class));

        send(a, Sensor.TYPE_ORIENTATION, 40f, 0f, 0f);
        // A heading of 40° lies between north and east, so it is labelled 东北.
        assertEquals("东北 40°", text(a, R.id.tv_compass_direction));
        send(a, Sensor.TYPE_ORIENTATION, 200.7f, 0f, 0f);
        // 200.7 is shown as 200°, so the degree text truncates rather than rounds; rounding would
        // give 201°.
        assertEquals("西南 200°", text(a, R.id.tv_compass_direction));
        // the dial turns against the heading, starting where the last turn ended
        RotateAnimation turn = (RotateAnimation) a.mImgCompass.getAnimation();
        // The dial turns from minus the previous heading, -40, to minus the new unrounded heading,
        // -200.7.
        assertEquals(-40f, (float) ReflectionHelpers.getField(turn, "mFromDegrees"), 0.01f);
        assertEquals(-200.7f, (float) ReflectionHelpers.getField(turn, "mToDegrees"), 0.01f);

        send(a, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        // The field strength is √(0² + 20² + 40²) = √2000 ≈ 44.72, shown with one decimal as
        // 44.7μT.
        send(a, Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f);
        // The field text is only asserted after idling, so this update has to pass through the
        // main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("44.7μT", text(a, R.id.tv_magnetic_field));

        send(a, Sensor.TYPE_PRESSURE, 1008.5f);
        // Pressure is shown with one decimal followed by the hPa unit.
        assertEquals("1008.5hPa", text(a, R.id.tv_air_pressure));
    }

    @Test
    public void locationFixShowsCoordinatesAndAddressAgainAfterTheScreenReturns() throws Exception {
        // Both location permissions are granted up front, so the location path runs instead of
        // stopping at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<CompassActivity> c = Robolectric.buildActivity(CompassActivity.class);
        CompassActivity a = start(c);
        // The geocoder is read out of a private field of locationClient so its reverse-geocoding
        // answer can be stubbed.
        Geocoder geocoder = ReflectionHelpers.getField(a.locationClient, "geocoder");
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "北京市东城区东长安街");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));

        // The full pause, stop, restart cycle happens before any fix is sent; the address
        // assertions then show updates still arrive after the screen returns.
        c.pause().stop().restart().start().resume();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.397);
        fix.setLatitude(39.908);
        shadowOf(locationManager).simulateLocation(fix);
        // Polls up to 100 times, 20 ms apart (about 2 s), while the address still shows the "--"
        // placeholder. Each pass idles the looper so a result posted from another thread can land.
        for (int i = 0; i < 100 && text(a, R.id.tv_address).equals("--"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Coordinates are formatted to four decimals, so 116.397 becomes 116.3970 and 39.908
        // becomes 39.9080.
        assertEquals("116.3970", text(a, R.id.tv_east_longitude));
        assertEquals("39.9080", text(a, R.id.tv_northern_latitude));
        assertEquals("北京市东城区东长安街", text(a, R.id.tv_address));
    }

    @Test
    public void locationOffShowsFailureAndTheDialogOpensLocationSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With location disabled, the activity reports failure instead of waiting for a fix.
        shadowOf(locationManager).setLocationEnabled(false);
        CompassActivity a = start(Robolectric.buildActivity(CompassActivity.class));
        assertEquals("获取失败", text(a, R.id.tv_east_longitude));
        // Only the prefix is checked, because the text after "获取失败：" carries the failure detail.
        assertTrue(text(a, R.id.tv_address).startsWith("获取失败："));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dl_confirm_tv).performClick();
        // Advances the looper by 300 ms so delayed work posted by the click, such as the dismissal
        // and the settings launch, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        assertTrue(!dialog.isShowing());
    }
}
