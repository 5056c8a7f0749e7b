/*
 * Starts camera autofocus, first aiming it at a square around a given point when the device
 * reports focus-area support. onFocus builds and applies the area, then hands off to focus, which
 * calls autoFocus and turns any exception into a false return.
 */
package com.brariria.mirror.utils;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AutoFocus {
    public static final String TAG = "AutoFocus";

    public static boolean focus(Camera.AutoFocusCallback mAutoFocusCallback, Camera camera){
        try {
            camera.autoFocus(mAutoFocusCallback);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean onFocus(Point point, Camera.AutoFocusCallback mAutoFocusCallback, Camera camera) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = null;
        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //不管是否支持聚焦，都执行回调函数
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH) {//4.0以上才支持聚焦
            if (parameters.getMaxNumFocusAreas() <= 0) {
                return focus(mAutoFocusCallback,camera);
            }
            Log.i(TAG, "onCameraFocus:" + point.x + "," + point.y);

            List<Camera.Area> areas = new ArrayList<Camera.Area>();
            // The point is used as a Camera.Area coordinate in the -1000 to 1000 space; the box
            // spans 600 units each way and is clamped to that range, e.g. point (900, -800) gives
            // left 600, top -1000, right 1000, bottom -500.
            int left = point.x - 300;
            int top = point.y - 300;
            int right = point.x + 300;
            int bottom = point.y + 300;
            left = left < -1000 ? -1000 : left;
            top = top < -1000 ? -1000 : top;

            right = right > 1000 ? 1000 : right;
            bottom = bottom > 1000 ? 1000 : bottom;

            // Weight 100 lies in the 1 to 1000 range the Camera API accepts; with a single area it
            // has no relative effect.
            areas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
            parameters.setFocusAreas(areas);

            try {
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        }
        return focus(mAutoFocusCallback,camera);

    }
}
