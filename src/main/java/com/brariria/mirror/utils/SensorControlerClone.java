package com.brariria.mirror.utils;

/** A second, independent rest detector, for the circle magnifier. */
public class SensorControlerClone extends SensorControler {
    private static SensorControlerClone sInstance;

    public static synchronized SensorControlerClone getInstance() {
        if (sInstance == null) sInstance = new SensorControlerClone();
        return sInstance;
    }
}
