/*
 * Detects the phone coming to rest after it moved, using accelerometer readings. A shared instance
 * holds one callback at a time, and register drops any earlier listener and state first. Each
 * reading is compared with the previous one: a large change marks movement and restarts the rest
 * timer. Once changes stay small for over half a second, the callback runs once.
 */
package com.brariria.mirror.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Watches the accelerometer and reports when the phone comes to rest after it was moved. */
public class SensorControler implements SensorEventListener {
    private static final float MOVE_THRESHOLD = 1.5f;
    private static final long REST_NANOS = 500_000_000L;
    private static SensorControler sInstance;

    private SensorManager mSensorManager;
    private Runnable mOnRest;
    private float[] mLast;
    private boolean mMoving;
    private long mStillSince;

    public static synchronized SensorControler getInstance() {
        if (sInstance == null) sInstance = new SensorControler();
        return sInstance;
    }

    public void register(Context context, Runnable onRest) {
        // Unregistering first keeps a second call from leaving two listeners on the same instance,
        // and clears mLast so the first new reading only seeds the comparison.
        unregister();
        mOnRest = onRest;
        mSensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unregister() {
        if (mSensorManager != null) mSensorManager.unregisterListener(this);
        mSensorManager = null;
        mOnRest = null;
        mLast = null;
        mMoving = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] v = event.values;
        if (mLast != null) {
            // Sum of the absolute changes on the three axes, in m/s². For example 0.9 + 0.4 + 0.3
            // = 1.6 exceeds 1.5 and counts as movement.
            float delta = Math.abs(v[0] - mLast[0]) + Math.abs(v[1] - mLast[1]) + Math.abs(v[2] - mLast[2]);
            if (delta > MOVE_THRESHOLD) {
                mMoving = true;
                mStillSince = event.timestamp;
            } else if (mMoving && event.timestamp - mStillSince > REST_NANOS) {
                mMoving = false;
                if (mOnRest != null) mOnRest.run();
            }
        }
        // Copied because the event object and its array can be reused for later readings.
        mLast = v.clone();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
